package app.common.helpers;

import android.view.View;

/**
 * Turns the expand icon of the common-emoji row; the view's tag says whether it is turned.
 */
public class ActivityStack {

    public static void rotate(View view) {
        view.animate().rotation(180f).setDuration(200);
        view.setTag(true);
    }

    public static void invert(View view) {
        view.animate().rotation(0f).setDuration(200);
        view.setTag(false);
    }
}
