/*
 * Sets up process-wide state when the application starts. onCreate stores the static instance,
 * fills the shared static Constants fields with ad placement IDs, switches and popup text,
 * installs LeakCanary, configures RxApp and loads a font from assets. Third-party SDKs are started
 * by initSdks only if a stored first-open value is already present. Otherwise a broadcast receiver
 * waits for the protocol popup's broadcast and starts them then. Other code reaches this object
 * through getInstance and getTypeface.
 */
package com.eldabex.app;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.umengUtils.UmengUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.eldabex.app.net.net.NetBusiness;
import com.eldabex.app.net.net.RunOnUiThreadUtils;

import org.xutils.x;

public class MainApplication extends Application {


    /**
     * Set in onCreate, so it is null before then and stays null in the LeakCanary analyzer
     * process, where onCreate returns early.
     */
    public static MainApplication instance;
    /**
     * Result of LeakCanary.install, kept for the life of the application object.
     */
    private RefWatcher refWatcher;

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Null until onCreate loads fonts/mxx_font2.ttf.
     */
    private Typeface typeface;

    /**
     * Passes the static instance, so it works only after onCreate has assigned it; initSdks is
     * reached only from onCreate or later, which meets this.
     */
    private void initXUtils() {
        x.Ext.init(instance);
    }

    /**
     * Copies values into Constants' static fields, which other code reads. It must run before
     * initOrShowProtocol, because that method reads Constants.IS_FIRST_OPEN and initSdks reads
     * Constants.CSJ_APP_ID and Constants.APPID.
     */
    private void initConstants() {
        // Lists three runtime permissions: phone state, external storage write and fine location.
        Constants.needPermissions = new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};

        boolean isFirst = false;
        String MainPath = "com.eldabex.app.ui.MainActivity";
        String isFirstOpen = "IS_FIRST_OPEN";
        String NativeExpressAD1 = "2173602175781259";
        String NativeExpressAD2 = "2173602175781259";
        String CsjNativeExpressAD1 = "962356799";
        String CsjNativeExpressAD2 = "962356799";
        // Several IDs from here on hold more than one placement as a comma-separated string, three
        // in this one.
        String CSJ_NEW_INTERTERSTAL = "965113789,965113788,965113787";
        String CSJ_NEW_INTERTERSTAL_NJJZW = "965113789,965113788,965113787";
        // Chinese popup text that explains why storage, device-info, location and install
        // permissions are requested, and asks the user to read the ad SDK's privacy statement.
        String PERMISSIONS_POPUP = "\n" +
                " \u3000此外，在首次安装时，我们会向你询问是否授权您的如下权限：\n" +
                " \u30001、存储权限：用于更好的提供应用下载、版本升级和清理缓存垃圾服务。\n" +
                " \u30002、设备信息权限：用户更好的保护您的账号和数据安全。\n" +
                " \u30003、获取当前APP的精确定位、初略定位权限功能，根据当前的经纬度获取当前城市的实时天气预报。\n" +
                " \u30004、安装APP的权限权限：访问 -读写本地SDK文件夹权限、 请求安装APP的权限（REQUEST_INSTALL_PACKAGES），该权限访问的在APP 版本需要升级更新的情况下，可以通过APP自身进行数据加密访问 数据接口，进行下载APP 引导用户进行版本升级。\n" +
                " \u30005、接入第三方广告为保护用户的合法权益，请您认真阅读  《优量汇SDK隐私保护声明》。";

