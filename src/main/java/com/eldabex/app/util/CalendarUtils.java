/*
 * Date helpers for a month grid, built on a cached LunarCalendar for today and on fresh
 * GregorianCalendar instances for month length and first weekday. The cached today is created at
 * class load and is replaced only by refreshToday. Until that call is made after midnight,
 * getTodayDay and isCurrentMonth keep reporting the old day.
 */
package com.eldabex.app.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 月历用到的日期工具。月份参数都是 Calendar.MONTH 的 0..11。
 */
public class CalendarUtils {

    private static LunarCalendar today = new LunarCalendar();

    /** 重新取今天（跨日后调用） */
    public static void refreshToday() {
        today = new LunarCalendar();
    }

    public static int getTodayDay() {
        return today.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isCurrentMonth(Calendar date) {
        return isSameMonth(today, date);
    }

    public static boolean isSameMonth(Calendar a, Calendar b) {
        // If either argument is null the result is false, and isSameDay gets the same behaviour
        // through this check.
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    /** 节假日的时间为 null，与任何一天都不同 */
    public static boolean isSameDay(Calendar a, Calendar b) {
        return isSameMonth(a, b) && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    public static int daysInMonth(int year, int month) {
        // getActualMaximum follows leap years, so month 1 (February) of a leap year gives 29.
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 周日为首列时，1 号前面的空格数 0..6 */
    public static int firstWeekdayOffset(int year, int month) {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a month whose 1st falls on a
        // Wednesday (4) gives 3 leading blanks.
        return new GregorianCalendar(year, month, 1).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** 格子里的农历：初一显示月名（如"闰二月"），其余显示日名 */
    public static String getLunarDayLabel(LunarCalendar date) {
        if (date.get(LunarCalendar.LUNAR_DATE) == 1) {
            // getLunar yields only the month character, with any leap prefix, so 月 is appended
            // here; lunar month 1 gives 正月.
            return date.getLunar(LunarCalendar.LUNAR_MONTH) + "月";
        }
        return date.getLunar(LunarCalendar.LUNAR_DATE);
    }
}
