/*
 * Groups weather pieces into one object: an SK value, a Today summary, a RealTime record and a
 * list of ExamBean.FutureBean entries.
 */
package com.eldabex.app.entities;

import java.util.List;

public class WeatherBean {

    //实时天气
    private SK sk;
    //今日天气
    private Today today;
    //天气详情
    private RealTime realtime;

    private List<ExamBean.FutureBean> future;

    /**
     * Stores sk and today; realtime and future stay null until setRealtime and setFuture are
     * called.
     */
    public WeatherBean(SK sk, Today today, Future[] futures) {
        this.sk = sk;
        this.today = today;
    }

    /**
     * Returns the list reference as held, or null if setFuture was never called.
     */
    public List<ExamBean.FutureBean> getFuture() {
        return future;
    }

    public RealTime getRealtime() {
        return realtime;
    }

    public SK getSk() {
        return sk;
    }

    public Today getToday() {
        return today;
    }

    public void setFuture(List<ExamBean.FutureBean> future) {
        this.future = future;
    }

    public void setRealtime(RealTime realtime) {
        this.realtime = realtime;
    }

    public void setSk(SK sk) {
        this.sk = sk;
    }

    public void setToday(Today today) {
        this.today = today;
    }
}
