/*
 * Holds one real-time air quality reading as plain strings set and read through paired accessors;
 * nothing is parsed or validated, so every value, numbers included, stays text and is null until
 * its setter runs.
 */
package com.eldabex.app.entities;

/**
 * 实时空气质量数据
 */
public class PM {
    //空气质量分值
    String AQI;
    //一氧化碳
    String CO;
    //城市
    String city;
    //二氧化氮
    String NO2;
    //臭氧
    String O3;
    //PM2.5颗粒物
    String pm2_5;
    //PM10颗粒物
    String PM10;
    //空气质量描述
    String quality;
    //二氧化硫
    String SO2;
    //发布时间
    String time;

    /**
     * AQI is kept as a string, so callers must parse it before comparing levels.
     */
    public String getAQI() {
        return AQI;
    }

    public String getCO() {
        return CO;
    }

    public String getCity() {
        return city;
    }

    public String getNO2() {
        return NO2;
    }

    public String getO3() {
        return O3;
    }

    /**
     * The getPM/setPM pair reads and writes the pm2_5 field; the PM10 value has its own separate
     * pair.
     */
    public String getPM() {
        return pm2_5;
    }

    public String getPM10() {
        return PM10;
    }

    public String getQuality() {
        return quality;
    }

    public String getSO2() {
        return SO2;
    }

    public String getTime() {
        return time;
    }

    public void setAQI(String AQI) {
        this.AQI = AQI;
    }

    public void setCO(String CO) {
        this.CO = CO;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNO2(String NO2) {
        this.NO2 = NO2;
    }

    public void setO3(String O3) {
        this.O3 = O3;
    }

    /**
     * The parameter spelling differs from the field, but the value lands in pm2_5.
     */
    public void setPM(String PM2_5) {
        this.pm2_5 = PM2_5;
    }

    public void setPM10(String PM10) {
        this.PM10 = PM10;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSO2(String SO2) {
        this.SO2 = SO2;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
