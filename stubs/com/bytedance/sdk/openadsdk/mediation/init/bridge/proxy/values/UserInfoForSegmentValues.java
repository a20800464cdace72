// Stand-in for the Pangle (CSJ) mediation SDK's UserInfoForSegmentValues: the ValueSet form of the
// user-info-for-segment settings, which MediationConfigValues stores under 264103.
package com.bytedance.sdk.openadsdk.mediation.init.bridge.proxy.values;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public class UserInfoForSegmentValues {

    /**
     * The stand-in's segment settings carry no fields, so their set holds no keys.
     */
    public static ValueSet createUserInfoValueSet(MediationConfigUserInfoForSegment info) {
        return b.a().b();
    }
}
