/*
 * Loads and shows openadsdk ads: banner and native express views placed into a caller's
 * FrameLayout, reward videos, full-screen videos and a popup native ad. Most show methods first
 * check switches from PublicSp and VersionAdSwitchBean, then get a TTAdNative from
 * TTAdManagerHolder, build an AdSlot and load asynchronously. Results reach the caller only
 * through SDK callbacks that forward to the view interface passed in. The methods share static
 * state: one LoadingDialog, a reward-valid flag that onRewardArrived writes and onAdClose reads,
 * the last loaded full-screen ads, and a counter whose value mod 3 picks the next ad kind. Because
 * of this, a second load started before the first finishes replaces the dialog and the shared ad
 * references.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.dialog.DislikeDialog;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAdShowTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.StaticPopPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.CsjUtls.popup.PopupAdCsjDraw;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.belroVio.libs.widgets.LoadingDialog;
import com.lib.cooby.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Every member is static, so all callers share one dialog, one reward flag, one rotation counter
 * and the stored full-screen ads.
 */
public class CsjAdUtils {

    private static String TAG = "CsjAdUtils";
    private static final String CSJ_FIRST_IS= "CSJ_FIRST_IS";
    /**
     * Name of the private SharedPreferences file used by getLong and setLong. It is separate from
     * the store behind SharedPreferencesUtils, which show_csj_cj_jlsp_ad reads.
     */
    private static final String QQCREDIT_SP = "QQCredit_SP";
    /**
     * These three values are the possible results of get_GN_AD_TYPE. After a valid reward, the
     * view_id reward-video path writes SHOW_CSJ_CP back through set_GN_AD_TYPE.
     */
    public static final int SHOW_CSJ_JLSP = 0;
    public static final int SHOW_CSJ_SPLASH = 1;
    public static final int SHOW_CSJ_CP = 2;

    /**
     * Holds the most recent ad loaded by any showCSJ_qpsp overload. The load callback stores it,
     * and the no-argument onFullScreenVideoCached shows it from here, so a newer load overwrites
     * an ad that has not cached yet.
     */
    public static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * One loading dialog for every reward and qpsp request. Each new request dismisses the
     * previous dialog before creating a fresh one, so an old dialog never stays on screen without
     * a reference.
     */
    private static LoadingDialog mDialog = null;

    /**
     * Each reward-video request resets this to false, and onRewardArrived sets it from
     * isRewardValid. onAdClose reads it to choose success or failure, so success depends on the
     * reward callback arriving before the close callback.
     */
    private static boolean is_success_show_csj_jlsp = false;

    /**
     * Holds the ad loaded by the two full-screen video loaders at the end of the class. It is set
     * to null right after showFullScreenVideoAd, so a repeated cached callback finds nothing to
     * show.
     */
    private static TTFullScreenVideoAd ttFullScreenVideoAd;

    /**
     * Rotation counter. Code only reads it through the modulo in get_GN_AD_TYPE.
     */
    private static int GN_AD_TYPE = 0;

    /**
     * Overwrites the counter outright. For example, set_GN_AD_TYPE(SHOW_CSJ_CP) makes
     * get_GN_AD_TYPE return 2 until the next add_GN_AD_TYPE.
     */
    public static void set_GN_AD_TYPE(int num){
        GN_AD_TYPE = num;
    }
    /**
     * Advances the rotation by one. It is called when a view_id reward video or the view_id qpsp
     * ad actually appears on screen, so a counter of 2 becomes 3 and get_GN_AD_TYPE then returns
     * 0.
     */
    public static void add_GN_AD_TYPE(){
        GN_AD_TYPE ++ ;
    }

    //获取当前应该播放的广告类型
    public static int get_GN_AD_TYPE(){
        // Maps the counter onto 0..2. For example, 7 % 3 = 1, which is SHOW_CSJ_SPLASH. Java keeps
        // the sign of the left operand, so a negative value stored through set_GN_AD_TYPE gives a
        // negative result: -1 % 3 = -1, which matches none of the constants.
        return GN_AD_TYPE%3;
    }

    /**
     * Lets code outside a video's callbacks clear or set the reward flag. The next onAdClose of a
     * reward video reads whatever value is here.
     */
    public static void setIs_success_show_csj_jlsp(boolean is){
        is_success_show_csj_jlsp = is;
    }
    /**
     * Reports the last value written, either by a request reset, by onRewardArrived or by the
     * setter above.
     */
    public static boolean getIs_success_show_csj_jlsp(){
        return is_success_show_csj_jlsp;
    }

