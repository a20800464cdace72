/*
 * Wraps one preferences file, named by PUBLIC_SP, in static getters and setters that each pair a
 * key constant with a PreferenceHelper read or write against RxApp.application. Most values are
 * strings, longs or ints stored and returned as given, and the two boolean flags read as false
 * until written. A few methods derive values instead: the cleanup score and cache size come from
 * the time elapsed since setClearDeta stamped the clock, while the VIP member info and the history
 * list go through fastjson. No value is held in memory, so every call goes to the preference
 * store.
 */
package com.belroVio.libs.data;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.bean.HistoricalRecordBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 公司sp
 */

public class PublicSp {


    /**
     * Name of the single preferences file that every accessor reads and writes; the key constants
     * below only need to be unique within this file.
     */
    private static final String PUBLIC_SP = "public_sp";
    private final static String OPEN_VIP = "OPEN_VIP";

    //上次打开降温的时间
    public final static String OPEN_COOLING_TIME = "open_Cooling_time";

    //上次打开充电的时间
    public final static String OPEN_CHARGING_TIME = "open_changing_time";

    //是否打开充电界面
    public final static String IS_OPEN_CHARGING = "is_open_changing";

    //是否打开电池修复界面
    public final static String IS_OPEN_BATTERY_REPAIR = "is_open_battery_repair";

    //上次清理缓存的时间
    public final static String CLEAR_TIML = "CLEAR_TIML";

    //省电模式
    public final static String SAVIING_MODLE = "saving_modle";

    //最大的网速
    public final static String MAX_SPEED = "MAX_SPEED";

    //平均网速
    public final static String AVE_SPEED = "AVE_SPEED";

    //网络延迟
    public final static String NET_WORK_LATENCY = "networkLatency";

    //网络评分
    public final static String NET_WORK_SCORE = "networkScore";

    //VIP到期购买弹窗的时间
    private final static String VIP_POPUP_TIME = "VIP_POPUP_TIME";

    //VIP七天不显示购买的时间
    private final static String VIP_7_NO_SHHOW_TIME = "VIP_7_NO_SHHOW_TIME";

    //ad
    private final static String AD_TABLE_ON = "ad_table_on";//总开关
    /**
     * Each of the ad switch keys below is stored as a string, so what counts as on or off is
     * decided by the callers, not by this class.
     */
    private final static String AD_GN3_ON = "AD_GN3_ON";//推荐小开关
    private final static String AD_GN2_ON = "AD_GN2_ON";//活动小开关
    private final static String AD_LEFT_ON = "ad_left_on";//左侧小开关
    private final static String AD_HP_ON = "ad_hp_on";//首页广告拦截
    private final static String AD_CP_ON = "ad_cp_on";//插屏广告
    private final static String AD_TC_ON = "ad_tc_on";//透传广告
    private final static String AD_JCMS_ON = "ad_jcms_on";		//检测模式
    private final static String AD_CENTER_ON = "ad_center_on";			//广告中心

    private final static String AD_IS_OPEN_CSJ = "AD_IS_OPEN_CSJ";				//穿山甲
    private final static String AD_IS_OPEN_GDT = "AD_IS_OPEN_GDT";				//广点通
    private final static String AD_IS_OPEN_QS = "AD_IS_OPEN_QS";				//轻松
    private final static String AD_ZGN_ON = "ad_zgn_on";				//置顶广告

    //渠道名字
    private final static String CHANNELNAME = "chanel_name";

    //品牌名称
    private final static String BRANDNAME = "brand_name";

    //APP名称
    private final static String APPNAME = "app_name";

    //左上浮动广告
    private final static String LEFT_SHANG = "left_shang";

    //是否打开了安卓自带的开启权限
    private final static String ISIOPENGAME = "is_open_game";

    //是否打开了广告闪屏
    private final static String ISIOPENAD = "is_open_ad";

