// Stand-in for the Umeng statistics SDK's UMConfigure: it initialises with the app key and
// channel; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String sAppKey;
    private static String sChannel;

    /**
     * Stores key and channel only; starts no statistics.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
    }
}