        String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
        String CSJ_APP_NAME = "气象天气实时预报";
        String CSJ_JLSP_ID = "960770089,960770088";
        String CSJ_CJ_JLSP_ID = "960770089,960770088";
        String CSJ_BANNER_POS_ID = "946983874";
        String CSJ_SPLASH_POS_ID = "891146943,891146942,891146941";
        String CSJ_SPLASH_POS_ID2 = "891146943,891146942,891146941";
        String CSJ_ZMGGSPLASH_POS_ID2 = "891146943,891146942,891146941";
        String CSJ_INTERTERISTAL_POS_ID = "965113789,965113788,965113787";
        String CSJ_INTERTERISTAL_POS_ID2 = "965113789,965113788,965113787";
        String CSJ_QPSP_ID = "953295193";
        String CSJ_QPSP_ID2 = "953295193";
        String URL = "url";
        // Switches are kept as the strings "1" and "2", not booleans, and are handed on unchanged.
        String IS_OPEN_GAME = "2";
        String IS_OPENAD = "2";
        String IS_OPEN_AD_LEFT_ON = "1";
        String IS_OPEN_AD_CENTER_ON = "1";
        String IS_OPEN_AD_TABLE_ON = "1";
        String IS_OPEN_LEFT_SHANG = "2";
        String BannerPosID = "5050869023561515";
        String InterteristalPosID = "3185874590867272,3175073550961240,3145976500465119";
        String InterteristalPosID2 = "3185874590867272,3175073550961240,3145976500465119";
        String InterteristalPosID2_NJJZW = "3185874590867272,3175073550961240,3145976500465119";
        String SplashPosID = "5145472520162137,3195373560060105,6115273500863101";
        String ZMGG_SplashPosID = "5145472520162137,3195373560060105,6115273500863101";
        String Gngg_SplashPosID = "5145472520162137,3195373560060105,6115273500863101";
        String SplashPosID2 = "5145472520162137,3195373560060105,6115273500863101";
        String APPID = "YOUR_GDT_APP_ID";
        String GDT_APP_ID = "YOUR_GDT_APP_ID";
        // The only value here taken at runtime, from the running package, instead of a literal.
        String APP_PACKAGE_NAME = getPackageName();
        String ad_5s = "2001500464020541";
        String jlzpPosID = "8051945483069859";
        String NativePosID = "1107827282";
        String NativeExpressPosID = "2050149270478907";
        String GDT_QPSP_ID = "1052358109396663";
        String GDT_QPSP_ID2 = "9062967023886538";



