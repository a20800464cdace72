/*
 * Matches one day against fixed holiday tables by packing month and day into month*100+day. Lunar
 * dates come from LunarCalendar's lunar fields and solar dates from its Gregorian fields. Each
 * call builds a new list in this order: lunar holidays, then the lunar New Year's Eve, then solar
 * holidays.
 */
package com.eldabex.app.util;

import com.eldabex.app.entities.ICalendarRecord;
import com.eldabex.app.entities.LunarHoliday;
import com.eldabex.app.entities.SolarHoliday;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 公历、农历节日。
 */
public class HolidayUtil {

    /** 月*100+日 -> 名称（公历，月 1..12） */
    private static final int[] SOLAR_DAYS = {101, 214, 308, 312, 401, 501, 504, 601, 701, 801, 910, 1001, 1225};
    private static final String[] SOLAR_NAMES = {"元旦", "情人节", "妇女节", "植树节", "愚人节", "劳动节",
            "青年节", "儿童节", "建党节", "建军节", "教师节", "国庆节", "圣诞节"};

    /** 农历月*100+日 -> 名称（闰月不算） */
    private static final int[] LUNAR_DAYS = {101, 115, 202, 505, 707, 715, 815, 909, 1208, 1223};
    private static final String[] LUNAR_NAMES = {"春节", "元宵节", "龙抬头", "端午节", "七夕", "中元节",
            "中秋节", "重阳节", "腊八节", "小年"};

    /**
     * 当天的节日，农历在前；没有节日时为空列表。除夕是春节的前一天。
     */
    public static ArrayList<ICalendarRecord> getHolidays(LunarCalendar day) {
        ArrayList<ICalendarRecord> holidays = new ArrayList<ICalendarRecord>();
        // Leap months are skipped, so day five of a leap fifth month is not reported as 端午节.
        if (!day.isLeapMonth()) {
            // For example, lunar month 8 day 15 packs to 815, which matches 中秋节.
            int lunar = day.get(LunarCalendar.LUNAR_MONTH) * 100 + day.get(LunarCalendar.LUNAR_DATE);
            for (int i = 0; i < LUNAR_DAYS.length; i++) {
                if (LUNAR_DAYS[i] == lunar) {
                    holidays.add(new LunarHoliday(LUNAR_NAMES[i]));
                }
            }
        }
        // The eve is found by looking one day ahead instead of using a fixed date, because the
        // last lunar month can have 29 or 30 days. Working on a copy leaves the caller's day
        // unchanged.
        LunarCalendar next = new LunarCalendar(day);
        next.add(Calendar.DAY_OF_MONTH, 1);
        if (next.get(LunarCalendar.LUNAR_MONTH) == 1 && next.get(LunarCalendar.LUNAR_DATE) == 1
                && !next.isLeapMonth()) {
            holidays.add(new LunarHoliday("除夕"));
        }
        // Calendar.MONTH is 0-based, hence the +1, so October 1 packs to 1001 and matches 国庆节.
        int solar = (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < SOLAR_DAYS.length; i++) {
            if (SOLAR_DAYS[i] == solar) {
                holidays.add(new SolarHoliday(SOLAR_NAMES[i]));
            }
        }
        return holidays;
    }
}
