/*
 * Runs the launch splash screen: it checks that required Constants are set and that the first-open
 * flag is stored, tries one splash ad, and then starts the activity whose class name is in
 * Constants.MAIN_PATH. isAgainOpenAD is the hub that ad failures, closes, dismissals and version
 * callbacks return to, and SHOW_AD_NUM makes its first call start the CSJ splash load and every
 * later call leave the screen. isSuccessAd, set when any ad shows, is shared by the 5 s fallback
 * in timeOut and by the hub, while isFinish keeps jumpWhenCanClick from opening the main screen
 * twice. The protocol popup shown on window focus re-enters afterCreate through runApp, and the ad
 * helpers pick position IDs from comma-separated lists, by stored rotation or at random.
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
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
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
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Implements IGetVersionView so that version lookup results feed the same hub: success goes to
 * isAgainOpenAD and failure leaves the splash directly.
 */
public class SplashCsjActivity extends BaseActivity implements IGetVersionView {
    private static final String TAG = "SplashAdActivity";

    /**
     * Becomes true once any ad reports it is on screen; timeOut then stops forcing a jump, and the
     * next isAgainOpenAD call goes straight to the main screen. onDestroy resets it.
     */
    private boolean isSuccessAd = false;
    private FrameLayout container;
    private TextView tv_show_ad;
    private RelativeLayout rlSkipButton, rlSkipButton1;

    /**
     * 获取加载开屏广告的数量
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";
    /**
     * Counts calls through the isAgainOpenAD switch (and CSJ closes); only the value 0 starts an
     * ad load, so the screen makes at most one splash attempt through that switch.
     */
    private int SHOW_AD_NUM = 0;

