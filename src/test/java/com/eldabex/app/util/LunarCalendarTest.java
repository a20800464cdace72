/*
 * Checks LunarCalendar's conversion of Gregorian dates into a lunar year (as a ganzhi name and
 * zodiac), month, day and leap month, and its string forms. It then checks CalendarUtils'
 * month-grid helpers and HolidayUtil's holiday lookup. Months are passed as Calendar's zero-based
 * constants, so new LunarCalendar(2026, 1, 17) is 17 February 2026. This is plain JUnit; nothing
 * here needs Robolectric.
 */
package com.eldabex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldabex.app.entities.ICalendarRecord;
import com.eldabex.app.entities.RecordType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;

public class LunarCalendarTest {

    /**
     * Builds a calendar for one Gregorian date and returns its full lunar text, such as
     * "丙午马年正月初一".
     */
    private static String lunar(int year, int month, int day) {
        return new LunarCalendar(year, month, day).getLunarDateString();
    }

    @Test
    public void knownDates() {
        // 17 February 2026 is lunar New Year's day, so year, month and day all move over together.
        LunarCalendar newYear = new LunarCalendar(2026, Calendar.FEBRUARY, 17);
        assertEquals(2026, newYear.get(LunarCalendar.LUNAR_YEAR));
        assertEquals(1, newYear.get(LunarCalendar.LUNAR_MONTH));
        assertEquals(1, newYear.get(LunarCalendar.LUNAR_DATE));
        assertEquals("丙午", newYear.getLunar(LunarCalendar.LUNAR_YEAR));
        assertEquals("马", newYear.getLunar(LunarCalendar.LUNAR_ZODIAC));
        assertEquals("丙午马年正月初一", newYear.getLunarDateString());
        // the day before is still the snake year's last day
        assertEquals("乙巳蛇年腊月廿九", lunar(2026, Calendar.FEBRUARY, 16));

        // The conversion reaches back to 1900, whose lunar year began on 31 January.
        assertEquals("庚子鼠年正月初一", lunar(1900, Calendar.JANUARY, 31));
        // 2023: leap 2nd month; 2025: leap 6th month
        assertEquals("癸卯兔年二月三十", lunar(2023, Calendar.MARCH, 21));
        // Inside a leap month, LUNAR_MONTH still reports the month it repeats (2 here); only
        // isLeapMonth and the "闰" in the text tell the two apart.
        LunarCalendar leap = new LunarCalendar(2023, Calendar.MARCH, 22);
        assertTrue(leap.isLeapMonth());
        assertEquals(2, leap.get(LunarCalendar.LUNAR_MONTH));
        assertEquals("癸卯兔年闰二月初一", leap.getLunarDateString());
        // The leap second month runs from 22 March to 19 April, so it has 29 days, and the third
        // month starts on 20 April.
        assertEquals("癸卯兔年三月初一", lunar(2023, Calendar.APRIL, 20));
        assertEquals("乙巳蛇年闰六月初一", lunar(2025, Calendar.JULY, 25));
        assertEquals("甲辰龙年八月十五", lunar(2024, Calendar.SEPTEMBER, 17));
        assertEquals("庚午马年正月初一", lunar(2050, Calendar.JANUARY, 23));

        // a copy follows later field changes of its own
        LunarCalendar copy = new LunarCalendar(newYear);
        // Changing the copy's day to the 18th moves its lunar day to 2, while the original still
        // reports 1; the two are independent.
        copy.set(Calendar.DAY_OF_MONTH, 18);
        assertEquals(2, copy.get(LunarCalendar.LUNAR_DATE));
        assertEquals(1, newYear.get(LunarCalendar.LUNAR_DATE));
        copy.set(Calendar.HOUR_OF_DAY, 8);
        copy.set(Calendar.MINUTE, 5);
        // toRecordTime pads to yyyy-MM-dd HH:mm, and the zero-based month 1 prints as "02".
        assertEquals("2026-02-18 08:05", copy.toRecordTime());
        assertEquals("2026-02-18", copy.toShortString());
        // With false, getTimeLineString gives only the padded hour and minute.
        assertEquals("08:05", copy.getTimeLineString(false));
    }

    @Test
    public void monthGridAndHolidays() {
        // 2024 is a leap year, so February has 29 days; 2026 is not, so it has 28.
        assertEquals(29, CalendarUtils.daysInMonth(2024, Calendar.FEBRUARY));
        assertEquals(28, CalendarUtils.daysInMonth(2026, Calendar.FEBRUARY));
        // 2026-02-01 is a Sunday, 2026-03-01 too, 2026-04-01 a Wednesday
        assertEquals(0, CalendarUtils.firstWeekdayOffset(2026, Calendar.FEBRUARY));
        // The offset counts from Sunday as 0, so a Wednesday start gives 3 blank cells before day
        // 1.
        assertEquals(3, CalendarUtils.firstWeekdayOffset(2026, Calendar.APRIL));
        assertEquals("闰二月", CalendarUtils.getLunarDayLabel(new LunarCalendar(2023, Calendar.MARCH, 22)));
        assertEquals("初二", CalendarUtils.getLunarDayLabel(new LunarCalendar(2026, Calendar.FEBRUARY, 18)));
        // A null first argument yields false rather than an exception.
        assertFalse(CalendarUtils.isSameDay(null, new LunarCalendar()));
        assertTrue(CalendarUtils.isSameDay(new LunarCalendar(2026, 1, 17), new LunarCalendar(2026, 1, 17)));

        // The twelfth lunar month of that year ends on its 29th day, so 16 February is New Year's
        // Eve.
        assertEquals("除夕", titles(2026, Calendar.FEBRUARY, 16));
        assertEquals("春节", titles(2026, Calendar.FEBRUARY, 17));
        // Two holidays on one day come back in list order and are joined with a space.
        assertEquals("中秋节 国庆节", titles(2020, Calendar.OCTOBER, 1));
        // the leap 2nd month's 2nd day is no 龙抬头
        assertEquals("", titles(2023, Calendar.MARCH, 23));
        assertEquals(RecordType.LUNAR_HOLIDAY,
                HolidayUtil.getHolidays(new LunarCalendar(2026, 1, 17)).get(0).getType());
    }

    /**
     * Joins the titles of every record for that day with single spaces; a day with no holiday
     * gives "".
     */
    private static String titles(int year, int month, int day) {
        ArrayList<ICalendarRecord> list = HolidayUtil.getHolidays(new LunarCalendar(year, month, day));
        StringBuilder sb = new StringBuilder();
        for (ICalendarRecord r : list) {
            sb.append(sb.length() > 0 ? " " : "").append(r.getTitle());
        }
        return sb.toString();
    }
}
