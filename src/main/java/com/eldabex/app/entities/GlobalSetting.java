/*
 * Holds the app-wide settings as one mutable record with working defaults. depthClone copies every
 * field into a new instance. All fields are primitives or a String, so the copy and the original
 * share no mutable state.
 */
package com.eldabex.app.entities;

/**
 * 全局设置（一条记录）。
 */
public class GlobalSetting {

    /**
     * With no initializer, this starts at 0 until a setter runs.
     */
    private int primaryColor;

    /** 月历上显示的排班，0 为不显示 */
    private long shiftsWorkIndex = 0;

    /**
     * This field never holds null when set through its initializer and setRingPath. Callers can
     * therefore test it for emptiness without a null check.
     */
    private String ringPath = "";

    /**
     * CalendarService multiplies this by 1000 to get the delay before it stops a looping ring; for
     * example, 30 becomes 30000 ms.
     */
    private int ringSeconds = 30;

    private boolean isNotification = true;

    private boolean isRecordLog = false;

    /**
     * Copies field by field. A field added to the class must also be added here, or the clone
     * keeps that field's default.
     */
    public GlobalSetting depthClone() {
        GlobalSetting s = new GlobalSetting();
        s.primaryColor = primaryColor;
        s.shiftsWorkIndex = shiftsWorkIndex;
        s.ringPath = ringPath;
        s.ringSeconds = ringSeconds;
        s.isNotification = isNotification;
        s.isRecordLog = isRecordLog;
        return s;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public long getShiftsWorkIndex() {
        return shiftsWorkIndex;
    }

    public void setShiftsWorkIndex(long shiftsWorkIndex) {
        this.shiftsWorkIndex = shiftsWorkIndex;
    }

    public String getRingPath() {
        return ringPath;
    }

    /** null 存为 ""（无铃声文件） */
    public void setRingPath(String ringPath) {
        this.ringPath = ringPath == null ? "" : ringPath;
    }

    public int getRingSeconds() {
        return ringSeconds;
    }

    public void setRingSeconds(int ringSeconds) {
        this.ringSeconds = ringSeconds;
    }

    public boolean getIsNotification() {
        return isNotification;
    }

    public void setIsNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public boolean getIsRecordLog() {
        return isRecordLog;
    }

    public void setIsRecordLog(boolean isRecordLog) {
        this.isRecordLog = isRecordLog;
    }
}
