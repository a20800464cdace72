/*
 * Plain string holder for current conditions (aqi, direct, humidity, power and temperature), each
 * null until its setter runs and never parsed here.
 */
package com.eldabex.app.entities;

public class RealTime {
    /**
     * Kept as text like the other fields, so numeric use requires parsing by the caller.
     */
    private String aqi;
    private String direct;
    private String humidity; //实时湿度
    private String power; //实时风力
    private String temperature; //实时气温


    public String getAqi() {
        return aqi;
    }

    public String getDirect() {
        return direct;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPower() {
        return power;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
