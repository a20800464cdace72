/*
 * Writes and checks keys in the prefs file named by PreferenceHelper.QQCREDIT_SP. Strings go
 * through PreferenceHelper.setString and ints through PreferenceHelper.write.
 */
package com.eldabex.app.util;

import android.content.Context;

import com.belroVio.libs.utils.PreferenceHelper;

/**
 * Context-based prefs of the app, in PreferenceHelper's file (QQCredit_SP_kscdq).
 */
public class SharedPrefsHelper {

    public static boolean hasValue(Context context, String key) {
        // contains checks only whether the key is present, so a key saved through either saveValue
        // overload counts, whatever its type or value.
        return context.getSharedPreferences(PreferenceHelper.QQCREDIT_SP, Context.MODE_PRIVATE).contains(key);
    }

    public static void saveValue(Context context, String key, String value) {
        PreferenceHelper.setString(context, key, value);
    }

    public static void saveValue(Context context, String key, int value) {
        PreferenceHelper.write(context, PreferenceHelper.QQCREDIT_SP, key, value);
    }
}
