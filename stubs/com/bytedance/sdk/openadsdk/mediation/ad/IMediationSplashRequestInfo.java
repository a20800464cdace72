// Stand-in for the Pangle (CSJ) mediation SDK's IMediationSplashRequestInfo, as SplashRequestInfoBridge reads it.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationSplashRequestInfo {

    String getAdnName();

    String getAdnSlotId();

    String getAppId();

    String getAppkey();
}
