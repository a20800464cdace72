/*
 * Runs a splash screen that shows one startup ad and then opens the app's main screen, whose class
 * name is read from Constants.MAIN_PATH. Once the required Constants are checked and a remote
 * ad-config request calls back, isAgainOpenAD walks a fallback chain: a CSJ splash ad first, then
 * a GDT splash ad, then the main screen. Each load failure or disabled switch moves the chain one
 * step. A shown ad sets isSuccessAd, which disarms a 10 second timeout that would otherwise jump
 * to the main screen. A protocol popup shown on window focus can run afterCreate again.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.CsjUtls.activity.CSJSplashActivity;
import com.belroVio.libs.utils.KeySignUtils;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.StringUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoBiddingC2SUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoUtil;
import com.belroVio.libs.utils.gdtUtlis.DownloadConfirmHelper;
import com.lib.cooby.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Ad callbacks, the timeout runnable and the popup all run on the main thread and share the flags
 * below, so the activity acts as a small state machine with no locking.
 */
public class SplashCsjGdtActivity extends BaseActivity {
    /**
     * Set by fetchSplashAD and read back inside the GDT listener, so the callbacks must belong to
     * the most recent fetch.
     */
    private SplashAD splashAD;
    /**
     * SharedPreferences key for the GDT ad-id rotation counter, which persists across launches.
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";
    private FrameLayout container;
    TextView tv_show_ad;
    /**
     * Milliseconds that timeOut waits before leaving when no ad has been shown.
     */
    private long countdownDuration = 10000;//10s

    private RelativeLayout rlSkipButton, rlSkipButton1;
    /**
     * Set by either SDK's show callback; once it is true, the timeout no longer leaves the screen.
     */
    private boolean isSuccessAd = false;


    /*穿山甲开屏广告*/
    private CSJSplashAd mSplashAd;
    private SplashClickEyeManager mSplashClickEyeManager;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    /**
     * Passed by value into the click-eye listener when it is built, so later changes to this field
     * do not reach an existing listener.
     */
    private boolean mIsSplashClickEye = false;

    /**
     * Set after finish() so later exit requests do nothing.
     */
    private boolean isFinsh = false;
    /**
     * Static, so each SDK is initialised at most once per process, not once per activity instance.
     */
    private static boolean isInitCsjAdSdk = false, isInitGdtAdSdk = false;

    /**
     * Step counter for isAgainOpenAD: 0 means CSJ next, 1 means GDT next, 2 or more means leave.
     */
    private int SHOW_AD_NUM = 0;

    /**
     * Rotates through comma-separated GDT ids across launches. For example, with posId "a,b,c" and
     * a stored counter of 4, the index is 4 % 3 = 1, "b" is requested and 2 is saved. The ad is
     * only fetched here; onADLoaded shows it.
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {
        /**
         * 多个广告位ID按顺序轮询
         */

