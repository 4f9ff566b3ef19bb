/*
 * Single-method callback that receives a boolean isLeft value.
 */
package game.sdk.app.miniapp.floatview.listener;

public interface FloatVisibilityListener {
    void onVisibilityChanged(boolean isLeft);
}
