/*
 * Stores each shift plan in shifts_work and its days in shifts_work_item, linked by work_index. It
 * keeps the plan chosen in the global settings loaded in shiftRecord. Every write runs in one
 * transaction over both tables and then calls sync, which rereads the chosen plan so the month
 * view sees the change. CalendarDatabase.applySetting also calls sync when settings change. Reads
 * go through query, which loads the plan rows first and then each plan's days ordered by day_no.
 */
package com.eldabex.app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldabex.app.entities.KeyValue;
import com.eldabex.app.entities.ShiftsWorkItem;
import com.eldabex.app.entities.ShiftsWorkRecord;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 排班表 shifts_work 和每天的 shifts_work_item，并缓存月历上显示的那个排班（全局设置里选的）。
 */
public class RecordSyncer {

    private static final String TABLE = "shifts_work";
    private static final String ITEM_TABLE = "shifts_work_item";

    /**
     * Replaced as a whole on each sync. It is null before the first sync after init, when no plan
     * is chosen, or when the chosen index has no row.
     */
    private static ShiftsWorkRecord shiftRecord;

    /** 按全局设置重新取月历显示的排班 */
    public static void sync() {
        if (!CalendarDatabase.isOpen()) {
            return;
        }
        long index = CalendarDatabase.getGlobalSetting().getShiftsWorkIndex();
        // An index of 0 or less means no plan is chosen. A deleted plan gives null from
        // queryShiftsRecord.
        shiftRecord = index > 0 ? queryShiftsRecord(index) : null;
    }

    /** 月历显示的排班（含每天），未选时为 null */
    public static ShiftsWorkRecord getShiftRecord() {
        return shiftRecord;
    }

    /** 每个排班的 (index, 标题)，新的可修改列表 */
    public static ArrayList<KeyValue> getWorkShifts() {
        ArrayList<KeyValue> list = new ArrayList<>();
        Cursor c = CalendarDatabase.db().query(TABLE, new String[]{"_id", "title"}, null, null, null, null, "_id");
        while (c.moveToNext()) {
            // Columns are read by position, which matches the _id, title projection order.
            list.add(new KeyValue(c.getLong(0), c.getString(1)));
        }
        c.close();
        return list;
    }

    /**
     * exceptIndex lets an edited plan skip its own row, and 0 checks every row, since
     * AUTOINCREMENT ids start at 1.
     */
    public static boolean existsTitle(String title, long exceptIndex) {
        Cursor c = CalendarDatabase.db().query(TABLE, new String[]{"_id"}, "title=? AND _id<>?",
                new String[]{title, String.valueOf(exceptIndex)}, null, null, null);
        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }

