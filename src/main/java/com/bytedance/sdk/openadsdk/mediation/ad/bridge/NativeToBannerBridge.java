/*
 * Lets the bridge side ask an IMediationNativeToBannerListener for a banner view built from a
 * native ad. The native ad arrives as a raw Bridge in the ValueSet and is wrapped in a
 * NativeAdBridge. The listener's result is returned as T, and any other id, or a null listener,
 * returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import android.view.View;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.proxy.adapter.NativeAdBridge;

/**
 * Exposes an IMediationNativeToBannerListener through the Bridge call protocol,
 * turning a native ad into a banner view.
 */
public class NativeToBannerBridge implements Bridge {

    private final IMediationNativeToBannerListener listener;
    private ValueSet valueSet;

    public NativeToBannerBridge(IMediationNativeToBannerListener listener) {
        this.listener = listener;
        valueSet = b.a;
    }

    @Override
    public <T> T call(int funcId, ValueSet data, Class<T> ret) {
        T object = null;

        if (listener != null) {
            switch (funcId) {
                case 266013:
                    // Object slot 0 holds the native ad's Bridge, and a new NativeAdBridge wraps
                    // it on every call rather than being cached.
                    Bridge bridge = data.objectValue(0, Bridge.class);
                    NativeAdBridge nativeAdBridge = new NativeAdBridge(bridge);
                    object = (T) listener.getMediationBannerViewFromNativeAd(nativeAdBridge);
                    break;
                default:
                    onUnhandledCall(funcId, data, ret);
                    break;
            }
        }

        return object;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    /**
     * Hook for ids other than 266013. Whatever it does, call returns null for those ids.
     */
    protected void onUnhandledCall(int funcId, ValueSet data, Class returnType) {
    }
}
