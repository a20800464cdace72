/*
 * Owns the one process-wide SQLiteOpenHelper and the in-memory copy of the single settings row.
 * The DAO classes reach the database only through db() and deleteByIndexes, so init must run
 * before any of them. init builds the helper on the application context and reads row 1 into a
 * fresh GlobalSetting. applySetting then passes the log switch to StatusBarUtils and makes
 * RecordSyncer reload its cached shift. saveGlobalSetting writes the row and swaps the cached
 * copy, but the new values take effect only after applySetting is called.
 */
package com.eldabex.app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.content.ContextCompat;

import com.eldabex.app.R;
import com.eldabex.app.entities.GlobalSetting;
import com.eldabex.app.util.StatusBarUtils;

import java.util.ArrayList;

/**
 * 日历的 SQLite 库：全局设置（一行）、日记、提醒、排班及排班的每一天。init 可重复调用。
 */
public class CalendarDatabase extends SQLiteOpenHelper {

    private static final String NAME = "calendar.db";
    private static final int VERSION = 1;
    /**
     * Fixed key of the only settings row. init reads this row and saveGlobalSetting replaces it.
     */
    private static final long SETTING_ID = 1;

    /**
     * Null until init. db() dereferences it, so any DAO call made before init throws
     * NullPointerException.
     */
    private static CalendarDatabase instance;
    /**
     * Settings shared by the whole app. This holds a default object until init replaces it with
     * what it reads from the database.
     */
    private static GlobalSetting globalSetting = new GlobalSetting();

    private final Context context;

    private CalendarDatabase(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // global_setting has no AUTOINCREMENT because its single row always uses _id 1.
        db.execSQL("CREATE TABLE global_setting (_id INTEGER PRIMARY KEY, primary_color INTEGER,"
                + " shifts_work_index INTEGER, ring_path TEXT, ring_seconds INTEGER, is_notification INTEGER,"
                + " is_record_log INTEGER)");
        db.execSQL("CREATE TABLE daily_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT,"
                + " record_time INTEGER, weather INTEGER, display INTEGER, create_time INTEGER)");
        db.execSQL("CREATE TABLE alarm_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT,"
                + " action_type INTEGER, repeat_type INTEGER, year INTEGER, month INTEGER, day INTEGER,"
                + " hour INTEGER, minute INTEGER, week_mask INTEGER, lunar_month INTEGER, lunar_day INTEGER,"
                + " pause INTEGER)");
        db.execSQL("CREATE TABLE shifts_work (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " start_date INTEGER, period INTEGER, create_time INTEGER)");
        // work_index holds the _id of the owning shifts_work row. No foreign key ties the two
        // tables, so RecordSyncer deletes the day rows itself.
        db.execSQL("CREATE TABLE shifts_work_item (_id INTEGER PRIMARY KEY AUTOINCREMENT, work_index INTEGER,"
                + " day_no INTEGER, title TEXT, start_hour INTEGER, start_minute INTEGER, end_hour INTEGER,"
                + " end_minute INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 打开库、读出全局设置并应用 */
    public static synchronized void init(Context context) {
        // A new helper is built only on the first call or when the application context differs, so
        // repeated calls reuse the open database. AlarmRecordDao.cache is cleared only in that
        // case.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CalendarDatabase(context.getApplicationContext());
            AlarmRecordDao.cache = null;
        }
        GlobalSetting setting = new GlobalSetting();
        // The resource colour is the fallback. If row 1 has never been saved, the other fields
        // keep the GlobalSetting defaults.
        setting.setPrimaryColor(ContextCompat.getColor(context, R.color.colorPrimary));
        Cursor c = db().query("global_setting", null, "_id=?", new String[]{String.valueOf(SETTING_ID)},
                null, null, null);
        if (c.moveToFirst()) {
            setting.setPrimaryColor(c.getInt(c.getColumnIndexOrThrow("primary_color")));
            setting.setShiftsWorkIndex(c.getLong(c.getColumnIndexOrThrow("shifts_work_index")));
            setting.setRingPath(c.getString(c.getColumnIndexOrThrow("ring_path")));
            setting.setRingSeconds(c.getInt(c.getColumnIndexOrThrow("ring_seconds")));
            setting.setIsNotification(c.getInt(c.getColumnIndexOrThrow("is_notification")) != 0);
            setting.setIsRecordLog(c.getInt(c.getColumnIndexOrThrow("is_record_log")) != 0);
        }
        c.close();
        // Assigned before applySetting runs, because that method reads globalSetting.
        globalSetting = setting;
        applySetting(context);
    }

    /**
     * Asks the helper for its writable database on each call. SQLiteOpenHelper keeps that database
     * open, so callers don't close it.
     */
    static SQLiteDatabase db() {
        return instance.getWritableDatabase();
    }

    /** 按 _id 删除；全部删掉才算成功，否则一条也不删 */
    static boolean deleteByIndexes(String table, ArrayList<Long> indexes) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (Long index : indexes) {
                // A missing _id counts as a failure. Returning inside try skips
                // setTransactionSuccessful, so endTransaction in finally rolls back the rows
                // already deleted. An empty list deletes nothing and returns true.
                if (db.delete(table, "_id=?", new String[]{String.valueOf(index)}) <= 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Lets RecordSyncer.sync skip its query when init has not run yet.
     */
    static boolean isOpen() {
        return instance != null;
    }

    public static CalendarDatabase getInstance() {
        return instance;
    }

    public int getPrimaryColor() {
        return globalSetting.getPrimaryColor();
    }

    /** 当前设置；要修改请先 depthClone */
    public static GlobalSetting getGlobalSetting() {
        return globalSetting;
    }

    /**
     * replace either inserts row 1 or overwrites it. A deep copy is cached so later edits to the
     * caller's object don't change the shared settings. The log switch and the shift cache change
     * only once applySetting runs.
     */
    public static void saveGlobalSetting(GlobalSetting setting) {
        ContentValues values = new ContentValues();
        values.put("_id", SETTING_ID);
        values.put("primary_color", setting.getPrimaryColor());
        values.put("shifts_work_index", setting.getShiftsWorkIndex());
        values.put("ring_path", setting.getRingPath());
        values.put("ring_seconds", setting.getRingSeconds());
        values.put("is_notification", setting.getIsNotification() ? 1 : 0);
        values.put("is_record_log", setting.getIsRecordLog() ? 1 : 0);
        db().replace("global_setting", null, values);
        globalSetting = setting.depthClone();
    }

    /** 记录日志开关给 StatusBarUtils.logFile，重新取月历显示的排班 */
    public static void applySetting(Context context) {
        // If CalendarSettings.init has not run, logFile is still null, so logging stays off even
        // when the switch is on.
        StatusBarUtils.logFile = globalSetting.getIsRecordLog() ? CalendarSettings.logFile : null;
        RecordSyncer.sync();
    }
}
