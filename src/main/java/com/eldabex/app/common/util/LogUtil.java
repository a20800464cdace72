/*
 * Logs under the single tag "calendar". log, d and debug make the same debug-level call; error and
 * logException log at error level, the latter with the stack trace.
 */
package com.eldabex.app.common.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "calendar";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logException(Exception e) {
        Log.e(TAG, e.getMessage(), e);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
