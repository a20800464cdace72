/*
 * Date helpers built on SimpleDateFormat and Calendar with the device's default locale and time
 * zone. Most methods take dates as "yyyy-MM-dd" strings and create a new formatter per call. Those
 * that parse print a message on ParseException and return their empty or false default rather than
 * throwing. The today, tomorrow and yesterday checks and isSameWeek(String) compare against the
 * current clock, while the surpass methods compare millisecond timestamps with
 * System.currentTimeMillis.
 */
package com.belroVio.libs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Timeutils {

    /**
     * format is a SimpleDateFormat pattern applied to the current time; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getDataTime(String format)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date());
    }

    public static String getDayOfWeek(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            Date date = formatter.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the
            // Sunday-first array: Monday gives 2, index 1.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            result = weeks[dayOfWeek - 1];
        } catch (ParseException e) {
            System.out.println("Invalid date format: " + e.getMessage());
        }
        return result;
    }

    public static String getDayOfWeek1(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            Date date = formatter.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Short weekday names, with the same Sunday-first order and indexing as getDayOfWeek.
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            result = weeks[dayOfWeek - 1];
        } catch (ParseException e) {
            System.out.println("Invalid date format: " + e.getMessage());
        }
        return result;
    }

    /**
     * 获取当前时区
     */
    public static String getTimezone() {
        String timezone = "";
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // ZONE_OFFSET is the raw offset and leaves out daylight saving, which Calendar keeps in
        // DST_OFFSET.
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET); // 获取的是毫秒
        // Converts milliseconds to hours as a double string: 28,800,000 gives "8.0", 19,800,000
        // gives "5.5", and offsets west of UTC come out negative.
        timezone = (zoneOffset / 60.0) / 60.0 / 1000.0 + "";//时区

        return timezone;
    }

    public static String getTodayDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        return formatter.format(today);
    }

    /**
     * 传入的日期与今天是否在同一周
     * @param time
     */
    public static boolean isSameWeek(String time) {
        // Compares against getTodayDate, so both sides go through the same pattern.
        return isSameWeek(time, getTodayDate());
    }

    public static boolean isSameWeek(String date1, String date2) {
        boolean sameWeek = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parsedDate1 = formatter.parse(date1);
            Date parsedDate2 = formatter.parse(date2);

            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(parsedDate1);
            cal2.setTime(parsedDate2);

            // Week numbers depend on the default locale's first day of the week and its minimal
            // days in the first week, so the same pair of dates can give different results on
            // devices with different locales.
            int week1 = cal1.get(Calendar.WEEK_OF_YEAR);
            int week2 = cal2.get(Calendar.WEEK_OF_YEAR);

            // Dates under a week apart with the same week number share a week, also across New
            // Year, where late December can already be week 1.
            if(Math.abs(parsedDate1.getTime() - parsedDate2.getTime()) < 7 * 24 * 60 * 60 * 1000L && week1 == week2)
                sameWeek = true;

        } catch (ParseException e) {
            System.out.println("Invalid date format: " + e.getMessage());
        }
        return sameWeek;
    }

    public static boolean isToday(String date) {
        boolean today = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The parse result is discarded and serves only to reject malformed input. The match
            // itself is string equality, so an unpadded month or day parses but never equals the
            // zero-padded formatted date.
            formatter.parse(date);
            Calendar cal = Calendar.getInstance();
            Date now = cal.getTime();
            String todayStr = formatter.format(now);
            today = todayStr.equals(date);
        } catch (ParseException e) {
            System.out.println("Invalid date format: " + e.getMessage());
        }
        return today;
    }

    public static boolean isTomorrow(String date) {
        boolean tomorrow = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            formatter.parse(date);
            Calendar cal = Calendar.getInstance();
            // Adding to DAY_OF_YEAR rolls over month and year ends, so on the last day of a year
            // tomorrow is the first day of the next.
            cal.add(Calendar.DAY_OF_YEAR, 1);
            Date tomorrowDate = cal.getTime();
            String tomorrowStr = formatter.format(tomorrowDate);
            tomorrow = tomorrowStr.equals(date);
        } catch (ParseException e) {
            System.out.println("Invalid date format: " + e.getMessage());
        }
        return tomorrow;
    }

    public static boolean isYesterday(String date) {
        boolean yesterday = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            formatter.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, -1);
            Date yesterdayDate = cal.getTime();
            String yesterdayStr = formatter.format(yesterdayDate);
            yesterday = yesterdayStr.equals(date);
        } catch (ParseException e) {
            System.out.println("Invalid date format: " + e.getMessage());
        }
        return yesterday;
    }

    /**
     * 通过进行对比是否超过一周来判断，参数和当前时间的时间戳，单位是毫秒
     *
     * @param lastTime 超过了一周也就是七天时间返回true
     */
    public static boolean surpassOneWeek(long lastTime) {
        boolean isSurpass = false;
        // 604,800,000 ms; 7*24*60*60 is computed as an int (604,800), and the long literal 1000l
        // makes the final product a long.
        long oneWeekTime = 7 * 24 * 60 * 60 * 1000l;
        long currentTime = System.currentTimeMillis();
        // Reaching exactly seven days counts as surpassed; a lastTime in the future makes the
        // difference negative and gives false.
        if (oneWeekTime <= currentTime - lastTime) {
            isSurpass = true;
        }
        return isSurpass;
    }

    public static boolean surpassSixHours(long lastTime) {
        boolean isSurpass = false;
        long sixHoursTime = 6 * 60 * 60 * 1000l;
        long currentTime = System.currentTimeMillis();
        // Six hours is 21,600,000 ms: a lastTime 7 hours back gives 25,200,000, which is at least
        // that, so the result is true.
        if (sixHoursTime <= currentTime - lastTime) {
            isSurpass = true;
        }
        return isSurpass;
    }
}
