/*
 * Answers queries about an ad slot. Each function id in call picks one IMediationAdSlot getter,
 * and its result is handed back cast to the caller's type. Ids outside the switch go to
 * onUnhandledCall and yield null, as does every id when the slot is null. values() returns the set
 * from b.a fixed at construction.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

/**
 * Exposes an IMediationAdSlot through the Bridge call protocol.
 */
public class MediationAdSlotBridge implements Bridge {

    private final IMediationAdSlot slot;
    private ValueSet valueSet;

    public MediationAdSlotBridge(IMediationAdSlot adslot) {
        this.slot = adslot;
        valueSet = b.a;
    }

    @Override
    public <T> T call(int funcId, ValueSet data, Class<T> ret) {
        // This is held as Object so primitive getter results are boxed. Because of type erasure
        // the final (T) cast is unchecked, so a mismatch with ret surfaces as a ClassCastException
        // where the caller uses the value, not inside this method.
        Object object = null;

        if (slot != null) {
            switch (funcId) {
                case 266001:
                    object = slot.isSplashShakeButton();
                    break;
                case 266002:
                    object = slot.isSplashPreLoad();
                    break;
                case 266003:
                    object = slot.isMuted();
                    break;
                case 266004:
                    object = slot.getVolume();
                    break;
                case 266005:
                    object = slot.isUseSurfaceView();
                    break;
                case 266006:
                    object = slot.getExtraObject();
                    break;
                case 266007:
                    object = slot.isBidNotify();
                    break;
                case 266008:
                    object = slot.getScenarioId();
                    break;
                case 266009:
                    object = slot.isAllowShowCloseBtn();
                    break;
                case 266010:
                    object = slot.getShakeViewWidth();
                    break;
                case 266011:
                    object = slot.getShakeViewHeight();
                    break;
                case 266012:
                    object = slot.getWxAppId();
                    break;
                case 266101:
                    object = slot.getMediationNativeToBannerListener();
                    break;
                case 266102:
                    object = slot.getMediationSplashRequestInfo();
                    break;
                case 266103:
                    object = slot.getRewardName();
                    break;
                case 266104:
                    object = slot.getRewardAmount();
                    break;
                // The ret argument is never used to choose or convert a result; it is only passed
                // on to this hook.
                default:
                    onUnhandledCall(funcId, data, ret);
                    break;
            }
        }

        return (T) object;
    }


    @Override
    public ValueSet values() {
        return valueSet;
    }

    /**
     * Empty by default and called only for unmatched ids with a non-null slot. An override can
     * react to extra ids, but it cannot supply a return value, since call still returns null for
     * them.
     */
    protected void onUnhandledCall(int funcId, ValueSet data, Class returnType) {
    }

}
