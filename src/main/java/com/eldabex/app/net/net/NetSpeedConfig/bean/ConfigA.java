/*
 * Plain data holder for a server reply envelope: an integer time, a string error code and message,
 * and a ConfigBean payload. Each is read and written through its own getter and setter with no
 * checks.
 */
package com.eldabex.app.net.net.NetSpeedConfig.bean;

import com.eldabex.app.net.net.NetSpeedConfig.net.ConfigBean;

public class ConfigA {

    private int time;
    /**
     * Stays null until setData is called.
     */
    private ConfigBean data;

    private String errcode;

    private String errmsg;

    public ConfigBean getData() {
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

    public void setData(ConfigBean data) {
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
}
