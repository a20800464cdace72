/*
 * Static helpers that decide, for each ad slot, whether an ad may be shown and which network
 * serves it, then load and show banner, template, full-screen, splash and reward video ads through
 * the TT ad SDK, CsjAdUtils, GdtAdutils and SplashFunctionActivity. Most entry points first check
 * membership (getIsvipStart) and the switches held in PublicSp and VersionAdSwitchBean. Outcomes
 * go back through callback interfaces such as IAdShowTypeView, IAdJlspView and IAliPayView, not
 * return values. showAdType is the shared selector: it answers true, false or null and saves the
 * next network for each slot through PreferenceHelper, so repeated calls can alternate. Static
 * fields carry state from one call and one screen to the next: the pending reward ad, the single
 * loading dialog, success flags, and a per-day map of shown slots stored as JSON in
 * SharedPreferencesUtils.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.SplashFunctionActivity;
import com.belroVio.libs.base.ui.dialog.desktopdialog.DialogAdAcceleator;
import com.belroVio.libs.base.ui.vip.popup.PopupPayVip;
import com.belroVio.libs.base.ui.vip.popup.PopupVip;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAdShowTypeView;
import com.belroVio.libs.base.ui.vip.view.IAliPayView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.StaticPopPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.FlyAdBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.PreferenceHelper;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.belroVio.libs.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AdUtil {

    /**
     * Slot keys. Each is passed to showAdType to choose a network, and setad_type also uses it as
     * both the preference file name and the key under which the next network for that slot is
     * saved.
     */
    public static final String AD_KP_TYPE = "AD_KP_TYPE";         //启动广告
    public static final String AD_KP_TYPE_SKP = "AD_KP_TYPE_SKP";         //启动广告

    public static final String AD_Resout_TYPE = "AD_Resout_TYPE";
    public static final String AD_CP_TYPE = "AD_CP_TYPE";         //插屏广告
    public static final String AD_ECKP_TYPE = "AD_ECKP_TYPE";     //二次开屏
    public static final String AD_ECKP_TYPE_SKP = "AD_ECKP_TYPE_SKP";     //二次开屏
    public static final String AD_ECCP_TYPE = "AD_ECCP_TYPE";     //二次插屏
    public static final String AD_QPSP_FIRST_TYPE = "AD_QPSP_FIRST_TYPE";
    public static final String AD_QPSP_ALL_TYPE = "AD_QPSP_ALL_TYPE";
    public static final String AD_GNJLSP_TYPE = "AD_GNJLSP_TYPE"; //激励视频
    public static final String AD_JLSP_TYPE = "AD_JLSP_TYPE";
    public static final String AD_HP_TYPE = "AD_HP_TYPE";         //横幅广告
    /**
     * SharedPreferencesUtils key for the counter that openTcAdOne reads, reduces modulo 2 to pick
     * a network, and writes back incremented when both networks are enabled.
     */
    public static final String KEY_TC_AD_TYPE = "KEY_TC_AD_TYPE"; //插屏广告轮换计数



    public static final int AD_COUNT = 3;
    public static final String AD_5S = "AD_5S";
    private static boolean IS_SUCCESS_SHOW_CSQPSP_CSJSLSP = false;
    private static boolean IS_SUCCESS_SHOW_GDTSPLASH = false;
    /**
     * Set to true in loadBytedanceAd once its reward ad appears, and never reset in this class, so
     * for the rest of the process shoJSLP_CSJ_GDT reports failure without loading anything.
     */
    private static boolean IS_SUCCESS_SHOW_GDTSPLASH_JLSP = false;
    private static boolean IS_SUCCESS_SHOW_QPSP = false;

    /**
     * The most recently delivered reward ad from any of the three loaders. Because it is one
     * static field, a newer load replaces a pending one, and the two cached-callback loaders clear
     * it after showing it.
     */
    public static TTRewardVideoAd mttRewardVideoAd;
    public static boolean isOpenTcAdSuccess = false;
    /**
     * Written only by openTcAdOne: true when the last screen it handled has a simple class name
     * that Constants.MAIN_PATH contains, false for any other screen.
     */
    public static boolean nowShowTcType = false;
    /**
     * openTcAdOne reads these two flags to skip its ad on main screens and on other screens
     * respectively; this class never assigns them, so only code outside this class can turn that
     * skipping on.
     */
    public static boolean isOpenMainTcAdSuccess = false;
    public static boolean isOpenFunctionTcAdSuccess = false;
    public static boolean isOpenTcAdCsjSuccess = false;
    public static boolean isOpenTcAdGdtSuccess = false;

    private static PopupVip popupVip;

    private static boolean isPreloadVideo;
    private static int showVideoAdNum;

    /**
     * Network labels. setad_type stores them as slot values, and getad_type, showAdType and
     * random_skp compare against them with equals, so the exact strings must stay unchanged once
     * values are saved.
     */
    public static final String typeCsj = "穿山甲";
    public static final String typeGdt = "广点通";

    /**
     * Accepted values for the nativeAdType argument of showNativeExpressAd; any other value, or an
     * empty one, makes that method return without loading.
     */
    public static final String NATIVE_TYPR_CSJ = "NATIVE_TYPR_CSJ";
    public static final String NATIVE_TYPR_GDT = "NATIVE_TYPR_GDT";

    /**
     * The one loading dialog shared by showJlsp, showCSJ_GNJlsp and showCSJ_Jlsp. Each of them
     * dismisses the current dialog before creating a new one, so the field always points at the
     * latest dialog.
     */
    private static LoadingDialog mDialog = null;

    /**
     * 记录每天已经显示过广告的广告位
     */
    private static Map<String, Long> todayShownAdMap = null;
    /**
     * Wires a loaded template ad to bannerContainer: a successful render puts the ad view into the
     * container and reports event "18", the default dislike dialog is bound, and an empty download
     * listener is added only for download-type ads. The caller must call render() afterwards, as
     * showCsjDraw does, for onRenderSuccess to fire.
     */
    private static void bindAdListener(Activity activity, TTNativeExpressAd ad, FrameLayout bannerContainer) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first means that repeated renders into the same container leave only
                // the newest ad view and do not stack views on top of one another.
                bannerContainer.removeAllViews();
                bannerContainer.addView(view);
                // The presenter is built with the listener as its argument and is sent the host
                // package name with event code "18", once for each successful render.
                new StaticPopPresenter(this).addstaticPop(activity.getPackageName(), "18");

            }
        });

        bindDislike(activity, ad, false, bannerContainer);
        // For ads that are not download-type, the method returns here and no download listener is
        // set on them.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * bindAdListener always passes customStyle as false, so the branch used here binds the ad's
     * built-in dislike dialog to activity. Its three callbacks are empty, which leaves
     * mBannerContainer and its views as they are whatever the user selects.
     */
    private static void bindDislike(Activity activity, TTNativeExpressAd ad, boolean customStyle, FrameLayout mBannerContainer) {
        if (customStyle) {
            //自定义样式只检查屏蔽词，不做其他处理
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * 广点通原生模板广告(PopView广告)
     */
    public static void showGdtNativeExpressAd(boolean isGdtDrawAd, int getGdtAdRepeatTime, int getGdtAdErrorTime, final Activity mActivity, FrameLayout bannerContainer, String KPProID) {
        showGdtNativeExpressAd(isGdtDrawAd, getGdtAdRepeatTime, getGdtAdErrorTime, mActivity, bannerContainer, KPProID, true);
    }

    /**
     * 广点通原生模板广告(PopView广告)
     */
    public static void showGdtNativeExpressAd(boolean isGdtDrawAd, int getGdtAdRepeatTime, int getGdtAdErrorTime, final Activity mActivity, FrameLayout bannerContainer, String KPProID, boolean isFailReplace) {
        // A null container or an empty slot id ends the call silently; this method has no
        // callback, so the caller gets no sign that nothing was requested.
        if (bannerContainer == null) {
            return;
        }
        if (TextUtils.isEmpty(KPProID)) {
            return;
        }
        // The switch bean is read with an empty package name and version 1, as in most methods
        // here; its getGdt() and getCsj() getters carry the per-network flags tested below.
        VersionAdSwitchBean versionAdSwitchBegan =
                VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application
                        , "", 1);
        // All four must hold: the global ad state equals Constants.IS_OPEN_GAME, the gdt network
        // switch is "1", the hp switch is "1", and the bean's gdt hp flag is "1". Otherwise no
        // load is started.
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                && "1".equals(PublicSp.getad_is_open_gdt_on())
                && "1".equals(PublicSp.getad_hp_on())
                && "1".equals(versionAdSwitchBegan.getGdt().getHp())) {
            GdtAdutils.getNativeExpressAD(isGdtDrawAd, getGdtAdRepeatTime, getGdtAdErrorTime, mActivity, bannerContainer, KPProID, isFailReplace);
        }
    }

    /**
     * 穿山甲模板广告
     */
    public static void showCsjDraw(final Activity activity, final FrameLayout mViewDrawAD, String codeId) {
        // A null container returns before any SDK work is done, so the anonymous listener below
        // can use mViewDrawAD without checking it for null.
        if (mViewDrawAD == null) {
            return;
        }
        // Asks for a single template ad with deep links allowed and an accepted size of 350 by 0;
        // only the first ad in the result list is used.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1).setExpressViewAcceptedSize(350, 0)
                .build();
        TTAdNative mInstance = TTAdManagerHolder.get().createAdNative(activity);
        mInstance.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the container is emptied, so an ad shown earlier in the same
                // container does not remain on screen.
                mViewDrawAD.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // The listeners are bound before render() so that onRenderSuccess, which is what
                // inserts the view, is already in place when the SDK reports rendering.
                bindAdListener(activity, ad, mViewDrawAD);
                ad.render();
            }
        });
    }

    /**
     * Read from the Intent that launched the calling activity; the result is 0 when the extra is
     * absent, and the same holds for getMaxVideoDuration below.
     */
    public static int getMinVideoDuration(Activity activity) {
        return activity.getIntent().getIntExtra("minVideoDuration", 0);
    }

    public static int getMaxVideoDuration(Activity activity) {
        return activity.getIntent().getIntExtra("maxVideoDuration", 0);
    }


    /**
     * The integer slot is turned into its decimal string, so 7 and "7" refer to the same entry in
     * the per-day map.
     */
    public static boolean getTodayIsShowRewarsVideoAd(int adType) {
        return getTodayIsShowRewarsVideoAd(String.valueOf(adType));
    }

    /**
     * 激励视频今天是否已经展示过
     */
    public static boolean getTodayIsShowRewarsVideoAd(String adType) {
        // Returns true only if setTodayIsShowRewarsVideoAd stored adType with the value
        // PublicSp.getTodayTimeLogn() returns now. An empty key answers false, and the setter
        // never stores empty keys.
        if (TextUtils.isEmpty(adType)) {
            return false;
        }

        // The map is loaded lazily, once per process, from the SharedPreferencesUtils entry whose
        // key is today's value as a string, with "{}" as the default. If parsing throws, the empty
        // HashMap assigned just before stays in use.
        if (todayShownAdMap == null) {
            todayShownAdMap = new HashMap<>();
            try {
                todayShownAdMap = (Map<String, Long>) JSON.parse(SharedPreferencesUtils.getSting(""
                        + PublicSp.getTodayTimeLogn(), "{}"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Long time = todayShownAdMap.get(adType);
        // An absent key means the slot was not recorded. A present key counts only if its stored
        // value equals today's current value, so entries written under an earlier day value stop
        // matching once that value changes, even in a map loaded earlier in the same process.
        if (time == null) {
            return false;
        } else {
            //今日已经看过一次激励视频广告
            return PublicSp.getTodayTimeLogn() == time;
        }
    }

    /**
     * Answers true, meaning the slot is treated as already shown, whenever the reward path is
     * switched off. Only when the game state, the csj network, the gn3 switch and the bean's csj
     * gnjlsp flag are all on does the per-day record decide.
     */
    public static boolean isViewShowJlsp(int adType) {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                && "1".equals(PublicSp.getad_is_open_csj_on())
                && "1".equals(PublicSp.getad_gn3_on())
                && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())) {
            return getTodayIsShowRewarsVideoAd(adType);
        }
        return true;
    }

    /**
     * Uses Constants.CSJ_JLSP_ID as the code id.
     */
    public static void loadBytedanceAd(Activity activity, IAdShowTypeView iAdShowTypeView) {
        loadBytedanceAd(activity, iAdShowTypeView, Constants.CSJ_JLSP_ID);
    }


    /**
     * Loads one reward video and shows it as soon as the SDK delivers it, without waiting for
     * caching, while DialogAdAcceleator covers the wait. A load error or video error reports
     * showSplashAdFail, and closing the ad reports showSplashAdSuccess. Members skip the load and
     * get showSplashAdFail at once.
     */
    public static void loadBytedanceAd(Activity activity, IAdShowTypeView iAdShowTypeView, String CodeId) {
        if (getIsvipStart()) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }
        DialogAdAcceleator mViewProgress = new DialogAdAcceleator(activity, null);
        if (mViewProgress != null) {
            mViewProgress.show();
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(CodeId).setAdCount(1).setExpressViewAcceptedSize(500.0f, 500.0f)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra")//附加参数
                .build();
        // The native loader comes straight from TTAdSdk.getAdManager(), whereas showCsjDraw and
        // the two reward loaders below get it through TTAdManagerHolder.get().
        TTAdNative mInstance = TTAdSdk.getAdManager().createAdNative(activity);
        mInstance.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // The SDK message is logged at error level with "onError: " as the tag before the
                // dialog is dismissed and failure is reported.
                Log.e("onError: ", message);
                if (mViewProgress != null) {
                    mViewProgress.dismiss();
                }
                iAdShowTypeView.showSplashAdFail();
            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is stored in the shared field and shown straight away below; this path
                // does not clear the field afterwards.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (mViewProgress != null) {
                            mViewProgress.dismiss();
                        }
                        // From here on, shoJSLP_CSJ_GDT refuses further requests in this process,
                        // which limits that entry point to one shown reward ad.
                        AdUtil.IS_SUCCESS_SHOW_GDTSPLASH_JLSP = true;
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        // onRewardVerify and onRewardArrived are empty, so the caller learns of
                        // success only from this close callback, whether or not the reward was
                        // verified.
                        iAdShowTypeView.showSplashAdSuccess();
                        if (mViewProgress != null) {
                            mViewProgress.dismiss();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        if (mViewProgress != null) {
                            mViewProgress.dismiss();
                        }
                        iAdShowTypeView.showSplashAdFail();
                        Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                    }


                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                });
                // The ad is shown from the load callback, before any onRewardVideoCached call, on
                // the activity that started the request.
                mttRewardVideoAd.showRewardVideoAd(activity);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }


    public static void loadGDTRewardVideo(Activity activity, IAdShowTypeView mIAdShowTypeView) {
    }

    /**
     * True when the saved member info has m_type 2, 3, 4 or 5. Null info or any other type counts
     * as not a member. Many entry points check this first and report an early result without
     * loading ads.
     */
    public static boolean getIsvipStart() {
        MenberGetInfoBean info = PublicSp.getVipDataStart();
        return info != null && (2 == info.getM_type() || 3
                == info.getM_type() || 4 == info.getM_type() || 5 == info.getM_type());
    }

    /**
     * 记录广告位当前投放的广告类型
     */
    public static void setad_type(String typeId, String adType) {
        // Writes adType under typeId in the preference file that is also named typeId. For typeCsj
        // it also saves today's value under typeId + "1", which getad_type uses to expire that
        // choice. Example: setad_type("AD_CP_TYPE", typeCsj) stores typeCsj and stores today's
        // value under "AD_CP_TYPE1".
        PreferenceHelper.write(RxApp.application, typeId, typeId, adType);
        if (adType.equals(typeCsj)) {
            PreferenceHelper.write(RxApp.application, typeId + "1", typeId + "1",
                    PublicSp.getTodayTimeLogn());
        }
    }


    public static String getad_type(String adType) {
        // A missing entry, an unknown string and a typeGdt entry all come back as typeGdt. The
        // result is therefore never an empty string, and a saved typeCsj survives only on the day
        // it was written.
        String ad_type = PreferenceHelper.readString(RxApp.application, adType, adType);
        if ("".equals(ad_type)) {
            ad_type = typeGdt;
        } else if (typeCsj.equals(ad_type)) {
            //查看上次设置穿山甲的时间
            long time = PreferenceHelper.readLong(RxApp.application, adType + "1", adType + "1",
                    PublicSp.getTodayTimeLogn());
            // The default passed to readLong is today's value, so a typeCsj entry with no saved
            // date counts as set today. Example: typeCsj saved with yesterday's value is read back
            // today as typeGdt.
            if (PublicSp.getTodayTimeLogn() == time) {
                //如果同一天设置的穿山甲，继续显示穿山甲
                ad_type = typeCsj;
            } else {
                //上一次显示是穿山甲，但是不是同一天，继续投放广点通
                ad_type = typeGdt;
            }
        } else if (typeGdt.equals(ad_type)) {
            ad_type = typeGdt;
        } else {
            ad_type = typeGdt;
        }
        return ad_type;
    }

    /**
     * Every answer isShowJlsp has given in this process, in order. The list only grows, and its
     * current length decides which rule the next call applies.
     */
    private static List<Boolean> showJLSP = new ArrayList<>();

    /**
     * 是否展示激励视频
     *
     * @return
     */
    public static boolean isShowJlsp() {
        // Members and a gn3 switch that is not "1" always answer false; such calls are not added
        // to the history.
        if (getIsvipStart()) {
            return false;
        }
        if (!"1".equals(PublicSp.getad_gn3_on())) {
            return false;
        }
        // Example, with randomBoolean true about one time in ten: call 1 is random; call 2 is
        // false if call 1 was true and random otherwise; call 3 is true only if calls 1 and 2 were
        // both false, and false otherwise; call 4 is random again, because a size of 3 still
        // passes the first test and falls to its last branch.
        int size = 3;
        boolean isShowJlsp;
        if (showJLSP.size() <= size) {
            if (showJLSP.size() == 2) {
                //前两次都没有展示时，这一次展示
                if (showJLSP.get(0) || showJLSP.get(1)) {

                    showJLSP.add(isShowJlsp = false);
                    return isShowJlsp;
                } else {
                    showJLSP.add(true);
                    return true;
                }
            }
            // With one earlier answer, a true first answer forces false now, so the first two
            // calls are never both true.
            if (showJLSP.size() == 1) {
                if (showJLSP.get(0)) {
                    isShowJlsp = false;
                } else {
                    isShowJlsp = randomBoolean();
                }
                showJLSP.add(isShowJlsp);
            } else {
                isShowJlsp = randomBoolean();
                showJLSP.add(isShowJlsp);
            }
        } else if (showJLSP.size() > size && showJLSP.size() <= 10) {
            boolean isTrue = false;
            for (int i = size; i < showJLSP.size(); i++) {
                if (showJLSP.get(i)) {
                    isTrue = true;
                    break;
                }
            }
            if (!isTrue) {
                isShowJlsp = randomBoolean();
            } else {
                isShowJlsp = false;
            }
            showJLSP.add(isShowJlsp);
        } else {
            isShowJlsp = randomBoolean();
            showJLSP.add(isShowJlsp);
        }
        return isShowJlsp;
    }

    /**
     * Math.random() is uniform in the range 0 inclusive to 1 exclusive, so this returns true with
     * probability 0.1.
     */
    public static boolean randomBoolean() {
        return Math.random() < 0.1 ? true : false;
    }

    public static void shoJSLP_CSJ_GDT(Activity activity, IAdShowTypeView iAdShowTypeView) {
        // A null forceResult leaves showAdType's choice in force.
        shoJSLP_CSJ_GDT(activity, null, iAdShowTypeView);
    }


    /**
     * forceResult 不为空时代替 showAdType 的结果
     *
     * @param activity
     * @param iAdShowTypeView
     */
    public static void shoJSLP_CSJ_GDT(Activity activity, Boolean forceResult, IAdShowTypeView iAdShowTypeView) {
        // Once loadBytedanceAd has shown an ad in this process, every later call ends here with
        // failure and no load.
        if (IS_SUCCESS_SHOW_GDTSPLASH_JLSP) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }
        // showAdType may also save the slot's next network, and it runs before forceResult is
        // applied, so a forced call still moves the AD_GNJLSP_TYPE rotation along.
        Boolean showTypeCsj = showAdType(AD_GNJLSP_TYPE);

        // null means neither network is enabled for this slot.
        if (null == showTypeCsj) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }

        if (null != forceResult) {
            showTypeCsj = forceResult;
        }

        boolean isFly = false;
        // The fly settings are read from the FLY_AD_KEY preference, stored as JSON with "{}" as
        // the default.
        FlyAdBean flyAdBean = JSON.parseObject(PreferenceHelper.getString(activity, "FLY_AD_KEY", "{}"),
                FlyAdBean.class);
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "",
                1);
        // Every part must hold for isFly: Constants.APPID differs from Constants.GDT_APP_ID, ads
        // are open (Constants.IS_OPENAD), at least one network's gnjlsp flag is "1", and the
        // stored bean reports fly as true.
        if (!Constants.GDT_APP_ID.equals(Constants.APPID) && Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && ("1".equals(versionAdSwitchBean.getGdt().getGnjlsp()) || "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())) && flyAdBean != null && flyAdBean.getFly()) {
            isFly = true;
        }
        //展示穿山甲激励视频
        if (!isFly && !showTypeCsj) {
            // The reward video is loaded only when isFly is false and showAdType answered false,
            // which is its typeCsj choice.
            loadBytedanceAd(activity, iAdShowTypeView);
        }
    }


    /**
     * 显示激励视频
     *
     * @param mActivity
     * @param iAdJlspView
     */
    public static void showJlsp(Activity mActivity, IAdJlspView iAdJlspView) {
        showJlsp(mActivity, iAdJlspView, Constants.APPID, Constants.jlzpPosID);
    }

    /**
     * Clears isFirstError on a BaseActivity so a later load error in showCSJ_Jlsp may retry once,
     * then routes on showAdType: null reports success at once, true goes to showJlsp, and false
     * goes to showCSJ_Jlsp with the phone-state string from DrawUtilss as the user id.
     */
    public static void showJLSP(Activity context, IAdJlspView iAdJlspView) {

        BaseActivity activity = null;
        try {
            // For an activity that is not a BaseActivity the cast throws ClassCastException. It is
            // caught and logged, activity stays null, and the flag is not touched.
            activity = (BaseActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity != null) {
            activity.isFirstError = false;
        }
        Boolean showTypeCsj = showAdType(AD_GNJLSP_TYPE);

        if (null == showTypeCsj) {
            iAdJlspView.showAdSuccess();
            return;
        }

        if (showTypeCsj) {
            // A null or finishing context reports success instead of starting an ad, so the caller
            // can continue without a usable screen.
            if (context == null || context.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            showJlsp(context, iAdJlspView);
        } else {
            if (context == null || context.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            AdUtil.showCSJ_Jlsp(context, DrawUtilss.getPhoneState(context), iAdJlspView);
        }
    }

    /**
     * 显示激励视频
     *
     * @param mContent
     * @param iAdJlspView
     * @param appId
     * @param pos_id
     */
    public static void showJlsp(Activity mContent, IAdJlspView iAdJlspView, String appId, String pos_id) {
        // A null callback returns without effect. Members get success at once. With the zgn switch
        // "1", a fresh LoadingDialog is shown on mContent; with any other value, success is
        // reported.
        if (null == iAdJlspView) {
            return;
        }
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
        } else {
            if ("1".equals(PublicSp.getad_zgn_on())) {
                // Dismissing before replacing means the earlier dialog is closed before mDialog is
                // pointed at the new one; otherwise the earlier one would stay on screen with
                // nothing left referencing it.
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
                mDialog = LoadingDialog.newInstance();
                mDialog.init(mContent);
                mDialog.showDialog();
            } else {
                if (null != iAdJlspView) {
                    iAdJlspView.showAdSuccess();
                }
            }
        }
    }

    /**
     * 奖励视频
     */
    public static void showCSJ_GNJlsp(final Activity mContent, String userId, final IAdJlspView iAdJlspView, String codeId) {
        // Loads a reward video for codeId, passing userId as both the user id and the media extra,
        // while the shared loading dialog covers the wait. The ad is shown from
        // onRewardVideoCached, and success is reported on close or on load error. Members skip it
        // and get success at once.
        if (getIsvipStart()) {
            if (null != iAdJlspView) {
                iAdJlspView.showAdSuccess();
            }
            return;
        }
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        mDialog = LoadingDialog.newInstance();
        mDialog.init(mContent);
        mDialog.showDialog();
        // The native loader comes through TTAdManagerHolder here, not through
        // TTAdSdk.getAdManager() as in loadBytedanceAd.
        TTAdNative mInstance = TTAdManagerHolder.get().createAdNative(mContent);
        // Two ads are requested, but only the single ad given to onRewardVideoAdLoad is kept. The
        // reward name and an amount of 3 are fixed, and the orientation is vertical.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("抽奖次数") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                //用来标识用户的id
                .setUserID(userId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra(userId)  //用来标识用户的id
                .build();
        mInstance.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {

                if (null != iAdJlspView) {
                    iAdJlspView.showAdSuccess();
                }
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }

                // The error is first reported as success so the caller can move on. Then a single
                // retry goes through showJlsp, only once per BaseActivity until isFirstError is
                // reset. Casting an Activity that is not a BaseActivity throws, the catch swallows
                // it, and no retry happens; a finishing screen gets none either. iAdJlspView may
                // therefore receive showAdSuccess more than once for one request.
                try {
                    BaseActivity activity = (BaseActivity) mContent;
                    if (activity != null && !activity.isFirstError) {
                        activity.isFirstError = true;
                        if (mContent == null || mContent.isFinishing()) {
                            iAdJlspView.showAdSuccess();
                            return;
                        }
                        showJlsp(mContent, iAdJlspView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is stored for onRewardVideoCached to show and replaces any pending ad
                // from another load that has not been shown yet.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // The dialog stays up through loading and caching and closes once the ad
                        // appears; onVideoComplete and onAdClose dismiss it again as well.
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {

                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                        // Success is reported on close whether or not onRewardVerify ran, because
                        // the verify and arrive callbacks do not report to the caller.
                        if (iAdJlspView != null) {
                            iAdJlspView.showAdSuccess();
                        }
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                    }


                    @Override
                    public void onVideoComplete() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                        // A completed video reports event "11" with mContent's package name.
                        new StaticPopPresenter(this).addstaticPop(mContent.getPackageName(), "11");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                    }


                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                        Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });


            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            // The ad is shown only once the video is cached, using the static mttRewardVideoAd
            // stored on load. A later load that overlaps overwrites that field before this runs.
            // The field is cleared after showing, so one loaded ad is shown once, and an
            // overlapping load's cached callback finds it empty.
            @Override
            public void onRewardVideoCached() {

                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(mContent);
                    mttRewardVideoAd = null;
                }
            }
        });
    }
    /**
     * Without a callback, the ad still loads and shows, but no outcome is passed back to the
     * caller.
     */
    public static void showCSJ_Jlsp(Activity activity, String userCode) {
        showCSJ_Jlsp(activity, userCode, null);
    }

    public static void showCSJ_Jlsp(Activity activity, String userCode, final IAdJlspView iAdJlspView) {
        // Uses Constants.CSJ_JLSP_ID as the code id.
        showCSJ_Jlsp(activity, userCode, iAdJlspView, Constants.CSJ_JLSP_ID);
    }

    /**
     * 搞一次穿山甲激励视频
     */
    public static void showCSJ_Jlsp(final Activity mContent, String userId, final IAdJlspView iAdJlspView, String codeId) {
        // Follows the same flow as showCSJ_GNJlsp: a member shortcut, the shared dialog,
        // show-on-cache, success on close, and one retry through showJlsp after a load error. The
        // two bodies are separate copies, so a change made in one does not reach the other.
        if (getIsvipStart()) {
            if (null != iAdJlspView) {
                iAdJlspView.showAdSuccess();
            }
            return;
        }
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
        mDialog = LoadingDialog.newInstance();
        mDialog.init(mContent);
        mDialog.showDialog();
        TTAdNative mInstance = TTAdManagerHolder.get().createAdNative(mContent);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("抽奖次数") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                //用来标识用户的id
                .setUserID(userId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra(userId)  //用来标识用户的id
                .build();
        mInstance.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {

                if (null != iAdJlspView) {
                    iAdJlspView.showAdSuccess();
                }
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }

                // The error is first reported as success so the caller can move on. Then a single
                // retry goes through showJlsp, only once per BaseActivity until isFirstError is
                // reset. Casting an Activity that is not a BaseActivity throws, the catch swallows
                // it, and no retry happens; a finishing screen gets none either. iAdJlspView may
                // therefore receive showAdSuccess more than once for one request.
                try {
                    BaseActivity activity = (BaseActivity) mContent;
                    if (activity != null && !activity.isFirstError) {
                        activity.isFirstError = true;
                        if (mContent == null || mContent.isFinishing()) {
                            iAdJlspView.showAdSuccess();
                            return;
                        }
                        showJlsp(mContent, iAdJlspView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Both reward loaders write this same static field, so a load started by either
                // one replaces the other's pending ad until onRewardVideoCached shows it.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {

                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                        if (iAdJlspView != null) {
                            iAdJlspView.showAdSuccess();
                        }
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                    }


                    @Override
                    public void onVideoComplete() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                        // Completion reports event "11" with the package name, exactly as in
                        // showCSJ_GNJlsp.
                        new StaticPopPresenter(this).addstaticPop(mContent.getPackageName(), "11");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                    }


                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                        Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });


            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            // The ad is shown only once the video is cached, using the static mttRewardVideoAd
            // stored on load. A later load that overlaps overwrites that field before this runs.
            // The field is cleared after showing, so one loaded ad is shown once, and an
            // overlapping load's cached callback finds it empty.
            @Override
            public void onRewardVideoCached() {

                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(mContent);
                    mttRewardVideoAd = null;
                }
            }
        });

    }


    /**
     * 显示全屏广告
     *
     * @param activity
     * @param KpId
     * @param iAdShowTypeView
     */
    public static void showCSQPSP_CSJSLSP_GDTSPLASH(Activity activity, String KpId, final IAdShowTypeView iAdShowTypeView) {
        // Passes a null view, which selects the no-view branch below.
        showCSQPSP_CSJSLSP_GDTSPLASH(null, activity, KpId, iAdShowTypeView);
    }

    /**
     * 显示全屏广告
     *
     * @param view
     * @param activity
     * @param KpId
     * @param iAdShowTypeView
     */
    public static void showCSQPSP_CSJSLSP_GDTSPLASH(View view, Activity activity, String KpId, final IAdShowTypeView iAdShowTypeView) {
        // With no view, a package listed in Constants.getPackageNameList() is handed to
        // showQPSP_GDT_CSJ, which then owns the callback.
        if (null == view) {
            for (String pageName : Constants.getPackageNameList()) {
                if (pageName.equals(activity.getPackageName())) {
                    showQPSP_GDT_CSJ(activity, KpId, iAdShowTypeView);
                    return;
                }
            }
            if (IS_SUCCESS_SHOW_CSQPSP_CSJSLSP && IS_SUCCESS_SHOW_GDTSPLASH) {
                if (Constants.GDT_APP_ID.equals(Constants.APPID) || System.currentTimeMillis() % 9 != 0) {
                    iAdShowTypeView.showSplashAdFail();
                }
            }
        } else {
            // With a view, the chained flow in showCSJ_GDT_QPSP_JLSP runs: a full-screen step,
            // then a reward step, then the pay popup.
            showCSJ_GDT_QPSP_JLSP(view, activity, KpId, iAdShowTypeView);
        }
    }

    /**
     * Chains three steps: showQPSP_GDT_CSJ, then shoJSLP_CSJ_GDT, then showCSJ_GDT_PAY_POPUP. Each
     * step moves on to the next whether it succeeded or failed, and only the popup step reports to
     * iAdShowTypeView. A null view, or a package missing from Constants.getPackageNameList(),
     * fails at once.
     */
    public static void showCSJ_GDT_QPSP_JLSP(final View view, final Activity mContext, final String user_code, final IAdShowTypeView iAdShowTypeView) {
        if (null == view) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }
        // Both outcomes of the reward step lead to the pay popup, so the popup stage is reached
        // whether or not the reward ad was shown.
        final IAdShowTypeView gnJlspView = new IAdShowTypeView() {
            @Override
            public void showSplashAdSuccess() {
                showCSJ_GDT_PAY_POPUP(view, mContext, user_code, iAdShowTypeView);

            }

            @Override
            public void showSplashAdFail() {
                showCSJ_GDT_PAY_POPUP(view, mContext, user_code, iAdShowTypeView);
            }
        };

        for (String pageName : Constants.getPackageNameList()) {
            if (pageName.equals(mContext.getPackageName())) {
                showQPSP_GDT_CSJ(mContext, user_code, new IAdShowTypeView() {
                    @Override
                    public void showSplashAdSuccess() {
                        AdUtil.shoJSLP_CSJ_GDT(mContext, gnJlspView);
                    }

                    @Override
                    public void showSplashAdFail() {
                        AdUtil.shoJSLP_CSJ_GDT(mContext, gnJlspView);
                    }
                });
                return;
            }
        }
        iAdShowTypeView.showSplashAdFail();
    }

    /**
     * Shows PopupPayVip centred on view when the bean's qs hp flag, the global state
     * Constants.IS_OPENAD and the hp switch all allow it, and maps its IAdJlspView results onto
     * the splash callbacks. Members, a null view or any switch that is off report failure.
     */
    public static void showCSJ_GDT_PAY_POPUP(View view, Activity activity, String user_code, IAdShowTypeView iAdShowTypeView) {
        if (getIsvipStart()) {
            iAdShowTypeView.showSplashAdFail();
            return;
        }
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "",
                1);
        if ("1".equals(versionAdSwitchBean.getQs().getHp())
                && Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_hp_on())) {
            if (null != view) {
                new PopupPayVip(activity, new IAdJlspView() {
                    @Override
                    public void showAdSuccess() {
                        iAdShowTypeView.showSplashAdSuccess();
                    }

                    @Override
                    public void showAdFail() {
                        iAdShowTypeView.showSplashAdFail();
                    }
                }).showAtLocation(view, Gravity.CENTER, 0, 0);
            } else {
                iAdShowTypeView.showSplashAdFail();
            }
        } else {
            iAdShowTypeView.showSplashAdFail();
        }
    }

    /**
     * For a BaseActivity, a set isFirstError reports success and stops; otherwise the flag is
     * cleared. Past the second member check, success is reported only when showAdType finds no
     * network for AD_QPSP_ALL_TYPE.
     */
    public static void showQPSP(Activity activity, String kpId, IAdJlspView iAdJlspView) {
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        // For an activity that is not a BaseActivity the cast throws. The catch logs it, and the
        // method goes on to the member check and the showAdType step.
        try {
            BaseActivity activity1 = (BaseActivity) activity;
            if (activity1 == null || activity1.isFirstError) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity1.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        // showAdType may save a new next network for AD_QPSP_ALL_TYPE on calls that get past its
        // fly check.
        if (showAdType(AD_QPSP_ALL_TYPE) == null && null != iAdJlspView) {
            iAdJlspView.showAdSuccess();
        }
    }

    /**
     * Same steps and the same slot key as showQPSP.
     */
    public static void showQPSP_ALL(Activity activity, String kpId, IAdJlspView iAdJlspView) {
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity1 = (BaseActivity) activity;
            if (activity1 == null || activity1.isFirstError) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity1.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        if (showAdType(AD_QPSP_ALL_TYPE) == null && null != iAdJlspView) {
            iAdJlspView.showAdSuccess();
        }
    }

    /**
     * The first guard tests isFinishing, not isFirstError, as showQPSP does. For a live
     * BaseActivity the first try block clears the flag and the second sets it, so it ends up true;
     * a finishing one reports success. No showAdType call is made here.
     */
    public static void showQPSP_CSJ_GDT(Activity activity, String kpId, IAdJlspView iAdJlspView) {
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity1 = (BaseActivity) activity;
            if (activity1 == null || activity1.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity1.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity1 = (BaseActivity) activity;
            if (activity1 != null && !activity1.isFinishing()) {
                activity1.isFirstError = true;
            } else {
                iAdJlspView.showAdSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guards as showQPSP_CSJ_GDT's first block, then success is reported only when showAdType
     * finds no network for AD_QPSP_FIRST_TYPE, which reads the tc switch and the eccp flags.
     */
    public static void showQPSP_FIRST(Activity activity, String kpId, IAdJlspView iAdJlspView) {
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity1 = (BaseActivity) activity;
            if (activity1 == null || activity1.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity1.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        if (showAdType(AD_QPSP_FIRST_TYPE) == null && null != iAdJlspView) {
            iAdJlspView.showAdSuccess();
        }
    }

    /**
     * Same steps and the same slot key as showQPSP_FIRST.
     */
    public static void showQPSP_FIRST_KP_10(Activity activity, String kpId, IAdJlspView iAdJlspView) {
        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        try {
            BaseActivity activity1 = (BaseActivity) activity;
            if (activity1 == null || activity1.isFinishing()) {
                iAdJlspView.showAdSuccess();
                return;
            }
            activity1.isFirstError = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIsvipStart()) {
            iAdJlspView.showAdSuccess();
            return;
        }

        if (showAdType(AD_QPSP_FIRST_TYPE) == null && null != iAdJlspView) {
            iAdJlspView.showAdSuccess();
        }
    }


    public static void showQPSP_GDT_CSJ(Activity activity, String KpId, final IAdShowTypeView iAdShowTypeView) {
        // Reports failure only when IS_SUCCESS_SHOW_QPSP is set and either Constants.APPID equals
        // Constants.GDT_APP_ID or the current time in milliseconds is not a multiple of 9.
        if (IS_SUCCESS_SHOW_QPSP
                && (Constants.GDT_APP_ID.equals(Constants.APPID) || System.currentTimeMillis() % 9 != 0)) {
            iAdShowTypeView.showSplashAdFail();
        }
    }

    /**
     * 开屏广告
     *
     * @param activity
     * @param view
     * @param iAliPayView
     */
    public static void showCsjGdtSplashAd(Activity activity, View view, IAliPayView iAliPayView) {
        // isPreloadVideo is passed as true, so a splash that SplashFunctionActivity has already
        // shown leads straight to showFun.
        showCsjGdtSplashAd(activity, view, true, iAliPayView);
    }

    /**
     * 开屏广告
     *
     * @param activity
     * @param view
     * @param isPreloadVideo
     * @param iAliPayView
     */
    public static void showCsjGdtSplashAd(Activity activity, View view, boolean isPreloadVideo, IAliPayView iAliPayView) {
        // Members, and any state where the game flag or the gn2 switch is off, go straight to
        // showFun. Otherwise the callback is parked in the static
        // SplashFunctionActivity.iAdShowTypeView and that activity is started; every outcome it
        // reports leads to showFun unless activity is finishing by then.
        if (getIsvipStart()) {
            if (null != iAliPayView) {
                iAliPayView.showFun();
            }
            return;
        }

        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && Constants.IS_OPEN_AD_CENTER_ON.equals(PublicSp.getad_gn2_on())) {
            // With preloading on and SplashFunctionActivity.isSuccessShowSplashFunction already
            // true, the splash is not started again.
            if (isPreloadVideo && SplashFunctionActivity.isSuccessShowSplashFunction && null != iAliPayView) {
                iAliPayView.showFun();
                return;
            }

            if (null != view) {
                view.getId();
            }

            IAdShowJlspTypeView iAdShowTypeView = new IAdShowJlspTypeView() {
                @Override
                public void loadAdFail() {
                    // Each of the three outcomes checks isFinishing first, so a screen that has
                    // closed in the meantime does not receive showFun.
                    if (!activity.isFinishing()) {
                        if (null != iAliPayView) {
                            iAliPayView.showFun();
                        }
                    }
                }

                @Override
                public void showSplashAdSuccess() {

                    if (!activity.isFinishing()) {
                        if (null != iAliPayView) {
                            iAliPayView.showFun();
                        }
                    }

                }

                @Override
                public void showSplashAdFail() {
                    if (!activity.isFinishing()) {
                        if (null != iAliPayView) {
                            iAliPayView.showFun();
                        }
                    }
                }
            };

            // The hand-off goes through a static field, so only one callback can be waiting; a
            // second splash started before the first one reports replaces the first callback.
            SplashFunctionActivity.iAdShowTypeView = iAdShowTypeView;
            Intent i = new Intent(activity, SplashFunctionActivity.class);
            activity.startActivity(i);
        } else {
            if (null != iAliPayView) {
                iAliPayView.showFun();
            }
        }


    }

    /**
     * 开屏广告
     *
     * @param activity
     * @param iAliPayView
     */
    public static void showCsjGdtSplashAd(Activity activity, IAliPayView iAliPayView) {
        // Passes no view and preloading true.
        showCsjGdtSplashAd(activity, null, true, iAliPayView);
    }


    /**
     * For a live BaseActivity, the first call sets isFirstError and reports nothing, and later
     * calls report success while the flag stays set. A null or finishing activity reports success,
     * and a failed cast is caught and also reports success.
     */
    public static void showQpspError(Activity activity, boolean isError, IAdJlspView iAdJlspView) {
        try {
            BaseActivity activity1 = (BaseActivity) activity;

            if (activity1 != null && !activity1.isFinishing()) {
                if (!activity1.isFirstError) {
                    activity1.isFirstError = true;
                    VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
                } else {
                    if (null != iAdJlspView) {
                        iAdJlspView.showAdSuccess();
                    }
                }
            } else {
                iAdJlspView.showAdSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            iAdJlspView.showAdSuccess();
        }
    }

    /**
     * 显示激励视频广告  项目使用
     *
     * @param activity
     * @param user_code
     * @param iAdShowTypeView
     */
    public static void show_Jlsp(final Activity activity, String user_code, final IAdShowJlspTypeView iAdShowTypeView) {
        // Needs the game state, the csj network, the gn3 switch and the bean's csj gnjlsp flag;
        // otherwise loadAdFail. A user_code already marked for today also fails. After that,
        // CsjAdUtils.get_GN_AD_TYPE() chooses between a reward video, the qpsp path and
        // SplashFunctionActivity.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (!(Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                && "1".equals(PublicSp.getad_is_open_csj_on())
                && "1".equals(PublicSp.getad_gn3_on())
                && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp()))) {
            iAdShowTypeView.loadAdFail();
            return;
        }

        // user_code is also the per-day key. Of the branches below, only SHOW_CSJ_SPLASH calls
        // setTodayIsShowRewarsVideoAd in this method.
        if (getTodayIsShowRewarsVideoAd(user_code)) {
            iAdShowTypeView.loadAdFail();
        } else if (CsjAdUtils.get_GN_AD_TYPE() == CsjAdUtils.SHOW_CSJ_JLSP) {
            CsjAdUtils.showCSJ_Jlsp(activity, user_code, iAdShowTypeView);
        } else if (CsjAdUtils.get_GN_AD_TYPE() == CsjAdUtils.SHOW_CSJ_CP) {
            CsjAdUtils.showCSJ_qpsp(activity, DrawUtilss.getPhoneState(activity), user_code, iAdShowTypeView);
        } else if (CsjAdUtils.get_GN_AD_TYPE() == CsjAdUtils.SHOW_CSJ_SPLASH) {
            // The callback goes to SplashFunctionActivity through its static field before the
            // activity is started, so that the activity can find it when it reports.
            SplashFunctionActivity.iAdShowTypeView = iAdShowTypeView;
            setTodayIsShowRewarsVideoAd(user_code);
            Intent i = new Intent(activity, SplashFunctionActivity.class);
            activity.startActivity(i);
            // The CsjAdUtils rotation counter is advanced only after a splash launch, both in this
            // branch and in the fallback branch below.
            CsjAdUtils.add_GN_AD_TYPE();
        } else {
            SplashFunctionActivity.iAdShowTypeView = iAdShowTypeView;
            Intent i = new Intent(activity, SplashFunctionActivity.class);
            activity.startActivity(i);
            CsjAdUtils.add_GN_AD_TYPE();
        }

    }

    /**
     * Loads the map the same lazy way as the reader, stores today's value for adType, and writes
     * the whole map back as JSON under today's key. Example: with today's value T, calling with
     * "5" stores {"5":T} under the key "" + T, and getTodayIsShowRewarsVideoAd("5") then answers
     * true while the value stays T.
     */
    public static void setTodayIsShowRewarsVideoAd(String adType) {
        if (todayShownAdMap == null) {
            todayShownAdMap = new HashMap<>();
            try {
                todayShownAdMap = (Map<String, Long>) JSON.parse(SharedPreferencesUtils.getSting(""
                        + PublicSp.getTodayTimeLogn(), "{}"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The map is loaded even when the key is empty; an empty key is then dropped and neither
        // the map nor the preferences change.
        if (TextUtils.isEmpty(adType)) {
            return;
        }
        //记录已经看过的激励视频广告
        todayShownAdMap.put(adType, PublicSp.getTodayTimeLogn());
        //设置SP
        try {
            // A failed write is only logged, so the in-memory map can hold an entry that the saved
            // copy lacks until the next successful write.
            SharedPreferencesUtils.setSting("" +
                    PublicSp.getTodayTimeLogn(), JSON.toJSONString(todayShownAdMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the network for slot type: true for typeGdt, false for typeCsj, null for none.
     * First, a stored fly flag whose application id equals Constants.APP_PACKAGE_NAME, while APPID
     * differs from GDT_APP_ID, returns true before any switch is read. Any exception in that check
     * is logged, and selection goes on.
     */
    public static Boolean showAdType(final String type) {
        try {
            String json = PreferenceHelper.getString(RxApp.application, "FLY_AD_KEY", "{}");
            FlyAdBean flyAdBean = JSON.parseObject(json, FlyAdBean.class);
            if (!"".equals(flyAdBean.getApplicationId()) && Constants.APP_PACKAGE_NAME.equals(flyAdBean.getApplicationId()) && !Constants.GDT_APP_ID.equals(Constants.APPID) && flyAdBean.getFly() != null && flyAdBean.getFly()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        List<String> showList = new ArrayList<>();

        // AD_KP_TYPE and AD_ECKP_TYPE return from inside their blocks. The gdt test comes first,
        // so when both networks are enabled typeGdt is chosen every time and the slot never
        // alternates.
        if (type.equals(AD_KP_TYPE)) {
            if ("1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getKp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showList.add(typeGdt);
                setad_type(type, typeCsj);
                return true;
            }
            if ("1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getKp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
                setad_type(type, typeGdt);
                return false;
            }
        }
        if (type.equals(AD_ECKP_TYPE)) {
            if ("1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getKp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showList.add(typeGdt);
                setad_type(type, typeCsj);
                return true;
            }
            if ("1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getKp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
                setad_type(type, typeGdt);
                return false;
            }
        }

        // AD_KP_TYPE_SKP hands its list to random_skp and never reaches the shared tail;
        // AD_ECKP_TYPE_SKP builds the same list but falls through to that tail.
        if (type.equals(AD_KP_TYPE_SKP)) {
            if ("1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getKp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showList.add(typeGdt);
            }
            if ("1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getKp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
            }
            return random_skp(type, showList);
        }

        if (type.equals(AD_ECKP_TYPE_SKP)) {
            if ("1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getKp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showList.add(typeGdt);
            }
            if ("1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getKp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
            }
        }

        // The slot constants are distinct strings, so at most one of these blocks adds to
        // showList, and a type that matches no block ends with an empty list and null.
        if (type.equals(AD_HP_TYPE)) {
            if ("1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getHp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
            }
            if ("1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getHp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())
            ) {
                showList.add(typeGdt);
            }
        }

        if (type.equals(AD_CP_TYPE)) {
            if ("1".equals(PublicSp.getad_cp_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getCp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
            }
            if ("1".equals(PublicSp.getad_cp_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getCp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showList.add(typeGdt);
            }
        }

        if (type.equals(AD_ECCP_TYPE)) {
            if ("1".equals(PublicSp.getad_cp_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getEccp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
            }
            if ("1".equals(PublicSp.getad_cp_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getEccp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                showList.add(typeGdt);
            }
        }

        if (type.equals(AD_JLSP_TYPE)) {
            if ("1".equals(versionAdSwitchBean.getCsj().getCjjlsp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
            }
            if ("1".equals(versionAdSwitchBean.getGdt().getCjjlsp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())
            ) {
                showList.add(typeGdt);
            }
        }

        if (type.equals(AD_5S)) {
            if ("1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
            }
            if ("1".equals(versionAdSwitchBean.getGdt().getGnjlsp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())
            ) {
                showList.add(typeGdt);
            }
        }

        if (type.equals(AD_GNJLSP_TYPE)) {
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())) {
                showList.add(typeCsj);
            }
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(versionAdSwitchBean.getGdt().getGnjlsp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())
            ) {
                showList.add(typeGdt);
            }
        }

        if (type.equals(AD_Resout_TYPE)) {
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getHp())
                    && "1".equals(PublicSp.getad_is_open_csj_on())
            ) {
                showList.add(typeCsj);
            }
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getHp())
                    && "1".equals(PublicSp.getad_is_open_gdt_on())
            ) {
                showList.add(typeGdt);
            }
        }

        // The two qpsp slots test the global ad state and the tc switch together with the cp or
        // eccp flags; they do not read the per-network on switches.
        if (type.equals(AD_QPSP_ALL_TYPE)) {
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getCp())
            ) {
                showList.add(typeCsj);
            }
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getCp())
            ) {
                showList.add(typeGdt);
            }
        }

        if (type.equals(AD_QPSP_FIRST_TYPE)) {
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getEccp())
            ) {
                showList.add(typeCsj);
            }
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_tc_on())
                    && "1".equals(versionAdSwitchBean.getGdt().getEccp())
            ) {
                showList.add(typeGdt);
            }
        }

        // An empty list means no network is enabled for this slot, so the caller gets null and the
        // saved choice is not changed.
        if (showList.size() == 0) {
            //没有可用的广告
            return null;
        }
        // With one network the answer is fixed. The other network is still saved as next, so
        // alternation picks up from there if both are enabled later.
        if (showList.size() == 1) {
            if (typeGdt.equals(showList.get(0))) {
                setad_type(type, typeCsj);
                return true;
            } else if (typeCsj.equals(showList.get(0))) {
                setad_type(type, typeGdt);
                return false;
            }
        }

        // When both networks are enabled, an app whose Constants.APPID differs from
        // Constants.GDT_APP_ID always gets true here, with typeCsj saved as next. Only an APPID
        // equal to GDT_APP_ID reaches the alternation below.
        if ("".equals(getad_type(type)) || !Constants.GDT_APP_ID.equals(Constants.APPID)) {
            setad_type(type, typeCsj);
            return true;
        }

        if ("".equals(getad_type(type))) {
            Random random = new Random();
            int index = random.nextInt(showList.size());
            if (typeGdt.equals(showList.get(index))) {
                setad_type(type, typeCsj);
                return true;
            } else {
                setad_type(type, typeGdt);
                return false;
            }
        } else if (typeGdt.equals(getad_type(type))) {
            //轮流切换
            setad_type(type, typeCsj);
            // Example for that case: a saved typeGdt returns true and saves typeCsj; a second call
            // the same day reads typeCsj, returns false and saves typeGdt, so answers alternate. A
            // typeCsj saved on an earlier day reads as typeGdt.
            return true;
        } else if (typeCsj.equals(getad_type(type))) {
            setad_type(type, typeGdt);
            return false;
        } else {
            setad_type(type, typeGdt);
            return false;
        }
    }


    /**
     * Makes the same decision as the tail of showAdType but without the APPID test: one network
     * gives a fixed answer, and with two the saved choice alternates as getad_type reports it.
     */
    private static Boolean random_skp(String type, List<String> showList) {
        if (showList.size() == 0) {
            //没有可用的广告
            return null;
        }
        if (showList.size() == 1) {
            if (typeGdt.equals(showList.get(0))) {
                setad_type(type, typeCsj);
                return true;
            } else if (typeCsj.equals(showList.get(0))) {
                setad_type(type, typeGdt);
                return false;
            }
        }

        if ("".equals(getad_type(type))) {
            setad_type(type, typeCsj);
            return true;
        }

        if ("".equals(getad_type(type))) {
            Random random = new Random();
            int index = random.nextInt(showList.size());
            if (typeGdt.equals(showList.get(index))) {
                setad_type(type, typeCsj);
                return true;
            } else {
                setad_type(type, typeGdt);
                return false;
            }
        } else if (typeGdt.equals(getad_type(type))) {
            //轮流切换
            setad_type(type, typeCsj);
            return true;
        } else if (typeCsj.equals(getad_type(type))) {
            setad_type(type, typeGdt);
            return false;
        } else {
            setad_type(type, typeGdt);
            return false;
        }
    }

    /**
     * Starts at most one ad load per call. Screens whose simple class name Constants.MAIN_PATH
     * contains count as main. Main screens and other screens each have a static flag that
     * suppresses the ad, and nowShowTcType records which kind this call handled.
     */
    public static void openTcAdOne(Activity activity, TextView tvHaveTc) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String className = activity.getClass().getSimpleName();
        Log.d("ActivityName", "当前Activity的类名是: " + className);
        int csjAdTc = 0;
        int gdtdTc = 0;
        if (!Constants.MAIN_PATH.contains(className)) {
            nowShowTcType = false;
            if (isOpenFunctionTcAdSuccess) {
                return;
            }
        } else {
            nowShowTcType = true;
            if (isOpenMainTcAdSuccess) {
                return;
            }
        }

        if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_cp_on())) {
            // The network flags are set only when tvHaveTc is non-null, so a null TextView leaves
            // both at 0 and nothing loads.
            if ("1".equals(PublicSp.getad_cp_on()) && null != tvHaveTc) {
                // Unlike the other methods, the switch bean is read for this package name and
                // BaseActivity.getVersionCode(activity), not for an empty name and version 1.
                VersionAdSwitchBean saveVersionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(activity, activity.getPackageName(), BaseActivity.getVersionCode(activity));
                if ("1".equals(saveVersionAdSwitchBean.getCsj().getCp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                    csjAdTc = 1;
                }
                if ("1".equals(saveVersionAdSwitchBean.getGdt().getCp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                    gdtdTc = 1;
                }
            }
            if ((csjAdTc != 0 || gdtdTc != 0)) {
                if (csjAdTc != 0 && gdtdTc == 0) {
                    //显示穿山甲全屏
                    if (null != tvHaveTc && !getIsvipStart()) {
                        CsjAdUtils.showcsjLoadFullScreenVideoAd(activity);
                    }
                } else if (csjAdTc == 0 && gdtdTc != 0) {
                    //显示广点通插屏
                    GdtAdutils.getUnifiedInterstitialExpressAD(activity, Constants.InterteristalPosID);
                } else if (csjAdTc != 0 && gdtdTc != 0) {
                    new Random().nextInt();
                    // Example: saved counter 1 gives 1 % 2 = 1, so gdt loads and 2 is saved; the
                    // next call gives 2 % 2 = 0, so csj loads and 1 is saved. The saved value
                    // moves between 1 and 2 and never grows, and with no saved value the first
                    // pick is gdt.
                    int tcTypeInt = SharedPreferencesUtils.getInt(KEY_TC_AD_TYPE, 1);

                    //穿山甲和广点通轮流展示
                    tcTypeInt = tcTypeInt % 2;
                    SharedPreferencesUtils.setInt(KEY_TC_AD_TYPE, tcTypeInt + 1);
                    if (tcTypeInt == 0) {
                        if (null != tvHaveTc && !getIsvipStart()) {
                            CsjAdUtils.showcsjLoadFullScreenVideoAd(activity);
                        }
                    } else {
                        GdtAdutils.getUnifiedInterstitialExpressAD(activity, Constants.InterteristalPosID);
                    }
                }
            }
        }
    }

    public static void openVipPopup(Activity activity, View popRoot) {
        // A null or finishing activity returns before popRoot is used.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            popRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showNativeExpressAd(Activity activity, FrameLayout nativeContainer, String nativeCodeId, String nativeAdType) {
        // Passes no listener; the full overload hands null on to CsjAdUtils.
        showNativeExpressAd(activity, nativeContainer, nativeCodeId, nativeAdType, null);
    }

    public static void showNativeExpressAd(Activity activity, FrameLayout nativeContainer, String nativeCodeId, String nativeAdType, ICsjDrawView iCsjDrawView) {
        // A missing or finishing activity, a null container, or an empty code id or type ends the
        // call silently, with no callback to iCsjDrawView.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (nativeContainer == null || TextUtils.isEmpty(nativeCodeId) || TextUtils.isEmpty(nativeAdType)) {
            return;
        }

        if (TextUtils.equals(nativeAdType, NATIVE_TYPR_CSJ)) {
            // A NATIVE_TYPR_CSJ request loads through CsjAdUtils.showCsjDraw_un_3 only when the
            // game state, the csj network, the hp switch and the bean's csj hp flag all allow it.
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            //穿山甲
            if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_is_open_csj_on())
                    && "1".equals(PublicSp.getad_hp_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getHp())) {
                CsjAdUtils.showCsjDraw_un_3(activity, nativeContainer, nativeCodeId, iCsjDrawView);
            }
        } else if (TextUtils.equals(nativeAdType, NATIVE_TYPR_GDT)) {
            //广点通
        }

    }

}
