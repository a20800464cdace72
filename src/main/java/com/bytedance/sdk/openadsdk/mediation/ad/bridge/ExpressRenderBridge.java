/*
 * Forwards render events for express ads from the Bridge protocol to a
 * MediationExpressRenderListener. Each function id selects one listener method, and its arguments
 * are unpacked from fixed positions in the ValueSet. afterCall runs once the listener returns, and
 * call always yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import android.view.View;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class ExpressRenderBridge implements Bridge {

    private final MediationExpressRenderListener listener;
    private ValueSet valueSet;

    public ExpressRenderBridge(MediationExpressRenderListener listener) {

        this.listener = listener;
        valueSet = b.a;
    }

    @Override
    public <T> T call(int funcId, ValueSet data, Class<T> ret) {

        if (listener != null) {
            switch (funcId) {
                // The success payload is the view at 0, width and height as floats at 1 and 2, and
                // the express flag at 3.
                case 142101:
                    View view = data.objectValue(0, View.class);
                    float width = data.floatValue(1);
                    float height = data.floatValue(2);
                    boolean isExpress = data.booleanValue(3);
                    listener.onRenderSuccess(view, width, height, isExpress);
                    break;
                // The failure payload uses a different layout: view at 0, message at 1 and the
                // integer error code at 2.
                case 142102:
                    View failedView = data.objectValue(0, View.class);
                    String message = data.objectValue(1, String.class);
                    int errorCode = data.intValue(2);
                    listener.onRenderFail(failedView, message, errorCode);
                    break;
                // Click and show ignore data entirely, so a null ValueSet only matters for the two
                // render ids.
                case 142103:
                    listener.onAdClick();
                    break;
                case 142104:
                    listener.onAdShow();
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
     * Override point that runs after every dispatch, known id or not, and is skipped when the
     * listener is null.
     */
    protected void afterCall(int funcId, ValueSet data, Class returnType) {
    }
}
