/*
 * Exposes four IMediationSplashRequestInfo getters to the Bridge protocol. Ids 267001 to 267004
 * return getAdnName, getAdnSlotId, getAppId and getAppkey in that order, and everything else
 * returns null after the onUnhandledCall hook.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;

public class SplashRequestInfoBridge implements Bridge {

    private final IMediationSplashRequestInfo requestInfo;
    private ValueSet valueSet;

    public SplashRequestInfoBridge(IMediationSplashRequestInfo info) {
        this.requestInfo = info;
        valueSet = b.a;
    }

    @Override
    public <T> T call(int funcId, ValueSet data, Class<T> ret) {
        // Each getter result is cast to T unchecked, so a wrong ret type fails only where the
        // caller uses it. The value stays null for unknown ids or a null requestInfo.
        T object = null;

        if (requestInfo != null) {
            switch (funcId) {
                case 267001:
                    object = (T) requestInfo.getAdnName();
                    break;
                case 267002:
                    object = (T) requestInfo.getAdnSlotId();
                    break;
                case 267003:
                    object = (T) requestInfo.getAppId();
                    break;
                case 267004:
                    object = (T) requestInfo.getAppkey();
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
     * Called only for ids outside 267001 to 267004 and only with a non-null requestInfo. call then
     * returns null.
     */
    protected void onUnhandledCall(int funcId, ValueSet data, Class returnType) {
    }
}
