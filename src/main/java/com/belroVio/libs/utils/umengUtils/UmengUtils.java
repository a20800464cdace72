/*
 * Wraps one Umeng init call, fixing the device type to phone and passing an empty string as the
 * push secret.
 */
package com.belroVio.libs.utils.umengUtils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计初始化
 */
public class UmengUtils {

    /**
     * Starts Umeng statistics with the app key and the market channel. The GDT and CSJ app ids
     * are passed along by the caller but Umeng takes none of them.
     */
    public static void initUmang(Context context, String umengKey, String gdtAppId, String csjAppId, String channel) {
        UMConfigure.init(context, umengKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
