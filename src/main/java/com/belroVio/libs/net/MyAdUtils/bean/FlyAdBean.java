/*
 * Mutable holder for an application id and a flag, starting as an empty id and false; setFly
 * accepts null because the flag is a boxed Boolean.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 保存在 PreferenceHelper 默认文件 FLY_AD_KEY 下的 JSON
 */
public class FlyAdBean {
    private String applicationId = "";
    private Boolean fly = false;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Boolean getFly() {
        return fly;
    }

    public void setFly(Boolean fly) {
        this.fly = fly;
    }
}
