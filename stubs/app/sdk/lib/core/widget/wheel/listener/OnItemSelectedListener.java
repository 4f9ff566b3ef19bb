/*
 * Stand-in for the selection listener of the vendored wheel-picker library (not in the tree, not
 * served).
 */
package app.sdk.lib.core.widget.wheel.listener;

import com.syvonix.lib.applet.externallib.wheel.WheelView;

import app.sdk.lib.core.widget.wheel.adapter.WheelAdapter;

public interface OnItemSelectedListener {
    void onItemSelected(WheelView wheelView, WheelAdapter<?> adapter, int position);
}
