/*
 * Holds three strings, gdt, csj and qs, used as the ad_kind_list of a VersionData DataBean; each
 * is null until set and has one setter and one getter.
 */
package com.eldabex.app.entities;

public class VersionDataAdKindListBean {

    private String gdt;
    private String csj;
    private String qs;

    public void setGdt(String gdt) {
        this.gdt = gdt;
    }

    public void setCsj(String csj) {
        this.csj = csj;
    }

    public void setQs(String qs) {
        this.qs = qs;
    }

    public String getGdt() {
        return gdt;
    }

    public String getCsj() {
        return csj;
    }

    public String getQs() {
        return qs;
    }
}
