/*
 * Shows a blocking login-expired dialog at most once while expiredShown stays true. showExpiredTip
 * guards with that static flag and posts the work to the UI thread. buildExpiredDialog inflates a
 * shared tip layout, rewrites its texts and wires its single button to dismiss the dialog before
 * running the given listener.
 */
package sdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LoginExpiredDialog {

    /**
     * Set before the UI work is posted, so a second call made before the first dialog appears
     * still returns early; nothing in this file resets it.
     */
    public static boolean expiredShown;

    /**
     * 显示登录失效弹窗，仅显示一次。可以在多处重复调用。
     * 点击"我知道了"后关闭弹窗，并提示调用关闭小程序接口。
     *
     * @param activity 宿主 Activity
     */
    public static void showExpiredTip(final Activity activity) {
        // A null activity returns without setting the flag, so a later call with a real activity
        // can still show the dialog.
        if (activity == null) return;
        if (expiredShown) return;
        expiredShown = true;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                buildExpiredDialog(activity, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // 提示调用关闭小程序接口
                        if (!activity.isFinishing()) {
                            Toast toast = Toast.makeText(activity, "调用关闭小程序接口", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
            }
        });
    }

    public static void buildExpiredDialog(final Activity activity, final View.OnClickListener confirm) {
        final Dialog dialog = new Dialog(activity,
                ResourceUtils.getResourceId(activity, "style", "YXFcustomDialog"));
        final View inflate = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId(activity, "a_sdk_float_tip_hide_dialog"), null);

        Button btnCancel = inflate.findViewById(ResourceUtils.getResourceId(activity, "id", "btn_cancel"));
        View tipNone = inflate.findViewById(ResourceUtils.getResourceId(activity, "id", "tv_tip_none"));
        // tv_tip_none is optional, but tv_tip_title, tv_tip_content and btn_cancel must exist in
        // the layout, or the casts below throw NullPointerException.
        if (tipNone != null) {
            tipNone.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tipNone, View.GONE);
        }
        //noinspection ConstantConditions
        ((TextView) inflate.findViewById(ResourceUtils.getResourceId(activity, "id", "tv_tip_title"))).setText("登录失效");
        //noinspection ConstantConditions
        ((TextView) inflate.findViewById(ResourceUtils.getResourceId(activity, "id", "tv_tip_content")))
                .setText("请退出游戏重新登录");
        //noinspection ConstantConditions
        ((Button) inflate.findViewById(ResourceUtils.getResourceId(activity, "id", "btn_cancel")))
                .setText("我知道了");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Dismisses before calling confirm, so the listener runs with the dialog already
                // closed.
                dialog.dismiss();
                if (confirm != null) {
                    confirm.onClick(view);
                }
            }
        });

        // Neither outside touches nor the back key close it, leaving the button as the only way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }
}
