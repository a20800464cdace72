/*
 * Contract for calendar entries: time, title, RecordType code, RecordShowType flags.
 */
package com.eldabex.app.entities;

import com.eldabex.app.util.LunarCalendar;

public interface ICalendarRecord {
    LunarCalendar getRecordTime();

    String getTitle();

    int getType();

    int showType();
}
