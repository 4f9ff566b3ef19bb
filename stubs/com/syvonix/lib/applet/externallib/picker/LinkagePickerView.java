/*
 * Stand-in for the linkage picker of the vendored wheel-picker library (not in the tree, not
 * served): up to three wheels side by side, each wheel's items the children its provider gives
 * for the item selected in the wheel before it.
 */
package com.syvonix.lib.applet.externallib.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.syvonix.lib.applet.externallib.wheel.WheelView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LinkagePickerView extends LinearLayout {

    /** The items of the next wheel for an item of this one. */
    public interface LinkageProvider {
        List<?> children(Object item);
    }

    private final WheelView[] wheels = new WheelView[3];
    private LinkageProvider provider;

    public LinkagePickerView(Context context) {
        this(context, null);
    }

    public LinkagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new WheelView(context);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            wheels[i].setOnItemSelectedListener((wheel, adapter, position) -> relink(level));
        }
    }

    private void relink(int level) {
        for (int i = level + 1; i < 3; i++) {
            Object parent = wheels[i - 1].getSelectedItem();
            List<?> children = parent == null || provider == null ? Collections.emptyList() : provider.children(parent);
            wheels[i].setData(children == null ? Collections.emptyList() : children);
        }
    }

    public void setData(List<?> levels, LinkageProvider provider) {
        this.provider = provider;
        wheels[0].setData(levels);
        relink(0);
    }

    public void g(List<?> levels, LinkageProvider provider) {
        setData(levels, provider);
    }

    public void f(List<?> levels, LinkageProvider provider) {
        setData(levels, provider);
    }

    /** Selects the rows at these positions, wheel by wheel. */
    public void a(int first, int second, int third) {
        int[] positions = {first, second, third};
        for (int i = 0; i < 3; i++) {
            wheels[i].setSelectedPosition(positions[i]);
            relink(i);
        }
    }

    /** Selects the rows whose text is given, wheel by wheel; a null leaves the wheel as it is. */
    public void setSelectedItems(Object first, Object second, Object third, boolean smooth) {
        Object[] texts = {first, second, third};
        for (int i = 0; i < 3; i++) {
            List<Object> data = wheels[i].getData();
            for (int row = 0; row < data.size(); row++) {
                if (texts[i] != null && Objects.equals(String.valueOf(data.get(row)), String.valueOf(texts[i]))) {
                    wheels[i].setSelectedPosition(row);
                    break;
                }
            }
            relink(i);
        }
    }

    public void e(Object first, Object second, boolean smooth) {
        setSelectedItems(first, second, null, smooth);
    }

    public WheelView getLinkage1WheelView() {
        return wheels[0];
    }

    public WheelView getLinkage2WheelView() {
        return wheels[1];
    }

    public WheelView getLinkage3WheelView() {
        return wheels[2];
    }

    public Object getLinkage1SelectedItem() {
        return wheels[0].getSelectedItem();
    }

    public Object getLinkage2SelectedItem() {
        return wheels[1].getSelectedItem();
    }

    public Object getLinkage3SelectedItem() {
        return wheels[2].getSelectedItem();
    }

    public void setTextFormatter(WheelView.TextFormatter formatter) {
        for (WheelView wheel : wheels) wheel.setTextFormatter(formatter);
    }

    public void setAutoFitTextSize(boolean autoFit) {
    }

    public void setVisibleItems(int count) {
    }

    public void setCurved(boolean curved) {
    }

    public void setShowDivider(boolean show) {
    }

    public void setDividerColorRes(int colorRes) {
    }

    public void setLineSpacing(float spacing) {
    }

    public void setTextSize(float size) {
        for (WheelView wheel : wheels) wheel.setTextSize(size);
    }

    public void setSelectedTextColorRes(int colorRes) {
        for (WheelView wheel : wheels) wheel.setSelectedTextColorRes(colorRes);
    }

    public void setNormalTextColorRes(int colorRes) {
    }

    public void setDividerHeight(float height) {
        for (WheelView wheel : wheels) wheel.setDividerHeight(height);
    }
}
