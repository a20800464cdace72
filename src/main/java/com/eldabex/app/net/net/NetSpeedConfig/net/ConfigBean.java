/*
 * Holds the speed-test configuration as one string, which ConfigPresenter fills by parsing the
 * response JSON.
 */
package com.eldabex.app.net.net.NetSpeedConfig.net;

public class ConfigBean {

    private String wetwork_speedtest;

    public String getWetwork_speedtest() {
        return wetwork_speedtest;
    }

    public void setWetwork_speedtest(String wetwork_speedtest) {
        this.wetwork_speedtest = wetwork_speedtest;
    }
}
