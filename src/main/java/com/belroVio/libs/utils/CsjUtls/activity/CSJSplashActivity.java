/*
 * Holds the splash click-eye listener, which keeps the splash activity, ad, container and splash
 * view it was built with.
 */
package com.belroVio.libs.utils.CsjUtls.activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.WeakReference;

/**
 * 穿山甲开屏（点睛）。The splash screens use only its click-eye listener.
 */
public class CSJSplashActivity {

    /**
     * 开屏点睛监听：持有开屏所在的页面、广告、容器和开屏视图
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * The activity is held weakly so the listener does not keep a closed splash screen alive;
         * the ad, container and view are held strongly.
         */
        private final WeakReference<Activity> mActivity;
        private final CSJSplashAd mSplashAd;
        private final FrameLayout mSplashContainer;
        private final View mSplashView;
        private final boolean mIsFromSplashClickEye;

        public SplashClickEyeListener(Activity activity, CSJSplashAd splashAd, FrameLayout splashContainer, View splashView, boolean isFromSplashClickEye) {
            mActivity = new WeakReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = splashContainer;
            mSplashView = splashView;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }
    }
}
