/*
 * Wraps the entries read for the agreement links; each DataBean pairs an application id with a
 * numeric type, a link url and a title, all with plain getters and setters.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 协议链接（assets/agreement.json）：type 1 用户协议，2 隐私政策
 */
public class GetLinkBean {

    public static class DataBean {

        private String app_application_id;
        /**
         * An int field is 0 when nothing sets it, and 0 matches neither link type.
         */
        private int type;
        private String link_url;
        private String title;

        public String getApp_application_id() {
            return app_application_id;
        }

        public void setApp_application_id(String app_application_id) {
            this.app_application_id = app_application_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
