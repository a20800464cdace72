/*
 * Static helpers that read and write single values in Android SharedPreferences, opening the named
 * preferences file in private mode on each call. Methods that take a file argument work on any
 * file, while getLong, getString, setLong, setSting and setString always use the file named by
 * QQCREDIT_SP. Every write applies one change through an editor and calls commit, which writes to
 * storage synchronously on the calling thread; its boolean result is dropped. A value must be read
 * back with the same type it was written with, or the typed getter throws ClassCastException.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper
{
    public static final String IS_OPEN_SPEEND = "_is_open_speend";

    /**
     * Name of the preferences file behind getLong, getString, setLong, setSting and setString,
     * which take no file argument.
     */
    public static final String QQCREDIT_SP = "QQCredit_SP_kscdq";


    /**
     * Removes every key in the given file in one edit; like every other write here, the commit
     * finishes on the calling thread before this returns.
     */
    public static void clean(Context context, String fileName)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();//获取编辑器
        editor.clear();
        editor.commit();
    }


    /**
     * defValue comes back only when the key is absent; a key stored with another type makes
     * getLong throw ClassCastException rather than fall back to defValue.
     */
    public static long getLong(Context context, String key, long defValue)
    {
        SharedPreferences prefs = context.getSharedPreferences(QQCREDIT_SP,
                Context.MODE_PRIVATE);
        return prefs.getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue)
    {
        SharedPreferences prefs = context.getSharedPreferences(QQCREDIT_SP,
                Context.MODE_PRIVATE);
        return prefs.getString(key, defValue);
    }

    /**
     * A missing key reads as false, so use the four-argument overload when absence must be told
     * apart from a stored false.
     */
    public static boolean readBoolean(Context context, String file, String key)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return shared.getBoolean(key, false);
    }

    public static boolean readBoolean(Context context, String file, String key, boolean defValue)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return shared.getBoolean(key, defValue);
    }

    /**
     * A missing key reads as 0.0f, so a stored zero and an absent key look the same.
     */
    public static float readFloat(Context context, String file, String key)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return shared.getFloat(key, 0.0f);
    }

    /**
     * Defaults to 0; a value stored through write(..., long) must be read with readLong, because
     * getInt on a long entry throws ClassCastException.
     */
    public static int readInt(Context context, String file, String key)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return shared.getInt(key, 0);
    }

    public static int readInt(Context context, String file, String key, int defValue)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return shared.getInt(key, defValue);
    }

    /**
     * Returns 0 without touching storage when context is null; the other readers have no such
     * guard and need a non-null context.
     */
    public static Long readLong(Context context, String file, String key)
    {
        if (context == null)
        {
            return Long.valueOf(0L);
        }
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return Long.valueOf(shared.getLong(key, 0L));
    }

    /**
     * defValue is unboxed before the lookup, so it must be non-null even when the key exists.
     */
    public static Long readLong(Context context, String file, String key, Long defValue)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return shared.getLong(key, defValue.longValue());
    }

    /**
     * A missing key reads as the empty string rather than null.
     */
    public static String readString(Context context, String file, String key)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return shared.getString(key, "");
    }

    public static String readString(Context context, String file, String key, String defValue)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return shared.getString(key, defValue);
    }

    /**

     移除某个key值已经对应的值
     */
    public static void remove(Context context, String fileName, String key)
    {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        editor.remove(key);
        editor.commit();
    }


    public static void setLong(Context context, String key, long value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(QQCREDIT_SP,
                Context.MODE_PRIVATE).edit();//获取编辑器
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Same body as setString: both put the string into the QQCREDIT_SP file.
     */
    public static void setSting(Context context, String key, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(QQCREDIT_SP,
                Context.MODE_PRIVATE).edit();//获取编辑器
        editor.putString(key, value);
        editor.commit();
    }

    public static void setString(Context context, String key, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(QQCREDIT_SP,
                Context.MODE_PRIVATE).edit();//获取编辑器
        editor.putString(key, value);
        editor.commit();
    }


    public static void write(Context context, String file, String key, float value)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    /**
     * Overload choice follows the static type of value: a literal 5 lands here and is stored as an
     * int, while 5L goes to the long version, and the two entries are not interchangeable when
     * read back.
     */
    public static void write(Context context, String file, String key, int value)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void write(Context context, String file, String key, long value)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static void write(Context context, String file, String key, String value)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void write(Context context, String file, String key, boolean value)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static void writeLong(Context context, String file, String key, Long value)
    {
        SharedPreferences shared = context.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        // value is unboxed, so it must not be null.
        edit.putLong(key, value.longValue());
        edit.commit();
    }

}
