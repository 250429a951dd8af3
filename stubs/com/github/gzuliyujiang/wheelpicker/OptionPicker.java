// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.OptionPicker. The project only
// subclasses it and gives it no options, so its body is empty and confirming hands on nothing.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.dialog.ModalDialog;

public class OptionPicker extends ModalDialog {

    public OptionPicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView() {
        return new FrameLayout(activity);
    }

    @Override
    protected void onOk() {
    }
}
