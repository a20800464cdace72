/*
 * String helpers: a blank test that counts whitespace-only text as empty, and a parser from
 * date-time text to Date.
 */
package com.belroVio.libs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseStringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to a Date; null when the text does not parse.
     */
    public static Date toDate(String time) {
        if (time == null) {
            return null;
        }
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // Parsing is lenient, so a month of 13 rolls into the next year, and text after a full
            // match is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
