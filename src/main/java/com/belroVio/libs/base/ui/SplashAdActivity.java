/*
 * Splash screen that checks startup constants, fires version, ad-switch and member-info requests,
 * and then tries splash ads from the GDT SDK (SplashAD) or the CSJ SDK (CSJSplashAd) before
 * starting the activity named by Constants.MAIN_PATH. The protocol popup's runApp callback enters
 * afterCreate. getVersionSuccess starts the ad chain isAgainOpenAD → openSplashAd →
 * getSplashAdType → showGdtAd or showCsjSplashAd. Every failure, dismissal or disabled switch
 * routes back into isAgainOpenAD. isAgainOpenAD counts attempts in SHOW_AD_NUM and ends in
 * jumpWhenCanClick, while a 5-second timer started alongside can jump early if no ad has appeared.
 * The ad-network choice and the GDT position id rotate through counters kept in SharedPreferences,
 * so they persist across launches.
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
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionAdSwitchPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionUpdatePresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.CsjUtls.activity.CSJSplashActivity;
import com.belroVio.libs.utils.DrawUtilss;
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

public class SplashAdActivity extends BaseActivity implements IGetVersionView {

    /**
     * SharedPreferences key holding the index of the next GDT position id to use from the
     * comma-separated Constants.SplashPosID list.
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";
    private static final String TAG = "SplashAdActivity";
    private FrameLayout container;
    private TextView tv_show_ad;
    private RelativeLayout rlSkipButton1;
    private RelativeLayout rlSkipButton;
    /**
     * Becomes true once either SDK reports the ad on screen. From then on isAgainOpenAD goes
     * straight to the main activity, and the 5-second timeout no longer fires.
     */
    private boolean isSuccessAd = false;
    /**
     * Number of times isAgainOpenAD has run. Values 0 and 1 trigger another ad attempt; any higher
     * value sends the user to the main activity.
     */
    private int SHOW_AD_NUM = 0;
    private SplashAD splashAD;

    private CSJSplashAd mSplashAd;
    private boolean mIsSplashClickEye = false;
    private SplashClickEyeManager mSplashClickEyeManager;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    /**
     * Set after finish() in jumpWhenCanClick so later calls from timers or ad callbacks do not
     * start the main activity a second time.
     */
    private boolean isFinish = false;

    /**
     * Picks one id from the comma-separated list by a persisted round-robin index and stores
     * index+1 for the next launch. Example: posId "a,b,c" with stored value 4 gives 4 % 3 = 1, so
     * "b" is used and 2 is saved.
     */
    private void fetchSplashAD(Activity activity, ViewGroup viewGroup, String posId, SplashADListener adListener, int fetchDelay) {

        //当前开屏 id 序号
        int GET_FETCH_SPLASH_NUM = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);

        String[] pos_id = posId.split(",");

        if (pos_id == null || pos_id.length == 0) {
            return;
        }

        // Taking the modulo keeps the index valid even when the stored counter has grown past the
        // list size or the list has shrunk.
        GET_FETCH_SPLASH_NUM = GET_FETCH_SPLASH_NUM % pos_id.length;

        posId = pos_id[GET_FETCH_SPLASH_NUM];
        //下一个加载的 id 序号
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, (GET_FETCH_SPLASH_NUM + 1));

        // fetchAdOnly only loads; the ad is shown later in onADLoaded through
        // splashAD.showAd(container).
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAD.fetchAdOnly();

    }

    /**
     * Returns -1 when neither network is enabled, 0 for GDT, 1 for CSJ. A network counts as
     * enabled only if the global ad flag equals IS_OPEN_GAME, its own SP switch is "1" and its
     * server kp switch is "1".
     */
    public static int getSplashAdType() {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

        /**
         * 返回0表示 广点通开屏，1表示 穿山甲开屏
         */
        //穿山甲 开关
        boolean isOpenCsj = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp());
        int csjType = isOpenCsj ? 1 : 0;

        //广点通 开关
        boolean isOpengdt = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp());
        int gdtType = isOpengdt ? 1 : 0;


        int sloshAdType = -1;

        if (csjType == 0 && gdtType == 0) {
            sloshAdType = -1;
        } else if (csjType == 1 && gdtType == 0) {
            sloshAdType = 1;
        } else if (csjType == 0 && gdtType == 1) {
            sloshAdType = 0;
        } else if (csjType == 1 && gdtType == 1) {
            //两个开关都开启时轮流展示
            //开屏广告类型序号
            int KEY_SPLASH_AD_TYPE_NUM = SharedPreferencesUtils.getInt(KEY_SPLASH_AD_TYPE, 1);
            // With both networks on, the stored counter alternates the choice. The default 1 gives
            // 1 % 2 = 1 (CSJ) and saves 2; the next call gives 2 % 2 = 0 (GDT) and saves 1.
            KEY_SPLASH_AD_TYPE_NUM = KEY_SPLASH_AD_TYPE_NUM % 2;
            sloshAdType = KEY_SPLASH_AD_TYPE_NUM % 2;
            SharedPreferencesUtils.setInt(KEY_SPLASH_AD_TYPE, (KEY_SPLASH_AD_TYPE_NUM + 1));
        }
        return sloshAdType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }


    public static final String KEY_SPLASH_AD_TYPE = "KEY_SPLASH_AD_TYPE";

    /**
     * Each required constant is checked first; if any is missing the activity finishes without
     * opening the main screen. initUI must run before timeOut because the timer is posted on the
     * container view.
     */
    @Override
    protected void afterCreate() {

        if (RxApp.application == null) {
            RxApp.getInstance().init(getApplication());
        }

        Log.e("测试开屏所用时间: afterCreate", System.currentTimeMillis() + "");

        if (Constants.MAIN_PATH == null) {
            Log.e("afterCreate: ", "Constants.MAIN_PATH 路径还未初始化。");
            finish();
            return;
        }

        if (Constants.isFirst == null) {
            Log.e("afterCreate: ", "Constants.isFirst 还未初始化，在 MainActivity 初始化，Constants.isFirst = MainActivity.isFirst");
            finish();
            return;
        }

        if (Constants.GDT_APP_ID == null) {
            Log.e("afterCreate: ", "Constants.GDT_APP_ID还未初始化，在 MainAppcition 初始化，Constants.GDT_APP_ID = MainActivity.APPID");
            finish();
            return;
        }

        if (Constants.IS_FIRST_OPEN == null) {
            Log.e("afterCreate: ", "Constants.IS_FIRST_OPEN还未初始化");
            finish();
            return;
        }

        if (StringUtils.isEmpty(Constants.APP_PACKAGE_NAME)) {
            Log.e("afterCreate: ", "Constants.APP_PACKAGE_NAME 还未初始化");
            finish();
            return;
        }

        initUI();


        // The network requests and the timeout start only when the IS_FIRST_OPEN preference holds
        // a non-empty string; otherwise nothing further is triggered here.
        String IS_FIRST_OPEN = SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, "");
        if (!TextUtils.isEmpty(IS_FIRST_OPEN)) {
            PublicSp.setIsOpenCharging(false);

            // The outcome of these requests reaches this class through the IGetVersionView
            // callbacks: getVersionSuccess starts the ad chain and getVersionFailure goes directly
            // to the main activity.
            new VersionAdSwitchPresenter(this).getVersionAdSwitch(Utils.getPackageName(RxApp.application), Utils.getVersionCode(RxApp.application));//实例化我们请求逻辑的实现类
            new VersionUpdatePresenter(this).getVersion();
            new MemberGetInfoPresenter(this).getMemberGetInfo(DrawUtilss.getPhoneState(SplashAdActivity.this), getPackageName(), getPackageName());

            KeySignUtils.logSignDataDebug(SplashAdActivity.this);

            timeOut();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initUI() {
        container = (FrameLayout) this.findViewById(R.id.splash_container);
        tv_show_ad = this.findViewById(R.id.tv_show_ad);
        rlSkipButton = this.findViewById(R.id.rl_skip_button);
        rlSkipButton1 = this.findViewById(R.id.rl_skip_button1);


        //使用应用图标作为广告logo
        setAdLogo();

        // The skip view leaves immediately through the same guarded jump used by timeouts and ad
        // callbacks.
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }

    /**
     * Shared fallback for every ad outcome. It hides the skip buttons and the ad label, clears
     * isFirstError, and either jumps (ad already shown) or tries another ad. It always returns
     * false.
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
        }
        // Trace when both networks are off: 0→1 calls openSplashAd, which gets -1 and re-enters
        // here; 1→2 does the same; 2→3 reaches default and jumps. At most two ad attempts come
        // from this switch.
        switch (SHOW_AD_NUM) {
            case 0:
            case 1:
                SHOW_AD_NUM = SHOW_AD_NUM + 1;
                openSplashAd();
                break;
            default:
                SHOW_AD_NUM = SHOW_AD_NUM + 1;
                jumpWhenCanClick();
                break;
        }
        return false;
    }


    /**
     * Starts the main activity by loading the class named in Constants.MAIN_PATH reflectively. If
     * that class is not found, the activity still finishes. If it is already finishing or isFinish
     * is set, it returns before doing anything.
     */
    private void jumpWhenCanClick() {
        try {
            if (isFinishing() || isFinish) {
                return;
            }
            Class<?> aClass = Class.forName(Constants.MAIN_PATH);
            startActivity(new Intent(this, aClass));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            finish();
            isFinish = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-reads the GDT switch at call time, so a switch turned off since getSplashAdType ran falls
     * back to isAgainOpenAD. Any exception also falls back.
     */
    private void openGdtAd() {

        try {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

            boolean isOpengdt = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp());
            int gdtType = isOpengdt ? 1 : 0;


            if (gdtType == 1) {
                showGdtAd();
            } else {
                isAgainOpenAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();
        }

    }


    /**
     * 版本升级 和获取兜底广告回调
     *
     * @param model 返回的数据
     */
    @Override
    public void getVersionSuccess(VersionDataBean model) {
        // A successful version response is what starts the first splash attempt.
        isAgainOpenAD();
    }

    /**
     * 版本升级 和获取兜底广告回调
     */
    @Override
    public void getVersionFailure() {
        // A failed version request skips ads entirely.
        jumpWhenCanClick();
    }


    /**
     * Value -1 loops back into isAgainOpenAD, which uses up one attempt. Other unexpected values
     * do nothing and leave the timeout to move on.
     */
    private void openSplashAd() {
        int sloshAdType = getSplashAdType();
        switch (sloshAdType) {
            case -1:
                isAgainOpenAD();
                break;
            case 0:
                openGdtAd();
                break;
            case 1:
                showCsjSplashAd();
                break;
            default:
                break;
        }
    }


    /**
     * Reports the win/loss result for the loaded ad. It also sets a bid eCPM when
     * DemoUtil.isNeedSetBidECPM() returns true.
     */
    private void reportBiddingResult(SplashAD ad) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        if (DemoUtil.isNeedSetBidECPM()) {
            ad.setBidECPM(300);
        }
    }


    /**
     * 5秒超时跳转
     */
    private void timeOut() {
        // Jumps after 5000 ms unless an ad has already been shown or the activity is finishing.
        // Without a container no timeout is scheduled.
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
     * Uses the app's own launcher icon from its ApplicationInfo as the logo under the ad.
     */
    private void setAdLogo() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            ImageView imageView = findViewById(R.id.ad_logo);
            imageView.setImageResource(appInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag when the activity is destroyed.
        isSuccessAd = false;
    }

    /**
     * Consuming these keys keeps the user from leaving while a splash ad is pending.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //开屏期间屏蔽返回键和 Home 键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the isSplash2 flag whenever Constants.isFirst is true.
        if (Constants.isFirst) {
            isSplash2 = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change. The runApp callback re-enters afterCreate, so the startup
        // checks, requests and timeout run from this path. showWeb opens the protocol link in
        // WebActivity.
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
     * Makes the container visible and fetches a GDT ad with fetchDelay 0. The listener below feeds
     * every end state back into isAgainOpenAD.
     */
    private void showGdtAd() {
        if (isFinishing()) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i("AD_DEMO", "SplashADDismissed");
                // Because onADPresent set isSuccessAd, this call jumps to the main activity rather
                // than retrying. The container is then cleared.
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
                // A failed load uses up one attempt and may try the other network on the next
                // pass.
                isAgainOpenAD();
            }

            @Override
            public void onADPresent() {
                Log.e("AD_DEMO", "SplashADPresent");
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

            // Once loaded, this sets the optional download-confirm listener, reports bidding, then
            // shows the ad in the container. The ad is displayed only from this callback.
            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.e("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp
                        + ", eCPMLevel = " + splashAD.getECPMLevel()
                        + ", ECPM: " + splashAD.getECPM()
                        + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp")
                        + ", request_id:" + splashAD.getExtraInfo().get("request_id"));
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                reportBiddingResult(splashAD);
                splashAD.showAd(container);
            }
        }, 0);
    }

    /**
     * Re-checks the CSJ switch at call time, mirroring openGdtAd, before loading.
     */
    private void showCsjSplashAd() {

        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

        boolean isOpenCsj = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp());
        int csjType = isOpenCsj ? 1 : 0;

        if (csjType == 1) {
            showCsjSplashAd1();
        } else {
            isAgainOpenAD();
        }
    }

    /**
     * 显示开屏广告
     */
    private void showCsjSplashAd1() {
        // Unlike the GDT path, the CSJ position id is chosen uniformly at random from the list
        // each time rather than rotated.
        String[] pos_id = Constants.CSJ_SPLASH_POS_ID.split(",");

        if (pos_id == null || pos_id.length == 0) {
            return;
        }

        List<String> list = new ArrayList(Arrays.asList(pos_id));

        String mCodeId = list.get(new Random().nextInt(list.size()));


        //step3:创建开屏广告请求参数AdSlot
        int mImageAcceptedWidth = UIUtils.getScreenWidthInPx(this);
        // Image size is passed in pixels, while the express view size is given in dp, converted
        // from the same screen height.
        int mImageAcceptedHeight = UIUtils.getScreenHeight(this);
        float mExpressViewAcceptedWidth = UIUtils.getScreenWidthDp(this);
        float mExpressViewAcceptedHeight = UIUtils.px2dip(this, mImageAcceptedHeight);


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(mExpressViewAcceptedWidth, mExpressViewAcceptedHeight)
                .setImageAcceptedSize(mImageAcceptedWidth, mImageAcceptedHeight)
                .build();

        //step4:创建开屏广告的AD
        TTAdManagerHolder.get();
        // The loader is created from the SDK's ad manager, bound to this activity.
        final TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        // 开屏广告加载超时设置
        int mSplashFetchTime = 3500;
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            // Load success alone does nothing; the ad is displayed only after
            // onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e("onSplashLoadFail: ", error.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                showSplashAd(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure uses up one attempt, the same as a load failure.
                isAgainOpenAD();
            }
        }, mSplashFetchTime);

    }

    /**
     * Attaches the rendered CSJ ad to the container. onSplashAdShow marks success and
     * onSplashAdClose leaves for the main activity.
     */
    public void showSplashAd(CSJSplashAd splashAd) {
        //step6:设置混合展示相关监听器,在调用getSplashView之前进行设置，否则可能不回调
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                isSuccessAd = true;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                jumpWhenCanClick();
                // The counter is bumped after the jump; since isFinish is already set, later
                // callbacks cannot start the main activity again.
                SHOW_AD_NUM = SHOW_AD_NUM + 1;
            }
        });

        //step7:把SplashView 添加到ViewGroup中
        View splashView = splashAd.getSplashView();

        // The splash view is detached from any previous parent first, because a view cannot be
        // added to the container while it still has one.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);
    }

    /**
     * Returns early on a null ad or bottom view. Otherwise it wires a click-eye listener holding
     * the container and bottom view, then hands the ad, bottom view and window decor view to the
     * SplashClickEyeManager singleton.
     */
    private void initSplashClickEyeData(CSJSplashAd ad, View bottomView) {
        if (ad == null || bottomView == null) {
            return;
        }

        mSplashClickEyeListener = new CSJSplashActivity.SplashClickEyeListener(this, ad, container, bottomView, mIsSplashClickEye);
        ad.setSplashClickEyeListener(mSplashClickEyeListener);

        //获取单例管理类
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        //传入数据
        mSplashClickEyeManager.setCSJSplashInfo(ad, bottomView, getWindow().getDecorView());
    }


}
