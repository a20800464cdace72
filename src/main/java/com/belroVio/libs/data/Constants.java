/*
 * Holds process-wide mutable static configuration (ad placement IDs and switches, preference key
 * names, consent-dialog text, package-name lists) and helpers that test whether the running app's
 * package name, read from RxApp.application, appears in one of those lists. Fields without an
 * initializer stay null until code elsewhere assigns them. Static initializers run in textual
 * order, so a field copied from another field captures only the value present at that moment. Each
 * helper rebuilds its list on every call. RxApp.application must be set before any helper runs, or
 * the getPackageName call throws.
 */
package com.belroVio.libs.data;

import com.belroVio.libs.net.RxApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量
 */
public class Constants {


    /**
     * These ID fields have no initializer, so they stay null until assigned elsewhere; readers
     * must handle null.
     */
    public static String BannerPosID;
    public static String APPID;
    public static String APP_PACKAGE_NAME;
    public static String InterteristalPosID,InterteristalPosID2;
    public static String NativePosID;


    public static String ad_5s;


    public static String InterteristalPosID2_NJJZW;

    public static String resoutAD;

    public static String placeId;
    /**
     * Starts as an empty array rather than null, so a loop over it before assignment simply does
     * nothing.
     */
    public static String[] needPermissions = {};


    public static String URL;
    public static String IS_OPENAD,IS_OPEN_AD_CENTER_ON,IS_OPEN_AD_LEFT_ON,IS_OPEN_AD_TABLE_ON;//开关广告
    /**
     * The value equals the field's own name, so the field can serve as a storage key; it is not
     * final, so reassigning it would silently change that key.
     */
    public static String IS_FIRST_OPEN_LOGIN = "IS_FIRST_OPEN_LOGIN";//是否首次打开，第一次登陆
    public static String IS_FIRST_OPEN_LOGIN_COUNT = "IS_FIRST_OPEN_LOGIN_COUNT";//是否首次打开，第一次登陆次数
    public static String IS_FIRST_PERMISSION = "IS_FIRST_PERMISSION";//是否首次打开，第一次授权
    /**
     * Unlike the key fields above, this one starts null rather than holding its own name.
     */
    public static String IS_FIRST_OPEN = null;//是否首次打开
    public static String IS_OPEN_LEFT_SHANG;
    public static String IS_OPEN_GAME;


    public static String XIAOMAN_APP_KEY;//小满

    public static String CSJ_CJ_JLSP_ID;
    public static String QSW_CSJ_APP_ID;
    public static String QSW_GDT_APP_ID;

    /**
     * The literal pieces are joined at compile time into one string, and each part begins with a
     * newline plus an indent; the field is not final, so it can still be replaced at runtime.
     */
    public static String PERMISSIONS_POPUP =
            "\n \u3000此外，在首次安装时，我们会向你询问是否授权您的如下权限：" +
                    "\n 　1、存储权限：用于更好的提供应用下载、版本升级和清理缓存垃圾服务。" +
                    "\n 　2、设备信息权限：用户更好的保护您的账号和数据安全。" +
                    "\n 　如你同意以上协议内容，请点击“同意并继续“，开始使用我们的产品和服务。若选择不同意，将无法使用我们的产品与服务。";


