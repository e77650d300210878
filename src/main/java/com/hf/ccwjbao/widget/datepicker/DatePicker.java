/*
 * Builds three equal-width WheelViews in a row and hands them to a WheelMain that spans 1900 to
 * the current year. setDate and the getters only delegate to it, so any checking of the date is
 * left to WheelMain.
 */
package com.hf.ccwjbao.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hf.ccwjbao.widget.time.WheelMain;
import com.hf.ccwjbao.widget.time.WheelView;

import java.util.Calendar;

/**
 * Date picker of three wheels side by side (year, month, day), from 1900 to this year.
 */
public class DatePicker extends LinearLayout {
    private final WheelMain wheelMain;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        WheelView year = new WheelView(context);
        WheelView month = new WheelView(context);
        WheelView day = new WheelView(context);
        // Width 0 with weight 1 splits the row into three equal columns.
        addView(year, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(month, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The upper year is read once at construction, so a picker kept across New Year still ends
        // at the old year.
        wheelMain = new WheelMain(year, month, day, 1900, Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * @param month 1 to 12
     * @param animated let the wheels scroll to the date
     */
    public void setDate(int year, int month, int day, boolean animated) {
        wheelMain.setDate(year, month, day, animated);
    }

    public int getYear() {
        return wheelMain.getYear();
    }

    /**
     * @return 1 to 12
     */
    public int getMonth() {
        return wheelMain.getMonth();
    }

    public int getDay() {
        return wheelMain.getDay();
    }
}
