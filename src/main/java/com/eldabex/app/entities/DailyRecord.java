/*
 * Holds one diary entry and how it shows on the month view, and carries it between components as a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order. Their writeTime
 * and readTime helpers are also used by AlarmRecord. isNew starts true and is cleared by RecordDao
 * for rows read from the database.
 */
package com.eldabex.app.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldabex.app.util.LunarCalendar;

import java.util.Calendar;

/**
 * 日记。display 为真时在月历上显示标题和颜色。
 */
public class DailyRecord implements ICalendarRecord, Parcelable {

    private long index;
    private String title = "";
    private String content = "";
    private LunarCalendar recordTime = new LunarCalendar();
    private int weather;
    private boolean display = true;
    /**
     * May stay null; writeTime carries null across a Parcel as -1.
     */
    private Calendar createTime;
    private boolean isNew = true;

    public DailyRecord() {
    }

    protected DailyRecord(Parcel in) {
        index = in.readLong();
        title = in.readString();
        content = in.readString();
        recordTime = readTime(in);
        weather = in.readInt();
        display = in.readInt() != 0;
        createTime = readTime(in);
        isNew = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(index);
        dest.writeString(title);
        dest.writeString(content);
        writeTime(dest, recordTime);
        dest.writeInt(weather);
        dest.writeInt(display ? 1 : 0);
        writeTime(dest, createTime);
        dest.writeInt(isNew ? 1 : 0);
    }

    /** 时间按毫秒写入，null 写 -1 */
    static void writeTime(Parcel dest, Calendar time) {
        // -1 stands for null, so a time exactly 1 ms before the epoch would read back as null.
        dest.writeLong(time == null ? -1 : time.getTimeInMillis());
    }

    /**
     * Always returns a LunarCalendar, even if a plain Calendar was written, because only the
     * milliseconds are stored.
     */
    static LunarCalendar readTime(Parcel in) {
        long millis = in.readLong();
        if (millis == -1) {
            return null;
        }
        LunarCalendar time = new LunarCalendar();
        time.setTimeInMillis(millis);
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DailyRecord> CREATOR = new Creator<DailyRecord>() {
        @Override
        public DailyRecord createFromParcel(Parcel in) {
            return new DailyRecord(in);
        }

        @Override
        public DailyRecord[] newArray(int size) {
            return new DailyRecord[size];
        }
    };

    @Override
    public LunarCalendar getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(LunarCalendar recordTime) {
        this.recordTime = recordTime;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return RecordType.DAILY_RECORD;
    }

    @Override
    public int showType() {
        // Entries with display off return HIDE; shown ones get TEXT_DOT.
        return display ? RecordShowType.TEXT_DOT : RecordShowType.HIDE;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public Calendar getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Calendar createTime) {
        this.createTime = createTime;
    }
}
