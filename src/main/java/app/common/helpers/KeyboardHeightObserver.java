/*
 * Watches an activity's visible window height on every global layout pass and reports keyboard
 * open and close events with the size of the change. The first pass only records a baseline in
 * previousHeight. Later passes compare against it and call the listener when the height shrinks or
 * grows by more than 200 px, then move the baseline. The layout listener is registered in the
 * constructor and not removed in this class.
 */
package app.common.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/****
 * @Description: 键盘高度观察者。
 ****/
public class KeyboardHeightObserver {

    public View decorView;

    /**
     * Zero means no baseline yet; the first layout pass fills it.
     */
    public int previousHeight;

    public KeyboardListener listener;

    public interface KeyboardListener {
        void onKeyboardOpened(int keyboardHeight);
        void onKeyboardClosed(int keyboardHeight);
    }

    /**
     * The observer is not returned; the layout listener it registered keeps it reachable.
     */
    public static void observe(Activity activity, KeyboardListener listener) {
        KeyboardHeightObserver observer = new KeyboardHeightObserver(activity);
        observer.setListener(listener);
    }

    public KeyboardHeightObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int height = rect.height();

                        System.out.println("" + height);

                        if (previousHeight == 0) {
                            previousHeight = height;
                            return;
                        }

                        if (previousHeight == height) {
                            return;
                        }

                        // e.g. going from 2000 to 1200 px reports opened with 800. A change of 200
                        // or less is ignored and the baseline kept, so small shifts add up until
                        // they pass 200.
                        if (previousHeight - height > 200) { // 键盘弹出
                            if (listener != null) {
                                listener.onKeyboardOpened(previousHeight - height);
                            }
                            previousHeight = height;
                        } else if (height - previousHeight > 200) { // 键盘收起
                            if (listener != null) {
                                listener.onKeyboardClosed(height - previousHeight);
                            }
                            previousHeight = height;
                        }
                    }
                });
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
