/*
 * Stores strings, ints and longs in the private preferences file share_data. The file is opened
 * through RxApp.application on every call, so that field must be set before first use. Writes use
 * apply, which returns before the disk write, but later reads see the new value at once.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belroVio.libs.net.RxApp;

/**
 * 库的通用存储（文件 share_data），用 RxApp.application 打开。
 * 同意协议的标记 IS_FIRST_OPEN 也存在这里，App 读它时要用同一个文件。
 */
public class SharedPreferencesUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return RxApp.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSting(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void setSting(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    /**
     * Same as setInt under another name.
     */
    public static void putInt(String key, int value) {
        setInt(key, value);
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }
}
