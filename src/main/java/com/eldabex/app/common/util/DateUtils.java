/*
 * Pads numbers to two digits and counts the days in a month, turning the 1-based month into
 * Calendar's 0-based one.
 */
package com.eldabex.app.common.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 日期选择器用的小工具。注意 daysInMonth 的月份是 1..12。
 */
public class DateUtils {

    /** 两位数字，如 5 -> "05" */
    public static String formatNumber(int number) {
        return String.format(Locale.getDefault(), "%02d", number);
    }

    public static int daysInMonth(int year, int month) {
        // Builds the 1st of that month and asks for its last day, so February gives 29 in a leap
        // year and 28 otherwise.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
