/*
 * Static helpers over one preference file named public_sp, read and written through
 * PreferenceHelper with RxApp.application as the context. Network score, latency, maximum speed
 * and average speed are stored as strings under their own keys. A stored clear timestamp feeds the
 * scaling in getClearData, and a speed history of at most ten entries is kept as one JSON array.
 */
package com.eldabex.app.net.net;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.PreferenceHelper;
import com.eldabex.app.net.net.NetSpeedConfig.bean.HistoricalRecordBean;

import java.util.ArrayList;
import java.util.List;

public class PublicSp {


    private static final String PUBLIC_SP = "public_sp";


    public static final String NET_WORK_SCORE = "networkScore";
    public static final String NET_WORK_LATENCY = "networkLatency";


    /****记录网速***/
    public static final String MAX_SPEED="MAX_SPEED";
    public static final String AVE_SPEED="AVE_SPEED";

    //加载网速评分
    public static String getNetworkScore(){
        return PreferenceHelper.readString(RxApp.application,PUBLIC_SP,NET_WORK_SCORE);
    }
    //保存网速评分
    public static void setNetworkScore(String score){
        PreferenceHelper.write(RxApp.application,PUBLIC_SP,NET_WORK_SCORE,score);
    }
    //加载网络延迟
    public static String getNetworkLatency(){
        return PreferenceHelper.readString(RxApp.application,PUBLIC_SP,NET_WORK_LATENCY);
    }
    //保存网络延迟
    public static void setNetworkLatency(String score){
        PreferenceHelper.write(RxApp.application,PUBLIC_SP,NET_WORK_LATENCY,score);
    }


    //记录最大网速
    public static void setMaxSpeed(String score){
        PreferenceHelper.write(RxApp.application,PUBLIC_SP,MAX_SPEED,score);
    }
    public static String getMaxSpeed(){
        return PreferenceHelper.readString(RxApp.application,PUBLIC_SP,MAX_SPEED);
    }

    //记录平均网速
    public static void setAveSpeed(String score){
        PreferenceHelper.write(RxApp.application,PUBLIC_SP,AVE_SPEED,score);
    }
    public static String getAveSpeed(){
        return PreferenceHelper.readString(RxApp.application,PUBLIC_SP,AVE_SPEED);
    }


    //获取手机清理数据
    public static long getClearData(String pkgeName, long runningAppMemory){
        // For six listed package names, a random amount from 0 up to just under 10,240,000 is
        // added to the given memory figure before scaling.
        if ("com.tencent.mm".equals(pkgeName)){
            runningAppMemory += (long) (Math.random() * 10 * 1024 * 1000);
        }
        if ("com.tencent.mqq".equals(pkgeName)){
            runningAppMemory += (long) (Math.random() * 10 * 1024 * 1000);
        }
        if ("com.qiyi.video".equals(pkgeName)){
            runningAppMemory += (long) (Math.random() * 10 * 1024 * 1000);
        }
        if ("com.youku.phone".equals(pkgeName)){
            runningAppMemory += (long) (Math.random() * 10 * 1024 * 1000);
        }
        if ("com.sohu.sohuvideo".equals(pkgeName)){
            runningAppMemory += (long) (Math.random() * 10 * 1024 * 1000);
        }
        if ("com.tencent.qqlive".equals(pkgeName)){
            runningAppMemory += (long) (Math.random() * 10 * 1024 * 1000);
        }

        // A zero figure is returned unchanged. Otherwise the figure is scaled by how long ago
        // setClearDeta last stored a time: over 30 minutes multiplies it by 1.8, over 5 minutes by
        // 0.3, and over 0 ms replaces it with a random 0 to 9 times 1024. Example: 1,000,000 with
        // a clear 10 minutes ago returns 300,000, and a stored time that is not in the past leaves
        // the figure unchanged.
        if (runningAppMemory != 0){
            long clearTime = PreferenceHelper.readLong(RxApp.application, PUBLIC_SP, CLEAR_TIML);
            if (System.currentTimeMillis() - clearTime > 1000 * 60 * 30 ){
                runningAppMemory = (long)(runningAppMemory * 1.8);
            }else if (System.currentTimeMillis() - clearTime > 1000 * 60 * 5 ){
                runningAppMemory = (long)(runningAppMemory * 0.3);
            }else if (System.currentTimeMillis() - clearTime > 0){
                runningAppMemory = (long)(Math.random() * 10) * 1024;
            }
        }
        return  runningAppMemory;
    }

    //保存清理时间
    public static final String CLEAR_TIML = "CLEAR_TIML";
    /**
     * Stores the current time in milliseconds under CLEAR_TIML, which getClearData compares
     * against.
     */
    public static void setClearDeta(){
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, CLEAR_TIML, System.currentTimeMillis());
    }

    //保存清理历史

    public static final String HistoricalRecord = "HistoricalRecord";
    /**
     * Appends a record stamped with the current time to the stored list. When ten or more records
     * are stored, the first and oldest is removed, so a list of ten records stays at ten after the
     * call. The whole list is then written back as one JSON string.
     */
    public static void setHistoricalRecord(String aveSpeed,String maxSpeed,String networkLatency ){
        long time = System.currentTimeMillis();
        HistoricalRecordBean historicalRecordBean = new HistoricalRecordBean(aveSpeed,maxSpeed,networkLatency,time);
        List<HistoricalRecordBean> recordBeans = getHistoricalRecord();
        if (recordBeans.size() >= 10 ){
            recordBeans.remove(0);
        }
        recordBeans.add(historicalRecordBean);

        String string = JSON.toJSONString(recordBeans);

        PreferenceHelper.write(RxApp.application, PUBLIC_SP, HistoricalRecord, string);
    }
    public static List<HistoricalRecordBean> getHistoricalRecord(){
        String s = PreferenceHelper.readString(RxApp.application, PUBLIC_SP, HistoricalRecord);
        // An empty stored string means there is no history yet and gives a new empty list;
        // anything else is parsed as a JSON array of HistoricalRecordBean.
        if ("".equals(s)){
            return new ArrayList<>();
        }else {
            return JSON.parseArray(s,HistoricalRecordBean.class);
        }
    }






}
