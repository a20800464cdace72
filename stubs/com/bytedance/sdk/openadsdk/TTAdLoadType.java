// Stand-in for the Pangle (CSJ) ad SDK's TTAdLoadType: whether a load is for caching or for showing now.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
