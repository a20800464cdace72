// Stand-in for the GDT (Tencent 优量汇) ad SDK's ADRewardListener: a reward earned from an ad.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {

    void onReward(Map<String, Object> map);
}
