/*
 * Unrelated static helpers: the status bar height from the platform dimen resource, a synchronized
 * append-only text log to logFile, and string and path checks. log does nothing while logFile is
 * null, so logging starts once a file is assigned to that field.
 */
package com.eldabex.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StatusBarUtils {
    /** The record-log file; null while the record-log switch is off. */
    public static File logFile;

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, and the height is then
        // reported as 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Appends "time level msg" to the record-log file when it is set.
     */
    public static synchronized void log(char level, String msg) {
        if (logFile == null) {
            return;
        }
        // A new SimpleDateFormat is made on each call because that class is not thread-safe. The
        // synchronized method also keeps lines from different threads from interleaving.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The file is opened in append mode on every call. Write failures are dropped, so log
        // never throws to its caller.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + level + " " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isBlank(String s) {
        // trim removes characters up to the space, so a string of only spaces is blank but not
        // empty.
        return s == null || s.trim().length() == 0;
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    public static String getParentPath(String path) {
        // getParent returns null for a bare file name that contains no separator.
        return new File(path).getParent();
    }
}
