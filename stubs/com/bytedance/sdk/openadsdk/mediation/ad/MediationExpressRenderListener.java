// Stand-in for the Pangle (CSJ) mediation SDK's MediationExpressRenderListener, as ExpressRenderBridge calls it.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {

    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onRenderFail(View view, String message, int errorCode);

    void onAdClick();

    void onAdShow();
}
