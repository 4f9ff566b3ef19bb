/*
 * Inflates a floating icon layout, wires its taps and adds it over an activity's content through
 * one shared FloatManager. Its state is floatView, expanded (whether a side panel is open) and
 * attached (whether the view was added). initView must run before attachToActivity, which adds the
 * view only when it is not yet attached and both the view and the layout params exist.
 * markDetached clears the flag for the next activity. Tapping the icon either opens the panel on
 * the side opposite the icon or hides both panels. Panel buttons send exit or close requests to
 * the main process and collapse the panels.
 */
package game.sdk.app.miniapp.floatview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.game.sdk.finclip.customFloat.FloatLinearLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

import sdk.core.ResourceUtils;

public class FloatManager {
    public static volatile FloatManager instance;
    public FloatLinearLayout floatView = null;
    public boolean expanded = false;
    public boolean attached = false;
    public LinearLayout.LayoutParams layoutParams = null;


    /**
     * Double-checked locking on the volatile field creates at most one instance, even when several
     * threads call this at once.
     */
    public static FloatManager getInstance() {
        if (instance == null) {
            synchronized (FloatManager.class) {
                if (instance == null) {
                    instance = new FloatManager();
                }
            }
        }
        return instance;
    }

    public void markDetached() {
        attached = false;
    }
    public void initView(Context context) {
        View v = LayoutInflater.from(context)
                .inflate(ResourceUtils.getLayoutId(context, "nim_game_layout_float_view"), null, false);
        // The layout's root must be a FloatLinearLayout, or this cast throws ClassCastException.
        // It is assigned before bindListeners, which reads the floatView field.
        floatView = (FloatLinearLayout) v;
        ImageView ivOpen =
                floatView.findViewById(ResourceUtils.getResourceId(context, "id",  "mini_game_float_icon"));
        LinearLayout llLeftOpen =
                floatView.findViewById(ResourceUtils.getResourceId(context, "id",  "mini_game_left_float_icon"));
        LinearLayout llRightOpen =
                floatView.findViewById(ResourceUtils.getResourceId(context, "id",  "mini_game_right_float_icon"));
        bindListeners(context,ivOpen, llLeftOpen, llRightOpen);
        // layoutParams stays null until initView runs, so an earlier attachToActivity call adds
        // nothing.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public final void bindListeners(Context context, ImageView ivOpen,
                               LinearLayout llLeft, LinearLayout llRight) {
        ivOpen.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The icon's side is read at tap time, so the correct panel opens after the view has
            // changed sides.
            boolean left = floatView.isLeft();
            rotateArrow(ivOpen, left);
            if (!expanded) {
                switchPanels(left, llLeft, llRight);
            } else {
                collapsePanels(llLeft, llRight);
            }
            // Toggled after the panels change. For example, with expanded false and the icon on
            // the left, the right panel shows and expanded becomes true, and the next tap hides
            // both panels.
            expanded = !expanded;
        });
        // When the view reports a side change, the arrow always turns, but the panels swap only
        // while expanded, so a closed menu stays closed.
        floatView.setDirectListener(left -> {
            rotateArrow(ivOpen, left);
            if (!expanded) {
                return;
            }
            switchPanels(left, llLeft, llRight);
        });
        LinearLayout llLeftExit =
                floatView.findViewById(ResourceUtils.getResourceId(context, "id", "ll_mini_game_left_exit"));
        LinearLayout llRightExit =
                floatView.findViewById(ResourceUtils.getResourceId(context, "id", "ll_mini_game_right_exit"));
        LinearLayout llLeftMinimum =
                floatView.findViewById(ResourceUtils.getResourceId(context, "id", "ll_mini_game_left_minimum"));
        LinearLayout llRightMinimum =
                floatView.findViewById(ResourceUtils.getResourceId(context, "id", "ll_mini_game_right_minimum"));
        llLeftExit.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The exit and minimum buttons on either side run the same call, then collapse both
            // panels, so the next tap on the icon opens them again.
            callMiniGame("exitAllMiniGame");
            collapsePanels(llLeft, llRight);
            expanded = false;
        });
        llRightExit.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            callMiniGame("exitAllMiniGame");
            collapsePanels(llLeft, llRight);
            expanded = false;
        });
        llLeftMinimum.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            callMiniGame("closeAllMiniGame");
            collapsePanels(llLeft, llRight);
            expanded = false;
        });
        llRightMinimum.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            callMiniGame("closeAllMiniGame");
            collapsePanels(llLeft, llRight);
            expanded = false;
        });
    }
    public final void callMiniGame(String method){
        // Sends the method name with an empty argument. A successful result is ignored, and only
        // errors are logged.
        FinAppProcessClient.INSTANCE.getAppletProcessApiManager().callInMainProcess(method, "", new FinCallback<String>() {
            @Override
            public void onProgress(int code, String event) {
            }
            @Override
            public void onSuccess(String result) {
            }
            @Override
            public void onError(int code, String message) {
                Log.e("FloatManager", "关闭小程序失败,code = "+code+",error="+message);
            }
        });
    }
    public final void rotateArrow(ImageView ivOpen, boolean left) {
        // Rotating around the centre turns the arrow in place; the icon faces 180 degrees when on
        // the left and 0 otherwise.
        ivOpen.setPivotX(ivOpen.getWidth() / 2);
        ivOpen.setPivotY(ivOpen.getHeight() / 2);
        if (left) {
            ivOpen.setRotation(180);
        } else {
            ivOpen.setRotation(0);
        }
    }

    public final void collapsePanels(LinearLayout llLeft, LinearLayout llRight) {
        llLeft.setVisibility(View.GONE);
        // Each visibility change is also reported to VdsAgent right after it is set.
        VdsAgent.onSetViewVisibility(llLeft, View.GONE);
        llRight.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llRight, View.GONE);
    }

    public final void switchPanels(boolean left, LinearLayout llLeft, LinearLayout llRight) {
        // The panel opens on the side away from the icon: an icon on the left shows the right
        // panel.
        if (left) {
            llLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llLeft, View.GONE);
            llRight.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llRight, View.VISIBLE);
        } else {
            llLeft.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llLeft, View.VISIBLE);
            llRight.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llRight, View.GONE);
        }
    }

    public void attachToActivity(Activity activity){
        if (!attached && floatView != null && layoutParams != null) {
            // addContentView layers the float view over the activity's existing content without
            // replacing it.
            activity.getWindow().addContentView(floatView, layoutParams);
            attached = true;
        }
    }
}
