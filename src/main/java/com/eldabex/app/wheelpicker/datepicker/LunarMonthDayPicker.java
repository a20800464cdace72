/*
 * Shows two wheels, lunar month and lunar day, and passes the chosen pair to a
 * LunarMonthDayListener on confirm. The wheels start on the month and day that LunarCalendar gives
 * for the current Calendar instance, unless setSelection ran first. monthIndex and dayIndex are
 * 0-based rows kept current by the wheel listeners, and onConfirm and setSelection convert between
 * those rows and 1-based values.
 */
package com.eldabex.app.wheelpicker.datepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class LunarMonthDayPicker extends BasePicker {

    private int monthIndex = 0;
    private int dayIndex = 0;

    private LunarMonthDayListener callback;

    public LunarMonthDayPicker(Activity activity) {
        super(activity);
        Calendar calendar = Calendar.getInstance();
        LunarCalendar lunarCalendar = new LunarCalendar(calendar);
        // 以今天的农历月、日作为默认选中项
        this.monthIndex = lunarCalendar.get(LunarCalendar.LUNAR_MONTH) - 1;
        // As with the month, subtracting 1 turns the day into a 0-based row, matching the +1 in
        // onConfirm.
        this.dayIndex = lunarCalendar.get(LunarCalendar.LUNAR_DATE) - 1;
    }

    @Override
    public void onConfirm() {
        if(callback != null) {
            // Adds 1 back, so the third month row and the first day row report (3, 1).
            callback.onLunarSelected(monthIndex + 1, dayIndex + 1);
        }
    }

    @Override
    @NonNull
    protected View createContentView() {
        LinearLayout contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER);

        WheelView monthView = new WheelView(activity);
        monthView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.setTextSize(textSize);
        monthView.setTextColor(selectedTextColor, textColor);
        monthView.setLineVisible(lineVisible);
        monthView.setLineColor(lineColor);
        contentLayout.addView(monthView);

        TextView label = new TextView(activity);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setTextSize(textSize);
        label.setTextColor(textColor);
        // Empty spacer between the two wheels.
        label.setText("");
        contentLayout.addView(label);

        WheelView dayView = new WheelView(activity);
        dayView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dayView.setTextSize(textSize);
        dayView.setTextColor(selectedTextColor, textColor);
        dayView.setLineVisible(lineVisible);
        dayView.setLineColor(lineColor);
        dayView.setOffset(offset);
        contentLayout.addView(dayView);

        ArrayList<String> monthList = new ArrayList<>();
        // Starts at 1, skipping entry 0 of the names array, so row r shows lunarMonthNames[r + 1]
        // and monthIndex + 1 equals that array index.
        for(int i = 1; i < LunarCalendar.lunarMonthNames.length; i++) {
            monthList.add(LunarCalendar.lunarMonthNames[i]);
        }
        monthView.setItems(monthList, monthIndex);

        ArrayList<String> dayList = new ArrayList<>();
        // The same shift applies to days: row r shows lunarDateNames[r + 1].
        for(int i = 1; i < LunarCalendar.lunarDateNames.length; i++) {
            dayList.add(LunarCalendar.lunarDateNames[i]);
        }
        dayView.setItems(dayList, dayIndex);

        // The listeners only record the row; the 1-based values are computed in onConfirm.
        monthView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onWheelChanged(boolean isUserScroll, int selectedIndex, String item) {
                monthIndex = selectedIndex;
            }
        });

        dayView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onWheelChanged(boolean isUserScroll, int selectedIndex, String item) {
                dayIndex = selectedIndex;
            }
        });

        return contentLayout;
    }

    public void setCallback(LunarMonthDayListener callback) {
        this.callback = callback;
    }

    /**
     * Stores the 1-based input as rows without a range check, so setSelection(1, 1) selects the
     * first row of each wheel. It must run before createContentView to change the initial rows.
     */
    public void setSelection(int month, int day) {
        this.monthIndex = month - 1;
        this.dayIndex = day - 1;
    }

    public interface LunarMonthDayListener {

        void onLunarSelected(int month, int day);
    }
}
