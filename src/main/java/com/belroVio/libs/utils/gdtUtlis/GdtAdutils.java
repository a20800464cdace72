/*
 * Loads ads from the ad SDK into an Activity's views: native express ads go into a FrameLayout,
 * and an interstitial is shown once it renders. Native ad ids come as comma-separated lists. A
 * position counter kept in SharedPreferences under "getNativeExpressADNum" rotates through them,
 * and both the first load and the single fallback load in onNoAD share it. The outer
 * getNativeExpressAD overload picks an id, can schedule itself again on the container's handler
 * for periodic refresh, and passes an IGdtDrawView that the inner loader calls when an ad is
 * closed, which can queue a reload. The interstitial path picks an id at random and keeps the ad
 * in a static field that its callbacks read.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.iViews.IGdtDrawView;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class GdtAdutils {

    /**
     * Used by the media listener and the interstitial callbacks; the native express listener logs
     * under the literal "TAG" and "AD_DEMO" instead.
     */
    public static final String TAG = "GdtAdutils-TAG";

    /**
     * Loads one ad from the Constants.NativeExpressAD1 id list with refresh and close-reload both
     * off: -1 repeat time fails the > 0 check and -1 error time fails the >= 2 check.
     */
    public static void getNativeExpressAD(Activity activity, final FrameLayout nativeExpressAd3) {
        getNativeExpressAD(false, -1, -1, activity, nativeExpressAd3, Constants.NativeExpressAD1);
    }

    /**
     * Loads from a single id, with the one-time fallback on onNoAD turned on.
     */
    public static void getNativeExpressAD(Activity activity, final FrameLayout nativeExpressAd, String NativeExpressID, IGdtDrawView iGdtDrawView) {
        getNativeExpressAD(activity, nativeExpressAd, NativeExpressID, iGdtDrawView, true);
    }

    /**
     * Requests one native express ad, 340 wide with automatic height, for NativeExpressID and puts
     * it into nativeExpressAd3 when it loads. isFailReplace allows one fallback request on onNoAD;
     * that request passes false, so a second failure stops there. Exceptions thrown while building
     * or loading are printed and swallowed.
     */
    public static void getNativeExpressAD(final Activity activity, final FrameLayout nativeExpressAd3, String NativeExpressID, final IGdtDrawView iGdtDrawView, boolean isFailReplace) {
        try {
            NativeExpressAD adManager = new NativeExpressAD(activity, new ADSize(340, ADSize.AUTO_HEIGHT), NativeExpressID, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    Log.i("TAG", "onADLoaded: " + adList.size());
                    // Only index 0 is used, matching the count of 1 passed to loadAD.
                    NativeExpressADView view = adList.get(0);
                    // Pattern type 2, which getAdInfo also treats as video, gets the shared
                    // mediaListener so that playback state is logged.
                    if (view.getBoundData().getAdPatternType() == 2) {
                        view.setMediaListener(mediaListener);
                    }
                    view.render();
                    // Clearing first keeps at most one ad view in the container, replacing any ad
                    // shown by an earlier load or refresh.
                    nativeExpressAd3.removeAllViews();
                    nativeExpressAd3.addView(view);
                }

                @Override
                public void onRenderFail(NativeExpressADView adView) {
                    // 当广告模板渲染失败时，广告不可被曝光，也不可产生点击。开发者应移除视图并且不要将广告view添加到view树
                    Log.i("TAG", "NativeExpressADView 渲染广告失败 - - onRenderFail: " + adView.toString());
                    // Taking the failed view out keeps an ad that cannot render from staying in
                    // the container.
                    nativeExpressAd3.removeView(adView);
                }

                @Override
                public void onRenderSuccess(NativeExpressADView adView) {
                    // 当广告模板渲染成功时被调用，此时展示广告内容，将会产生曝光
                    Log.i("TAG", "NativeExpressADView 渲染广告成功 - - onRenderSuccess: " + adView.toString() + ", adInfo: " + getAdInfo(adView));


                }

                @Override
                public void onADExposure(NativeExpressADView adView) {
                    // 当广告曝光时被调用
                    Log.i("TAG", "广告曝光 - - onADExposure: " + adView.toString());
                }

                @Override
                public void onADClicked(NativeExpressADView adView) {
                    // 当广告点击时被调用
                    Log.i("TAG", "广告点击 - - onADClicked: " + adView.toString());
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    // 当广告关闭时被调用
                    Log.i("TAG", "广告被关闭，将不再显示广告，此时广告对象已经释放资源，不可以再次用来展示了 -  - 关闭广告: " + adView.toString());
                    // When the call comes through the outer overload, iGdtDrawView is the handler
                    // it built, which clears the container and may schedule a reload.
                    if (iGdtDrawView != null) {
                        iGdtDrawView.removeAllViews();
                    }
                }

                @Override
                public void onADLeftApplication(NativeExpressADView adView) {
                    // 当广告由于用户点击或者其他原因即将离开当前 app 时被调用，如为第三方应用市场唤起下载类应用，这个时候调用此方法，可以收到这个消息
                    Log.i("TAG", "因为广告点击等原因离开当前 app 时调用 - - onADLeftApplication: " + adView.toString());
                }

                @Override
                public void onNoAD(AdError error) {
                    Log.i(
                            "AD_DEMO",
                            String.format("广告加载或展示过程中出错，AdError中包含了错误码和错误描述，具体错误码内容可参考错误码部分 - onADError, error code: %d, error msg: %s", error.getErrorCode(),
                                    error.getErrorMsg()));

                    // The fallback is skipped when the screen is gone or isFailReplace is false.
                    // The fallback request itself passes false, so at most one retry follows a
                    // failure.
                    if (activity == null || nativeExpressAd3 == null || activity.isFinishing() || !isFailReplace) {
                        return;
                    }

                    // The fallback always draws from Constants.NativeExpressAD1, not from the list
                    // the failed id came from, and it advances the same counter as the outer
                    // overload.
                    int getNativeExpressADNum = SharedPreferencesUtils.getInt("getNativeExpressADNum", 0);
                    String[] NativeExpressIDArray = Constants.NativeExpressAD1.split(",");
                    if (NativeExpressIDArray == null || NativeExpressIDArray.length == 0) {
                        return;
                    }
                    int nextInt = new Random().nextInt(NativeExpressIDArray.length);
                    // The stored value is the index after the one used. With three ids and a
                    // stored 2, this picks index 2 and stores 3; the next time, 3 % 3 gives index
                    // 0.
                    nextInt = getNativeExpressADNum % NativeExpressIDArray.length;
                    String NativeExpressIDConstants2 = NativeExpressIDArray[nextInt];
                    SharedPreferencesUtils.setInt("getNativeExpressADNum", nextInt + 1);

                    getNativeExpressAD(activity, nativeExpressAd3, NativeExpressIDConstants2, iGdtDrawView, false);
                }


            });


            adManager.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 情况下可以自动播放
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());

            // Loading is asynchronous; results arrive through the listener above.
            adManager.loadAD(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void getNativeExpressAD(final boolean isGdtDrawAd, final int getGdtAdRepeatTime, final int getGdtAdErrorTime, Activity activity, final FrameLayout nativeExpressAd3, final String NativeExpressID) {
        getNativeExpressAD(isGdtDrawAd, getGdtAdRepeatTime, getGdtAdErrorTime, activity, nativeExpressAd3, NativeExpressID, true);
    }

    /**
     * Drives rotation and refresh. It returns early for a missing or finishing activity, a null
     * container or an empty id list. Otherwise it picks the next id, builds the close handler, may
     * schedule the next refresh, and then loads.
     */
    public static void getNativeExpressAD(final boolean isGdtDrawAd, final int getGdtAdRepeatTime, final int getGdtAdErrorTime, final Activity activity, final FrameLayout nativeExpressAd3, final String NativeExpressID, boolean isFailReplace) {
        try {
            if (activity == null || activity.isFinishing() || nativeExpressAd3 == null || TextUtils.isEmpty(NativeExpressID)) {
                return;
            }

            final int getNativeExpressADNum = SharedPreferencesUtils.getInt("getNativeExpressADNum", 0);
            // An input made only of commas, such as ",", splits to an empty array, so nothing
            // loads.
            String[] NativeExpressIDArray = NativeExpressID.split(",");
            if (NativeExpressIDArray == null || NativeExpressIDArray.length == 0) {
                return;
            }
            int nextInt = new Random().nextInt(NativeExpressIDArray.length);
            nextInt = getNativeExpressADNum % NativeExpressIDArray.length;
            String NativeExpressIDConstants = NativeExpressIDArray[nextInt];
            SharedPreferencesUtils.setInt("getNativeExpressADNum", nextInt + 1);

            // An empty entry, like the middle of "a,,b", ends this call; the counter was already
            // advanced, so the next call moves on to the following id.
            if (TextUtils.isEmpty(NativeExpressIDConstants)) {
                return;
            }
            // The inner loader's onADClosed calls this handler. It clears the container and, when
            // getGdtAdErrorTime is 2 or more, loads again after that many seconds; for example, 5
            // gives a 5000 ms delay.
            IGdtDrawView getAdDrawHandler = new IGdtDrawView() {
                @Override
                public void removeAllViews() {
                    if (!activity.isFinishing() && nativeExpressAd3 != null) {
                        nativeExpressAd3.removeAllViews();

                        if (getGdtAdErrorTime >= 2) {
                            nativeExpressAd3.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // -1: the periodic refresh already running is not started again
                                    GdtAdutils.getNativeExpressAD(isGdtDrawAd, -1, getGdtAdErrorTime, activity, nativeExpressAd3, NativeExpressID, isFailReplace);
                                }
                            }, getGdtAdErrorTime * 1000);
                        }
                    }
                }
            };
            // Each run schedules the next, so a repeat time of 30 reloads every 30 seconds. The
            // chain ends when a run finds the activity finishing or the container null at the
            // start of this method. The scheduled call uses the six-argument overload, which sets
            // isFailReplace back to true.
            if (isGdtDrawAd && getGdtAdRepeatTime > 0) {
                nativeExpressAd3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GdtAdutils.getNativeExpressAD(isGdtDrawAd, getGdtAdRepeatTime, getGdtAdErrorTime, activity, nativeExpressAd3, NativeExpressID);
                    }
                }, getGdtAdRepeatTime * 1000);
            }
            // The inner loader receives the single chosen id, not the whole list.
            getNativeExpressAD(activity, nativeExpressAd3, NativeExpressIDConstants, getAdDrawHandler, isFailReplace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a log line such as "title:X,desc:Y,patternType:1" from the ad's bound data and adds
     * playback details for pattern type 2. It returns null when no data is bound.
     */
    private static String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            // 2: 视频类广告
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * Formats the player's state, duration and current position; it returns null when the ad has
     * no video player property.
     */
    private static String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder videoBuilder = new StringBuilder();
            videoBuilder.append("state:").append(videoPlayer.getVideoState()).append(",")// 获取视频状态
                    .append("duration:").append(videoPlayer.getDuration()).append(",") // 获取视频总时长
                    .append("position:").append(videoPlayer.getCurrentPosition());// 获取视频当前的播放时长
            return videoBuilder.toString();
        }
        return null;
    }

    /**
     * 视频播放状态变化监听器
     */
    private static NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        // One static listener serves every video native ad. Each callback only logs, most of them
        // with the current player details from getVideoInfo.
        @Override
        public void onVideoInit(NativeExpressADView adView) {
            Log.i(TAG, "onVideoInit: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            Log.i(TAG, "onVideoLoading: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long l) {
            Log.i(TAG, "onVideoReady: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));

        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            Log.i(TAG, "onVideoStart: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPause: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            Log.i(TAG, "onVideoComplete: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError error) {
            // Only the event name is logged; the error's code and message are not read.
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
            Log.i(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            Log.i(TAG, "onVideoCached: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }
    };


    /**
     * Holds the interstitial from the latest call, and each call replaces it. The callbacks below
     * read this field, so they act on whichever instance is current.
     */
    private static UnifiedInterstitialAD iad = null;

    /**
     * Does nothing unless FlyVersionAdBean's interstitial switch is on. An empty posId falls back
     * to Constants.InterteristalPosID, and if both are empty nothing loads. Unlike the native
     * path, the id is chosen at random, so "a,b,c" picks each id through nextInt(3).
     */
    public static void getUnifiedInterstitialExpressAD(final Activity activity, String posId) {
        if (!FlyVersionAdBean.get_GDT_IS_OPEN_INTERSTITIAL_ID()){
            return;
        }
        try {
            if (TextUtils.isEmpty(posId)) {

                if (!TextUtils.isEmpty(Constants.InterteristalPosID)) {
                    posId = Constants.InterteristalPosID;
                }
                if (!TextUtils.isEmpty(Constants.InterteristalPosID)) {
                    posId = Constants.InterteristalPosID;
                }
                if (TextUtils.isEmpty(posId)) {
                    return;
                }
            }

            String[] strings = posId.split(",");
            // A posId made only of commas splits to zero entries.
            if (strings.length == 0) {
                return;
            }
            List<String> posIdList = new ArrayList<>(Arrays.asList(strings));
            if (posIdList.size() == 0) {
                return;
            }
            int index = new Random().nextInt(posIdList.size());
            posId = posIdList.get(index);
            iad = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // Marks success in AdUtil's shared flags; AdUtil.nowShowTcType decides whether
                    // the main flag or the function flag is also set.
                    AdUtil.isOpenTcAdGdtSuccess = true;
                    AdUtil.isOpenTcAdSuccess = true;
                    if (AdUtil.nowShowTcType) {
                        AdUtil.isOpenMainTcAdSuccess = true;
                    } else {
                        AdUtil.isOpenFunctionTcAdSuccess = true;
                    }
                    Log.e(TAG, "广告加载成功 ！建议在 onRenderSuccess 回调之后再调用 show() 展示！");
                    // The reward listener is attached only after an ad is received, and it goes on
                    // the instance held in iad.
                    iad.setRewardListener(new ADRewardListener() {
                        @Override
                        public void onReward(Map<String, Object> map) {
                            Log.e(TAG, " 如果支持奖励，设置ADRewardListener接收onReward回调");
                            Log.e(TAG, "onReward " + map.get("transId"));
                        }
                    });
                    Log.d(TAG, "eCPMLevel = " + iad.getECPMLevel() + ", ECPM: " + iad.getECPM() + ", videoduration=" + iad.getVideoDuration());
                    // The custom download confirmation is used only when
                    // DownloadConfirmHelper.USE_CUSTOM_DIALOG is set.
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        iad.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }

                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess，建议在此回调后再调用展示方法");
                    if (iad != null) {
                        // The ad is shown as soon as rendering succeeds, so the caller needs no
                        // later show call.
                        iad.show();
                    }
                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail，插屏半屏广告渲染失败时回调");
                }


                @Override
                public void onADExposure() {
                    Log.i(TAG, "插屏半屏广告曝光时回调");
                }

                @Override
                public void onADClicked() {
                    Log.i(TAG, "插屏半屏广告点击时回调");
                }

                @Override
                public void onADLeftApplication() {
                    Log.i(TAG, "插屏半屏广告点击离开应用时回调");
                }

                @Override
                public void onADClosed() {
                    Log.i(TAG, "插屏半屏广告关闭时回调");
                }

                @Override
                public void onNoAD(AdError error) {
                    // A failed load is only logged; unlike the native onNoAD path, no other id is
                    // tried here.
                    Log.i(TAG, String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
                }

                @Override
                public void onADOpened() {
                    Log.i(TAG, "插屏半屏广告展开时回调");
                }


                @Override
                public void onVideoCached() {
                    Log.i(TAG, "视频素材加载完成，在此时调用iad.show()或iad.showAsPopupWindow()视频广告不会有进度条。");
                }
            });

            VideoOption videoOption = new VideoOption.Builder().build();
            iad.setVideoOption(videoOption);
            // Loading is asynchronous; the ad is shown in onRenderSuccess.
            iad.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
