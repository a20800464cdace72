/*
 * Read-only data for one house ad: WelFragment loads img_url into the splash image and passes the
 * whole bean to OnClickAdViewUtils.btnAd on a tap.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 自家广告（Ad/getRandomInfo）：ad_id 为空表示没有自家广告，改用广告SDK
 */
public class AdRandomInfoBean {

    /**
     * There are no setters, so the values come only from the response that fills these private
     * fields.
     */
    private String ad_id;
    private String ad_name;
    private String img_url;
    private String link_url;
    private String link_type;
    private String position;
    private String package_name;

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_name() {
        return ad_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getPosition() {
        return position;
    }

    public String getPackage_name() {
        return package_name;
    }
}
