/*
 * Holds one private flag, set false here and never written in this class, read through
 * isNeedSetBidECPM.
 */
package com.belroVio.libs.utils.gdtUtlis;

/**
 * 广点通 demo 的开关
 */
public class DemoUtil {

    // 是否在展示前给开屏广告设置竞价价格（setBidECPM）
    private static boolean sNeedSetBidECPM = false;

    public static boolean isNeedSetBidECPM() {
        return sNeedSetBidECPM;
    }
}
