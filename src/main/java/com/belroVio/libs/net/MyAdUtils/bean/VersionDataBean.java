package com.belroVio.libs.net.MyAdUtils.bean;

import com.eldabex.app.entities.VersionData;

/**
 * 版本信息（Version/getCurrent）：the app's VersionData.DataBean plus the VIP switch. 开关都是字符串："1" 开；
 * ad_switch 为 "2" 时允许广告
 */
public class VersionDataBean extends VersionData.DataBean {
    private String open_vip;

    public String getOpen_vip() {
        return open_vip;
    }
}
