/*
 * Maps DailyRecord objects to rows of daily_record through toValues, and back through query. It
 * uses the shared database from CalendarDatabase.db(), so CalendarDatabase.init must run first.
 * Inserts copy the new row id into the record's index. Every read returns records ordered by
 * record_time with isNew cleared. Times are stored as epoch milliseconds and rebuilt as
 * LunarCalendar by time, which RecordSyncer also uses.
 */
package com.eldabex.app.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldabex.app.entities.DailyRecord;
import com.eldabex.app.entities.ICalendarRecord;
import com.eldabex.app.util.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日记表 daily_record。
 */
public class RecordDao {

    private static final String TABLE = "daily_record";

    /** 除 exceptIndex 那条外，是否已有同名日记 */
    public static boolean titleExists(String title, long exceptIndex) {
        // Passing 0 as exceptIndex checks every row, since AUTOINCREMENT ids start at 1. A record
        // being edited passes its own index so it doesn't match itself.
        Cursor c = CalendarDatabase.db().query(TABLE, new String[]{"_id"}, "title=? AND _id<>?",
                new String[]{title, String.valueOf(exceptIndex)}, null, null, null);
        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }

    /** 成功后 record 得到新的 index */
    public static boolean insert(DailyRecord record) {
        // SQLite insert returns -1 on failure, so only a positive id is written back to the
        // record.
        long id = CalendarDatabase.db().insert(TABLE, null, toValues(record));
        if (id > 0) {
            record.setIndex(id);
        }
        return id > 0;
    }

    public static boolean update(DailyRecord record) {
        // Matches on the record's index. false means no row had that id.
        return CalendarDatabase.db().update(TABLE, toValues(record), "_id=?",
                new String[]{String.valueOf(record.getIndex())}) > 0;
    }

    public static boolean delete(long index) {
        return CalendarDatabase.db().delete(TABLE, "_id=?", new String[]{String.valueOf(index)}) > 0;
    }

    public static boolean deleteRecords(ArrayList<Long> indexes) {
        return CalendarDatabase.deleteByIndexes(TABLE, indexes);
    }

    public static ArrayList<DailyRecord> getRecords() {
        return query(null, null);
    }

    public static DailyRecord getRecordByIndex(long index) {
        ArrayList<DailyRecord> records = query("_id=?", new String[]{String.valueOf(index)});
        return records.isEmpty() ? null : records.get(0);
    }

    /** 该月（月份 0 起）的日记 */
    public static ArrayList<ICalendarRecord> getMonthRecords(int year, int month) {
        // Half-open range from the first of the month up to the first of the next. For example,
        // month 11 rolls over through Calendar.add to January of the next year.
        LunarCalendar from = new LunarCalendar(year, month, 1);
        LunarCalendar to = new LunarCalendar(year, month, 1);
        to.add(Calendar.MONTH, 1);
        return new ArrayList<ICalendarRecord>(query("record_time>=? AND record_time<?",
                new String[]{String.valueOf(from.getTimeInMillis()), String.valueOf(to.getTimeInMillis())}));
    }

    private static ContentValues toValues(DailyRecord record) {
        ContentValues values = new ContentValues();
        values.put("title", record.getTitle());
        values.put("content", record.getContent());
        values.put("record_time", record.getRecordTime().getTimeInMillis());
        values.put("weather", record.getWeather());
        values.put("display", record.getDisplay() ? 1 : 0);
        // A null create time is stored as 0, so query reads it back as a time at epoch 0 rather
        // than null.
        values.put("create_time", record.getCreateTime() == null ? 0 : record.getCreateTime().getTimeInMillis());
        return values;
    }

    private static ArrayList<DailyRecord> query(String selection, String[] args) {
        ArrayList<DailyRecord> records = new ArrayList<>();
        // selection and args may both be null to read every row. Rows always come back in
        // record_time order.
        Cursor c = CalendarDatabase.db().query(TABLE, null, selection, args, null, null, "record_time");
        while (c.moveToNext()) {
            DailyRecord r = new DailyRecord();
            r.setIndex(c.getLong(c.getColumnIndexOrThrow("_id")));
            r.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
            r.setContent(c.getString(c.getColumnIndexOrThrow("content")));
            r.setRecordTime(time(c.getLong(c.getColumnIndexOrThrow("record_time"))));
            r.setWeather(c.getInt(c.getColumnIndexOrThrow("weather")));
            r.setDisplay(c.getInt(c.getColumnIndexOrThrow("display")) != 0);
            r.setCreateTime(time(c.getLong(c.getColumnIndexOrThrow("create_time"))));
            // Cleared for rows read from the database, while new DailyRecord objects start with
            // isNew true.
            r.setIsNew(false);
            records.add(r);
        }
        c.close();
        return records;
    }

    /**
     * Package-level helper, shared with RecordSyncer, that turns stored milliseconds back into a
     * LunarCalendar.
     */
    static LunarCalendar time(long millis) {
        LunarCalendar time = new LunarCalendar();
        time.setTimeInMillis(millis);
        return time;
    }
}
