/*
 * Returns a per-device id string: the system ANDROID_ID when one is available, otherwise a random
 * id created once and kept in SharedPreferences.
 */
package com.belroVio.libs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备匿名ID (会员信息按它区分用户)
 */
public class DrawUtilss {

    /**
     * ANDROID_ID; 取不到时用一次生成并保存的随机ID, 从不返回 null
     */
    @SuppressLint("HardwareIds")
    public static String getPhoneState(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty ANDROID_ID, or a lookup that threw, falls through to the stored id.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = sp.getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            // Produces 32 hex characters: a random UUID with its dashes removed, saved so that
            // later calls return the same value while the system id stays unavailable.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
