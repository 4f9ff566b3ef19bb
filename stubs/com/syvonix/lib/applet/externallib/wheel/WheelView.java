/*
 * Stand-in for the wheel view of the vendored wheel-picker library (not in the tree, not served):
 * one wheel on the platform NumberPicker, showing its items through a text formatter and telling
 * its listener the row the user stops on.
 */
package com.syvonix.lib.applet.externallib.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import app.sdk.lib.core.widget.wheel.adapter.WheelAdapter;
import app.sdk.lib.core.widget.wheel.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    /** Turns an item into the text its row shows. */
    public interface TextFormatter {
        String formatText(Object item);
    }

    private final WheelAdapter<Object> adapter = new WheelAdapter<>();
    private TextFormatter formatter;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onItemSelected(this, adapter, newVal);
        });
    }

    public void setData(List<?> data) {
        adapter.setData(new ArrayList<Object>(data));
        String[] texts = new String[Math.max(1, data.size())];
        for (int i = 0; i < data.size(); i++) {
            texts[i] = formatter == null ? String.valueOf(data.get(i)) : formatter.formatText(data.get(i));
        }
        if (data.isEmpty()) texts[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public List<Object> getData() {
        return adapter.getData();
    }

    public Object getSelectedItem() {
        return adapter.getItem(getValue());
    }

    public int getSelectedPosition() {
        return getValue();
    }

    public void setSelectedPosition(int position) {
        setValue(position);
    }

    /** Selects the row without animating to it. */
    public void H(int position) {
        setValue(position);
    }

    public void setTextFormatter(TextFormatter formatter) {
        this.formatter = formatter;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedTextColorRes(int colorRes) {
        setTextColor(getContext().getColor(colorRes));
    }

    public void setNormalTextColorRes(int colorRes) {
    }

    public void setNormalTextColor(int color) {
    }

    public void setTextSize(float sizeSp) {
        super.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDividerHeight(float heightDp) {
        setSelectionDividerHeight((int) Math.max(1, heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAutoFitTextSize(boolean autoFit) {
    }

    public void setCurved(boolean curved) {
    }

    public void setVisibleItems(int count) {
    }

    public void setShowDivider(boolean show) {
    }

    public void setDividerColorRes(int colorRes) {
    }

    public void setLineSpacing(float spacingDp) {
    }
}
