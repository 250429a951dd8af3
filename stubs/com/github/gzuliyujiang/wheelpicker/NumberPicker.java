// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.NumberPicker: a bottom dialog
// with one wheel of numbers; confirming hands the selected number (and its position) to the
// listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

public class NumberPicker extends ModalDialog {

    protected NumberWheelLayout wheelLayout;
    private OnNumberPickedListener onNumberPickedListener;

    public NumberPicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new NumberWheelLayout(activity);
        return wheelLayout;
    }

    public final NumberWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setRange(int min, int max, int step) {
        wheelLayout.getWheelView().setRange(min, max, step);
    }

    public void setFormatter(WheelFormatter formatter) {
        wheelLayout.getWheelView().setFormatter(formatter);
    }

    /** Selects value when it is on the wheel. */
    public void setValue(int value) {
        wheelLayout.getWheelView().setDefaultValue(value);
    }

    /** The listener is called when the user confirms. */
    public void setOnNumberChangedListener(OnNumberPickedListener listener) {
        onNumberPickedListener = listener;
    }

    @Override
    protected void onOk() {
        Integer item = wheelLayout.getWheelView().getCurrentItem();
        if (onNumberPickedListener != null && item != null) {
            onNumberPickedListener.onNumberPicked(wheelLayout.getWheelView().getValue(), item);
        }
    }
}
