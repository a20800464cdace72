/*
 * Adapts an IMediationDislikeCallback to the Bridge protocol. call maps each numeric function id
 * to onSelected, onCancel or onShow, always returns null, and then runs the afterCall hook.
 * values() returns the ValueSet taken from b.a in the constructor.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

public class DislikeCallbackBridge implements Bridge {

    private final IMediationDislikeCallback callback;
    private ValueSet valueSet;

    public DislikeCallbackBridge(IMediationDislikeCallback callback) {
        this.callback = callback;
        valueSet = b.a;
    }

    /**
     * Only id 268013 reads data: the position comes from int slot 0 and the reason from object
     * slot 1. Unknown ids skip the switch but still reach afterCall. A null callback skips both
     * the dispatch and the hook.
     */
    @Override
    public <T> T call(int funcId, ValueSet data, Class<T> ret) {

        if (callback != null) {
            switch (funcId) {
                case 268013:
                    int index = data.intValue(0);
                    String dislikeReason = data.objectValue(1, String.class);
                    callback.onSelected(index, dislikeReason);
                    break;
                case 268014:
                    callback.onCancel();
                    break;
                case 268015:
                    callback.onShow();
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
     * Empty hook for subclasses that runs after every dispatch with a non-null callback, including
     * ids the switch does not match.
     */
    protected void afterCall(int funcId, ValueSet data, Class returnType) {
    }
}
