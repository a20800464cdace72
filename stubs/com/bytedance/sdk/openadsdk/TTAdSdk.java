// Stand-in for the Pangle (CSJ) ad SDK's entry point TTAdSdk: it initialises and hands out the
// ad manager; every ad loaded through it answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager sAdManager = new TTAdManager();
    private static TTAdConfig sConfig;

    public static void init(Context context, TTAdConfig config) {
        // Only stores the config; the SDK's init starts the SDK.
        sConfig = config;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