    /**
     * Joined at compile time into a single value like the text above; the field is not final, so
     * code elsewhere may overwrite it.
     */
    public static String PERMISSIONS_POPUP_END="\n 　本APP接入友盟SDK，使用友盟统计分析，收集个人信息类型：设备信息（应用获取BSSID/SSID/IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息 ），请您认真阅读友盟SDK隐私政策链接：https://www.umeng.com/page/policy 。" +
            "\n 　本APP集成第三方框架腾讯Bugly升级SDK、腾讯移动应用接入SDK、OkHttp,butterknife,RxJavaFX,retrofit2.OkHttpCall.execute等第三方框架会获取用户的MAC地址。APP会收集用户的Device_ID、IMEI、MAC、Android ID、IDFA、OPENUDID、GUID、SIM卡IMSI、地理位置等信息为用户生成匿名账户。APP在后台有做网络请求等耗时操作时，APP会在收集用户的Device_ID、IMEI、MAC信息。" +
            "\n 　本APP集成第三SDK集成包名、SDK声明以及用途" +
            ".1、集成fastjson SDK，使用与数据JSON模式解析。SDK集成包名（com.alibaba.fastjson）、" +
            "集成facebook SDK，使用与图片VIEW布局。" +
            "SDK集成包名（com.facebook.network.connectionclass）" +
            " 3、集成glide SDK，使用与图片展示功能。" +
            "SDK集成包名（com.bumptech.glide）" +
            " 4、集成腾讯bugly SDK，使用APK错误基础收集、以及版本升级功能。" +
            "SDK集成包名（com.tencent.bugly，com.tencent）" +
            " 5、集成Umeng SDK，使用Umeng统计功能（com.umeng.umzid，com.umeng）" +
            "6、OkHttp SDK 用于网络请求框架。" +
            "7、butterknife 插件 用于实现VIEW 布局声明。" +
            "8、集成pickerview SDk 使用与滑动选择器控件。SDK集成包名（com.airsaid.pickerviewlibrary）。" +
            "9、集成BaseQuickAdapter 第三方SDK（com.chad.library）使用与Adapter适配器。"+
            "10、接入第三方网络框架（com.jakewharton）。"+
            "11、穿山甲SDK收集个人信息类型与字段/剪切板调用/加速度传感器/设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息 ）以及用途请参考以下：具体详情请你阅读穿山甲隐私政策。请您认真阅读《穿山甲隐私政策》链接：https://www.pangle.cn/privacy?from=ad.oceanengine.com& 。" +
            "\n 　在本APP无需用户账户注册，使用APP过程中通过获取用户的DEVICE_ID/IMEI/MAC/Android ID/IDFA/OPENUDID/GUID/SIM卡IMSI地址信息来为用户生成匿名ID信息。若用户想删除用户个人信息可通过账户注销功能模块进行申请账户注销。" +
            "\n 　如你同意以上协议内容，请点击“同意并继续“，开始使用我们的产品和服务。若选择不同意，将无法使用我们的产品与服务。";


    /**
     * These static final String literals are compile-time constants that get copied into the
     * compiled code of classes using them, so changing one requires recompiling those classes.
     */
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static final String PLAY_MUTE = "mute";
    public static final String NONE_OPTION = "none_option";
    public static final String DETAIL_PAGE_MUTED = "detail_page_muted";
    public static final String PLAY_NETWORK = "network";
    public static final String LOAD_AD_COUNT = "load_ad_count";




    /**
     * Boxed Double, not final: if code sets it to null, any unboxing of it throws
     * NullPointerException.
     */
    public static Double CSJ_QPSP_ID_PROBABILITY =30d;

    public static String CSJ_APP_ID,CSJ_APP_NAME,CSJ_SPLASH_POS_ID,CSJ_NEW_INTERTERSTAL,CSJ_NEW_INTERTERSTAL1;
    public static String CSJ_QPSP_ID,CSJ_QPSP_ID2,CSJ_INTERTERISTAL_POS_ID,CSJ_INTERTERISTAL_POS_ID2;
    public static String CSJ_JLSP_ID,CsjNativeExpressAD1,CSJ_resoutAD;
    public static String CsjNativeExpressAD2;
    public static String CSJ_BANNER_POS_ID;
    /**
     * Only the last name gets an initializer, and it copies CSJ_SPLASH_POS_ID during class
     * initialization, when that field is still null; later assignments to CSJ_SPLASH_POS_ID do not
     * update it.
     */
    public static String CSJ_SPLASH_POS_ID2,CSJ_NEW_INTERTERSTAL_NJJZW,CSJ_ZMGGSPLASH_POS_ID2 = CSJ_SPLASH_POS_ID;