    /**
     * Reads from the QQCREDIT_SP file instead of the default preferences, and returns defValue
     * when the key was never written.
     */
    private static long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /**
     * commit() writes synchronously on the calling thread and blocks until the value is on disk,
     * unlike apply().
     */
    private static void setLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Looks up this app's own package. If the lookup throws, the exception is only printed and 0
     * is returned; showCSJ_QPSP_ALL1 passes that 0 on to VersionAdSwitchBean.
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * banner 绑定监听
     * @param mContext
     * @param mTTAd
     */
    private static void bindAdBannerListener(Activity mContext,FrameLayout frameLayout,TTNativeExpressAd mTTAd) {

        // The banner's view enters frameLayout only after a successful render, where it replaces
        // whatever the container held. A failed render leaves the container as it was, and the
        // remaining callbacks only log.
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("穿山甲 广告 ","Bannner广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("穿山甲 广告 ","Bannner广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("穿山甲 广告 ",msg+"Bannner  code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The stats report comes before the view swap. If the report throws, the container
                // is untouched; if addView throws, the container has already been emptied. Either
                // way the exception stays inside this SDK callback.
                try {
                    // StaticPopPresenter gets the listener itself as its constructor argument and
                    // records this render against the app's package name.
                    StaticPopPresenter staticPopPresenter = new StaticPopPresenter(this);
                    staticPopPresenter.addstaticPop(mContext.getPackageName(),"3");
                    Log.e("穿山甲 广告 "," Bannner  渲染成功");
                    frameLayout.removeAllViews();
                    frameLayout.addView(view);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // false selects the SDK's default dislike popup, in which choosing any reason empties
        // frameLayout.
        bindBannerDislike(mContext,frameLayout,mTTAd, false);
        // Only ads whose click downloads an app get a download listener; other interaction types
        // skip this block.
        if (mTTAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            mTTAd.setDownloadListener(new TTAppDownloadListener() {
                // onDownloadActive fires repeatedly while bytes arrive. This per-listener flag
                // limits the log to the first call.
                private boolean mHasShowDownloadActive;
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!mHasShowDownloadActive) {
                        mHasShowDownloadActive = true;
                        Log.e("穿山甲 广告 ","Bannner 下载中，点击暂停");
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.e("穿山甲 广告 ","Bannner  下载暂停，点击继续");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.e("穿山甲 广告 ","Bannner  下载失败，点击重新下载");
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.e("穿山甲 广告 ","Bannner 点击安装");
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.e("穿山甲 广告 ","Bannner 安装完成，点击图片打开");
                }

                @Override
                public void onIdle() {
                    Log.e("穿山甲 广告 ","Bannner 点击开始下载");
                }
            });
        }
    }

    /**
     * Passes no ICsjDrawView, so closing or disliking the ad clears only the container.
     */
    public static void bindAdListener(Activity activity, TTNativeExpressAd mTTAd,FrameLayout bannerContainer) {
        bindAdListener(activity,mTTAd,bannerContainer,null);
    }
    public static void bindAdListener(Activity activity, TTNativeExpressAd mTTAd,FrameLayout bannerContainer, ICsjDrawView iCsjDrawView) {
        // The guard runs before any listener is set. A finishing activity, a null container or a
        // null ad leaves the ad without these callbacks, so its rendered view is never added here.
        if (activity.isFinishing() || bannerContainer == null || mTTAd == null) {
            return;
        }

        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                // Unlike the banner path, this adds the rendered view without emptying the
                // container first. A second render into the same container therefore stacks views;
                // showCsjDraw_un_3 clears the container before binding to avoid that.
                StaticPopPresenter staticPopPresenter = new StaticPopPresenter(this);
                staticPopPresenter.addstaticPop(activity.getPackageName(),"11");

                bannerContainer.addView(view);
                // Inflated with a null parent, so the close button's placement comes only from
                // layoutParams below.
                View mCloseView = activity.getLayoutInflater().inflate(R.layout.item_ad_close_view, null);
                mCloseView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing hides and empties the container and asks iCsjDrawView to drop
                        // its own views. The finishing check keeps the click from touching views
                        // of an activity that is closing.
                        if (activity != null && !activity.isFinishing()) {
                            bannerContainer.setVisibility(View.GONE);
                            bannerContainer.removeAllViews();
                            if (iCsjDrawView != null) {
                                iCsjDrawView.removeAllViews();
                            }
                        }
                    }
                });
                // FrameLayout draws later children on top. WRAP_CONTENT with RIGHT gravity and the
                // default top alignment places the close button at the container's top-right
                // corner, over the ad.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.RIGHT;
                // The container is made visible here because an earlier close click on the same
                // container may have set it to GONE.
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.addView(mCloseView, layoutParams);
            }
        });
        // Uses the default dislike style. Picking a reason clears bannerContainer; iCsjDrawView is
        // cleared only on the custom path, which is not taken here.
        bindDislike(activity, mTTAd, false,bannerContainer,iCsjDrawView);
        // Every callback is empty. The listener is attached only for ads whose click downloads an
        // app.
        if (mTTAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            mTTAd.setDownloadListener(new TTAppDownloadListener() {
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

                @Override
                public void onIdle() {
                }
            });
        }
    }

    /**
     * banner dislike
     * @param mContext
     * @param mTTAd
     * @param customStyle
     */
    private static void bindBannerDislike(Activity mContext,FrameLayout frameLayout,TTNativeExpressAd mTTAd, boolean customStyle) {
        // The custom style needs filter words from the ad. With no DislikeInfo or an empty word
        // list, the method returns without setting any dislike handler.
        if (customStyle) {
            //使用自定义样式
            final DislikeInfo dislikeInfo = mTTAd.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.e("","点击: "+filterWord.getName());
                    // Picking a filter word removes the banner by emptying its container.
                    frameLayout.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.e("","点击: 点击了为什么看到此广告");
                }
            });
            mTTAd.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Selecting any reason empties frameLayout, which removes the banner. Cancel only logs,
        // and onShow does nothing.
        mTTAd.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.e("穿山甲 广告 ","点击 "+value);
                frameLayout.removeAllViews();
            }

            @Override
            public void onCancel() {
                Log.e("穿山甲 广告 ","点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });

    }

    /**
     * 设置广告的不喜欢
     *
     * @param activity
     * @param ad
     * @param customStyle 是否自定义样式
     */
    public static void bindDislike(Activity activity, TTNativeExpressAd ad, boolean customStyle,FrameLayout bannerContainer) {
        // Passes no ICsjDrawView, so a dislike clears only the container.
        bindDislike(activity,ad,customStyle,bannerContainer,null);
    }
    public static void bindDislike(Activity activity, TTNativeExpressAd ad, boolean customStyle,FrameLayout bannerContainer, ICsjDrawView iCsjDrawView) {
        // The custom path builds a DislikeDialog from the ad's filter words. When there are none
        // it returns before installing anything, and the ad then has neither the custom dialog nor
        // the default callback.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.e("","点击: "+filterWord.getName());
                    // A filter-word click empties the container and, when one was given, the draw
                    // view as well.
                    bannerContainer.removeAllViews();
                    if (iCsjDrawView != null) {
                        iCsjDrawView.removeAllViews();
                    }
                }
            });

            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.e("","点击: 点击了为什么看到此广告");
                }
            });

            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                bannerContainer.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * 激励视频
     * @param mContent
     * @param iAdShowTypeView
     */
    public static void showCSJ_Jlsp(Activity mContent,IAdShowTypeView iAdShowTypeView){
        // Reset first, so a valid reward from an earlier video does not count for this one.
        is_success_show_csj_jlsp = false;
        // Reads the switch bean with an empty package name and version 1. showCSJ_QPSP_ALL1, by
        // contrast, passes the real package constant and the installed version code.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // All four conditions must hold: ad mode equals IS_OPEN_GAME, and the csj switch, the gn3
        // switch and the bean's Gnjlsp flag are each "1". Any other value, including null, takes
        // the else branch and calls showSplashAdFail.
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_gn3_on())&&
                "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())) {
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContent);

            // split drops trailing empty strings, so a value made only of commas such as ",,"
            // yields an empty array. The method then returns without calling iAdShowTypeView. An
            // empty string yields one empty element and is not caught here.
            String[] list_str = Constants.CSJ_JLSP_ID.split(",");
            if (list_str == null || list_str.length == 0) {
                return;
            }
            List<String> mList = new ArrayList(Arrays.asList(list_str));
            if (mList == null || mList.size() == 0) {
                return;
            }
            Random random = new Random();
            // Picks one id uniformly. With "a,b,c", nextInt(3) returns 0, 1 or 2, which selects a,
            // b or c.
            String codeId = mList.get(random.nextInt(mList.size()));
            // The ad is not shown from onRewardVideoAdLoad, which only attaches listeners. It is
            // shown from onRewardVideoCached(TTRewardVideoAd) once the video is available, so the
            // listeners are already in place when it plays.
            mTTAdNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(codeId)
                            .setAdLoadType(TTAdLoadType.LOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                            .setRewardAmount(123)
                            .setRewardName("使用功能")//奖励的名称
                    .build(), new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e("onError-穿山甲激励视频", message);
                    // A failed load reports failure through the same callback that a rewardless
                    // close uses.
                    iAdShowTypeView.showSplashAdFail();
                }

                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd mttRewardVideoAd) {
                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd video cached");
                    // Shows the cached video on the activity that started the request, as soon as
                    // the SDK reports it cached.
                    mttRewardVideoAd.showRewardVideoAd(mContent);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // Listeners are attached on load, before the cached callback calls
                    // showRewardVideoAd, so show, close and reward events are all caught.
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                            // Success only with a valid reward; a video closed early fails.
                            if (is_success_show_csj_jlsp) {
                                iAdShowTypeView.showSplashAdSuccess();
                            } else {
                                iAdShowTypeView.showSplashAdFail();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                        }

                        @Override
                        public void onVideoError() {
                            Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                            // Reports failure at once, without consulting the reward flag.
                            iAdShowTypeView.showSplashAdFail();
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            // The only line in this request that writes the flag onAdClose reads.
                            // An invalid reward leaves it false, so closing then reports failure.
                            is_success_show_csj_jlsp = isRewardValid;
                        }
                    });
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {//点击了，但是没有开始下载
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
            });
        } else {
            // If any switch is off, the request fails immediately and nothing is loaded.
            iAdShowTypeView.showSplashAdFail();
        }
    }

    //展示激励视频广告
    public static void showCSJ_Jlsp(Activity mContent,String view_id,IAdShowJlspTypeView iAdShowTypeView) {
        is_success_show_csj_jlsp = false;
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // Applies the same four gates as the first overload, written in negated form. Failures
        // here call loadAdFail rather than showSplashAdFail.
        if (!Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                || !"1".equals(PublicSp.getad_is_open_csj_on())
                || !"1".equals(PublicSp.getad_gn3_on())
                || !"1".equals(versionAdSwitchBean.getCsj().getGnjlsp())) {
            iAdShowTypeView.loadAdFail();
            return ;
        }

        // AdUtil is asked whether this view_id is already recorded. If so, the request fails
        // before any dialog appears. onVideoComplete below writes the same record.
        if(AdUtil.getTodayIsShowRewarsVideoAd(view_id)){
            iAdShowTypeView.loadAdFail();
            return;
        }

        // The previous dialog is dismissed before the shared field is replaced. Otherwise the old
        // dialog would stay visible with nothing left to dismiss it.
        if(mDialog != null){
            mDialog.dismissDialog();
        }
        mDialog = LoadingDialog.newInstance();
        mDialog.init(mContent);
        mDialog.showDialog();


        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContent);
        // Constants.CSJ_JLSP_ID is a comma-separated list; one id is picked at random, as in the
        // overload above.
        String[] jlspIds = Constants.CSJ_JLSP_ID.split(",");
        // There is no length guard here. An empty array from a string made only of commas makes
        // nextInt(0) throw IllegalArgumentException after the loading dialog is already showing.
        mTTAdNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(jlspIds[new Random().nextInt(jlspIds.length)])
                .setAdLoadType(TTAdLoadType.LOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .setRewardAmount(123)
                .setRewardName("使用功能")//奖励的名称
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("onError-穿山甲激励视频", message);
                iAdShowTypeView.loadAdFail();
                // Notifies the caller first, then dismisses the shared dialog.
                mDialog.dismissDialog();
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd mttRewardVideoAd) {
                Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd video cached");
                mttRewardVideoAd.showRewardVideoAd(mContent);

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The loading dialog stays up until the video actually appears. Showing
                        // also advances the rotation counter by one.
                        mDialog.dismissDialog();
                        add_GN_AD_TYPE();
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                        if(is_success_show_csj_jlsp == true){
                            // Success requires the flag that onRewardArrived set. A close without
                            // a valid reward reports showSplashAdFail.
                            iAdShowTypeView.showSplashAdSuccess();
                        }
                        else{
                            iAdShowTypeView.showSplashAdFail();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                        // Records view_id through AdUtil when playback completes, whether or not a
                        // valid reward followed. The check at the top of this method reads the
                        // same record on the next call.
                        AdUtil.setTodayIsShowRewarsVideoAd(view_id);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                        // A playback error reports loadAdFail, the same callback as a switch or
                        // load failure, not showSplashAdFail.
                        iAdShowTypeView.loadAdFail();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        Log.e("AwardMain-穿山甲激励视频", "onRewardArrived");
                        // Besides setting the flag, the counter is forced to SHOW_CSJ_CP, which
                        // overrides the increment from onAdShow. For example, a counter of 4
                        // becomes 5 on show and then 2 here, so get_GN_AD_TYPE returns 2.
                        is_success_show_csj_jlsp = isRewardValid;
                        set_GN_AD_TYPE(SHOW_CSJ_CP);
                        Log.e(TAG, "Callback --> " +
                                "rewardVideoAd has onRewardArrived " +
                                "\n奖励是否有效：" + isRewardValid +
                                "\n奖励类型：" + rewardType);
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {//点击了，但是没有开始下载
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
        });



    }

    public static void showCSJ_QPSP_ALL1(Activity activity, String userID, IAdJlspView iAdJlspView) {
        // When the cp switch is off, the caller is told showAdSuccess, so its flow continues as if
        // the ad had finished.
        if (!"1".equals(PublicSp.getad_cp_on())) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
            return;
        }
        // Unlike the other loaders, this reads the bean with the package constant and the
        // installed version code.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(activity, Constants.APP_PACKAGE_NAME, getVersionCode(activity));
        if (!"1".equals(versionAdSwitchBean.getCsj().getCp())) {
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
            return;
        }
        // Only when both switches are "1" does the call reach the IAdJlspView overload of
        // showCSJ_qpsp.
        showCSJ_qpsp(activity, userID, iAdJlspView);
    }

    /**
     * 穿山甲插页广告
     *
     * @param mContent
     */
    public static void showCSJ_qpsp(final Activity mContent, final String userID, final IAdJlspView iAdJlspView) {
        //VIP 不显示插屏广告
        if (AdUtil.getIsvipStart() == false) {
            // Non-VIP path: replace the shared loading dialog, then request a full-screen video. A
            // VIP user skips to showAdSuccess in the else branch.
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            mDialog = LoadingDialog.newInstance();
            mDialog.init(mContent);
            mDialog.showDialog();

            TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContent);
            // The slot asks for two ads at an express size of 500x500 dp in vertical orientation.
            // userID is passed both as the user id and as the media extra, and a reward name and
            // amount are set on this full-screen request as well.
            ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                    .setCodeId(Constants.CSJ_QPSP_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setExpressViewAcceptedSize(500,500) //期望模板广告view的size,单位dp
                    .setRewardName("抽奖次数") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID(userID)  //用户id
                    .setOrientation(TTAdConstant.VERTICAL)  //设置期望视频播放的方向：为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                    .setMediaExtra(userID) //用户透传的信息
                    .build(), new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                            if (mDialog != null) {
                                mDialog.dismissDialog();
                            }
                            // The dialog is dismissed first, then failure handling goes to
                            // AdUtil.showQpspError with false and the caller's view.
                            AdUtil.showQpspError(mContent,false,iAdJlspView);
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                            // The ad is kept in the shared static field because the cached
                            // callback that shows it takes no ad argument.
                            mttFullVideoAd = ad;
                            mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    if (mDialog != null) {
                                        mDialog.dismissDialog();
                                    }
                                    Log.d(TAG, "Callback --> FullVideoAd show");
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    Log.d(TAG, "Callback --> FullVideoAd bar click");
                                }

                                @Override
                                public void onAdClose() {
                                    Log.d(TAG, "Callback --> FullVideoAd close");

                                    // Close is reported as success whether the video completed or
                                    // was skipped. Completion and skip only log.
                                    if (iAdJlspView != null) {
                                        iAdJlspView.showAdSuccess();
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.d(TAG, "Callback --> FullVideoAd complete");
                                }

                                @Override
                                public void onSkippedVideo() {
                                    Log.d(TAG, "Callback --> FullVideoAd skipped");
                                }
                            });
                            mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {//点击了，但是没有开始下载
                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                                }
                            });
                        }

                        @Override
                        public void onFullScreenVideoCached() {
                            // The ad is shown only from this no-argument cached callback. The
                            // variant that receives the ad is empty, so it plays the one stored in
                            // mttFullVideoAd.
                            if (mDialog != null) {
                                mDialog.dismissDialog();
                            }
                            Log.e(TAG, "Callback --> onFullScreenVideoCached");

                            if (mttFullVideoAd != null) {
                                // An exception from showFullScreenVideoAd is printed and is not
                                // passed on to iAdJlspView.
                                try {
                                    //在获取到广告后展示
                                    mttFullVideoAd.showFullScreenVideoAd(mContent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                        }
                    });
        }else{
            // VIP users get showAdSuccess without any request, so callers continue as if the ad
            // had run.
            if (iAdJlspView != null) {
                iAdJlspView.showAdSuccess();
            }
        }
    }
    //展示插屏广告
    public static void showCSJ_qpsp(final Activity mContent, final String userID,final IAdShowTypeView iAdJlspView) {
        // This path checks IS_OPENAD rather than the IS_OPEN_GAME used by the reward paths,
        // together with the bean's Eccp flag and the csj switch. A failed check calls
        // showSplashAdFail directly, so iAdJlspView must not be null here, even though later
        // callbacks test for null.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if (!Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd())||!"1".equals(versionAdSwitchBean.getCsj().getEccp())|| !"1".equals(PublicSp.getad_is_open_csj_on())) {
            iAdJlspView.showSplashAdFail();
            return;
        }
        //VIP 不显示插屏广告
        if (AdUtil.getIsvipStart() == false) {
            // Same load flow as the IAdJlspView overload, but results map to showSplashAdSuccess
            // and showSplashAdFail. A VIP user gets the failure callback instead of success.
            if (mDialog != null) {
                mDialog.dismissDialog();
            }
            mDialog = LoadingDialog.newInstance();
            mDialog.init(mContent);
            mDialog.showDialog();

            TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContent);
            // Uses the same slot as the IAdJlspView overload: two ads, 500x500 dp, vertical
            // orientation, and userID as both user id and media extra.
            ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                    .setCodeId(Constants.CSJ_QPSP_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setExpressViewAcceptedSize(500,500) //期望模板广告view的size,单位dp
                    .setRewardName("抽奖次数") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID(userID)  //用户id
                    .setOrientation(TTAdConstant.VERTICAL)  //设置期望视频播放的方向：为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                    .setMediaExtra(userID) //用户透传的信息
                    .build(), new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                            if (mDialog != null) {
                                mDialog.dismissDialog();
                            }
                            if (iAdJlspView != null) {
                                iAdJlspView.showSplashAdFail();
                            }
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                            // Kept in the shared field so the no-argument cached callback can show
                            // it.
                            mttFullVideoAd = ad;
                            mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    if (mDialog != null) {
                                        mDialog.dismissDialog();
                                    }
                                    Log.d(TAG, "Callback --> FullVideoAd show");

                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    Log.d(TAG, "Callback --> FullVideoAd bar click");
                                }

                                @Override
                                public void onAdClose() {
                                    Log.d(TAG, "Callback --> FullVideoAd close");

                                    // Any close counts as success, including a skipped video.
                                    if (iAdJlspView != null) {
                                        iAdJlspView.showSplashAdSuccess();
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.d(TAG, "Callback --> FullVideoAd complete");
                                }

                                @Override
                                public void onSkippedVideo() {
                                    Log.d(TAG, "Callback --> FullVideoAd skipped");
                                }
                            });
                            mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {//点击了，但是没有开始下载
                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                                }
                            });
                        }

                        @Override
                        public void onFullScreenVideoCached() {
                            if (mDialog != null) {
                                mDialog.dismissDialog();
                            }
                            Log.e(TAG, "Callback --> onFullScreenVideoCached");

                            // Playback starts here, and a thrown exception is only printed.
                            if (mttFullVideoAd != null) {
                                try {
                                    //在获取到广告后展示
                                    mttFullVideoAd.showFullScreenVideoAd(mContent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                        }
                    });
        } else {
            // A VIP user is reported as a failure in this overload, unlike the IAdJlspView
            // overload.
            if (iAdJlspView != null) {
                iAdJlspView.showSplashAdFail();
            }
        }
    }

    public static void showCSJ_qpsp(final Activity mContent, final String userID, String view_id,final IAdShowJlspTypeView iAdJlspView) {
        // This overload checks no switch and no VIP state. It always replaces the loading dialog
        // and sends the request.
        if(mDialog != null){
            mDialog.dismissDialog();
        }
        mDialog = LoadingDialog.newInstance();
        mDialog.init(mContent);
        mDialog.showDialog();

        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContent);
        ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(Constants.CSJ_QPSP_ID)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500,500) //期望模板广告view的size,单位dp
                .setRewardName("抽奖次数") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(userID)  //用户id
                .setOrientation(TTAdConstant.VERTICAL)  //设置期望视频播放的方向：为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                .setMediaExtra(userID) //用户透传的信息
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
                // Calls iAdJlspView without a null check, so a null listener throws on a load
                // error.
                iAdJlspView.showSplashAdFail();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (mDialog != null) {
                            mDialog.dismissDialog();
                        }
                        // Showing advances the rotation counter, as the view_id reward video does.
                        add_GN_AD_TYPE();
                        Log.d(TAG, "Callback --> FullVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");

                        if (iAdJlspView != null) {
                            iAdJlspView.showSplashAdSuccess();
                        }
                        // view_id is recorded through AdUtil after the success callback, on the
                        // same record that showCSJ_Jlsp(view_id) checks before loading.
                        AdUtil.setTodayIsShowRewarsVideoAd(view_id);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {//点击了，但是没有开始下载
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
                Log.e(TAG, "Callback --> onFullScreenVideoCached");

                // Playback starts from this no-argument cached callback using the stored ad. The
                // variant that carries the ad is empty.
                if (mttFullVideoAd != null) {
                    try {
                        //在获取到广告后展示
                        mttFullVideoAd.showFullScreenVideoAd(mContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * banner
     * @param mContent
     * @param frameLayout
     */
    public static void showCsjAdBanner(final Activity mContent, FrameLayout frameLayout) {
        // With a null container, nothing is requested and no callback runs.
        if (frameLayout != null) {
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContent);
            // Width 350 dp with height 0 leaves the height to the SDK. One ad is requested, and
            // only the first result is used.
            mTTAdNative.loadBannerExpressAd(new AdSlot.Builder()
                    .setCodeId(Constants.CSJ_BANNER_POS_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size,单位dp
                    .build(), new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    // A load error empties the container, so any earlier banner disappears too.
                    frameLayout.removeAllViews();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0){
                        return;
                    }
                    // Sets a carousel interval of 30 * 1000 = 30000 ms. render() comes after
                    // binding so that onRenderSuccess reaches bindAdBannerListener and the view is
                    // placed in frameLayout.
                    ads.get(0).setSlideIntervalTime(30 * 1000);
                    CsjAdUtils.bindAdBannerListener(mContent,frameLayout,ads.get(0));
                    ads.get(0).render();
                }
            });
        }
    }

    /**
     * pager
     * @param activity
     * @param frameLayout
     * @param codeId
     */
    public static void showCsjDraw(final Activity activity, FrameLayout frameLayout, final String codeId) {
        // Makes a single attempt with the given codeId. On error the container is emptied with no
        // retry, unlike showCsjDraw_un_3.
        if (frameLayout != null) {
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
            mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size,单位dp
                    .build(), new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    frameLayout.removeAllViews();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0){
                        return;
                    }
                    // The container is not cleared before binding, so a second successful load
                    // into the same container stacks another ad view.
                    CsjAdUtils.bindAdListener(activity,ads.get(0),frameLayout);
                    ads.get(0).render();
                }
            });

        }
    }

    public static void showCsjDraw_un_3(final Activity activity, final FrameLayout frameLayout, final String adId){
        // Passes no ICsjDrawView, so close and dislike clear only the container.
        showCsjDraw_un_3(activity,frameLayout,adId,null);
    }

    //从逗号分隔的广告位中随机取一个加载，失败时用剩余的广告位重试
    public static void showCsjDraw_un_3(final Activity activity, final FrameLayout frameLayout, final String adId, final ICsjDrawView iCsjDrawView){
        // An empty adId ends the retry chain. After the last id fails, remainingIds is "" and this
        // check returns.
        if (activity.isFinishing() || frameLayout == null || TextUtils.isEmpty(adId)) {
            return;
        }
        // A value made only of commas, such as ",", splits to an empty array and ends the chain
        // here.
        String[] list_str = adId.split(",");
        if (list_str == null || list_str.length == 0) {
            return;
        }
        List<String> mList = new ArrayList(Arrays.asList(list_str));
        if (mList == null || mList.size() == 0) {
            return;
        }
        Random random = new Random();
        // Worked example: for adId "a,b,c" with index 1, b is loaded, mList becomes [a, c], and
        // the loop joins it into "a,c" for the next attempt.
        int index = random.nextInt(mList.size());
        String codeId = mList.get(index);
        // Removing the chosen id means each retry has one fewer id, so n ids are tried at most n
        // times before the chain stops.
        mList.remove(index);
        String idstr = "";
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                idstr = mList.get(i);
            } else {
                idstr = idstr + "," + mList.get(i);
            }
        }
        // idstr is reassigned in the loop, so it is copied into a final local that the anonymous
        // listener can capture.
        final String remainingIds = idstr;
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // Clears any earlier ad, then tries again with the ids not yet used. Each retry is
                // a new asynchronous request started from this error callback, so the call stack
                // does not grow.
                frameLayout.removeAllViews();
                showCsjDraw_un_3(activity, frameLayout, remainingIds, iCsjDrawView);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Checks the activity again because the load can finish after the screen has
                // closed.
                if (ads == null || ads.size() == 0 || activity == null || activity.isFinishing()) {
                    return;
                }
                // Clears the container before binding, so the new ad replaces what it held instead
                // of stacking on it.
                frameLayout.removeAllViews();
                CsjAdUtils.bindAdListener(activity, ads.get(0), frameLayout, iCsjDrawView);
                ads.get(0).render();
            }
        });
    }

    /**
     * 展示激励视频
     */
    public static void show_csj_jlsp_ad(final Activity mContent,String adIds,IAdShowJlspTypeView iAdShowTypeView){
        // An empty adIds returns without any callback to the view.
        if(TextUtils.isEmpty(adIds)){
            return;
        }
        // Only the first id is used, so "x,y" loads x and ignores the rest. A string made only of
        // commas gives an empty array and returns silently.
        String[] list_str = adIds.split(",");
        if(list_str == null || list_str.length == 0){
            return;
        }
        // The flag is reset only after the id checks, so an early return above leaves it
        // unchanged.
        is_success_show_csj_jlsp = false;
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // Gated on the bean's Cjjlsp flag with no gn3 switch, unlike showCSJ_Jlsp, which uses
        // Gnjlsp and gn3.
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getCjjlsp())) {
            // If creating or showing the dialog throws, the exception is printed and the load
            // still goes ahead.
            try {
                if(mDialog != null){
                    mDialog.dismissDialog();
                }
                mDialog = LoadingDialog.newInstance();
                mDialog.init(mContent);
                mDialog.showDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }

            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContent);
            mTTAdNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(list_str[0])
                            .setAdLoadType(TTAdLoadType.LOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                            .setRewardAmount(123)
                            .setRewardName("使用功能")//奖励的名称
                            .build(),
                    new TTAdNative.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Log.e("onError-穿山甲激励视频", message);
                            // Notifies the caller before dismissing the dialog. The dismissal is
                            // wrapped so that its failure cannot escape the callback.
                            iAdShowTypeView.loadAdFail();
                            try {
                                if(mDialog != null){
                                    mDialog.dismissDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRewardVideoCached() {

                        }

                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd mttRewardVideoAd) {
                            Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd video cached");
                            // The dialog is dismissed right after show is requested, here rather
                            // than in onAdShow as in showCSJ_Jlsp(view_id).
                            mttRewardVideoAd.showRewardVideoAd(mContent);
                            try {
                                if(mDialog != null){
                                    mDialog.dismissDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd show");
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd bar click");
                                }

                                @Override
                                public void onAdClose() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd close");
                                    // The outcome depends on the reward flag. A close without a
                                    // valid reward reports showSplashAdFail.
                                    if(is_success_show_csj_jlsp == true){
                                        iAdShowTypeView.showSplashAdSuccess();
                                    }
                                    else{
                                        iAdShowTypeView.showSplashAdFail();
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.e("AwardMain-穿山甲激励视频", "rewardVideoAd complete");
                                }

                                @Override
                                public void onVideoError() {
                                    Log.e("AwardMain-穿山甲激励视频", "onVideoError");
                                    // A playback error reports loadAdFail, the same callback as a
                                    // load failure.
                                    iAdShowTypeView.loadAdFail();
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                    Log.e("AwardMain-穿山甲激励视频", "onRewardVerify");
                                }

                                @Override
                                public void onSkippedVideo() {
                                    Log.e("AwardMain-穿山甲激励视频", "onSkippedVideo");
                                }

                                @Override
                                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                    Log.e("AwardMain-穿山甲激励视频", "onRewardArrived");
                                    // Sets the reward flag only. Unlike the view_id path, this
                                    // leaves the rotation counter untouched.
                                    is_success_show_csj_jlsp = isRewardValid;
                                    Log.e(TAG, "Callback --> " +
                                            "rewardVideoAd has onRewardArrived " +
                                            "\n奖励是否有效：" + isRewardValid +
                                            "\n奖励类型：" + rewardType);
                                }
                            });
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {//点击了，但是没有开始下载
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
                    });
        } else {
            // A failed switch check reports loadAdFail without showing a dialog.
            iAdShowTypeView.loadAdFail();
        }
    }

    public static void show_csj_cj_jlsp_ad(Activity mContent, IAdShowJlspTypeView iAdShowTypeView){
        // When CSJ_CJ_JLSP_ID is empty, the fallback CSJ_JLSP_ID is written into that static
        // field, so later calls reuse it without checking again.
        if(TextUtils.isEmpty(Constants.CSJ_CJ_JLSP_ID)){
            Constants.CSJ_CJ_JLSP_ID = Constants.CSJ_JLSP_ID;
        }
        // If both id lists are empty, the method returns without calling the view.
        if(TextUtils.isEmpty(Constants.CSJ_CJ_JLSP_ID)){
            return;
        }
        String[] list_str = Constants.CSJ_CJ_JLSP_ID.split(",");
        if(list_str == null || list_str.length == 0){
            return;
        }
        // The id is chosen by a per-day count. The key is "RED_PACKET" followed by today's
        // yyyyMMdd date, read from SharedPreferencesUtils with a default of 0.
        String countKeyPrefix = "RED_PACKET";
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String today = format.format(date);
        long num = SharedPreferencesUtils.getLong(countKeyPrefix + today,0L);
        // Defaults to the first id. For ids "a,b,c", a count of 1 selects b, while a count of 3 or
        // more is not below the length 3, so a is kept.
        String id = list_str[0];
        try{
            // The count is compared with the length before indexing, so a large count cannot
            // overflow the index. A negative count passes the comparison and throws
            // ArrayIndexOutOfBoundsException, which is printed, and list_str[0] remains selected.
            if(list_str.length > num){
                id = list_str[(int)num];
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Passes the single chosen id, which show_csj_jlsp_ad splits again and takes as element 0.
        show_csj_jlsp_ad(mContent,id,iAdShowTypeView);
    }

    public static void showPopupCsjDraw(final Activity activity, final String codeId) {
        // A finishing activity gets no request at all.
        if (activity.isFinishing()) {
            return;
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size,单位dp
                .build(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load error is only logged; the popup never opens and no callback runs.
                Log.v("onError: ", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0){
                    return;
                }
                // The popup is opened and bound before render(), so onRenderSuccess from
                // bindAdListener adds the view into the popup's container.
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                showPopupNativeExpressAd(activity, ttNativeExpressAd);
                ads.get(0).render();
            }
        });
    }

    public static void showPopupNativeExpressAd(final Activity activity, final TTNativeExpressAd ttNativeExpressAd) {
        // Opening a popup on a finishing activity's window is skipped.
        if (activity.isFinishing()) {
            return;
        }
        final PopupAdCsjDraw popupDialog = new PopupAdCsjDraw(activity, ttNativeExpressAd);
        popupDialog.setFocusable(true);
        // Centered on the activity's decor view. Making it focusable first lets its content view
        // receive key events.
        popupDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupDialog.getContentView().setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Back closes the popup and consumes the event. All other keys return
                        // false and pass through.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            popupDialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                }

        );
        // Binds into the popup's own container from getNativeExpressAd1(). The close button
        // therefore hides and empties that container, while the popup window itself stays until
        // Back is pressed.
        bindAdListener(activity, ttNativeExpressAd,popupDialog.getNativeExpressAd1());
    }


    public static void showCsjLoadFullScreenVideoAd(final Activity activity,String id) {
        // Gated only by FlyVersionAdBean. When the gate is closed nothing happens, and the method
        // has no callback to report it.
        if (FlyVersionAdBean.get_CSJ_IS_OPEN_INTERSTITIAL_ID()) {
            // Runs before the activity check, so it still runs when the method then returns.
            BaseActivity.initPresenterData2(false);
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // The TTAdNative is created from the application context. The activity itself is still
            // needed later to show the ad.
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
            if(TextUtils.isEmpty(id) || id.equals("")){
                return;
            }
            String[] list_str = id.split(",");
            // A value made only of commas splits to an empty array and ends the request here.
            if (list_str.length == 0) {
                return;
            }
            List<String> mList = new ArrayList(Arrays.asList(list_str));
            if (mList.size() == 0) {
                return;
            }
            Random random = new Random();
            // Picks one id uniformly at random from the comma-separated list.
            String adId = mList.get(random.nextInt(mList.size()));

            mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                            .setCodeId(adId)
                            .setSupportDeepLink(true)
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .setAdCount(1)
                            .setExpressViewAcceptedSize(350, 0)
                            .setImageAcceptedSize(640, 320)
                            .build(),
                    new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            // A load error is only logged, with no fallback, unlike the lowercase
                            // showcsjLoadFullScreenVideoAd.
                            Log.e("请求广告失败", "onError:  message = " + message + " code =  " + code);
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            if (ad != null) {
                                // Kept in the shared field that the cached callback reads and then
                                // clears.
                                ttFullScreenVideoAd = ad;
                                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                    @Override
                                    public void onAdShow() {
                                        // A show marks the two general AdUtil success flags.
                                        // nowShowTcType then picks which one of the other two
                                        // flags is also set: true sets the main one, false the
                                        // function one.
                                        AdUtil.isOpenTcAdSuccess = true;
                                        AdUtil.isOpenTcAdCsjSuccess = true;
                                        if(AdUtil.nowShowTcType){
                                            AdUtil.isOpenMainTcAdSuccess = true;
                                        }else{
                                            AdUtil.isOpenFunctionTcAdSuccess = true;
                                        }
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {

                                    }

                                    @Override
                                    public void onAdClose() {

                                    }

                                    @Override
                                    public void onVideoComplete() {

                                    }

                                    @Override
                                    public void onSkippedVideo() {

                                    }
                                });
                                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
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
                        }

                        @Override
                        public void onFullScreenVideoCached() {

                        }

                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                            // Plays from the cached callback that carries the ad, but uses the
                            // stored field. Setting the field to null afterwards means a second
                            // cached callback does nothing.
                            if (!activity.isFinishing() && ttFullScreenVideoAd != null) {
                                ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                                ttFullScreenVideoAd = null;
                            }
                        }
                    });
        }
    }

    /**
     * 全屏视频加载
     */
    public static void showcsjLoadFullScreenVideoAd(final Activity activity) {
        // Uses Constants.CSJ_NEW_INTERTERSTAL as the comma-separated id list.
        showcsjLoadFullScreenVideoAd(activity, Constants.CSJ_NEW_INTERTERSTAL);
    }
    public static void showcsjLoadFullScreenVideoAd(final Activity activity,String id) {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // Four conditions must hold: ad mode IS_OPEN_GAME, the csj switch, ad_cp_on, and the
        // bean's Cp flag, each "1". Otherwise the method returns with no callback.
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_cp_on()) && "1".equals(versionAdSwitchBean.getCsj().getCp())) {
            // Runs only after the switches pass, but still before the activity check.
            BaseActivity.initPresenterData2(false);
            if (activity == null || activity.isFinishing()) {
                return;
            }

            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
            //动取数据
            if(TextUtils.isEmpty(id) || id.equals("")){
                return;
            }
            String[] list_str = id.split(",");
            // A value made only of commas yields an empty array, and the method returns here.
            if (list_str == null || list_str.length == 0) {
                return;
            }
            List<String> mList = new ArrayList(Arrays.asList(list_str));
            if (mList == null || mList.size() == 0) {
                return;
            }
            Random random = new Random();
            // Picks one id uniformly. With "a,b", nextInt(2) returns 0 or 1, which selects a or b.
            String adId = mList.get(random.nextInt(mList.size()));

            mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                            .setCodeId(adId)
                            .setSupportDeepLink(true)
                            .setAdLoadType(TTAdLoadType.LOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                            .setAdCount(1)
                            .setExpressViewAcceptedSize(350, 0)
                            .setImageAcceptedSize(640, 320)
                            .build(),
                    new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Log.e("请求广告失败", "onError:  message = " + message + " code =  " + code);
                            // On a load error, this falls back to
                            // GdtAdutils.getUnifiedInterstitialExpressAD with
                            // Constants.InterteristalPosID. It is the only place in this class
                            // that calls GdtAdutils.
                            GdtAdutils.getUnifiedInterstitialExpressAD(activity, Constants.InterteristalPosID);
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            if (ad != null) {
                                // Stored so the cached callback below can show it, then set to
                                // null after showing.
                                ttFullScreenVideoAd = ad;
                                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                    @Override
                                    public void onAdShow() {
                                        // Records the show in AdUtil's shared flags, using
                                        // nowShowTcType to choose between the main and function
                                        // flags.
                                        AdUtil.isOpenTcAdSuccess = true;
                                        AdUtil.isOpenTcAdCsjSuccess = true;
                                        if(AdUtil.nowShowTcType){
                                            AdUtil.isOpenMainTcAdSuccess = true;
                                        }else{
                                            AdUtil.isOpenFunctionTcAdSuccess = true;
                                        }
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {

                                    }

                                    @Override
                                    public void onAdClose() {

                                    }

                                    @Override
                                    public void onVideoComplete() {

                                    }

                                    @Override
                                    public void onSkippedVideo() {

                                    }
                                });
                                ttFullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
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
                        }

                        @Override
                        public void onFullScreenVideoCached() {

                        }

                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                            // Shows with the GAME_GIFT_BONUS scene only while the activity is
                            // alive, then clears the field so the same ad is not shown twice.
                            if (!activity.isFinishing() && ttFullScreenVideoAd != null) {
                                ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                                ttFullScreenVideoAd = null;
                            }
                        }
                    });
        }
    }
}
