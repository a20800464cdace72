package com.belroVio.libs.bean;

/**
 * 老黄历（showapi）。外层与 showapi_res_body 是同一个类型：外层带 showapi_res_code，正文带黄历字段
 */
public class AlmanacBean {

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
    private int ret_code;
    private AlmanacBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public String getGanzhi() {
        return ganzhi;
    }

    public void setGanzhi(String ganzhi) {
        this.ganzhi = ganzhi;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getJsyq() {
        return jsyq;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public String getXsyj() {
        return xsyj;
    }

    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }

    public String getPzbj() {
        return pzbj;
    }

    public void setPzbj(String pzbj) {
        this.pzbj = pzbj;
    }

    public String getWuhou() {
        return wuhou;
    }

    public void setWuhou(String wuhou) {
        this.wuhou = wuhou;
    }

    public String getChongsha() {
        return chongsha;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public String getQixiang() {
        return qixiang;
    }

    public void setQixiang(String qixiang) {
        this.qixiang = qixiang;
    }

    public String getJieri() {
        return jieri;
    }

    public void setJieri(String jieri) {
        this.jieri = jieri;
    }

    public String getTszf() {
        return tszf;
    }

    public void setTszf(String tszf) {
        this.tszf = tszf;
    }

    public String getZhiri() {
        return zhiri;
    }

    public void setZhiri(String zhiri) {
        this.zhiri = zhiri;
    }

    public String getRulueli() {
        return rulueli;
    }

    public void setRulueli(String rulueli) {
        this.rulueli = rulueli;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public void setXingzuo(String xingzuo) {
        this.xingzuo = xingzuo;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public AlmanacBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(AlmanacBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }
}
