// Stand-in for the Pangle (CSJ) mediation SDK's IMediationNativeToBannerListener, as NativeToBannerBridge calls it.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.bridge.proxy.adapter.NativeAdBridge;

public interface IMediationNativeToBannerListener {

    View getMediationBannerViewFromNativeAd(NativeAdBridge nativeAd);
}
