/*
 * Builds and shows a centred confirm dialog as a focusable PopupWindow eight ninths of the screen
 * wide, with a title, optional body text and one or two buttons. Each button dismisses its own
 * popup and then calls the matching ConfirmListener method. While the popup is up the activity
 * background is dimmed to half alpha. The dismiss listener restores full alpha and clears the
 * shared static popupWindow only if it still refers to this popup, so an older popup closing never
 * clears a newer one.
 */
package app.common.helpers;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.welvezo.youxiaofuksyz01.R;

public class NoYesPopupUtils {

    /**
     * Shared across calls. Each show replaces it, each popup's click handlers dismiss that popup,
     * and it is cleared when the latest popup is dismissed.
     */
    public static PopupWindow popupWindow;

    public interface ConfirmListener{
        void onCancel();
        void onConfirm();
    }

    /**
     * @param activity 上下文
     * @param title 弹窗标题
     * @param dismissView 弹窗依附显示的视图
     * @param confirmListener 确认取消按钮监听
     * @param context 弹窗主体内容
     * @param buttonCancel 取消按钮
     * @param buttonCertain 确定按钮
     */
    public static void showNoYesPopup(final Activity activity, String title, View dismissView, ConfirmListener confirmListener, String context, String buttonCancel, String buttonCertain) {
        // A missing title aborts without showing anything; the problem is only logged.
        if (TextUtils.isEmpty(title)){
            LogUtils.log("ShowNoYesPopUtils", "title不能为空");
            return;
        }

        // At least one button label is required; the body text may be empty.
        if (StringUtils2.isEmpty(buttonCancel) && StringUtils2.isEmpty(buttonCertain)){
            LogUtils.log("ShowNoYesPopUtils", "按钮不能同时为空");
            return;
        }
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_app_base, null);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        TextView tv_content = popView.findViewById(R.id.tv_content);
        TextView tv_cancel = popView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = popView.findViewById(R.id.tv_confirm);
        // v stays visible only when both button labels are present, since hiding either button
        // hides it too.
        View v = popView.findViewById(R.id.v);

        tv_title.setText(title);

        if (!StringUtils2.isEmpty(context)){
            tv_content.setText(context);
            tv_content.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_content, View.VISIBLE);
        }else {
            tv_content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_content, View.GONE);
        }

        if (!StringUtils2.isEmpty(buttonCancel)){
            tv_cancel.setText(buttonCancel);
            tv_cancel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_cancel, View.VISIBLE);
        }else {
            tv_cancel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_cancel, View.GONE);
            v.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(v, View.GONE);
        }

        if (!StringUtils2.isEmpty(buttonCertain)){
            tv_confirm.setText(buttonCertain);
            tv_confirm.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_confirm, View.VISIBLE);
        }else {
            tv_confirm.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_confirm, View.GONE);
            v.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(v, View.GONE);
        }

        // Width uses integer math, e.g. a 1080 px screen gives 1080 * 8 / 9 = 960; the final true
        // makes the window focusable.
        final PopupWindow window = new PopupWindow(popView, (ScreenUtils.getScreenWidth(activity)* 8) / 9, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                window.dismiss();
                // confirmListener is called without a null check, so callers must pass one
                // whenever a button is shown.
                confirmListener.onCancel();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                window.dismiss();
                confirmListener.onConfirm();
            }
        });

        popupWindow = window;
        //设置弹窗背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹窗可触摸
        popupWindow.setTouchable(true);
        //点击空白处就会消失,默认不生效,使用	popupWindow.setBackgroundDrawable(new ColorDrawable());后才生效
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(activity, 1f);
                if (popupWindow == window){
                    popupWindow = null;
                }
            }
        });
        // Dimming happens before showing; the dismiss listener undoes it for every way of closing,
        // including outside touches.
        WindowUtils.setBackgroundAlpha(activity, 0.5f);
        popupWindow.showAtLocation(dismissView, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, dismissView, Gravity.CENTER, 0, 0);
    }
}