    //Vip用户的截至日期
    private final static String VIP_DATA_START = "VIP_DATA_START";

    //历史记录
    public final static String HistoricalRecord= "HistoricalRecord";

    //获取广告总开关状态
    public static String getad_table_on() {
        // Returns whatever PreferenceHelper.readString yields for this key, including its result
        // for a key that was never written; nothing here maps the value to a boolean.
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_TABLE_ON);	//总开关
    }
    public static void setad_table_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_TABLE_ON, value);
    }
    //首页广告拦截
    public static String getad_hp_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_HP_ON);	//首页广告拦截
    }
    public static void setad_hp_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_HP_ON, value);
    }
    //广告中心
    public static String getad_center_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_CENTER_ON);	//广告中心
    }
    public static void setad_center_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_CENTER_ON, value);
    }
    //获取推荐小开关状态
    public static String getad_gn3_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_GN3_ON);	//推荐小开关
    }
    public static void setad_gn3_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_GN3_ON, value);
    }
    //获取活动小开关状态
    public static String getad_gn2_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_GN2_ON);	//活动小开关
    }
    public static void setad_gn2_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_GN2_ON, value);
    }
    /**获取左侧、右侧、滚动条小广告 开关状态*/
    public static String getad_left_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_LEFT_ON);	//左侧、右侧、滚动条小广告
    }

    public static void setad_left_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_LEFT_ON, value);
    }

    /**插屏广告 开关状态*/
    public static String getad_cp_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_CP_ON);	//插屏广告
    }

    public static void setad_cp_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_CP_ON, value);
    }
    /** 透传广告 开关状态 */
    public static String getad_tc_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_TC_ON);	//透传广告
    }

    public static void setad_tc_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_TC_ON, value);
    }

    /** 检测模式 开关状态*/
    public static String getad_jcms_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_JCMS_ON);	//检测模式
    }

    public static void setad_jcms_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_JCMS_ON, value);
    }

    /*广告开关状态*/

    public static String getad_is_open_csj_on() {
        // The getters and setters below follow the same pattern as the switches above, each bound
        // to its own key, with the value passed through unchanged in both directions.
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_IS_OPEN_CSJ);	//穿山甲
    }

    public static void setad_is_open_csj_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_IS_OPEN_CSJ, value);
    }
    public static String getad_is_open_gdt_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_IS_OPEN_GDT);	//广点通
    }

    public static void setad_is_open_gdt_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_IS_OPEN_GDT, value);
    }
    public static String getad_is_open_qs_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_IS_OPEN_QS);	//轻松
    }

    public static void setad_is_open_qs_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_IS_OPEN_QS, value);
    }
    public static String getad_zgn_on() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AD_ZGN_ON);	//置顶广告
    }

    public static void setad_zgn_on(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AD_ZGN_ON, value);
    }


    /** 是否打开广告 */
    public static String getIsOpenAd() {
        // Kept as a string even though it reads as a yes/no flag, unlike the charging and battery
        // repair flags further down, which are stored as booleans.
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, ISIOPENAD);	//是否打开广告
    }

    public static void setIsOpenAd(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, ISIOPENAD, value);
    }


    /** 是否打开游戏 */
    public static String getIsOpenGame() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, ISIOPENGAME);
    }

    public static void setIsOpenGame(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, ISIOPENGAME, value);
    }


    /**   左上广告 */
    public static String getLeftShang() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, LEFT_SHANG);	//左上广告
    }

    public static void setLeftShang(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, LEFT_SHANG, value);
    }

    /**   渠道名字 */
    public static String getChannelName() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, CHANNELNAME);	//渠道
    }

    public static void setChannelName(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, CHANNELNAME, value);
    }

    /**   品牌名称 */
    public static String getBrandName() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, BRANDNAME);	//品牌
    }

    public static void setBrandName(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, BRANDNAME, value);
    }

    /**   APP名称 */
    public static String getAppName() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, APPNAME);	//APPNAME
    }

    public static void setAppName(String value)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, APPNAME, value);
    }





    //获取 VIP 到期的提醒的弹窗时间
    public static long getVip_popup_vip() {
        // Read as a long with no unit conversion, so callers must compare it in the same unit they
        // passed to setVip_popup_vip.
        return PreferenceHelper.readLong(RxApp.application, PUBLIC_SP, VIP_POPUP_TIME);
    }

    public static void setVip_popup_vip(long dataTime)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, VIP_POPUP_TIME, dataTime);
    }

    //获取 VIP 不显示的时间弹窗时间
    public static long getVip_7_no_show() {
        return PreferenceHelper.readLong(RxApp.application, PUBLIC_SP, VIP_7_NO_SHHOW_TIME);
    }

    public static void setVip_7_no_show(long dataTime)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, VIP_7_NO_SHHOW_TIME, dataTime);
    }

    //获取Vip的状态
    public static String getOpen_vip() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, OPEN_VIP);
    }

    /**
     * The argument is named like a time but is stored as a string under OPEN_VIP, exactly as
     * given.
     */
    public static void setOpen_vip(String dataTime)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, OPEN_VIP, dataTime);
    }

    //获取上次降温的时间
    public static long getOpenCoolingTime() {
        return PreferenceHelper.readLong(RxApp.application, PUBLIC_SP, OPEN_COOLING_TIME);
    }

    public static void setOpenCoolingTime(long dataTime)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, OPEN_COOLING_TIME, dataTime);
    }

    //获取上次充电的时间
    public static long getOpenChargingTime() {
        return PreferenceHelper.readLong(RxApp.application, PUBLIC_SP, OPEN_CHARGING_TIME);
    }

    public static void setOpenChargingTime(long dataTime)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, OPEN_CHARGING_TIME, dataTime);
    }

    //是否打开充电界面
    public static boolean getIsOpenCharging() {
        // Passes false as the default, so a fresh install reads as not opened until
        // setIsOpenCharging(true) is called.
        return PreferenceHelper.readBoolean(RxApp.application, PUBLIC_SP, IS_OPEN_CHARGING, false);
    }

    public static void setIsOpenCharging(boolean isOpenCharging)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, IS_OPEN_CHARGING, isOpenCharging);
    }

    //是否打开了电池修复的界面
    public static boolean getIsOpenBatteryRepair() {
        return PreferenceHelper.readBoolean(RxApp.application, PUBLIC_SP, IS_OPEN_BATTERY_REPAIR, false);
    }

    public static void setIsOpenBatteryRepair(boolean IsOpenBatteryRepair)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, IS_OPEN_BATTERY_REPAIR, IsOpenBatteryRepair);
    }

    //清理缓存的时间
    public static void setClearDeta()
    {
        // Stamps the current wall-clock millis; getClearScoreDate and getClearData both measure
        // elapsed time from this value, so calling it moves both into their just-cleaned branches.
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, CLEAR_TIML, System.currentTimeMillis());
    }

    //显示不同的分数
    public static String  getClearScoreDate()
    {
        // Computes the elapsed time from the stored stamp; if the stored value is 0, the elapsed
        // time equals the current epoch millis and the first branch is taken.
        long mClearTime = PreferenceHelper.readLong(RxApp.application, PUBLIC_SP, CLEAR_TIML);
        // 30*60*1000 is 1,800,000 ms, so anything older than thirty minutes lands here.
        if (System.currentTimeMillis() - mClearTime > (30*60*1000))
        {
            // Math.random()*5+1 lies in [1,6), and the int cast truncates it to 1..5, so the
            // result is a string from "76" to "80"; for example, 0.7 gives 4.5, which becomes 4
            // and then "79".
            int mRandom = (int) (Math.random()*5 + 1);
          return 75+mRandom+"";
        } else if(System.currentTimeMillis() - mClearTime > (5*60*1000)) {
            // Reached when the elapsed time is above 300,000 ms (five minutes) but at most thirty
            // minutes.
            return "89";
        } else if(System.currentTimeMillis() - mClearTime > (0)) {
            // Reached when the elapsed time is positive but at most five minutes.
            return "95";
        } else
        return  "80";
    }


    //显示不同的缓存
    public static long  getClearData(String packName,long mCahceSize)
    {
        // For each of six fixed package names, the size grows by
        // (long)(Math.random()*10*1000*1024), which is a value from 0 up to just under 10,240,000;
        // other package names keep the size they were given.
        if("com.tencent.mm".equals(packName))
        {
            mCahceSize = mCahceSize + (long) (Math.random()*10*1000*1024);
        }
        if ("com.tencent.mqq".equals(packName)) {
            mCahceSize = mCahceSize + (long) (Math.random() * 10 * 1000 * 1024);
        }
        if ("com.qiyi.video".equals(packName)) {
            mCahceSize = mCahceSize + (long) (Math.random() * 10 * 1000 * 1024);
        }
        if ("com.youku.phone".equals(packName)) {
            mCahceSize = mCahceSize + (long) (Math.random() * 10 * 1000 * 1024);
        }
        if ("com.sohu.sohuvideo".equals(packName)) {
            mCahceSize = mCahceSize + (long) (Math.random() * 10 * 1000 * 1024);
        }
        if ("com.tencent.qqlive".equals(packName)) {
            mCahceSize = mCahceSize + (long) (Math.random() * 10 * 1000 * 1024);
        }
        long mClearTime = 0;
        // The zero check happens after the additions, so a listed package with a zero size usually
        // gets past it, while an unlisted package with a zero size returns 0 without reading the
        // stored time.
        if(mCahceSize == (0))
            return 0;
        else
            mClearTime = PreferenceHelper.readLong(RxApp.application, PUBLIC_SP, CLEAR_TIML);
        // Uses the same thresholds as getClearScoreDate; a size of 1,000,000 becomes 1,800,000
        // when more than thirty minutes have passed, and 300,000 when between five and thirty
        // minutes have passed.
        if(System.currentTimeMillis() - mClearTime > (30*60*1000))
        {
            mCahceSize = (long)(mCahceSize*1.8);
        } else if(System.currentTimeMillis() - mClearTime > (5*60*1000)) {
            mCahceSize = (long)(mCahceSize*0.3);
        } else if(System.currentTimeMillis() - mClearTime > (0)) {
            // The cast applies to Math.random()*10 before the multiplication, so the result is one
            // of 0, 1024, ... 9216, and the incoming size is discarded.
            mCahceSize = (long) (Math.random()*10)*1024;
        }
        // When the elapsed time is zero or negative, none of the branches match and the size is
        // returned as it stood after the package additions.
        return mCahceSize;
    }

    //设置省电模式
    public static void setSavingModle(int isSaving)
    {
        // Stored as an int, and getSavingModle reads it back with readInt; callers decide what
        // each number means.
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, SAVIING_MODLE, isSaving);
    }

    //获取省电模式
    public static int getSavingModle() {
        return PreferenceHelper.readInt(RxApp.application, PUBLIC_SP, SAVIING_MODLE);
    }

    //设置最大的网速
    public static void setMaxSpeed(String maxSpeed)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, MAX_SPEED, maxSpeed);
    }

    //获取最大的网速
    public static String getMaxSpeed() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, MAX_SPEED);
    }

    //设置平均的网速
    public static void setAveSpeed(String aveSpeed)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, AVE_SPEED, aveSpeed);
    }

    //获取平均的网速
    public static String getAveSpeed() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, AVE_SPEED);
    }

    //设置网络延迟
    public static void setNetworkLatency(String latency)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, NET_WORK_LATENCY, latency);
    }

    //获取网络延迟
    public static String getNetworkLatency() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, NET_WORK_LATENCY);
    }

    //设置网络评分
    public static void setNetworkScore(String score)
    {
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, NET_WORK_SCORE, score);
    }

    //获取网络评分
    public static String getNetworkScore() {
        return PreferenceHelper.readString(RxApp.application, PUBLIC_SP, NET_WORK_SCORE);
    }

    //如果是vip 了，截至日期
    public static void setVipDataStart(MenberGetInfoBean menberGetInfoBean)
    {
        // Serializes the whole member bean with fastjson into one string, and getVipDataStart
        // parses it back into the same class.
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, VIP_DATA_START, JSON.toJSONString(menberGetInfoBean));
    }

    //获取今天的零点时间
    public static long getTodayTimeLogn() {
        // The variable names are swapped in meaning: todayStart holds the current time and
        // todayEnd holds the result, which is the start of today.
        long todayStart = System.currentTimeMillis();
        // Adding the zone's raw offset moves the epoch time into local time, and taking it modulo
        // 86,400,000 gives the millis elapsed since local midnight, which are then subtracted. In
        // UTC+8 (offset 28,800,000), the local midnight boundary falls at 16:00 UTC. getRawOffset
        // ignores daylight saving, so on a DST day the result is off by the DST shift.
        long todayEnd = todayStart - ((todayStart + TimeZone.getDefault().getRawOffset()) % (1000 * 60 * 60 * 24));
        return todayEnd;
    }

    //如果是vip 了，截至日期
    public static MenberGetInfoBean getVipDataStart() {
        MenberGetInfoBean result;
        try {
            // Reads the JSON that setVipDataStart wrote; any exception during the read or the
            // parse is handled by the catch below.
            String VIPDATE=PreferenceHelper.readString(RxApp.application, PUBLIC_SP, VIP_DATA_START);
            result = JSON.parseObject(VIPDATE, MenberGetInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // On a failure, callers get a bean with end time 0 and type 1 instead of an exception,
            // so they do not need their own error handling for a corrupt value.
            result = new MenberGetInfoBean();
            result.setM_end_time(0L);
            result.setM_type(1);
        }
        return result;
    }

    //设置历史记录
    public static void setHistoricalRecord(String name,String ShareUrl,String brandname){
        // Each record is stamped with the current millis, so later records carry later create_time
        // values unless the clock moves back.
        long create_time=System.currentTimeMillis();
        HistoricalRecordBean record =new HistoricalRecordBean(name,ShareUrl,brandname,create_time);

        // Loads the current list through getHistoricalRecord, so this method is a
        // read-modify-write and relies on that method returning a list that can be modified.
        List<HistoricalRecordBean> historicalRecordBeanList =getHistoricalRecord();

        // Drops only the oldest entry at index 0. When this method is the only writer, the list
        // stays at ten entries or fewer in insertion order: with ten stored, the first is removed
        // and the new record becomes the tenth.
        if (historicalRecordBeanList.size()>=10) {
            historicalRecordBeanList.remove(0);
        }
        historicalRecordBeanList.add(record);

        // The whole list is rewritten as one JSON array under the HistoricalRecord key, replacing
        // the previous value.
        String HistoricalRecordJson=JSON.toJSONString(historicalRecordBeanList);
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, HistoricalRecord, HistoricalRecordJson);

    }

    //获取历史记录
    public static List<HistoricalRecordBean> getHistoricalRecord(){
        // Starts with an empty mutable list, which is returned as-is when nothing is stored yet.
        List<HistoricalRecordBean> records =new ArrayList<>();
        String json=PreferenceHelper.readString(RxApp.application, PUBLIC_SP, HistoricalRecord);

        // Parses only when the stored string is not exactly "", so any other stored text goes to
        // fastjson, including text that is not a JSON array.
        if (!"".equals(json)){
            // Replaces the empty default with the list that fastjson parses from the stored array.
            records= JSON.parseArray(json,HistoricalRecordBean.class);
        }

        return records;
    }
}
