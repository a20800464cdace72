/*
 * Maps AlarmRecord objects to rows of alarm_record and back. Day queries read from a static cache
 * of every row, filled by getAll on first use. insert, update and delete set the cache to null
 * before writing, so the next day query reloads from the database.
 */
package com.eldabex.app.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.util.LunarCalendar;

import java.util.ArrayList;

/**
 * 提醒表 alarm_record。月历按天取提醒时用一份缓存，写入后清掉。
 */
public class AlarmRecordDao {

    private static final String TABLE = "alarm_record";

    /**
     * Package-visible, so other classes in this package can read or clear it as well.
     */
    static ArrayList<AlarmRecord> cache;

    public static ArrayList<AlarmRecord> getAll() {
        ArrayList<AlarmRecord> records = new ArrayList<>();
        // Sorted by ascending _id.
        Cursor c = CalendarDatabase.db().query(TABLE, null, null, null, null, null, "_id");
        while (c.moveToNext()) {
            AlarmRecord r = new AlarmRecord();
            // getColumnIndexOrThrow throws if a column is missing instead of returning -1.
            r.setIndex(c.getLong(c.getColumnIndexOrThrow("_id")));
            r.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
            r.setContent(c.getString(c.getColumnIndexOrThrow("content")));
            r.setRepeatType(c.getInt(c.getColumnIndexOrThrow("repeat_type")));
            r.setActionType(c.getInt(c.getColumnIndexOrThrow("action_type")));
            r.setYear(c.getInt(c.getColumnIndexOrThrow("year")));
            r.setMonth(c.getInt(c.getColumnIndexOrThrow("month")));
            r.setDay(c.getInt(c.getColumnIndexOrThrow("day")));
            // Separate hour and minute columns combine into one alarm time; lunar_month and
            // lunar_day are paired the same way below.
            r.setAlarmTime(c.getInt(c.getColumnIndexOrThrow("hour")), c.getInt(c.getColumnIndexOrThrow("minute")));
            r.setWeekMask(c.getInt(c.getColumnIndexOrThrow("week_mask")));
            r.setLunar(c.getInt(c.getColumnIndexOrThrow("lunar_month")), c.getInt(c.getColumnIndexOrThrow("lunar_day")));
            // Any nonzero value counts as paused; toValues writes only 0 or 1.
            r.setPause(c.getInt(c.getColumnIndexOrThrow("pause")) != 0);
            records.add(r);
        }
        c.close();
        return records;
    }

    /** 成功后 record 得到新的 index */
    public static boolean insert(AlarmRecord record) {
        // The cache is cleared before the write, so even a failed insert forces a reload.
        cache = null;
        long id = CalendarDatabase.db().insert(TABLE, null, toValues(record));
        // SQLite's insert returns -1 on failure, so only a positive row id is copied back into the
        // record.
        if (id > 0) {
            record.setIndex(id);
        }
        return id > 0;
    }

    public static boolean update(AlarmRecord record) {
        cache = null;
        // Matches on the record's index, so the record must carry the id from insert or getAll. It
        // is true only when at least one row changed.
        return CalendarDatabase.db().update(TABLE, toValues(record), "_id=?",
                new String[]{String.valueOf(record.getIndex())}) > 0;
    }

    public static boolean delete(ArrayList<Long> indexes) {
        cache = null;
        return CalendarDatabase.deleteByIndexes(TABLE, indexes);
    }

    /**
     * 这一天要响的（未暂停的）提醒。返回缓存里的对象：重复的（actionType 2）会出现在多天，调用者先复制再改。
     */
    public static ArrayList<AlarmRecord> getAlarmRecords(LunarCalendar day) {
        if (cache == null) {
            cache = getAll();
        }
        ArrayList<AlarmRecord> records = new ArrayList<>();
        for (AlarmRecord r : cache) {
            // Paused records are skipped; isOn decides whether an unpaused record falls on the
            // given day.
            if (!r.getPause() && r.isOn(day)) {
                records.add(r);
            }
        }
        return records;
    }

    private static ContentValues toValues(AlarmRecord record) {
        ContentValues values = new ContentValues();
        values.put("title", record.getOnlyTitle());
        values.put("content", record.getContent());
        values.put("action_type", record.getActionType());
        values.put("repeat_type", record.getRepeatType());
        values.put("year", record.getYear());
        values.put("month", record.getMonth());
        values.put("day", record.getDay());
        // The alarm time is split back into separate hour and minute columns, matching how getAll
        // reads them.
        values.put("hour", record.getAlarmTime().Hour);
        values.put("minute", record.getAlarmTime().Minute);
        values.put("week_mask", record.getWeekMask());
        values.put("lunar_month", record.getLunarMonth());
        values.put("lunar_day", record.getLunarDay());
        values.put("pause", record.getPause() ? 1 : 0);
        return values;
    }
}
