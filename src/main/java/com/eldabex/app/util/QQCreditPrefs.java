/*
 * Static string save and read over PreferenceHelper. RxApp.application is passed as the Context,
 * so callers need none, and the given default is handed straight to PreferenceHelper.getString.
 */
package com.eldabex.app.util;

import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.PreferenceHelper;

/**
 * String prefs of the app in PreferenceHelper's file (QQCredit_SP_kscdq), with no Context
 * argument: they are opened with RxApp.application.
 */
public class QQCreditPrefs {

    public static void saveString(String key, String value) {
        PreferenceHelper.setString(RxApp.application, key, value);
    }

    public static String getString2(String key, String def) {
        return PreferenceHelper.getString(RxApp.application, key, def);
    }
}
