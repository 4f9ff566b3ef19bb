/*
 * Stand-in for the item holder of the vendored wheel-picker library (not in the tree, not served).
 */
package app.sdk.lib.core.widget.wheel.adapter;

import java.util.ArrayList;
import java.util.List;

public class WheelAdapter<T> {

    private List<T> data = new ArrayList<>();

    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }
}
