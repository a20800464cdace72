/*
 * Carries a single application id field, readable only through its getter.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 联系方式（Contact/getContact）
 */
public class ContactBean {

    private String app_application_id;

    public String getApp_application_id() {
        return app_application_id;
    }
}
