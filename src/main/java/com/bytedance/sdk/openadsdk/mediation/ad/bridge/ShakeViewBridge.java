/*
 * Relays the single event id 270012 to MediationShakeViewListener.onDismissed through the Bridge
 * protocol. call returns null for every id and runs the afterCall hook whenever the listener is
 * non-null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;

/**
 * Exposes a MediationShakeViewListener through the Bridge call protocol.
 */
public class ShakeViewBridge implements Bridge {

    private final MediationShakeViewListener listener;
    private ValueSet valueSet;

    public ShakeViewBridge(MediationShakeViewListener listener) {
        this.listener = listener;
        valueSet = b.a;
    }

    @Override
    public <T> T call(int funcId, ValueSet data, Class<T> ret) {

        if (listener != null) {
            // No payload is read, so data may be null for this id.
            switch (funcId) {
                case 270012:
                    listener.onDismissed();
                    break;
                default:
                    break;
            }
            afterCall(funcId, data, ret);
        }

        return null;
    }


    @Override
    public ValueSet values() {
        return valueSet;
    }

    /**
     * Runs after each call with a non-null listener, including ids other than 270012.
     */
    protected void afterCall(int funcId, ValueSet data, Class returnType) {
    }
}