    /**
     * Evaluates in int as 1000*60 = 60000, *48 = 2,880,000, *60 = 172,800,000, which is below
     * Integer.MAX_VALUE (about 2.147 billion), so it does not overflow; read as milliseconds, that
     * is 48 hours.
     */
    public static int TOO_SPLASH_TIME=(1000 * 60 * 48) * 60;

    /**
     * SplashPosID is declared further down, and the qualified name allows the forward reference,
     * but it still holds its default null at this point. Both fields therefore start null and do
     * not follow later assignments to SplashPosID.
     */
    public static String Gngg_SplashPosID=Constants.SplashPosID;
    public static String ZMGG_SplashPosID=Constants.SplashPosID;



    //优量汇参数
    public static String GDT_APP_ID,SplashPosID,SplashPosID2;
    public static String NativeExpressPosID;
    public static String GDT_QPSP_ID,GDT_QPSP_ID2;

    public static String NativeExpressAD1;
    public static String NativeExpressAD2;

    public static String jlzpPosID,jlzpPosID1;
    //优量汇  广点通比例
    public static Double GDT_QPSP_ID_PROBABILITY =30d;




    //华为参数
    public static String HUAWEI_APP_ID ;
    public static String HUAWEI_APP_MEDIS_NAME;
    public static String SplashPosIDHUAWEI;
    //华为参数 启动页
    public static String HUAWEI_APLASH_ID_1 = "testq6zq98hecj";
    //激励视频
    public static String jlzpPosIDHuawei;
    public static String HUAWEI_REWARS_ID_1 = "testx9dtjwj8hp";
    //插屏
    public static String InterteristalPosIDHUAWEI;
    public static String HUAWEI_INTERSTITIAL_ID_1 = "testb4znbuh3n2";
    //banner
    public static String HUAWEI_BANNER_ID_1 = "testw6vs28auh3";
    //信息流广告
    public static String NativeExpressADHUAWEI;





    /**
     * A new ArrayList is built on every call, so a caller can change the returned list without
     * affecting later calls.
     */
    public static List<String> getPackageNameSplashOnitNativeList(){

        List<String> packageNames = new ArrayList<>();
        packageNames.add("com.sjkscdjsq.app");
        packageNames.add("com.sjcjdcys1.app");
        packageNames.add("com.sjksjwgj.app");
        packageNames.add("com.xycj.app");
        return packageNames;
    }




    /**
     * 华为包名列表
     */
    public static List<String> getHomePackageNameSplashOnitNativeListHUAWEI(){

        // Same seven entries, in the same order, as the GDT home list below; changing one does not
        // change the other.
        List<String> packageNames = new ArrayList<>();
        packageNames.add("com.sjkscdjsq.app");
        packageNames.add("com.sjjsqlgj.app");
        packageNames.add("com.sjcjdcys1.app");
        packageNames.add("com.sjcjdcys.app");
        packageNames.add("com.sjksjwgj.app");
        packageNames.add("com.ensjjsqlds.app");

        packageNames.add("com.xycj.app");
        return packageNames;
    }



    //优量汇包名列表
    public static List<String> getHomePackageNameSplashOnitNativeListGDT(){

        List<String> packageNames = new ArrayList<>();
        packageNames.add("com.sjkscdjsq.app");
        packageNames.add("com.sjjsqlgj.app");
        packageNames.add("com.sjcjdcys1.app");
        packageNames.add("com.sjcjdcys.app");
        packageNames.add("com.sjksjwgj.app");
        packageNames.add("com.ensjjsqlds.app");

        packageNames.add("com.xycj.app");
        return packageNames;
    }

    /**
     * 广点通包名匹配
     */
    public static boolean isUserUnHomePackageNameOnitNativeListGDT() {
        // This list is the home GDT list minus its first two entries. For example,
        // "com.sjjsqlgj.app" makes the home check true and this check false.
        List<String> stringList = new ArrayList<>();
        stringList.add("com.sjcjdcys1.app");
        stringList.add("com.sjcjdcys.app");
        stringList.add("com.sjksjwgj.app");
        stringList.add("com.ensjjsqlds.app");

        stringList.add("com.xycj.app");
        // Throws NullPointerException if RxApp.application has not been set yet.
        String packageName = RxApp.application.getPackageName();

        // Linear scan using equals on the app's package name; it returns on the first match, so
        // order does not matter.
        for (String dto : stringList) {
            if (packageName.equals(dto)) {
                return true;
            }
        }

        return false;
    }


