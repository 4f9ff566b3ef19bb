/*
 * Manages one loading dialog through a lazily created singleton. show builds a fresh dialog from a
 * layout, sets its text through a weak reference to the message view and shows it as
 * non-cancelable. dismiss closes it, and showTimed replaces the current dialog with a new one that
 * closes itself after 1500 ms.
 */
package sdk.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import sdk.core.ResourceUtils;
import app.sdk.login.Logger;

import java.lang.ref.WeakReference;

public class LoadingDialogUtil {

    public static LoadingDialogUtil instance;
    public Dialog dialog;
    /**
     * Weak, so the singleton does not keep the dialog's TextView alive; setMessage ignores the
     * text once that view has been collected.
     */
    public WeakReference<TextView> messageView;

    public static LoadingDialogUtil getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogUtil.class) {
                if (instance == null) {
                    instance = new LoadingDialogUtil();
                }
            }
        }
        return instance;
    }

    public void dismissDelayed(int delayMills){
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. When the delay ends, it closes whatever dialog is current at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delayMills);
    }


    public void dismiss() {
        try {
            // The field is cleared only when the dialog was showing; an exception during dismiss
            // also clears it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            dialog = null;
            Logger.getInstance().log("-----DialogUtil-----","关闭加载条崩溃");
        }
    }

    public final void createDialog(Context context) {
        dialog = new Dialog(context,
                ResourceUtils.getResourceId(context, "style", "YXFcustomDialog"));
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(
                ResourceUtils.getLayoutId(context, "a_sdk_dialog_loading"), null);

        //初始化控件
        dialog.setCancelable(true);
        messageView = new WeakReference<>(inflate
                .findViewById(ResourceUtils.getResourceId(context, "id", "tv_msg")));

        //将布局设置给Dialog
        dialog.setContentView(inflate);
    }


    /**
     * Needs createDialog to have run first, because messageView is null until then.
     */
    public final void setMessage(String message) {
        TextView t = messageView.get();
        if (t != null) {
            t.setText(message);
        }
    }


    public void show(Context context, String msg) {
        try {
            createDialog(context);

            setMessage(msg);
            if (dialog != null && !dialog.isShowing()) {
                // Overrides the cancelable setting made in createDialog, so back presses do not
                // close the loading dialog.
                dialog.setCancelable(false);
                Dialog shown = dialog;
                shown.show();
                VdsAgent.showDialog(shown);
            }
        } catch(Exception e) {
            dialog = null;
            Logger.getInstance().log("-----DialogUtil-----","显示加载条崩溃");
        }
    }

    /**
     * 隐藏正在加载的弹窗，显示带msg的弹窗，1.5s后关闭
     */
    public void showTimed(Context context, String msg) {
        dismiss();
        show(context, msg);
        dismissDelayed(1500);
    }
}