        int fetch_num = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);
        // split drops trailing empty pieces, so a string of only commas yields no ids and nothing
        // is fetched.
        String Ids[] = posId.split(",");
        if (Ids == null || Ids.length == 0) {
            return;
        }

        /**
         * 顺序获取
         */
        fetch_num = fetch_num % Ids.length;

        String newPosId = Ids[fetch_num];
        // Saving the reduced index plus one keeps the stored value no larger than Ids.length; the
        // modulo on the next call wraps it back to 0.
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, fetch_num + 1);//+1 就是让下次获取的广告id向后一个广告id请求广告

        splashAD = new SplashAD(activity, newPosId, adListener, fetchDelay);
        splashAD.fetchAdOnly();
    }

    /**
     * 设置穿山甲开屏点睛
     */
    private void initSplashClickEyeData(final CSJSplashAd ad, final View view) {
        // Both the ad and its splash view are needed by the listener and the manager, so a missing
        // one skips click-eye setup entirely.
        if (ad == null || view == null) {
            return;
        }
        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(SplashCsjGdtActivity.this, ad, container, view, mIsSplashClickEye);
        ad.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // The singleton manager keeps the ad, its view and this window's decor view, so click-eye
        // state can outlive this activity.
        mSplashClickEyeManager.setCSJSplashInfo(ad, view, getWindow().getDecorView());
    }

    /**
     * Must run before isAgainOpenAD and timeOut, which use the skip views, tv_show_ad and
     * container without null checks.
     */
    private void initUI() {
        container = (FrameLayout) this.findViewById(R.id.splash_container);
        tv_show_ad = findViewById(R.id.tv_show_ad);
        rlSkipButton = findViewById(R.id.rl_skip_button);
        rlSkipButton1 = findViewById(R.id.rl_skip_button1);
        setAdLogo();//设置广告logo
        // The skip view leaves at once, whatever ad step is active.
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }

    /**
     * Steps the fallback chain each time it is called: 0 loads CSJ, 1 loads GDT, 2 and above go to
     * the main screen. Every ad failure and the GDT dismiss call it; closing a shown CSJ ad goes
     * to the main screen directly. SHOW_AD_NUM is never reset, so a second afterCreate carries on
     * from where the chain stopped.
     */
    final boolean isAgainOpenAD() {
        Log.e("SplashFullVideoActivity", "isAgainOpenAD: ");
        // Skip controls are hidden each time a new step begins.
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);

        isFirstError = false;//重新请求广告时，用于判断首次请求是否错误

        /**
         * 依次尝试穿山甲、广点通，都不成功则跳转
         */
        switch (SHOW_AD_NUM) {
            case 0:
                // The counter is raised before the load starts because the load can call back into
                // this method synchronously when its switch is off. Without this, the same step
                // would repeat endlessly.
                SHOW_AD_NUM++;
                showCsjSplashAd1();
                break;
            case 1:
                SHOW_AD_NUM++;
                showGdtAd();
                break;
            default:
                // Reached by the GDT failure and dismiss callbacks, and again by any later call.
                // jumpWhenCanClick ignores repeats once the activity is finishing.
                jumpWhenCanClick();
                SHOW_AD_NUM++;
                break;
        }

        return false;
    }

    private void jumpWhenCanClick() {
        /** 执行超时或者请求失败全部跳转 */
        try {
            Log.e("---------------: ", "jumpWhenCanClick ------" + System.currentTimeMillis());
            // Makes the jump happen at most once, even though the timeout, the skip view and ad
            // callbacks can all request it.
            if (isFinishing() || isFinsh) {
                return;
            }
            // The main screen is resolved by reflection. If the class is missing, the trace is
            // printed and the activity still finishes without starting anything.
            Class clazz = Class.forName(Constants.MAIN_PATH);
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            finish();
            isFinsh = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报竞价结果
     *
     * @param splashAD
     */
    private void reportBiddingResult(SplashAD splashAD) {
        // Win/loss reporting is delegated to the helper; a bid eCPM is also set only when DemoUtil
        // asks for it.
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            splashAD.setBidECPM(300);
        }
    }

    /**
     * 设置广告 logo 为应用图标
     */
    private void setAdLogo() {
        try {
            // Uses the installed app's own icon resource id as the splash logo; lookup failure
            // only prints a trace.
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            ImageView logo = findViewById(R.id.ad_logo);
            logo.setImageResource(appInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    @Override
    protected void afterCreate() {
        Log.e("测试开屏所用时间: afterCreate", "" + System.currentTimeMillis());
        // Each required Constants value is checked in turn, and the first unset one closes the
        // screen with a log naming it.
        if (Constants.MAIN_PATH == null) {
            Log.e("afterCreate: ", "Constants.MAIN_PATH 路径还未初始化。");
            finish();
        } else if (Constants.isFirst == null) {
            Log.e("afterCreate: ", "Constants.isFirst 还未初始化，在 MainActivity 初始化，Constants.isFirst = MainActivity.isFirst");
            finish();
        } else if (Constants.GDT_APP_ID == null) {
            Log.e("afterCreate: ", "Constants.GDT_APP_ID还未初始化，在 MainAppcition 初始化，Constants.GDT_APP_ID = MainActivity.APPID");
            finish();
        } else if (Constants.IS_FIRST_OPEN == null) {
            Log.e("afterCreate: ", "Constants.IS_FIRST_OPEN还未初始化");
            finish();
        } else if (StringUtils.isEmpty(Constants.APP_PACKAGE_NAME)) {
            Log.e("afterCreate: ", "Constants.APP_PACKAGE_NAME 还未初始化");
            finish();
        } else {
            initUI();

            // When nothing is stored under the Constants.IS_FIRST_OPEN key, only the UI is set up
            // and neither the ad chain nor the timeout starts here.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {

                /**
                 * 请求网络参数
                 */
                FlyVersionAdBean.initFlyVersionAd(new FlyVersionAdBean.RequestFlyVersionAdBeanBack() {
                    @Override
                    public void OnRequestFlyVersionAdBeanBack(boolean initAdBackHaveError) {
                        Log.e("---------------: ", "接口请求回调" + System.currentTimeMillis());
                        // Whatever the outcome of the config request, the callback starts the
                        // chain at step 0, the CSJ ad.
                        isAgainOpenAD();
                    }
                });

                // Armed right after the config request, so the 10 s budget covers that request and
                // both ad attempts.
                timeOut();
                PublicSp.setIsOpenCharging(false);
                KeySignUtils.logSignDataDebug(this);
                AdUtil.isOpenMainTcAdSuccess = false;//主站开屏是否请求成功
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 禁止用户点击返回键和 Home 键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home presses are consumed so the user cannot leave the splash early this way.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the shared splash flag on every resume while Constants.isFirst is true.
        if (Constants.isFirst) {
            SplashCsjGdtActivity.isSplash2 = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change. When the user accepts, runApp calls afterCreate again after
        // 500 ms, which can start the ad flow a second time.
        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void runApp() {
                tv_show_ad.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        afterCreate();
                    }
                }, 500);
            }

            @Override
            public void showWeb(int type, String url, String title) {
                // Only the url is passed on; type and title are not used.
                WebActivity.newIntent(mContext, url);
            }
        }, Constants.PERMISSIONS_POPUP);
    }

    public void showSplashAd(CSJSplashAd ad) {
        // A shown CSJ ad leaves straight to the main screen on close, not through the fallback
        // chain.
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                //开屏广告展示后的回调
                isSuccessAd = true;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                jumpWhenCanClick();
            }
        });
        View splashView = ad.getSplashView();
        // A View that already has a parent cannot be added to another, so the splash view is
        // detached before container takes it.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);
    }

    /**
     * 穿山甲联盟开屏广告
     */
    private void showCsjSplashAd1() {
        // Static flag, so the CSJ SDK is initialised once per process even across several splash
        // instances.
        if (!isInitCsjAdSdk) {
            TTAdManagerHolder.init(this);
            isInitCsjAdSdk = true;
        }
        // When the remote switch is off, the chain moves straight on to the GDT step.
        if (!FlyVersionAdBean.get_CSJ_IS_OPEN_SPLASH_POS_ID()) {
            Log.e("---------------: ", "穿山甲广告开关关闭" + System.currentTimeMillis());
            isAgainOpenAD();
        } else {
            Log.e("---------------: ", "开始请求穿山甲开屏广告" + System.currentTimeMillis());
            // If no id is found, the method returns without advancing the chain, and the timeout
            // runnable is then what leads to the main screen.
            String Ids[] = Constants.CSJ_SPLASH_POS_ID.split(",");
            if (Ids.length == 0) {
                return;
            }

            List<String> Idlist = new ArrayList<String>(Arrays.asList(Ids));

            if (Idlist == null || Idlist.size() == 0) {
                return;
            }

            /**
             * 随机获取
             */
            Random rand = new Random();
            // Picks a random id each launch. For example, "x,y" gives nextInt(2), so either x or y
            // with equal chance, unlike the saved rotation used for GDT.
            String CSJ_POS_ID = Idlist.get(rand.nextInt(Idlist.size()));

            int mScreenWidth = UIUtils.getScreenWidthInPx(this);
            int mScreenHeight = UIUtils.getScreenHeight(this);
            // Express size is given in dp (screen width in dp, screen height converted from px),
            // and image size in raw px.
            float expressViewWidth = UIUtils.getScreenWidthDp(this);
            float expressViewHeight = UIUtils.px2dip(this, mScreenHeight);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(CSJ_POS_ID)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(mScreenWidth, mScreenHeight)
                    .build();

            //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
            TTAdManagerHolder.get();
            // The ad is shown only after render succeeds, so load success does nothing. A load or
            // render failure advances the chain. The final argument gives the load timeout in
            // milliseconds.
            TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                    Log.e("---------------: ", "穿山甲广告请求成功回调" + System.currentTimeMillis());
                    showSplashAd(ad);
                }

                //advertise load
                @Override
                public void onSplashLoadSuccess(CSJSplashAd ad) {
                }

                //advertise render fail
                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                    isAgainOpenAD();
                }

                //advertise load fail
                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    Log.e("---------------: ", "穿山甲广告请求失败回调  - 失败原因" + csjAdError.getMsg());
                    Log.e("onSplashLoadFail: ", csjAdError.getMsg());
                    isAgainOpenAD();
                }
            }, 3500);
        }
    }


    private void showGdtAd() {
        // GDT SDK initialisation runs once per process, using Constants.GDT_APP_ID.
        if (!isInitGdtAdSdk) {
            GDTAdSdk.init(this, Constants.GDT_APP_ID);
            isInitGdtAdSdk = true;
        }
        // Once the activity is finishing, no GDT ad is requested.
        if (isFinishing()) {
            return;
        }

        // With GDT disabled, this call reaches step 2 and leaves for the main screen.
        if (!FlyVersionAdBean.get_GDT_IS_OPEN_SPLASH_POS_ID()) {
            Log.e("---------------: ", "广点通广告开关关闭" + System.currentTimeMillis());
            isAgainOpenAD();
        } else {
            Log.e("---------------: ", "开始请求广点通开屏广告" + System.currentTimeMillis());
            // Made visible because the GDT ad is drawn into this same container.
            container.setVisibility(View.VISIBLE);
            fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
                @Override
                public void onADClicked() {
                    Log.e("AD_DEMO", "SplashADClicked");
                }

                @Override
                public void onADDismissed() {
                    Log.i("AD_DEMO", "SplashADDismissed");
                    // At this point SHOW_AD_NUM is already 2, so this leaves for the main screen
                    // before the container is cleared.
                    isAgainOpenAD();
                    if (container != null) {
                        container.removeAllViews();
                    }
                }

                @Override
                public void onADExposure() {
                    Log.e("AD_DEMO", "SplashADExposure");
                }

                @Override
                public void onADLoaded(long expireTimestamp) {
                    Log.e("---------------: ", "广点通 - 广告请求成功回调" + System.currentTimeMillis());
                    Log.e("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp
                            + ", eCPMLevel = " + splashAD.getECPMLevel()
                            + ", ECPM: " + splashAD.getECPM() + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp") + ", request_id:" + splashAD.getExtraInfo().get("request_id"));
                    // A custom download-confirm dialog is attached only when the helper enables
                    // it.
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                    // 上报竞价结果
                    reportBiddingResult(splashAD);

                    // Shown only after loading finishes, because fetchAdOnly does not display the
                    // ad.
                    splashAD.showAd(container);
                }

                @Override
                public void onADPresent() {
                    //广告展示
                    Log.e("AD_DEMO", "SplashADPresent");
                    // Marks success so the pending timeout no longer jumps.
                    isSuccessAd = true;
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    Log.e("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
                }

                @Override
                public void onNoAD(AdError error) {
                    Log.e("---------------: ", "广点通 - 广告请求失败回调" + System.currentTimeMillis());
                    Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                            error.getErrorMsg()));
                    // As the last ad step, a failure here also leaves for the main screen.
                    isAgainOpenAD();
                }
            }, 0);
        }
    }

    private void timeOut() {
        // Without the container there is no view to post on, so no timeout is armed.
        if (container == null) {
            return;
        }
        Log.e("---------------: ", "请求超时-跳过广告  timeOut 1111" + System.currentTimeMillis());

        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timeout leaves only if no ad has been shown. Once an ad is showing, the exit
                // comes from its close or dismiss callback.
                if (!isSuccessAd && !isFinishing()) {
                    Log.e("---------------: ", "请求超时-跳过广告 timeOut 2222" + System.currentTimeMillis());
                    /** 执行超时或者请求失败全部跳转 */
                    jumpWhenCanClick();
                }
            }
        }, countdownDuration);
    }

}
