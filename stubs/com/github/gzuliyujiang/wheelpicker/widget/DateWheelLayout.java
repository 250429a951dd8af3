// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout: year,
// month and day wheels limited to a date range. Moving one wheel narrows the others to the
// dates that exist in the range; the selection starts at today, or the nearest end of the range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    /** Date mode with the day wheel hidden (mode 0 shows year, month and day). */
    private static final int YEAR_MONTH = 1;

    private final NumberWheelView yearWheelView;
    private final NumberWheelView monthWheelView;
    private final NumberWheelView dayWheelView;
    private final TextView yearLabelView;
    private final TextView monthLabelView;
    private final TextView dayLabelView;
    private DateEntity startValue;
    private DateEntity endValue;
    private boolean updating;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheelView = new NumberWheelView(context);
        monthWheelView = new NumberWheelView(context);
        dayWheelView = new NumberWheelView(context);
        yearLabelView = new TextView(context);
        monthLabelView = new TextView(context);
        dayLabelView = new TextView(context);
        addView(yearWheelView);
        addView(yearLabelView);
        addView(monthWheelView);
        addView(monthLabelView);
        addView(dayWheelView);
        addView(dayLabelView);
        yearWheelView.setOnWheelChangedListener((view, position) -> updateRanges());
        monthWheelView.setOnWheelChangedListener((view, position) -> updateRanges());
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(1900, 1, 1), DateEntity.target(today.getYear() + 50, 12, 31));
    }

    public void setDateMode(int dateMode) {
        // In this stub only mode 1 changes anything: it hides the day wheel and its label, and
        // every other mode shows all three wheels. In AndroidPicker, the month-and-day mode (2)
        // hides the year wheel instead.
        int visibility = dateMode == YEAR_MONTH ? View.GONE : View.VISIBLE;
        dayWheelView.setVisibility(visibility);
        dayLabelView.setVisibility(visibility);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity initial = DateEntity.today();
        if (dayNumber(initial) < dayNumber(startValue)) {
            initial = startValue;
        } else if (dayNumber(initial) > dayNumber(endValue)) {
            initial = endValue;
        }
        updating = true;
        yearWheelView.setRange(startValue.getYear(), endValue.getYear(), 1);
        yearWheelView.setDefaultValue(initial.getYear());
        updating = false;
        updateRanges();
        monthWheelView.setDefaultValue(initial.getMonth());
        dayWheelView.setDefaultValue(initial.getDay());
    }

    private static int dayNumber(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }

    /** Texts shown after the year, month and day wheels. */
    public void setDateLabel(String year, String month, String day) {
        yearLabelView.setText(year);
        monthLabelView.setText(month);
        dayLabelView.setText(day);
    }

    public NumberWheelView getYearWheelView() {
        return yearWheelView;
    }

    public NumberWheelView getMonthWheelView() {
        return monthWheelView;
    }

    public NumberWheelView getDayWheelView() {
        return dayWheelView;
    }

    public int getSelectedYear() {
        Integer year = yearWheelView.getCurrentItem();
        return year == null ? startValue.getYear() : year;
    }

    public int getSelectedMonth() {
        Integer month = monthWheelView.getCurrentItem();
        return month == null ? startValue.getMonth() : month;
    }

    public int getSelectedDay() {
        Integer day = dayWheelView.getCurrentItem();
        return day == null ? startValue.getDay() : day;
    }

    private void updateRanges() {
        if (updating) {
            return;
        }
        updating = true;
        int year = getSelectedYear();
        boolean startYear = year == startValue.getYear();
        boolean endYear = year == endValue.getYear();
        monthWheelView.setRange(startYear ? startValue.getMonth() : 1, endYear ? endValue.getMonth() : 12, 1);
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheelView.setRange(startYear && month == startValue.getMonth() ? startValue.getDay() : 1,
                endYear && month == endValue.getMonth() ? endValue.getDay() : lastDay, 1);
        updating = false;
    }
}
