/*
 * Lets the bridge side read layout and view ids from an IMediationViewBinder. Ids 271021 through
 * 271034 each map to one binder getter, and the result is boxed into an Object and cast to the
 * caller's type. Unmatched ids reach onUnhandledCall and return null. values() returns the set
 * from b.a captured at construction.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

/**
 * Exposes an IMediationViewBinder through the Bridge call protocol.
 */
public class ViewBinderBridge implements Bridge {

    private final IMediationViewBinder binder;
    private ValueSet valueSet;

    /**
     * Null is allowed and makes every call return null.
     */
    public ViewBinderBridge(IMediationViewBinder binder) {
        this.binder = binder;
        valueSet = b.a;
    }

    @Override
    public <T> T call(int funcId, ValueSet data, Class<T> ret) {
        // Assigning through Object boxes any primitive getter result. A caller that passes a
        // primitive class as ret still receives the wrapper object, and the (T) cast is not
        // checked here.
        Object object = null;

        if (binder != null) {
            switch (funcId) {
                case 271021:
                    object = binder.getLayoutId();
                    break;
                case 271022:
                    object = binder.getTitleId();
                    break;
                case 271023:
                    object = binder.getDecriptionTextId();
                    break;
                case 271024:
                    object = binder.getCallToActionId();
                    break;
                case 271025:
                    object = binder.getIconImageId();
                    break;
                case 271026:
                    object = binder.getMainImageId();
                    break;
                case 271027:
                    object = binder.getMediaViewId();
                    break;
                case 271028:
                    object = binder.getSourceId();
                    break;
                case 271029:
                    object = binder.getGroupImage1Id();
                    break;
                case 271030:
                    object = binder.getGroupImage2Id();
                    break;
                case 271031:
                    object = binder.getGroupImage3Id();
                    break;
                case 271032:
                    object = binder.getLogoLayoutId();
                    break;
                case 271033:
                    object = binder.getShakeViewContainerId();
                    break;
                // 271034 returns getExtras, which is the only entry here not named as a view or
                // layout id.
                case 271034:
                    object = binder.getExtras();
                    break;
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
     * Reached only for ids outside 271021 to 271034 with a non-null binder. Its work cannot change
     * the null that call returns.
     */
    protected void onUnhandledCall(int funcId, ValueSet data, Class returnType) {
    }
}
