/*
 * Orders calendar records by getRecordTime, using LunarCalendar.compareTo when both times exist.
 */
package com.eldabex.app.widget;

import com.eldabex.app.entities.ICalendarRecord;
import com.eldabex.app.util.LunarCalendar;

import java.util.Comparator;

/**
 * 按记录时间从早到晚排序，没有时间的（节日）排在最后。
 */
public class RecordComparator implements Comparator<ICalendarRecord> {

    @Override
    public int compare(ICalendarRecord a, ICalendarRecord b) {
        LunarCalendar ta = a.getRecordTime();
        LunarCalendar tb = b.getRecordTime();
        if (ta == null || tb == null) {
            // Both null gives 0. Only a null gives 1, so a sorts after b. Only b null gives -1.
            return ta == null ? (tb == null ? 0 : 1) : -1;
        }
        return ta.compareTo(tb);
    }
}
