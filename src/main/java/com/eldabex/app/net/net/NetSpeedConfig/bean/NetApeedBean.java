/*
 * Mutable progress snapshot for a speed test: total bytes planned, bytes finished and current
 * speed.
 */
package com.eldabex.app.net.net.NetSpeedConfig.bean;

public class NetApeedBean {
    /**
     * 总大小，即测试的时候，需要多少流量
     */
    public int totalByte;
    /**
     * 已经完成大小 流量
     */
    public int hadfinishByte;

    /**
     * 网速
     */
    public double speed;
}
