// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout: a
// single NumberWheelView.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

public class NumberWheelLayout extends LinearLayout {

    private final NumberWheelView wheelView;

    public NumberWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        wheelView = new NumberWheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public NumberWheelView getWheelView() {
        return wheelView;
    }
}
