/*
 * Holds a version-update response: an error code and message, an int time, and a nested DataBean
 * with release details, a set of switch strings and a VersionDataAdKindListBean. Everything is
 * plain state with accessor pairs and nothing is checked, so an unset data leaves getData
 * returning null and unset int fields reading 0. The outer data field is public as well as having
 * accessors, so callers may read or replace it either way.
 */
package com.eldabex.app.entities;

/**
 * 版本更新信息实体Bean
 */
public class VersionData {

    /**
     * Public and also exposed through getData/setData; both paths touch the same reference, so
     * there is no second copy to keep in sync.
     */
    public DataBean data;
    /**
     * errcode is a String, not an int, so any comparison against a code value must be a string
     * comparison.
     */
    private String errcode;
    private String errmsg;
    /**
     * time is an int, so it holds at most 2147483647; a larger value cannot be stored here.
     */
    private int time;

    /**
     * Replaces the whole DataBean; passing null drops every nested value at once.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getTime() {
        return time;
    }

    /**
     * Static nested, so it can be created without an enclosing VersionData instance.
     */
    public static class DataBean {

        /**
         * Numeric fields default to 0 until set, so a 0 cannot be told apart from a value that was
         * never set.
         */
        private int id;
        /**
         * version_code is text, and comparing two codes as strings orders them lexically, so "10"
         * sorts before "9".
         */
        private String version_code;
        private String version_name;
        /**
         * package_size is an int with no unit recorded here.
         */
        private int package_size;
        private String download_url;
        private String app_application_id;
        private String create_time;
        /**
         * is_new, forced_update, is_deleted, shelves, os and app_market are ints that this class
         * only stores and returns, without interpreting them.
         */
        private int is_new;
        private int forced_update;
        private int is_deleted;
        private int shelves;
        private int os;
        private int app_market;
        private String app_name;
        /**
         * The switch and *_on values are Strings rather than booleans, so a caller must decide
         * which text counts as on; a null means the value was never set.
         */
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
        /**
         * Held by reference; getAd_kind_list returns the same object, so edits made through it
         * change this bean.
         */
        private VersionDataAdKindListBean ad_kind_list;

        public void setId(int id) {
            this.id = id;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public void setPackage_size(int package_size) {
            this.package_size = package_size;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setApp_application_id(String app_application_id) {
            this.app_application_id = app_application_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Setters accept any int, including negative values; no range is enforced.
         */
        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setForced_update(int forced_update) {
            this.forced_update = forced_update;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setShelves(int shelves) {
            this.shelves = shelves;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setApp_market(int app_market) {
            this.app_market = app_market;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setAppreciate_switch(String appreciate_switch) {
            this.appreciate_switch = appreciate_switch;
        }

        public void setAd_switch(String ad_switch) {
            this.ad_switch = ad_switch;
        }

        public void setGame_switch(String game_switch) {
            this.game_switch = game_switch;
        }

        public void setAd_center_no(String ad_center_no) {
            this.ad_center_no = ad_center_no;
        }

        public void setAd_left_on(String ad_left_on) {
            this.ad_left_on = ad_left_on;
        }

        public void setAd_zgn_on(String ad_zgn_on) {
            this.ad_zgn_on = ad_zgn_on;
        }

        public void setAd_tc_on(String ad_tc_on) {
            this.ad_tc_on = ad_tc_on;
        }

        public void setAd_jcms_on(String ad_jcms_on) {
            this.ad_jcms_on = ad_jcms_on;
        }

        public void setAd_table_on(String ad_table_on) {
            this.ad_table_on = ad_table_on;
        }

        public void setAd_cp_on(String ad_cp_on) {
            this.ad_cp_on = ad_cp_on;
        }

        public void setAd_gn2_on(String ad_gn2_on) {
            this.ad_gn2_on = ad_gn2_on;
        }

        public void setAd_hp_on(String ad_hp_on) {
            this.ad_hp_on = ad_hp_on;
        }

        public void setAd_gn3_on(String ad_gn3_on) {
            this.ad_gn3_on = ad_gn3_on;
        }

        /**
         * Accepts null, after which getAd_kind_list returns null, and callers must check for that
         * before calling getGdt or the other getters.
         */
        public void setAd_kind_list(VersionDataAdKindListBean ad_kind_list) {
            this.ad_kind_list = ad_kind_list;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the text as stored, with no trimming or parsing.
         */
        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public int getPackage_size() {
            return package_size;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getApp_application_id() {
            return app_application_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getForced_update() {
            return forced_update;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public int getShelves() {
            return shelves;
        }

        public int getOs() {
            return os;
        }

        public int getApp_market() {
            return app_market;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getAppreciate_switch() {
            return appreciate_switch;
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

        public VersionDataAdKindListBean getAd_kind_list() {
            return ad_kind_list;
        }

        /**
         * An alias that returns getAppreciate_switch by calling it, so both names always agree;
         * changing the single source changes both.
         */
        public String getLeft_shang() {
            return getAppreciate_switch();
        }

    }
}
