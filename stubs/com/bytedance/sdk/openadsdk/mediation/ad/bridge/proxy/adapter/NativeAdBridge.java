// Stand-in for the Pangle (CSJ) mediation SDK's NativeAdBridge: a native ad that reaches the app
// as a raw Bridge, wrapped for IMediationNativeToBannerListener.
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.proxy.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;

public class NativeAdBridge {

    private final Bridge bridge;

    public NativeAdBridge(Bridge bridge) {
        this.bridge = bridge;
    }
}
