/*
 * Sizes and positions a Dialog's window through its WindowManager.LayoutParams, using screen
 * measurements from ScreenUtils. Each method reads the window's current attributes, changes size
 * or gravity, and writes them back with setAttributes, so nothing changes until that last call.
 * One instance is shared through getInstance.
 */
package app.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import sdk.core.ScreenUtils;

/**
 * 管理弹窗的布局
 */
public class DialogLayoutManager {

    public static volatile DialogLayoutManager instance;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static DialogLayoutManager getInstance() {
        if (instance == null) {
            instance = new DialogLayoutManager();
        }
        return instance;
    }

    public void applyDialogSize(Context context, Dialog dialog, int margin) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Starts from a 307dp square. An axis shrinks only when the screen is smaller than 307dp
        // on that axis, and then it becomes the screen size minus margin dp. For example, if 307dp
        // converts to 921px and the screen is 800px high, the height becomes 800px minus the
        // margin's pixel size, while the width stays 921px.
        layoutParams.width = ScreenUtils.dpToPx(context, 307);
        layoutParams.height = ScreenUtils.dpToPx(context, 307);
        if (ScreenUtils.getScreenWidth(context) < ScreenUtils.dpToPx(context, 307)) {
            layoutParams.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, margin);
        }
        if (ScreenUtils.getScreenHeight(context) < ScreenUtils.dpToPx(context, 307)) {
            layoutParams.height = ScreenUtils.getScreenHeight(context) - ScreenUtils.dpToPx(context, margin);
        }
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public void applyFullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height come from the dialog's own context.
        layoutParams.width = ScreenUtils.getScreenWidth(dialog.getContext());
        layoutParams.height = ScreenUtils.getScreenHeight(dialog.getContext());
        window.setAttributes(layoutParams);
    }

    public void applyBottomDock(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A portrait screen (width less than height) docks a square of the screen width at the
        // bottom. Otherwise the square takes the screen height and uses left gravity. Equal width
        // and height take the else branch.
        if (ScreenUtils.getScreenWidth(dialog.getContext()) < ScreenUtils.getScreenHeight(dialog.getContext())) {
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ScreenUtils.getScreenWidth(dialog.getContext());
            layoutParams.height = ScreenUtils.getScreenWidth(dialog.getContext());
        } else {
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.width = ScreenUtils.getScreenHeight(dialog.getContext());
            layoutParams.height = ScreenUtils.getScreenHeight(dialog.getContext());
        }
        window.setAttributes(layoutParams);
    }


}
