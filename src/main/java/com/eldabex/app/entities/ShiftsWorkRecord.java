/*
 * Represents a repeating shift schedule. items holds the per-day slots, and getDayNo maps any
 * calendar date to its position in the cycle. The Parcel code reuses DailyRecord's time helpers
 * for startDate and createTime, nests the items through ShiftsWorkItem.CREATOR, and reads back in
 * the same order it writes.
 */
package com.eldabex.app.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldabex.app.util.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 排班：从 startDate 起每 period 天循环一次 items。
 */
public class ShiftsWorkRecord implements Parcelable {

    private long index;
    private String title = "";
    private LunarCalendar startDate = new LunarCalendar();
    /**
     * Stays 0 until set. With 0, getDayNo returns -1 for every date.
     */
    private int period;
    /**
     * The Parcel constructor fills this list in place. The field initializer has already run when
     * the constructor body starts, so the list exists there.
     */
    private ArrayList<ShiftsWorkItem> items = new ArrayList<>();
    private Calendar createTime;
    private boolean isNew = true;

    public ShiftsWorkRecord() {
    }

    protected ShiftsWorkRecord(Parcel in) {
        index = in.readLong();
        title = in.readString();
        startDate = DailyRecord.readTime(in);
        period = in.readInt();
        in.readTypedList(items, ShiftsWorkItem.CREATOR);
        createTime = DailyRecord.readTime(in);
        // The boolean travels as an int: 1 for true, 0 for false.
        isNew = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(index);
        dest.writeString(title);
        DailyRecord.writeTime(dest, startDate);
        dest.writeInt(period);
        dest.writeTypedList(items);
        DailyRecord.writeTime(dest, createTime);
        dest.writeInt(isNew ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShiftsWorkRecord> CREATOR = new Creator<ShiftsWorkRecord>() {
        @Override
        public ShiftsWorkRecord createFromParcel(Parcel in) {
            return new ShiftsWorkRecord(in);
        }

        @Override
        public ShiftsWorkRecord[] newArray(int size) {
            return new ShiftsWorkRecord[size];
        }
    };

    /**
     * 该日在周期中的序号（0 起）。开始日期之前的日子按周期倒推，所以开始月份也有排班。
     */
    public int getDayNo(int year, int month, int day) {
        // A non-positive period has no cycle, so -1 means no shift. This check also keeps the
        // modulo below from dividing by zero.
        if (period <= 0) {
            return -1;
        }
        // The difference is in whole days through epochDay, so the time of day in startDate is
        // ignored. The month argument must use the same numbering as
        // startDate.get(Calendar.MONTH), because both go to epochDay.
        long days = LunarCalendar.epochDay(year, month, day) - LunarCalendar.epochDay(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        // Java's % keeps the sign of the dividend, so adding period and taking % again maps every
        // difference into 0..period-1. With period 4, days -1 gives (-1 % 4 + 4) % 4 = 3, and days
        // 9 gives 1.
        return (int) (((days % period) + period) % period);
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LunarCalendar getStartDate() {
        return startDate;
    }

    public void setStartDate(LunarCalendar startDate) {
        this.startDate = startDate;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Returns the live list, so additions or removals by the caller change this record.
     */
    public ArrayList<ShiftsWorkItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ShiftsWorkItem> items) {
        this.items = items;
    }

    public Calendar getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Calendar createTime) {
        this.createTime = createTime;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}
