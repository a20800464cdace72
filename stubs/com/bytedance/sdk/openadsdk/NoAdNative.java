// Stand-in for the Pangle (CSJ) ad SDK's ad loader: every load answers "no ad" through the
// caller's own error callback, posted on the main thread. It never shows an ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

class NoAdNative implements TTAdNative {

    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MSG = "no ad";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MSG));
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD_CODE, NO_AD_MSG);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD_CODE, NO_AD_MSG);
            }
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        postNoExpressAd(listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        postNoExpressAd(listener);
    }

    private void postNoExpressAd(final NativeExpressAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD_CODE, NO_AD_MSG);
            }
        });
    }
}
