/*
 * Process-wide holder for the splash ad and its views, bridging the splash screen and the small
 * window shown after it closes. setCSJSplashInfo replaces all three together.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.WeakReference;

/**
 * 穿山甲开屏点睛：保存开屏广告和它的视图，供关闭开屏后的小窗使用
 */
public class SplashClickEyeManager {

    private static SplashClickEyeManager sInstance;

    private CSJSplashAd mSplashAd;
    /**
     * The views are held weakly so that a finished splash screen's views can be collected; the ad
     * itself is held strongly.
     */
    private WeakReference<View> mSplashView;
    private WeakReference<View> mDecorView;

    public static SplashClickEyeManager getInstance() {
        if (sInstance == null) {
            sInstance = new SplashClickEyeManager();
        }
        return sInstance;
    }

    private SplashClickEyeManager() {
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = new WeakReference<>(splashView);
        mDecorView = new WeakReference<>(decorView);
    }
}
