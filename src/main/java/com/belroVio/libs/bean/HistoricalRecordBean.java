/*
 * Mutable record of one viewed item: name, share URL, brand name and creation time. It can be
 * filled through the setters or the four-argument constructor. The no-argument constructor leaves
 * the strings null and create_time at 0.
 */
package com.belroVio.libs.bean;

/**
 * 浏览历史的一条记录（PublicSp.setHistoricalRecord）
 */
public class HistoricalRecordBean {

    private String name;
    private String ShareUrl;
    private String brandname;
    /**
     * Its unit is whatever the caller supplies, since nothing here converts or checks it; 0 marks
     * a record built without a time.
     */
    private long create_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public HistoricalRecordBean() {
    }

    public HistoricalRecordBean(String name, String shareUrl, String brandname, long create_time) {
        this.name = name;
        this.ShareUrl = shareUrl;
        this.brandname = brandname;
        this.create_time = create_time;
    }
}
