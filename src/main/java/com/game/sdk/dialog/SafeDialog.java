/*
 * Shows a full-screen popup described by a JSON string. showPopup builds and shows the dialog,
 * which runs onCreate: a code other than 3 schedules self-dismissal, otherwise the title,
 * description and buttons are filled from the popupWindow object. If button2 exists, button1 and
 * button2 share the two-button row; otherwise button1 goes on a single large button. Every button
 * click goes through handleButtonAction, whose actionType picks between closing, opening a web
 * dialog or opening a link. popupWindowType controls whether the popup can be cancelled and
 * whether tapping the content closes it.
 */
package com.game.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import game.sdk.GameSDKApi;
import com.game.sdk.helper.Settings;
import com.game.sdk.ui.FloatWebDialog;
import sdk.core.CallbackHolder;
import sdk.core.ResourceUtils;
import sdk.core.ScreenUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONObject;

public class SafeDialog extends Dialog {
    /**
     * Used to resolve resources, inflate the layout and start the VIEW intent.
     */
    public Activity activity;

    /**
     * Raw popup description, parsed separately by showPopup and by onCreate.
     */
    public String json;

    public SafeDialog(Activity context, String json) {

        // The dialog theme is looked up by its resource name at runtime.
        super(context, ResourceUtils.getResourceId(context, "style", "YXFcustomDialog"));
        activity = context;
        this.json = json;
    }

    /**
     * show() runs onCreate, where a code other than 3 has the dialog dismiss itself once it shows.
     * Cancelability is set afterwards. Invalid JSON or any other popupWindowType keeps the
     * default, which is cancelable.
     */
    public static void showPopup(Activity activity, String json) {
        SafeDialog safeDialog = new SafeDialog(activity, json);
        safeDialog.getWindow().setGravity(Gravity.CENTER);
        safeDialog.show();
        // GrowingIO instrumentation hook that reports the shown dialog.
        VdsAgent.showDialog(safeDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt returns 0 when the key is missing, so a JSON object without popupWindowType
            // takes the cancelable branch.
            int popupType = jsonObject.optInt("popupWindowType");
            if (popupType == 0) {
                safeDialog.setCancelable(true);
            } else if (popupType == 1) {
                safeDialog.setCancelable(false);
            }
        } catch (Exception e) {

        }

    }

    /**
     * actionType is first mapped from a string to an int; an unknown or empty value such as "5" or
     * "" leaves -1, so the click does nothing and the popup stays open. Values "0", "3" and "4"
     * only close the popup. "1" opens action in a web dialog, and "2" opens it as a link.
     */
    public final void handleButtonAction(String action, String actionType) {
        int isCenter = -1;
        switch (actionType) {
            case "0":
                isCenter = 0;
                break;
            case "1":
                isCenter = 1;
                break;
            case "2":
                isCenter = 2;
                break;
            case "3":
                isCenter = 3;
                break;
            case "4":
                isCenter = 4;
                break;
            default:
                break;
        }
        switch (isCenter) {
            case 0:
                dismiss();
                break;
            case 1:
                // The web dialog opens on the activity returned by GameSDKApi, which need not be
                // this dialog's activity, and only then does this popup close.
                FloatWebDialog.showInstance(GameSDKApi.getActivity(), action, Settings.create().isCenter("false"), true);
                dismiss();
                break;
            case 2:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(action);
                intent.setData(content_url);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app opens this link (or it is empty): the popup only closes.
                }
                dismiss();
                break;
            case 3:
            case 4:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name, like every view id below.
        int layoutId = ResourceUtils.getLayoutId(activity, "a_sdk_dialog_safe_exit");

        View contentView = LayoutInflater.from(activity).inflate(layoutId, null);

        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        // 设置Dialog的大小铺满全屏
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, screenHeight);
        setContentView(contentView, layoutParams);
        String permissionMsg = CallbackHolder.getInstance().getListener().getPermissionMsg();
        if (!TextUtils.isEmpty(permissionMsg)) {

        }

        // tvNo and tvYes carry the two-button case, tvOk carries the single-button case, and
        // ButtonF is shown or hidden as the two-button group.
        TextView tvNo = (TextView) contentView.findViewById(ResourceUtils.getResourceId(activity, "id", "no"));
        TextView tvYes = (TextView) contentView.findViewById(ResourceUtils.getResourceId(activity, "id", "yes"));
        TextView tvTitle = (TextView) contentView.findViewById(ResourceUtils.getResourceId(activity, "id", "yxf_safe_title"));
        TextView tvDes = (TextView) contentView.findViewById(ResourceUtils.getResourceId(activity, "id", "yxf_safe_des"));
        View ButtonF = contentView.findViewById(ResourceUtils.getResourceId(activity, "id", "yxf_safe_two"));
        Button tvOk = (Button) contentView.findViewById(ResourceUtils.getResourceId(activity, "id", "yxf_safe_bt_big"));
        try {
            JSONObject obj = new JSONObject(json);
            // optInt gives 0 for a missing code, so {"code":3} builds the popup while {"code":1}
            // or no code at all closes it. Invalid JSON throws before this check, so the popup
            // stays shown unfilled.
            int code = obj.optInt("code");
            /**
             * 弹窗code
             */
            if (code != 3) {
                // Not yet showing here, so the dismiss waits until the view is attached.
                contentView.post(this::dismiss);
                return;
            }

            // Type 0 closes the popup on any tap on the content view. Other types add no such
            // listener.
            int windowType = obj.optInt("popupWindowType");
            if (windowType == 0) {
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dismiss();
                    }
                });
            }
            // Without popupWindow the popup stays open with the layout's own texts and no button
            // listeners.
            JSONObject infoJson = obj.optJSONObject("popupWindow");
            if (infoJson == null) {
                return;
            }
            String title = infoJson.optString("title");
            String description = infoJson.optString("description");
            tvDes.setText(description);
            tvTitle.setText(title);
            JSONObject button2Json = infoJson.optJSONObject("button2");
            // True when only button1 can exist, so it goes on tvOk. Otherwise button1 goes on tvNo
            // and button2 goes on tvYes.
            boolean isCenter;

            if (button2Json != null) {
                isCenter = false;
                ButtonF.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ButtonF, View.VISIBLE);
                tvOk.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvOk, View.GONE);
                // text is the label. The action value and actionType are captured for the click,
                // which passes them to handleButtonAction.
                String action = button2Json.optString("text");
                String url = button2Json.optString("action");
                String isTopAndBottom = button2Json.optString("actionType");
                tvYes.setText(action);
                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        handleButtonAction(url, isTopAndBottom);
                    }
                });
            } else {
                isCenter = true;
                ButtonF.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ButtonF, View.GONE);
                tvOk.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvOk, View.VISIBLE);
            }
            // If button1 is missing, the visible button keeps its layout label and has no click
            // listener.
            JSONObject button1Json = infoJson.optJSONObject("button1");

            if (button1Json != null) {
                String action = button1Json.optString("text");
                String url = button1Json.optString("action");
                String isTopAndBottom = button1Json.optString("actionType");
                if (isCenter) {
                    tvOk.setText(action);
                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            handleButtonAction(url, isTopAndBottom);
                        }
                    });
                } else {
                    tvNo.setText(action);
                    tvNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            handleButtonAction(url, isTopAndBottom);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any exception while reading JSON or filling views, such as a view id that does not
            // resolve, is printed and leaves the popup partly configured.
            e.printStackTrace();
        }
    }
}
