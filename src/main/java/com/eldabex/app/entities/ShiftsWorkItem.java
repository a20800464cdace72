/*
 * Represents one day slot of a shift cycle, with a title and a start and end time, and lets it
 * travel through a Parcel. TimeValue has no parcel code, so each time is flattened into two ints.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.eldabex.app.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排班周期里的一天。flag 只在内存里：1 已修改，2 新增，3 删除。
 */
public class ShiftsWorkItem implements Parcelable {

    private long index;
    private long workIndex;
    private int dayNo;
    private String title = "";
    /**
     * By default the slot covers the whole day, from 00:00 to 23:59.
     */
    private TimeValue startTime = new TimeValue(0, 0);
    private TimeValue endTime = new TimeValue(23, 59);
    private int flag;

    public ShiftsWorkItem() {
    }

    /**
     * Reads index, workIndex, dayNo, title, start hour and minute, end hour and minute, then flag,
     * mirroring writeToParcel. Reordering either side shifts and corrupts every later field.
     */
    protected ShiftsWorkItem(Parcel in) {
        index = in.readLong();
        workIndex = in.readLong();
        dayNo = in.readInt();
        title = in.readString();
        // Java evaluates arguments left to right, so the hour is read before the minute, which
        // matches the write order.
        startTime = new TimeValue(in.readInt(), in.readInt());
        endTime = new TimeValue(in.readInt(), in.readInt());
        flag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(index);
        dest.writeLong(workIndex);
        dest.writeInt(dayNo);
        dest.writeString(title);
        dest.writeInt(startTime.Hour);
        dest.writeInt(startTime.Minute);
        dest.writeInt(endTime.Hour);
        dest.writeInt(endTime.Minute);
        dest.writeInt(flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShiftsWorkItem> CREATOR = new Creator<ShiftsWorkItem>() {
        @Override
        public ShiftsWorkItem createFromParcel(Parcel in) {
            return new ShiftsWorkItem(in);
        }

        @Override
        public ShiftsWorkItem[] newArray(int size) {
            return new ShiftsWorkItem[size];
        }
    };

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public long getWorkIndex() {
        return workIndex;
    }

    public void setWorkIndex(long workIndex) {
        this.workIndex = workIndex;
    }

    public int getDayNo() {
        return dayNo;
    }

    public void setDayNo(int dayNo) {
        this.dayNo = dayNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored TimeValue itself, whose fields are public and mutable, so changing it
     * changes this item.
     */
    public TimeValue getStartTime() {
        return startTime;
    }

    /**
     * Replaces the object rather than mutating it, so a TimeValue returned earlier by getStartTime
     * no longer tracks this item.
     */
    public void setStartTime(int hour, int minute) {
        startTime = new TimeValue(hour, minute);
    }

    public TimeValue getEndTime() {
        return endTime;
    }

    public void setEndTime(int hour, int minute) {
        endTime = new TimeValue(hour, minute);
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
