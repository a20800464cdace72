/*
 * Starts the ad SDK in init, using the app id and name from Constants, and hands out its
 * TTAdManager through get. The sInit flag turns repeated init calls into no-ops.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.content.Context;

import com.belroVio.libs.data.Constants;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 的初始化与 TTAdManager 的获取
 */
public class TTAdManagerHolder {

    /**
     * Set only after TTAdSdk.init returns, so an init that throws leaves it false and a later call
     * tries again.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Starts the SDK once per process, with the app id and name the app put in Constants.
     */
    public static void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, buildConfig());
        sInit = true;
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(Constants.CSJ_APP_ID)
                .appName(Constants.CSJ_APP_NAME)
                .build();
    }
}
