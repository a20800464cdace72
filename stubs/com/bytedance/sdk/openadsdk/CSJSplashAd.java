// Stand-in for the Pangle (CSJ) ad SDK's CSJSplashAd: a loaded splash ad (the stand-in never
// loads one) and its callbacks.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashClickEyeListener {
    }
}
