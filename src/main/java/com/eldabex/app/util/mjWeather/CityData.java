/*
 * Holds one city's record for the weather feature: the Fid, the province, area and city names, the
 * city id, latitude and longitude kept as strings, and two flags for display and selection. It is
 * a plain bean with a getter and setter for each field, and it implements Serializable so a whole
 * record can be written with Java serialization.
 */
package com.eldabex.app.util.mjWeather;

import java.io.Serializable;

public class CityData implements Serializable {
    private String Fid;
    private String province_name;
    private String area_name;
    private String city_name;
    private String city_id;
    public String getFid() {
        return Fid;
    }

    public void setFid(String fid) {
        Fid = fid;
    }
    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public boolean isCanShow() {
        return isCanShow;
    }

    public void setCanShow(boolean canShow) {
        isCanShow = canShow;
    }

    /**
     * Starts true, so a new record counts as showable until setCanShow(false) is called; isSelect
     * below starts false.
     */
    private boolean isCanShow = true;
    private String lat;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    private String lng;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
