/*
 * Forwards the key and the default unchanged to the library's SharedPreferencesUtils.getSting and
 * adds no logic of its own.
 */
package com.eldabex.app.util;

import com.belroVio.libs.utils.SharedPreferencesUtils;

/**
 * Reads the store that the library's SharedPreferencesUtils writes (the consent flag among others).
 */
public class SPUtil {

    public static String getString(String key, String def) {
        return SharedPreferencesUtils.getSting(key, def);
    }
}
