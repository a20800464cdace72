/*
 * Stores and reads the per-platform ad slot switches. saveVersionAdSwitchBean writes the bean as
 * JSON under one key of the public_sp preferences file. getVersionAdSwitchBean parses it back,
 * falling back to a new bean and filling any missing platform with an empty SwitchBean. Every
 * switch is a string, so readers compare it with "1".
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.PreferenceHelper;

/**
 * 各广告平台的广告位开关（Version/getAdSwitch），"1" 为开。
 * 由 VersionAdSwitchPresenter 保存，读取时从不返回 null。
 */
public class VersionAdSwitchBean {

    /**
     * The save and read paths use the same file and key, so changing either name makes reads find
     * nothing and return an all-empty bean.
     */
    private static final String PUBLIC_SP = "public_sp";
    private static final String VERSION_AD_SWITCH = "VERSION_AD_SWITCH";

    private SwitchBean csj;
    private SwitchBean gdt;
    private SwitchBean qs;

    public SwitchBean getCsj() {
        return csj;
    }

    public void setCsj(SwitchBean csj) {
        this.csj = csj;
    }

    public SwitchBean getGdt() {
        return gdt;
    }

    public void setGdt(SwitchBean gdt) {
        this.gdt = gdt;
    }

    public SwitchBean getQs() {
        return qs;
    }

    public void setQs(SwitchBean qs) {
        this.qs = qs;
    }

    public static void saveVersionAdSwitchBean(VersionAdSwitchBean bean) {
        // Overwrites whatever is stored under the key; RxApp.application must be set before this
        // is called.
        PreferenceHelper.write(RxApp.application, PUBLIC_SP, VERSION_AD_SWITCH, JSON.toJSONString(bean));
    }

    public static VersionAdSwitchBean getVersionAdSwitchBean() {
        VersionAdSwitchBean bean = null;
        try {
            String json = PreferenceHelper.readString(RxApp.application, PUBLIC_SP, VERSION_AD_SWITCH);
            // An empty or missing value skips parsing and ends in the fallback below.
            if (!TextUtils.isEmpty(json)) {
                bean = JSON.parseObject(json, VersionAdSwitchBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            bean = new VersionAdSwitchBean();
        }
        //保存的值里缺少的平台按全关处理
        if (bean.csj == null) {
            bean.csj = new SwitchBean();
        }
        if (bean.gdt == null) {
            bean.gdt = new SwitchBean();
        }
        if (bean.qs == null) {
            bean.qs = new SwitchBean();
        }
        return bean;
    }

    /**
     * 保存的开关与参数无关（调用处有的传 ("",1)）
     */
    public static VersionAdSwitchBean getVersionAdSwitchBean(Context context, String packageName, int versionCode) {
        // The context, package name and version code are ignored, and every caller gets the single
        // stored copy.
        return getVersionAdSwitchBean();
    }

    /**
     * kp 开屏，cp 插屏，eccp 二次插屏，hp 横幅/信息流，gnjlsp 功能激励视频，cjjlsp 抽奖激励视频
     */
    public static class SwitchBean {

        /**
         * Each value stays null until set, and a null reads as off when compared with
         * "1".equals(value).
         */
        private String kp;
        private String cp;
        private String eccp;
        private String hp;
        private String gnjlsp;
        private String cjjlsp;

        public String getKp() {
            return kp;
        }

        public void setKp(String kp) {
            this.kp = kp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getEccp() {
            return eccp;
        }

        public void setEccp(String eccp) {
            this.eccp = eccp;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getGnjlsp() {
            return gnjlsp;
        }

        public void setGnjlsp(String gnjlsp) {
            this.gnjlsp = gnjlsp;
        }

        public String getCjjlsp() {
            return cjjlsp;
        }

        public void setCjjlsp(String cjjlsp) {
            this.cjjlsp = cjjlsp;
        }

    }
}
