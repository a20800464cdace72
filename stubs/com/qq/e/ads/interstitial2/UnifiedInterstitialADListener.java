// Stand-in for the GDT (Tencent 优量汇) ad SDK's UnifiedInterstitialADListener: the callbacks of an
// interstitial ad.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {

    void onADReceive();

    void onRenderSuccess();

    void onRenderFail();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onNoAD(AdError error);

    void onADOpened();

    void onVideoCached();
}
