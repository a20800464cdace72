/*
 * Mutable record of one speed-test result: average speed, maximum speed and network latency held
 * as strings, plus a long time value. It can be filled field by field through setters or all at
 * once through the four-argument constructor.
 */
package com.eldabex.app.net.net.NetSpeedConfig.bean;

public class HistoricalRecordBean {
    private String aveSpeed;
    private String maxSpeed;
    private String networkLatency;
    private long time;

    /**
     * Leaves the three strings null and time at zero until the setters fill them.
     */
    public HistoricalRecordBean() {
    }

    public HistoricalRecordBean(String aveSpeed, String maxSpeed, String networkLatency, long time) {
        this.aveSpeed = aveSpeed;
        this.maxSpeed = maxSpeed;
        this.networkLatency = networkLatency;
        this.time = time;
    }


    public String getAveSpeed() {
        return aveSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getNetworkLatency() {
        return networkLatency;
    }

    public long getTime() {
        return time;
    }


    public void setAveSpeed(String aveSpeed) {
        this.aveSpeed = aveSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setNetworkLatency(String networkLatency) {
        this.networkLatency = networkLatency;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
