package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 版本信息（Version/getCurrent）。开关都是字符串："1" 开；ad_switch 为 "2" 时允许广告
 */
public class VersionDataBean {

    private String app_application_id;
    private String app_name;
    private String ad_switch;
    private String game_switch;
    private String ad_center_no;
    private String ad_left_on;
    private String ad_zgn_on;
    private String ad_tc_on;
    private String ad_jcms_on;
    private String ad_table_on;
    private String ad_cp_on;
    private String ad_gn2_on;
    private String ad_hp_on;
    private String ad_gn3_on;
    private String open_vip;
    private AdKindListBean ad_kind_list;

    public String getApp_application_id() {
        return app_application_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getAd_switch() {
        return ad_switch;
    }

    public String getGame_switch() {
        return game_switch;
    }

    public String getAd_center_no() {
        return ad_center_no;
    }

    public String getAd_left_on() {
        return ad_left_on;
    }

    public String getAd_zgn_on() {
        return ad_zgn_on;
    }

    public String getAd_tc_on() {
        return ad_tc_on;
    }

    public String getAd_jcms_on() {
        return ad_jcms_on;
    }

    public String getAd_table_on() {
        return ad_table_on;
    }

    public String getAd_cp_on() {
        return ad_cp_on;
    }

    public String getAd_gn2_on() {
        return ad_gn2_on;
    }

    public String getAd_hp_on() {
        return ad_hp_on;
    }

    public String getAd_gn3_on() {
        return ad_gn3_on;
    }

    public String getOpen_vip() {
        return open_vip;
    }

    public AdKindListBean getAd_kind_list() {
        return ad_kind_list;
    }

    /**
     * 各广告平台是否开启
     */
    public static class AdKindListBean {

        private String gdt;
        private String csj;
        private String qs;

        public String getGdt() {
            return gdt;
        }

        public String getCsj() {
            return csj;
        }

        public String getQs() {
            return qs;
        }

    }
}
