// Stand-in for the Pangle (CSJ) mediation SDK's user-info-for-segment settings, the type that
// IMediationConfig.getMediationConfigUserInfoForSegment() returns.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
}
