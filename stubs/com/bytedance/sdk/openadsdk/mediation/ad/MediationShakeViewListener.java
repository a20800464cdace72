// Stand-in for the Pangle (CSJ) mediation SDK's MediationShakeViewListener, as ShakeViewBridge calls it.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationShakeViewListener {

    void onDismissed();
}
