/*
 * Keeps the month view's colours in static int fields that any class can read, filled by two
 * loaders. loadColors copies fixed values from the app's colour resources, while loadPrimaryColor
 * takes the primary colour from the CalendarDatabase singleton. Every field reads 0 until its
 * loader has run, and loadColors never sets primaryColor, so both loaders must be called before
 * these values are used.
 */
package com.eldabex.app.monthui;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.eldabex.app.R;
import com.eldabex.app.data.CalendarDatabase;

public class CalendarColors {

    public static int primaryDarkColor;

    public static int primaryColor;

    public static int accentColor;

    public static int currentMonthColor;

    public static int currentLunarColor;

    public static int todayColor;

    public static int todayLunarColor;

    public static int backCalendarColor;

    public static int holidayColor;

    public static int dailyRecordColor;

    public static int selectedItemColor;

    public static int workDayColor;

    public static int workNightColor;

    /**
     * Reads through CalendarDatabase.getInstance(), so the database must be ready first. Calling
     * it again re-reads only the primary colour and leaves the other fields as they are.
     */
    public static void loadPrimaryColor() {
        primaryColor = CalendarDatabase.getInstance().getPrimaryColor();
    }

    /**
     * Needs a Context to reach the resources; each call overwrites all twelve fields it sets, but
     * not primaryColor.
     */
    public static void loadColors(Context context) {
        primaryDarkColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        currentMonthColor = ContextCompat.getColor(context, R.color.currentMonth);
        currentLunarColor = ContextCompat.getColor(context, R.color.currentLunar);
        backCalendarColor = ContextCompat.getColor(context, R.color.backCalendar);
        holidayColor = ContextCompat.getColor(context, R.color.holiday);
        todayColor = ContextCompat.getColor(context, R.color.today);
        todayLunarColor = ContextCompat.getColor(context, R.color.todayLunar);
        dailyRecordColor = ContextCompat.getColor(context, R.color.dailyRecord);
        selectedItemColor = ContextCompat.getColor(context, R.color.itemSelected);
        workDayColor = ContextCompat.getColor(context, R.color.workDay);
        workNightColor = ContextCompat.getColor(context, R.color.workNight);
    }
}
