/*
 * Shows one full-screen splash ad from one of two ad SDKs, GDT or CSJ, and closes the page when
 * the ad ends, fails or takes too long. afterCreate binds the views and, only when the first-open
 * preference is non-empty, schedules a five-second timeout and calls isAgainOpenAD. GDT failures,
 * GDT dismissal and CSJ load or render failures all call back into isAgainOpenAD, which counts its
 * calls in SHOW_AD_NUM so that at most two attempts are made before the page closes. openSplashAd
 * picks the GDT or CSJ path from SplashAdActivity's ad type. isSuccessAd, set when an ad is
 * actually shown, is shared by the ad callbacks, the timeout and isAgainOpenAD, while the static
 * iAdShowTypeView receives the success or failure outcome.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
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
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.CsjUtls.activity.CSJSplashActivity;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoBiddingC2SUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoUtil;
import com.belroVio.libs.utils.gdtUtlis.DownloadConfirmHelper;
import com.belroVio.libs.widgets.LoadingDialog;
import com.lib.cooby.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SplashFunctionActivity extends BaseActivity {
    private static final String TAG = "SplashFunctionActivity";
    private RelativeLayout rlSkipButton, rlSkipButton1;
    TextView tv_show_ad;

    private SplashAD splashAD;
    private FrameLayout container;

    /**
     * Set only from the GDT onADPresent and CSJ onSplashAdShow callbacks; once true, the timeout
     * no longer closes the page and isAgainOpenAD closes it as a success instead of retrying.
     */
    private boolean isSuccessAd = false;
    private static LoadingDialog mDialog = null;
    /**
     * Process-wide flag set alongside isSuccessAd; nothing in this class resets it to false.
     */
    public static boolean isSuccessShowSplashFunction = false;
    /**
     * Counts isAgainOpenAD calls made before an ad has shown: a call seeing 0 or 1 starts an
     * attempt, and any later call closes the page, so a first attempt and one retry are made.
     */
    private int SHOW_AD_NUM=0;

    /**
     * Static receiver of the outcome, assigned from outside this class; every use is null-checked,
     * so the page also runs without it.
     */
    public static IAdShowJlspTypeView iAdShowTypeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back and Home so the splash cannot be left by key while an ad loads or plays;
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void afterCreate() {
        initUI();
        // With an empty first-open preference, no ad is requested and no timeout is scheduled.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
            // The timeout is scheduled before the first request, so it bounds the whole sequence,
            // retries included.
            timeOut();
            isAgainOpenAD();
        }
    }

    /**
     * 拉取开屏广告，按顺序轮流使用逗号分隔的广告位ID。
     *
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {
        int GET_FETCH_SPLASH_NUM = SharedPreferencesUtils.getInt(SplashAdActivity.GET_FETCH_SPLASH_NUM_KEY, 0);
        String[] split = posId.split(",");
        if (split == null || split.length == 0) {
            return;
        }
        // Example: IDs "a,b,c" with a stored count of 4 give 4 % 3 = 1, so "b" is used and 2 is
        // stored; the next calls use "c" (storing 3) and then 3 % 3 = 0, which is "a".
        int retId = GET_FETCH_SPLASH_NUM % split.length;
        String currPosId = split[retId];
        SharedPreferencesUtils.setInt(SplashAdActivity.GET_FETCH_SPLASH_NUM_KEY, retId + 1);
        // fetchAdOnly only loads the ad; it is shown later from onADLoaded, and the instance is
        // kept in splashAD because those callbacks read it.
        splashAD = new SplashAD(activity, currPosId, adListener, fetchDelay);
        splashAD.fetchAdOnly();
    }

    /**
     * 获取数据
     * @param ad 广告加载返回的CSJSplashAd
     * @param splashView 广告加载返回的view
     */
    private void initSplashClickEyeData(CSJSplashAd ad, View splashView) {
        if (ad == null) {
            return;
        }
        if (splashView == null) {
            return;
        }
        // The listener receives the container and the splash view to act on; mIsSplashClickEye is
        // copied as a boolean at this moment.
        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(this, ad, container, splashView, mIsSplashClickEye);
        ad.setSplashClickEyeListener(mSplashClickEyeListener);

        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        //把必要的数据传给SplashClickEyeManager
        mSplashClickEyeManager.setCSJSplashInfo(ad, splashView, getWindow().getDecorView());

    }
    private void initUI() {
        container = (FrameLayout) this.findViewById(R.id.splash_container);
        tv_show_ad = (TextView) this.findViewById(R.id.tv_show_ad);
        rlSkipButton = this.findViewById(R.id.rl_skip_button);
        rlSkipButton1 = this.findViewById(R.id.rl_skip_button1);
        setAdLogo();

    }

    private CSJSplashAd mSplashAd;
    private SplashClickEyeManager mSplashClickEyeManager;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private boolean mIsSplashClickEye = false;
    final boolean isAgainOpenAD() {
        Log.e(TAG, "isAgainOpenAD: " );
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        // An ad has already shown, so this call ends the sequence and the page closes as a
        // success.
        if (isSuccessAd) {
            jumpWhenCanClick();
            return false;
        }
        // Trace: the first call moves 0 to 1 and loads; a failure calls back and moves 1 to 2,
        // loading again; a second failure reaches default, sets 3 and closes.
        switch (SHOW_AD_NUM){
            case 0:
            case 1:
                SHOW_AD_NUM++;
                openSplashAd();
                break;
            default:
                SHOW_AD_NUM++;
                jumpWhenCanClick();
                break;
        }
        return false;
    }
    /**
     * Shared exit used by isAgainOpenAD: notifies the listener of success, if one is set, and then
     * finishes.
     */
    private void jumpWhenCanClick() {
        if (iAdShowTypeView != null) {
            iAdShowTypeView.showSplashAdSuccess();
        }
        finish();
    }

    private void openGdtAd() {
        VersionAdSwitchBean versionAdSwitchBean = null;
        try {
            // Any exception while reading the switches is handled like a disabled switch and moves
            // on through isAgainOpenAD.
            versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            // All three must hold: the global ad switch equals IS_OPEN_GAME, the GDT switch is
            // "1", and the version bean's GDT splash flag is "1".
            boolean flag = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp());
            if (flag) {
                showGdtAd();
            } else {
                isAgainOpenAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();
        }
    }

    private void openSplashAd() {
        // Type -1 still uses up an attempt through isAgainOpenAD; any unlisted type starts nothing
        // and leaves closing to the timeout, if one was scheduled.
        switch (SplashAdActivity.getSplashAdType()) {
            case -1: // 不启用任何广告
                isAgainOpenAD();
                return;
            case 0: // 广点通
                openGdtAd();
                return;
            case 1: // 穿山甲
                showCsjSplashAd();
                return;
        }
    }

    private void reportBiddingResult(SplashAD splashAD) {
        // 竞价结果上报
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);

        // 客户端竞价(bidding)测试时需要的辅助代码
        if (DemoUtil.isNeedSetBidECPM()) {
            // Fixed bid, set only when the test helper asks for it.
            splashAD.setBidECPM(300);
        }
    }

    private void setAdLogo() {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // The app's own launcher icon is shown as the logo; on NameNotFoundException the image
            // keeps its layout default.
            int appLogoId = applicationInfo.icon;
            ImageView iv = ((ImageView) this.findViewById(R.id.ad_logo));
            iv.setImageResource(appLogoId);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void showCsjSplashAd() {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // Same three-switch check as openGdtAd but with the CSJ switches; unlike there, exceptions
        // are not caught here.
        boolean flag = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp());
        if (flag) {
            showCsjSplashAd1();
        } else {
            isAgainOpenAD();
        }
    }

    private void showCsjSplashAd1() {
        String codeId = Constants.CSJ_SPLASH_POS_ID;
        String[] split = codeId.split(",");
        if(split.length == 0){
            return;
        }
        List<String> codeIdList = new ArrayList<>(Arrays.asList(split));
        if (codeIdList == null || codeIdList.size() == 0) {
            return;
        }
        // Each load picks one of the comma-separated CSJ IDs at random, whereas the GDT path
        // rotates through its IDs with a stored counter.
        int randomIndex = new Random().nextInt(codeIdList.size());
        codeId = codeIdList.get(randomIndex);
        int w = UIUtils.getScreenWidthInPx(this);
        int h = UIUtils.getScreenHeight(this);
        // Express size is given in dp and image size in pixels, both covering the full screen.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, h);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(w, h)
                .build();
        TTAdManagerHolder.get();
        // 3500 is the load timeout in milliseconds, shorter than the page's five-second timeout.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.e("onSplashLoadFail: ", csjAdError.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // Only a rendered ad is shown; onSplashLoadSuccess does nothing and the flow waits
                // for this callback.
                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                isAgainOpenAD();
            }


        }, 3500);
    }

    private void showGdtAd() {
        if (!isFinishing()) {
            // Made visible before fetching because onADLoaded later shows the ad inside this
            // container.
            container.setVisibility(View.VISIBLE);
            fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
                @Override
                public void onADClicked() {
                    Log.e("AD_DEMO", "SplashADClicked");
                }

                @Override
                public void onADDismissed() {
                    Log.i("AD_DEMO", "SplashADDismissed");
                    // isSuccessAd is already true after onADPresent, so this closes the page as a
                    // success; the container is cleared afterwards.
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
                    Log.e("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp
                            + ", eCPMLevel = " + splashAD.getECPMLevel()
                            + ", ECPM: " + splashAD.getECPM()
                            + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp")
                            + ", request_id:" + splashAD.getExtraInfo().get("request_id"));

                    // Uses the custom download confirmation dialog when that helper flag is on.
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }

                    // 【竞价结果上报】
                    reportBiddingResult(splashAD);
                    //展示广告
                    splashAD.showAd(container);
                }

                @Override
                public void onADPresent() {
                    Log.e("AD_DEMO", "SplashADPresent");
                    // The static flag stays set for the whole process; only this page's own flag
                    // keeps its timeout from closing it.
                    isSuccessAd = true;
                    SplashFunctionActivity.isSuccessShowSplashFunction = true;
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    Log.e("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
                }

                @Override
                public void onNoAD(AdError error) {


                    Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                            error.getErrorMsg()));
                    // A missing ad counts as a failed attempt, so isAgainOpenAD either retries or
                    // closes the page.
                    isAgainOpenAD();
                }
            }, 0);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BaseActivity.isSplash2 is set only when Constants.isFirst holds, and it is not cleared
        // here.
        if (Constants.isFirst) {
            BaseActivity.isSplash2 = true;
        }


    }

    // 5秒内没有展示出广告则关闭页面
    private void timeOut() {
        // Without a container, no timeout is scheduled.
        if (container != null) {
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs once, five seconds after scheduling; it does nothing if an ad has shown
                    // or the page is already finishing, so it never reports failure after a
                    // success.
                    if (!isSuccessAd) {
                        if (!SplashFunctionActivity.this.isFinishing()) {
                            if (iAdShowTypeView != null) {
                                iAdShowTypeView.showSplashAdFail();
                            }
                            SplashFunctionActivity.this.finish();

                        }

                    }
                }
            }, 5 * 1000);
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

    public void showSplashAd(CSJSplashAd csjSplashAd) {
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // Closing a CSJ ad finishes the page directly instead of going through
                // isAgainOpenAD.
                if (iAdShowTypeView != null) {
                    iAdShowTypeView.showSplashAdSuccess();
                }
                finish();
            }


            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                // Marks success so the pending timeout leaves the page open while the ad plays.
                isSuccessAd = true;
                SplashFunctionActivity.isSuccessShowSplashFunction = true;
            }

        });

        View splashView = csjSplashAd.getSplashView();
        // A View can have only one parent, so it is detached from any previous parent and the
        // container is emptied first; otherwise addView would throw.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);
    }

}