    /** 先存排班，再以它的新 index 存每一天 */
    public static boolean add(ShiftsWorkRecord record) {
        SQLiteDatabase db = CalendarDatabase.db();
        db.beginTransaction();
        try {
            // The plan row goes in first because its new id becomes the work_index of every day
            // row.
            long id = db.insert(TABLE, null, toValues(record));
            if (id <= 0) {
                return false;
            }
            record.setIndex(id);
            for (ShiftsWorkItem item : record.getItems()) {
                item.setWorkIndex(id);
                // A failed insert returns before setTransactionSuccessful, so endTransaction rolls
                // back the plan and the days already written.
                if (!insertItem(db, item)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reached only after a committed write, because every failure path returns from inside
        // try.
        sync();
        return true;
    }

    /** 按每天的 flag 改库：1 修改，2 新增，3 删除（并移出列表） */
    public static boolean update(ShiftsWorkRecord record) {
        SQLiteDatabase db = CalendarDatabase.db();
        String[] id = {String.valueOf(record.getIndex())};
        db.beginTransaction();
        try {
            // Updating the plan row first makes a missing plan fail before any day row is touched.
            if (db.update(TABLE, toValues(record), "_id=?", id) <= 0) {
                return false;
            }
            Iterator<ShiftsWorkItem> it = record.getItems().iterator();
            while (it.hasNext()) {
                ShiftsWorkItem item = it.next();
                String[] itemId = {String.valueOf(item.getIndex())};
                // Flag 3 deletes the row and drops the item through the iterator, which avoids
                // ConcurrentModificationException. The caller's list then matches the database.
                if (item.getFlag() == 3) {
                    db.delete(ITEM_TABLE, "_id=?", itemId);
                    it.remove();
                } else if (item.getFlag() == 2 || item.getIndex() <= 0) {
                    item.setWorkIndex(record.getIndex());
                    if (!insertItem(db, item)) {
                        return false;
                    }
                } else if (item.getFlag() == 1) {
                    db.update(ITEM_TABLE, toValues(item), "_id=?", itemId);
                }
                // Every item left in the list is reset to 0, so calling update again rewrites only
                // the plan row.
                item.setFlag(0);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        sync();
        return true;
    }

    public static boolean delete(long index) {
        ArrayList<Long> indexes = new ArrayList<>();
        indexes.add(index);
        return deleteShiftsRecords(indexes);
    }

    /** 全部删掉才算成功，否则一条也不删 */
    public static boolean deleteShiftsRecords(ArrayList<Long> indexes) {
        SQLiteDatabase db = CalendarDatabase.db();
        db.beginTransaction();
        try {
            for (Long index : indexes) {
                String[] id = {String.valueOf(index)};
                // A missing plan id fails the whole batch. The day rows are then deleted by
                // work_index with no count check, since a plan may have no days.
                if (db.delete(TABLE, "_id=?", id) <= 0) {
                    return false;
                }
                db.delete(ITEM_TABLE, "work_index=?", id);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        sync();
        return true;
    }

    public static ArrayList<ShiftsWorkRecord> queryAllShiftsRecords() {
        return query(null, null);
    }

    public static ShiftsWorkRecord queryShiftsRecord(long index) {
        ArrayList<ShiftsWorkRecord> records = query("_id=?", new String[]{String.valueOf(index)});
        return records.isEmpty() ? null : records.get(0);
    }

    private static ArrayList<ShiftsWorkRecord> query(String selection, String[] args) {
        SQLiteDatabase db = CalendarDatabase.db();
        ArrayList<ShiftsWorkRecord> records = new ArrayList<>();
        // Plans are read and their cursor closed before the day queries, so only one cursor is
        // open at a time.
        Cursor c = db.query(TABLE, null, selection, args, null, null, "_id");
        while (c.moveToNext()) {
            ShiftsWorkRecord r = new ShiftsWorkRecord();
            r.setIndex(c.getLong(c.getColumnIndexOrThrow("_id")));
            r.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
            r.setStartDate(RecordDao.time(c.getLong(c.getColumnIndexOrThrow("start_date"))));
            r.setPeriod(c.getInt(c.getColumnIndexOrThrow("period")));
            r.setCreateTime(RecordDao.time(c.getLong(c.getColumnIndexOrThrow("create_time"))));
            r.setIsNew(false);
            records.add(r);
        }
        c.close();
        for (ShiftsWorkRecord r : records) {
            Cursor ic = db.query(ITEM_TABLE, null, "work_index=?", new String[]{String.valueOf(r.getIndex())},
                    null, null, "day_no");
            while (ic.moveToNext()) {
                ShiftsWorkItem item = new ShiftsWorkItem();
                item.setIndex(ic.getLong(ic.getColumnIndexOrThrow("_id")));
                // The work index is taken from the parent plan, which equals the work_index the
                // row was selected by.
                item.setWorkIndex(r.getIndex());
                item.setDayNo(ic.getInt(ic.getColumnIndexOrThrow("day_no")));
                item.setTitle(ic.getString(ic.getColumnIndexOrThrow("title")));
                item.setStartTime(ic.getInt(ic.getColumnIndexOrThrow("start_hour")), ic.getInt(ic.getColumnIndexOrThrow("start_minute")));
                item.setEndTime(ic.getInt(ic.getColumnIndexOrThrow("end_hour")), ic.getInt(ic.getColumnIndexOrThrow("end_minute")));
                r.getItems().add(item);
            }
            ic.close();
        }
        return records;
    }

    private static boolean insertItem(SQLiteDatabase db, ShiftsWorkItem item) {
        long id = db.insert(ITEM_TABLE, null, toValues(item));
        if (id > 0) {
            item.setIndex(id);
        }
        return id > 0;
    }

    private static ContentValues toValues(ShiftsWorkRecord record) {
        ContentValues values = new ContentValues();
        values.put("title", record.getTitle());
        // getStartDate must not be null. A null create time is stored as 0, as in RecordDao.
        values.put("start_date", record.getStartDate().getTimeInMillis());
        values.put("period", record.getPeriod());
        values.put("create_time", record.getCreateTime() == null ? 0 : record.getCreateTime().getTimeInMillis());
        return values;
    }

    private static ContentValues toValues(ShiftsWorkItem item) {
        ContentValues values = new ContentValues();
        values.put("work_index", item.getWorkIndex());
        values.put("day_no", item.getDayNo());
        values.put("title", item.getTitle());
        values.put("start_hour", item.getStartTime().Hour);
        values.put("start_minute", item.getStartTime().Minute);
        values.put("end_hour", item.getEndTime().Hour);
        values.put("end_minute", item.getEndTime().Minute);
        return values;
    }
}
