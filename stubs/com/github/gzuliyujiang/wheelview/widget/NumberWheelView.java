// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelview.widget.NumberWheelView: a wheel
// of the numbers min, min + step, ... max. The wheel itself is the platform's
// android.widget.NumberPicker.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends NumberPicker {

    private final List<Integer> items = new ArrayList<>();
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;

    public NumberWheelView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());
    }

    /**
     * Shows min to max in steps of step. The selected number stays selected when it is still in
     * range; otherwise the nearest end of the range is selected.
     */
    public void setRange(int min, int max, int step) {
        Integer old = getCurrentItem();
        items.clear();
        for (int value = min; value <= max; value += step) {
            items.add(value);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        refreshLabels();
        int position = 0;
        if (old != null && !items.isEmpty()) {
            position = old > max ? items.size() - 1 : Math.max(0, items.indexOf(old));
        }
        if (position != getValue()) {
            setValue(position);
        }
        notifySelected();
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refreshLabels();
    }

    /** Selects value (a Number) when it is one of the wheel's numbers. */
    public void setDefaultValue(Object value) {
        if (!(value instanceof Number)) {
            return;
        }
        int position = items.indexOf(((Number) value).intValue());
        if (position >= 0) {
            setValue(position);
            notifySelected();
        }
    }

    /** The selected number, or null while the wheel is empty. */
    public Integer getCurrentItem() {
        int position = getValue();
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private void refreshLabels() {
        if (items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = formatter == null ? String.valueOf(items.get(i)) : formatter.formatItem(items.get(i));
        }
        setDisplayedValues(labels);
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onWheelSelected(this, getValue());
        }
    }
}
