/*
 * Holder for an almanac response, with getters only and no setters, so its fields stay at their
 * defaults unless filled from outside the class. The same class serves as both envelope and
 * payload. On the outer object, read the code, error and body; the almanac text fields such as
 * gongli or yi are read from getShowapi_res_body(). Code that shows the almanac must therefore go
 * through the body first.
 */
package com.belroVio.libs.bean;

/**
 * 老黄历（showapi）。外层与 showapi_res_body 是同一个类型：外层带 showapi_res_code，正文带黄历字段
 */
public class AlmanacBean {

    /**
     * Result code of the response; read it on the outer object, together with showapi_res_error,
     * before using the body.
     */
    private int showapi_res_code;
    private String showapi_res_error;
    private String gongli;
    private String nongli;
    private String ganzhi;
    private String yi;
    private String ji;
    private String jsyq;
    private String xsyj;
    private String pzbj;
    private String wuhou;
    private String chongsha;
    private String qixiang;
    private String jieri;
    private String tszf;
    private String zhiri;
    private String rulueli;
    private String xingzuo;
    private String dizhi;
    /**
     * Nested body of the same type. Callers must check it for null before reading the almanac
     * fields.
     */
    private AlmanacBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public String getGongli() {
        return gongli;
    }

    public String getNongli() {
        return nongli;
    }

    public String getGanzhi() {
        return ganzhi;
    }

    public String getYi() {
        return yi;
    }

    public String getJi() {
        return ji;
    }

    public String getJsyq() {
        return jsyq;
    }

    public String getXsyj() {
        return xsyj;
    }

    public String getPzbj() {
        return pzbj;
    }

    public String getWuhou() {
        return wuhou;
    }

    public String getChongsha() {
        return chongsha;
    }

    public String getQixiang() {
        return qixiang;
    }

    public String getJieri() {
        return jieri;
    }

    public String getTszf() {
        return tszf;
    }

    public String getZhiri() {
        return zhiri;
    }

    public String getRulueli() {
        return rulueli;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public String getDizhi() {
        return dizhi;
    }

    public AlmanacBean getShowapi_res_body() {
        return showapi_res_body;
    }
}
