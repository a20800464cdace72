// Stand-in for the GDT (Tencent 优量汇) ad SDK's entry point GDTAdSdk: it initialises with the
// app id; every ad loaded afterwards answers "no ad".
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
    }
}
