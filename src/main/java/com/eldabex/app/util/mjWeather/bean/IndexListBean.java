/*
 * Plain data holder for one living-index entry; both strings stay null until their setters are
 * called, and the getters return them unchanged.
 */
package com.eldabex.app.util.mjWeather.bean;

/**
 * 一条生活指数：name 指数名，status 等级
 */
public class IndexListBean {

    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
