/*
 * Reports a splash ad's client-side bid as won, passing the ad's own eCPM as the price.
 */
package com.belroVio.libs.utils.gdtUtlis;

import com.qq.e.ads.splash.SplashAD;

/**
 * 广点通客户端竞价（C2S）结果上报
 */
public class DemoBiddingC2SUtils {

    /**
     * The app bids with no other network, so a loaded splash ad always wins, at its own price.
     */
    public static void reportBiddingWinLoss(SplashAD ad) {
        ad.sendWinNotification(ad.getECPM());
    }
}
