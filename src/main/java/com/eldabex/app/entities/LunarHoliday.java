/*
 * Calendar record for a lunar holiday that carries only a title; it reports a null record time,
 * type LUNAR_HOLIDAY, and both text and dot display flags.
 */
package com.eldabex.app.entities;

import com.eldabex.app.util.LunarCalendar;

public class LunarHoliday implements ICalendarRecord {
    private String mTitle;

    public LunarHoliday(String title){
        mTitle = title;
    }

    @Override
    public LunarCalendar getRecordTime() {
        return null;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getType() {
        return RecordType.LUNAR_HOLIDAY;
    }

    @Override
    public int showType() {
        return RecordShowType.TEXT | RecordShowType.DOT;
    }
}