        // isFirst is always false as assigned here.
        Constants.isFirst = isFirst;
        Constants.MAIN_PATH = MainPath;
        Constants.IS_FIRST_OPEN = isFirstOpen;
        Constants.NativeExpressAD1 = NativeExpressAD1;
        Constants.NativeExpressAD2 = NativeExpressAD2;
        Constants.CsjNativeExpressAD1 = CsjNativeExpressAD1;
        Constants.CsjNativeExpressAD2 = CsjNativeExpressAD2;
        Constants.CSJ_NEW_INTERTERSTAL = CSJ_NEW_INTERTERSTAL;
        Constants.CSJ_NEW_INTERTERSTAL_NJJZW = CSJ_NEW_INTERTERSTAL_NJJZW;
        Constants.PERMISSIONS_POPUP = PERMISSIONS_POPUP;
        Constants.CSJ_APP_ID = CSJ_APP_ID;
        Constants.CSJ_APP_NAME = CSJ_APP_NAME;
        Constants.CSJ_JLSP_ID = CSJ_JLSP_ID;
        Constants.CSJ_CJ_JLSP_ID = CSJ_CJ_JLSP_ID;
        Constants.CSJ_BANNER_POS_ID = CSJ_BANNER_POS_ID;
        Constants.CSJ_SPLASH_POS_ID = CSJ_SPLASH_POS_ID;
        Constants.CSJ_SPLASH_POS_ID2 = CSJ_SPLASH_POS_ID2;
        Constants.CSJ_ZMGGSPLASH_POS_ID2 = CSJ_ZMGGSPLASH_POS_ID2;
        Constants.CSJ_INTERTERISTAL_POS_ID = CSJ_INTERTERISTAL_POS_ID;
        Constants.CSJ_INTERTERISTAL_POS_ID2 = CSJ_INTERTERISTAL_POS_ID2;
        Constants.CSJ_QPSP_ID = CSJ_QPSP_ID;
        Constants.CSJ_QPSP_ID2 = CSJ_QPSP_ID2;
        Constants.URL = URL;
        Constants.IS_OPEN_GAME = IS_OPEN_GAME;
        Constants.IS_OPENAD = IS_OPENAD;
        Constants.IS_OPEN_AD_LEFT_ON = IS_OPEN_AD_LEFT_ON;
        Constants.IS_OPEN_AD_CENTER_ON = IS_OPEN_AD_CENTER_ON;
        Constants.IS_OPEN_AD_TABLE_ON = IS_OPEN_AD_TABLE_ON;
        Constants.IS_OPEN_LEFT_SHANG = IS_OPEN_LEFT_SHANG;
        Constants.BannerPosID = BannerPosID;
        Constants.InterteristalPosID = InterteristalPosID;
        Constants.InterteristalPosID2 = InterteristalPosID2;
        Constants.InterteristalPosID2_NJJZW = InterteristalPosID2_NJJZW;
        Constants.SplashPosID = SplashPosID;
        Constants.ZMGG_SplashPosID = ZMGG_SplashPosID;
        Constants.Gngg_SplashPosID = Gngg_SplashPosID;
        Constants.SplashPosID2 = SplashPosID2;
        Constants.APPID = APPID;
        Constants.GDT_APP_ID = GDT_APP_ID;
        Constants.APP_PACKAGE_NAME = APP_PACKAGE_NAME;
        Constants.ad_5s = ad_5s;
        Constants.jlzpPosID = jlzpPosID;
        Constants.NativePosID = NativePosID;
        Constants.NativeExpressPosID = NativeExpressPosID;
        Constants.GDT_QPSP_ID = GDT_QPSP_ID;
        Constants.GDT_QPSP_ID2 = GDT_QPSP_ID2;


    }

    /**
     * An empty stored value (the default "") is treated as a first launch, so SDK start-up waits
     * for the popup's broadcast. Any non-empty value starts the SDKs at once.
     */
    private void initOrShowProtocol() {
        String isFirstOpenFlag = SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""); // 判断用户是否第一次进入APP
        if (!TextUtils.isEmpty(isFirstOpenFlag)) {
            initSdks();
        } else {
            //初次进入APP 则等待同意协议的广播后再初始化SDK
            BroadcastReceiverOne broadcastReceiverOne = new BroadcastReceiverOne();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PopupProtocol.ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL);
            // The receiver stays registered on the application, so each matching broadcast calls
            // initSdks again.
            registerReceiver(broadcastReceiverOne, intentFilter);
        }
    }

    /**
     * An inner, non-static class so it can call the enclosing application's initSdks.
     */
    public class BroadcastReceiverOne extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initSdks();
        }
    }

    /**
     * Starts the UI-thread helper, the network layer with the application context, xUtils, Umeng
     * (with its key, app IDs and a channel name), then the two ad SDKs. Constants must already be
     * filled when this runs.
     */
    private void initSdks() {
        RunOnUiThreadUtils.init();
        NetBusiness.getInstance().initNpHttp(getApplicationContext());
        initXUtils();
        //初始化友盟
        UmengUtils.initUmang(MainApplication.this, "YOUR_UMENG_APP_KEY", "YOUR_GDT_APP_ID", Constants.CSJ_APP_ID, "小米");
        //初始化穿山甲
        TTAdManagerHolder.init(this);
        //广点通初始化
        GDTAdSdk.init(this, Constants.APPID);

    }

    /**
     * Returns null if it is called before onCreate has loaded the font.
     */
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // LeakCanary runs its heap analysis in a separate process that also creates this
        // Application. Returning here keeps all of the app's set-up out of that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        // Assigned before the other set-up steps because initXUtils and getInstance callers rely
        // on it.
        instance = this;
        initConstants();//初始化APPID等
        refWatcher = LeakCanary.install(this);
        RxApp.getInstance().init(this);
        // The base address is set right after RxApp is initialised, before any request is made
        // here.
        RxApp.getInstance().setBaseUrl("http://v.juhe.cn/");

        // onCreate runs once per process, so the font asset is read a single time.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/mxx_font2.ttf");
        }

        //  弹出协议协议 或者 初始化SDK
        initOrShowProtocol();

    }


}
