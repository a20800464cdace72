/*
 * Extends the app's VersionData.DataBean with one more read-only string, open_vip, so all the
 * inherited version fields stay available.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import com.eldabex.app.entities.VersionData;

/**
 * 版本信息（Version/getCurrent）：应用的 VersionData.DataBean 再加 VIP 开关 open_vip。开关都是字符串："1" 开；
 * ad_switch 为 "2" 时允许广告
 */
public class VersionDataBean extends VersionData.DataBean {
    private String open_vip;

    public String getOpen_vip() {
        return open_vip;
    }
}
