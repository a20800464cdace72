/*
 * Picks the directory for the log file once at start. It uses app-specific external storage, or
 * internal files when getExternalFilesDir returns null.
 */
package com.eldabex.app.data;

import android.content.Context;

import java.io.File;

/**
 * 日历的文件位置。init 后 logFile 是"记录日志"开关打开时写入的文件。
 */
public class CalendarSettings {

    public static File logFile;

    public static void init(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        logFile = new File(dir, "calendar_record.log");
    }
}
