package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 版本信息（Version/getCurrent）。开关都是字符串："1" 开；ad_switch 为 "2" 时允许广告
 */
public class VersionDataBean {

    private int id;
    private String version_code;
    private String version_name;
    private int package_size;
    private String download_url;
    private String app_application_id;
    private String create_time;
    private int is_new;
    private int forced_update;
    private int is_deleted;
    private int shelves;
    private int os;
    private int app_market;
    private String app_name;
    private String appreciate_switch;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public int getPackage_size() {
        return package_size;
    }

    public void setPackage_size(int package_size) {
        this.package_size = package_size;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getForced_update() {
        return forced_update;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getShelves() {
        return shelves;
    }

    public void setShelves(int shelves) {
        this.shelves = shelves;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public int getApp_market() {
        return app_market;
    }

    public void setApp_market(int app_market) {
        this.app_market = app_market;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getAppreciate_switch() {
        return appreciate_switch;
    }

    public void setAppreciate_switch(String appreciate_switch) {
        this.appreciate_switch = appreciate_switch;
    }

    public String getAd_switch() {
        return ad_switch;
    }

    public void setAd_switch(String ad_switch) {
        this.ad_switch = ad_switch;
    }

    public String getGame_switch() {
        return game_switch;
    }

    public void setGame_switch(String game_switch) {
        this.game_switch = game_switch;
    }

    public String getAd_center_no() {
        return ad_center_no;
    }

    public void setAd_center_no(String ad_center_no) {
        this.ad_center_no = ad_center_no;
    }

    public String getAd_left_on() {
        return ad_left_on;
    }

    public void setAd_left_on(String ad_left_on) {
        this.ad_left_on = ad_left_on;
    }

    public String getAd_zgn_on() {
        return ad_zgn_on;
    }

    public void setAd_zgn_on(String ad_zgn_on) {
        this.ad_zgn_on = ad_zgn_on;
    }

    public String getAd_tc_on() {
        return ad_tc_on;
    }

    public void setAd_tc_on(String ad_tc_on) {
        this.ad_tc_on = ad_tc_on;
    }

    public String getAd_jcms_on() {
        return ad_jcms_on;
    }

    public void setAd_jcms_on(String ad_jcms_on) {
        this.ad_jcms_on = ad_jcms_on;
    }

    public String getAd_table_on() {
        return ad_table_on;
    }

    public void setAd_table_on(String ad_table_on) {
        this.ad_table_on = ad_table_on;
    }

    public String getAd_cp_on() {
        return ad_cp_on;
    }

    public void setAd_cp_on(String ad_cp_on) {
        this.ad_cp_on = ad_cp_on;
    }

    public String getAd_gn2_on() {
        return ad_gn2_on;
    }

    public void setAd_gn2_on(String ad_gn2_on) {
        this.ad_gn2_on = ad_gn2_on;
    }

    public String getAd_hp_on() {
        return ad_hp_on;
    }

    public void setAd_hp_on(String ad_hp_on) {
        this.ad_hp_on = ad_hp_on;
    }

    public String getAd_gn3_on() {
        return ad_gn3_on;
    }

    public void setAd_gn3_on(String ad_gn3_on) {
        this.ad_gn3_on = ad_gn3_on;
    }

    public String getOpen_vip() {
        return open_vip;
    }

    public void setOpen_vip(String open_vip) {
        this.open_vip = open_vip;
    }

    public AdKindListBean getAd_kind_list() {
        return ad_kind_list;
    }

    public void setAd_kind_list(AdKindListBean ad_kind_list) {
        this.ad_kind_list = ad_kind_list;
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

        public void setGdt(String gdt) {
            this.gdt = gdt;
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
        }

        public String getQs() {
            return qs;
        }

        public void setQs(String qs) {
            this.qs = qs;
        }

    }
}