    /**
     * 广点通包名匹配
     */
    public static boolean isUserGnkpGdt() {
        // These three entries all appear in the splash list, which also has "com.sjksjwgj.app";
        // that package passes the splash check but fails this one.
        List<String> stringList = new ArrayList<>();
        stringList.add("com.sjkscdjsq.app");
        stringList.add("com.sjcjdcys1.app");
        stringList.add("com.xycj.app");
        String packageName = RxApp.application.getPackageName();

        for (String dto : stringList) {
            if (packageName.equals(dto)) {
                return true;
            }
        }

        return false;
    }


    /**
     * 华为包名匹配
     */
    public static boolean isUserUnHomePackageNameOnitNativeListHUAWEI() {
        // Same entries as the GDT exclusion list above; the two are kept separately, so an edit to
        // one does not carry over.
        List<String> stringList = new ArrayList<>();
        stringList.add("com.sjcjdcys1.app");
        stringList.add("com.sjcjdcys.app");
        stringList.add("com.sjksjwgj.app");
        stringList.add("com.ensjjsqlds.app");

        stringList.add("com.xycj.app");
        String packageName = RxApp.application.getPackageName();

        for (String dto : stringList) {
            if (packageName.equals(dto)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 华为包名匹配（列表为空，始终返回 false）
     */
    public static boolean isUserGnkpHUAWEI() {
        List<String> stringList = new ArrayList<>();

        // The loop never runs, but this call still needs RxApp.application to be non-null.
        String packageName = RxApp.application.getPackageName();

        for (String dto : stringList) {
            if (packageName.equals(dto)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 当前包名是否在华为包名列表中
     */
    public static boolean isUserHomePackageNameOnitNativeListHUAWEI() {
         // Goes through the list getter, so it stays in step with the HUAWEI home list, at the
         // cost of building a new list per call.
         String packageName = RxApp.application.getPackageName();
        for (String dto : getHomePackageNameSplashOnitNativeListHUAWEI()) {
            if (packageName.equals(dto)) {
                return true;
            }
        }
        return false;
    }





    /**
     * 当前包名是否在优量汇包名列表中
     */
    public static boolean isUserHomePackageNameOnitNativeListGDT() {
        // Reads the shared GDT home list, so edits to that getter change this result.
        String packageName = RxApp.application.getPackageName();
        for (String dto : getHomePackageNameSplashOnitNativeListGDT()) {
            if (packageName.equals(dto)) {
                return true;
            }
        }
        return false;
    }





    /**
     * 当前包名是否在开屏包名列表中
     */
    public static boolean isUserPackageNameSplashOnitNativeList() {
        // Uses the four-entry splash list, so only those exact package names return true.
        String packageName = RxApp.application.getPackageName();
        for (String dto : getPackageNameSplashOnitNativeList()) {
            if (packageName.equals(dto)) {
                return true;
            }
        }
        return false;
    }



    public static List<String> getPackageNameList() {
        List<String> packageNames = new ArrayList<>();
        packageNames.add("com.sjsjhfgj.app");
        packageNames.add("com.sjwlcsds.app");
        packageNames.add("com.sjkscdjsq.app");
        packageNames.add("com.cdb.app");
        // Appends the running app's own package name, so the list always contains it. If that name
        // is already one of the four above, it appears twice.
        packageNames.add(RxApp.application.getPackageName());
        return packageNames;
    }



    /**
     * A null Boolean acts as a third state, not yet decided; unboxing it while null throws.
     */
    public static Boolean isFirst = null;
    public static String MAIN_PATH = null;

}
