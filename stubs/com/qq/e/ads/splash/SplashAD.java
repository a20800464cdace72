// Stand-in for the GDT (Tencent 优量汇) ad SDK's SplashAD: a fetch answers "no ad" through the
// listener's onNoAD, posted on the main thread; nothing is ever loaded or shown.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {

    private final SplashADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int bidECPM = -1;
    private DownloadConfirmListener downloadConfirmListener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }

    /**
     * Nothing was loaded, so there is nothing to show.
     */
    public void showAd(ViewGroup container) {
    }

    // Nothing loaded: no price level and no price.
    public int getECPMLevel() {
        return -1;
    }

    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void setBidECPM(int price) {
        bidECPM = price;
    }

    /**
     * Nothing was loaded, so no bidding result goes anywhere.
     */
    public void sendWinNotification(int price) {
    }
}
