/*
 * Shows a wheel date picker limited to dates from 1970-01-01 up to the same day eighteen years
 * ago, with year, month and day labels read from string resources. The constructor also makes the
 * dialog window draw edge to edge with a transparent navigation bar, and pads the content so it
 * sits above the system bars. getDataPickerView returns the wheel layout so callers can read or
 * change the selection.
 */
package com.evleto.live.component.df;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;

import app.util.DateUtils;

import app.res.StringRes;
import res.StyleRes;

/**
 * 日期选择器弹窗类。
 */
public class DataPickerDialog extends DatePicker {

    public DataPickerDialog(Activity activity) {
        super(activity, StyleRes.datePickerDialog);
        // The current date is read once here, so the upper bound is fixed when the dialog is
        // built. Calendar months count from zero, hence the + 1.
        Calendar c = Calendar.getInstance();
        wheelLayout.setDateMode(0);
        // 可选范围：1970-01-01 至 18 年前的今天
        wheelLayout.setRange(
                DateUtils.of(1970, 1, 1), DateUtils.of(c.get(Calendar.YEAR) - 18, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
        );
        wheelLayout.setDateLabel(activity.getString(StringRes.dateLabelYear), activity.getString(StringRes.dateLabelMonth), activity.getString(StringRes.dateLabelDay));
        Window window = getWindow();
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // The contrast-enforcement setters only exist from Android Q, so older versions skip
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.setStatusBarContrastEnforced(false);
                window.setNavigationBarContrastEnforced(false);
            }
            // The status bar icons stay light and the navigation bar icons turn dark.
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(true);
            ViewCompat.setOnApplyWindowInsetsListener(getContentView(), (v, insets) -> {
                // 底部为虚拟操作条预留间距
                v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
                return insets;
            });
        }
    }

    /**
     * Returning false turns off the picker's dim mask view.
     */
    @Override
    protected boolean enableMaskView() {
        return false;
    }

    public DateWheelLayout getDataPickerView() {
        return wheelLayout;
    }

}