    /**
     * 头条穿山甲
     */
    private CSJSplashAd mSplashAd;
    /**
     * Listener and manager are filled only by initSplashClickEyeData, which passes
     * mIsSplashClickEye by value at that moment.
     */
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private boolean mIsSplashClickEye = false;
    private SplashClickEyeManager mSplashClickEyeManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    @Override
    protected void afterCreate() {
        // RxApp.application is read later by every VersionAdSwitchBean lookup, so it is
        // initialised here when still null.
        if (RxApp.application == null) {
            RxApp.getInstance().init(getApplication());
        }
        Log.e("测试开屏所用时间: afterCreate", System.currentTimeMillis() + "");
        // The checks run in order and finish the splash at the first missing value, so only that
        // one is logged and no next screen is opened.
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
            // The ad flow starts only when the first-open preference holds a non-empty value;
            // otherwise the screen stays and waits for the protocol popup to call afterCreate
            // again through runApp.
            String isActivate = SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, "");
            if (!TextUtils.isEmpty(isActivate)) {
                PublicSp.setIsOpenCharging(false); //关闭充电休眠锁屏
                isAgainOpenAD();
                KeySignUtils.logSignDataDebug(this);
                // The 5000 ms fallback is armed after the ad request starts, so it counts from
                // here and not from window creation.
                timeOut();
            }
        }
    }

    /**
     * Rotates through the comma-separated GDT position IDs across launches and only fetches; the
     * ad is shown later from the listener's onADLoaded.
     */
    private void fetchSplashAD(Activity activity, ViewGroup container, String posId, SplashADListener adListener, int fetchDelay) {
        int storedIndex = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);
        String[] posIds = posId.split(",");
        // split never returns null, but it drops trailing empty strings, so a value made only of
        // commas gives an empty array; then nothing is fetched, no callback fires, and timeOut is
        // the only way forward.
        if (posIds == null || posIds.length == 0) {
            return;
        }

        //取模隔多次指定顺序,保证每次加载posId不同所有的都有经历的机会
        int posIdIndex = (storedIndex) % posIds.length;
        String currentPosId = posIds[posIdIndex];
        // Stores index plus one, so with three IDs stored values 0, 1, 2, 3 give indexes 0, 1, 2,
        // 0 and store 1, 2, 3, 1; the stored value stays between 1 and the ID count.
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, posIdIndex + 1);

        // Assigned to the field before fetching because the listener's onADLoaded reads splashAD
        // to log, report bidding and show this same instance.
        splashAD = new SplashAD(activity, currentPosId, adListener, fetchDelay);
        splashAD.fetchAdOnly();
    }

    /**
     * 获取开屏广告类型 选取广点通还是穿山甲
     *
     * @return 广点通 0 穿山甲 1 不打开 -1
     */
    public static int getSplashAdType() {
        int adType;
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // A network counts as open only if three switches agree: the global ad flag equals
        // Constants.IS_OPEN_GAME, the per-network stored switch is "1", and that network's kp
        // entry in the version switch bean is "1".
        boolean isCsjAdOpen = (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp()));
        boolean isGDTAdOpen = (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp()));
        if (!isCsjAdOpen && !isGDTAdOpen) {
            adType = -1;  //不打开
        } else if (isCsjAdOpen && !isGDTAdOpen) {
            adType = 1;   //打开穿山甲
        } else if (!isCsjAdOpen && isGDTAdOpen) {
            adType = 0;   //打开广点通
        } else {
            //广点通和穿山甲都打开时轮流
            // When both networks are on, the stored value alternates them across launches. The
            // default 1 gives 1 % 2 = 1 (CSJ) and stores 2. The next launch gives 0 (GDT) and
            // stores 1, and so on. The stored value is always 1 or 2.
            int storedType = SharedPreferencesUtils.getInt(KEY_SPLASH_AD_TYPE, 1);
            int typeIndex = (storedType) % 2;
            SharedPreferencesUtils.setInt(KEY_SPLASH_AD_TYPE, typeIndex + 1);
            adType = typeIndex % 2;
        }
        return adType;
    }

    public static final String KEY_SPLASH_AD_TYPE = "KEY_SPLASH_AD_TYPE";

    /**
     * Registers the click-eye listener on the CSJ ad and hands the ad, its view and this window's
     * decor view to the shared SplashClickEyeManager; null ad or view leaves both untouched.
     */
    private void initSplashClickEyeData(final CSJSplashAd splashAd, View splashView) {
        if (splashAd == null || splashView == null) {
            return;
        }
        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(this, splashAd, container, splashView, mIsSplashClickEye);
        splashAd.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        mSplashClickEyeManager.setCSJSplashInfo(splashAd, splashView, getWindow().getDecorView());
    }

    /**
     * The skip view leaves the splash at any time through jumpWhenCanClick, whose isFinish guard
     * makes repeated taps harmless.
     */
    private void initUI() {
        container = findViewById(R.id.splash_container);
        tv_show_ad = findViewById(R.id.tv_show_ad);
        rlSkipButton = findViewById(R.id.rl_skip_button);
        rlSkipButton1 = findViewById(R.id.rl_skip_button1);
        setAdLogo();
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }

    /**
     * Every ad outcome returns here; it first hides the skip buttons and the ad label, then either
     * leaves (an ad already showed) or uses SHOW_AD_NUM to decide. Its result is always false.
     */
    final boolean isAgainOpenAD() {

        Log.e(TAG, "isAgainOpenAD: ");
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        if (isSuccessAd) {
            jumpWhenCanClick();
            return false;
        } else {
            // Trace: afterCreate calls with count 0, which becomes 1 and starts the CSJ load; when
            // that load fails, the next call sees 1, moves it to 2 and jumps to the main screen.
            switch (SHOW_AD_NUM) {
                case 0:
                    SHOW_AD_NUM++;
                    showCsjSplashAd1();
                    break;
                default:
                    SHOW_AD_NUM++;
                    jumpWhenCanClick();
                    break;
            }
        }
        return false;
    }

    private boolean isFinish = false;

    /**
     * Called from the skip view, the timeout, ad closes and the hub, so it may run several times;
     * the isFinishing and isFinish checks make only the first call start the main activity.
     */
    private void jumpWhenCanClick() {
        try {
            if (!isFinishing()) {
                if (isFinish) {
                    return;
                }
                Class<?> toClass;
                // The target is loaded by name from Constants.MAIN_PATH; a ClassNotFoundException
                // is only printed and the code still reaches finish below, so the splash closes
                // without starting anything.
                toClass = Class.forName(Constants.MAIN_PATH);
                Intent intent = new Intent(SplashCsjActivity.this, toClass);
                startActivity(intent);
            } else {
                return;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            finish();
            // Set after finish so later calls return early even if the activity is not yet
            // reported as finishing.
            isFinish = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //按开关打开广点通开屏广告
    private void openGdtAd() {
        // Any exception while reading the switches or starting the GDT load falls back to
        // isAgainOpenAD, so the flow still moves on.
        try {
            boolean isGDTAdOpen;
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            isGDTAdOpen = (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp()));
            if (isGDTAdOpen) {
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
        // getSplashAdType returns only -1, 0 or 1, so the default branch does nothing; when both
        // networks are on, each call also advances the stored alternation value.
        int num = getSplashAdType();
        switch (num) {
            case 0:  //广点通
                openGdtAd();
                break;
            case 1: //穿山甲
                showCsjSplashAd();
                break;
            case -1: //不打开
                isAgainOpenAD();
                break;
            default:
                break;
        }
    }

    /**
     * Load timeout in milliseconds for the CSJ splash request; being shorter than the 5000 ms in
     * timeOut, a slow load reports failure to the hub before the fallback jump fires.
     */
    private final int AD_TIME_OUT = 3500;

    @Override
    protected void onStart() {
        super.onStart();
    }

    private SplashAD splashAD;

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFirst ) {
            isSplash2 = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSuccessAd = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so the user leaves only through skip, an ad
        // close, a callback or the timeout.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The popup is requested on every focus change with skip_view as its anchor view; runApp
        // re-runs afterCreate so the checks and the ad flow start once the user accepts.
        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void runApp() {
                afterCreate();
            }

            @Override
            public void showWeb(int type, String url, String title) {
                WebActivity.newIntent(mContext, url);
            }
        }, Constants.PERMISSIONS_POPUP);
    }

    /**
     * Shows the app's own launcher icon in the ad_logo view, read from this package's
     * ApplicationInfo.
     */
    private void setAdLogo() {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            ImageView adLogo = findViewById(R.id.ad_logo);
            adLogo.setImageResource(applicationInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * After 5000 ms, jumps to the main screen unless an ad has shown or the activity is already
     * finishing; with a null container no fallback is scheduled.
     */
    private void timeOut() {
        if (container != null) {
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isSuccessAd && !isFinishing()) {
                        jumpWhenCanClick();
                    }
                }
            }, 5000);
        }
    }

    /**
     * Shows the GDT splash in the container with a fetch delay of 0; each listener path that ends
     * the ad goes back to isAgainOpenAD.
     */
    private void showGdtAd() {
        if (isFinishing()) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this,
                container,
                Constants.SplashPosID,
                new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        Log.i("AD_DEMO", "SplashADDismissed");
                        // By dismissal onADPresent has set isSuccessAd, so this call goes straight
                        // to the main screen; the container is cleared afterwards.
                        isAgainOpenAD();
                        if (container != null) {
                            container.removeAllViews();
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                                error.getErrorCode(),
                                error.getErrorMsg()));
                        isAgainOpenAD();
                    }

                    @Override
                    public void onADLoaded(long expireTimestamp) {
                        Log.e("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", "
                                + "eCPMLevel = " + splashAD.getECPMLevel() + ", " + "ECPM: "
                                + splashAD.getECPM()
                                + ", testExtraInfo:"
                                + splashAD.getExtraInfo().get("mp") + ", request_id:"
                                + splashAD.getExtraInfo().get("request_id")
                        );
                        // The custom download confirm listener is attached only when
                        // DownloadConfirmHelper.USE_CUSTOM_DIALOG is set.
                        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                            splashAD.setDownloadConfirmListener(
                                    DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                        }
                        // Bidding results are reported before showAd puts the loaded ad into the
                        // container.
                        reportBiddingResult(splashAD);
                        splashAD.showAd(container);
                    }

                    @Override
                    public void onADPresent() {
                        Log.e("AD_DEMO", "SplashADPresent");
                        // Marks success so the timeout does not cut the ad short and the next hub
                        // call jumps.
                        isSuccessAd = true;
                    }

                    @Override
                    public void onADClicked() {
                        Log.e("AD_DEMO", "SplashADClicked");
                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {
                        Log.e("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
                    }

                    @Override
                    public void onADExposure() {
                        Log.e("AD_DEMO", "SplashADExposure");
                    }
                },
                0);
    }

    /**
     * Reports the win or loss for this ad, and when DemoUtil asks for it, also sets a fixed bid
     * ECPM of 300.
     */
    private void reportBiddingResult(SplashAD splashAD) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            // 胜出情况下 回传广告渠道的竞胜价格
            splashAD.setBidECPM(300);
        }
    }

    /**
     * Wires the CSJ splash callbacks and places its view as the only child of the container;
     * closing the ad moves to the main screen.
     */
    public void showSplashAd(CSJSplashAd ad) {
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                //开屏显示
                isSuccessAd = true;
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                //关闭开屏后跳转
                jumpWhenCanClick();
                // Runs after jumpWhenCanClick, so the higher count only matters if isAgainOpenAD
                // is reached later.
                SHOW_AD_NUM++;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                //开屏点击
            }

        });
        View splashView = ad.getSplashView();
        // A View with a parent cannot be added to another ViewGroup (addView throws
        // IllegalStateException), so it is detached first and the container is cleared.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);
        //container是开屏容器
    }

    /**
     * Applies the same three-switch CSJ check as getSplashAdType before loading; when closed it
     * returns to the hub.
     */
    private void showCsjSplashAd(){
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        boolean isAdOpen;
        isAdOpen = (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp()));
        if (isAdOpen) {
            showCsjSplashAd1();
        } else {
            isAgainOpenAD();
        }

    }
    private void showCsjSplashAd1() {
        // isAgainOpenAD calls this directly, so this load runs without the switch check in
        // showCsjSplashAd.
        String[] posIds = Constants.CSJ_SPLASH_POS_ID.split(",");
        String CODE_ID = "";
        if (posIds == null || posIds.length == 0) {
            return;
        }
        List<String> posIdsList = new ArrayList<>(Arrays.asList(posIds));
        if (posIdsList == null || posIdsList.size() == 0) {
            return;
        }
        //随机posId
        int random = new Random().nextInt(posIdsList.size());
        CODE_ID = posIdsList.get(random);
        // The image size is given in screen pixels and the express view size in dp, both covering
        // the full screen.
        int width = UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeight(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CODE_ID)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();
        TTAdManagerHolder.get();
        // The ad is placed only on render success; render and load failures both go to the hub,
        // which after the first attempt leaves the splash.
        TTAdSdk.getAdManager().createAdNative(SplashCsjActivity.this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                isAgainOpenAD();
            }

            // Nothing happens on load success; the ad is shown only after onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.e("onSplashLoadFail: ", csjAdError.getMsg());
                isAgainOpenAD();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Loads a CSJ full-screen video only when the global flag, the CSJ switch, the cp preference
     * and the version bean's cp entry all allow it; the ad is shown from onFullScreenVideoCached.
     */
    private void showcsjLoadFullScreenVideoAd1(Activity activity) {
        //按开关加载穿山甲全屏视频广告
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        boolean isAdOpen = (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_cp_on()) && "1".equals(versionAdSwitchBean.getCsj().getCp()));
        if (!isAdOpen) {
            return;
        }
        BaseActivity.initPresenterData2(false);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The ad native is created with the application context while the activity itself is kept
        // for the show call.
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        String[] posIds = Constants.CSJ_NEW_INTERTERSTAL.split(",");
        String CODE_ID = "";
        if (posIds == null || posIds.length == 0) {
            return;
        }
        List<String> posIdsList = new ArrayList<>(Arrays.asList(posIds));
        if (posIdsList == null || posIdsList.size() == 0) {
            return;
        }
        //随机posId
        int random = new Random().nextInt(posIdsList.size());
        CODE_ID = posIdsList.get(random);
        // Requests one ad with LOAD type and fixed express and image sizes.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CODE_ID)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("请求广告失败", "onError:  message = " + message + " code =  " + code);
                // A load error sends the flow back to the hub like any other failed ad.
                isAgainOpenAD();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad != null) {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // Showing the video marks success, so its close makes isAgainOpenAD go
                            // straight to the main screen.
                            isSuccessAd = true;
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            isAgainOpenAD();
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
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
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                //缓存加载成功时的操作
                if (!activity.isFinishing() && ad != null) {
                    // The ad is shown only once cached and only while the calling activity is not
                    // finishing.
                    ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }
        });
    }

    @Override
    public void getVersionSuccess(VersionDataBean info) {
        // A successful version lookup runs the hub, which starts the ad attempt or leaves,
        // depending on SHOW_AD_NUM and isSuccessAd.
        isAgainOpenAD();
    }

    @Override
    public void getVersionFailure() {
        // On version failure no ad is tried and the splash moves straight on.
        jumpWhenCanClick();
    }
}
