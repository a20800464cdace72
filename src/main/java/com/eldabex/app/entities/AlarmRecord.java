/*
 * Describes one reminder: its start date, time of day and repeat rule. From those fields alone it
 * answers whether the reminder falls on a given day and when it next fires. isOn is the core test,
 * getNextTime walks forward day by day calling it, and getDateString renders the same rule for
 * lists. depthClone copies the object by writing and rereading a Parcel, so any new field must be
 * written and read in the same order in writeToParcel and the Parcel constructor.
 */
package com.eldabex.app.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.util.LunarCalendar;

import java.util.Calendar;

/**
 * 提醒。repeatType 取 CalendarLogger.flags 之一：1 一次，2 每天，4 每周（weekMask，bit0 为周日），
 * 8 每月，16 每年；0x8000 位为农历（0x8001 一次、0x8008 每月、0x8010 每年，按 lunarMonth/lunarDay，
 * 为 0 时取开始日期的农历）。year/month(0 起)/day 是开始日期，重复的提醒从这天起算。
 * actionType 1 为一次性，2 为重复（同一对象会出现在多天，使用前需 depthClone）。
 */
public class AlarmRecord implements ICalendarRecord, Parcelable {

    public static final int LUNAR = 0x8000;
    /**
     * Indexed by the bit position in weekMask, Sunday first.
     */
    private static final String WEEK_CHARS = "日一二三四五六";

    private long index;
    private String title = "";
    private String content = "";
    private int actionType = 1;
    private int repeatType = 1;
    private int year;
    private int month;
    private int day;
    private TimeValue alarmTime = new TimeValue(0, 0);
    private int weekMask;
    private int lunarMonth;
    private int lunarDay;
    private boolean pause;
    private LunarCalendar recordTime;

    /**
     * A new reminder starts on today's date from the device calendar.
     */
    public AlarmRecord() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    protected AlarmRecord(Parcel in) {
        index = in.readLong();
        title = in.readString();
        content = in.readString();
        actionType = in.readInt();
        repeatType = in.readInt();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        alarmTime = new TimeValue(in.readInt(), in.readInt());
        weekMask = in.readInt();
        lunarMonth = in.readInt();
        lunarDay = in.readInt();
        pause = in.readInt() != 0;
        // recordTime goes last and uses DailyRecord's -1 marker, so a null recordTime survives the
        // round trip.
        recordTime = DailyRecord.readTime(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(index);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(actionType);
        dest.writeInt(repeatType);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(alarmTime.Hour);
        dest.writeInt(alarmTime.Minute);
        dest.writeInt(weekMask);
        dest.writeInt(lunarMonth);
        dest.writeInt(lunarDay);
        dest.writeInt(pause ? 1 : 0);
        DailyRecord.writeTime(dest, recordTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlarmRecord> CREATOR = new Creator<AlarmRecord>() {
        @Override
        public AlarmRecord createFromParcel(Parcel in) {
            return new AlarmRecord(in);
        }

        @Override
        public AlarmRecord[] newArray(int size) {
            return new AlarmRecord[size];
        }
    };

    public AlarmRecord depthClone() {
        // The round trip through a Parcel builds fresh TimeValue and LunarCalendar objects, so
        // edits to the copy don't reach the original. The parcel is recycled once read.
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AlarmRecord copy = new AlarmRecord(parcel);
        parcel.recycle();
        return copy;
    }

    private LunarCalendar startDate() {
        return new LunarCalendar(year, month, day);
    }

    /** 提醒是否落在这一天 */
    public boolean isOn(Calendar date) {
        LunarCalendar d = date instanceof LunarCalendar ? (LunarCalendar) date : new LunarCalendar(date);
        LunarCalendar start = startDate();
        // epochDay compares whole days and ignores the time of day. Any time on the start date
        // gives offset 0, and earlier days are negative, which fails every type.
        long offset = LunarCalendar.epochDay(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH))
                - LunarCalendar.epochDay(year, month, day);
        if (offset < 0) {
            return false;
        }
        // lm and ld fall back to the start date's lunar month and day when unset.
        int lm = lunarMonth > 0 ? lunarMonth : start.get(LunarCalendar.LUNAR_MONTH);
        int ld = lunarDay > 0 ? lunarDay : start.get(LunarCalendar.LUNAR_DATE);
        switch (repeatType) {
            case 2:
                return true;
            case 4:
                // Bit (DAY_OF_WEEK - 1) stands for each weekday, and with no mask the start
                // weekday is used. For example, a Wednesday start (DAY_OF_WEEK 4) gives mask 1<<3
                // = 8.
                int mask = weekMask != 0 ? weekMask : 1 << (start.get(Calendar.DAY_OF_WEEK) - 1);
                return (mask & (1 << (d.get(Calendar.DAY_OF_WEEK) - 1))) != 0;
            case 8:
                // Matches the start date's day of month, so a start on the 31st never matches
                // months without a 31st.
                return d.get(Calendar.DAY_OF_MONTH) == day;
            case 16:
                return d.get(Calendar.MONTH) == month && d.get(Calendar.DAY_OF_MONTH) == day;
            case LUNAR | 8:
                return d.get(LunarCalendar.LUNAR_DATE) == ld;
            case LUNAR | 16:
                // Leap months are skipped, so a lunar date that repeats in a leap month matches
                // only once that year.
                return !d.isLeapMonth() && d.get(LunarCalendar.LUNAR_MONTH) == lm && d.get(LunarCalendar.LUNAR_DATE) == ld;
            default:
                // Covers the one-time types 1 and LUNAR|1, and any unknown type: only the start
                // date matches.
                return offset == 0;
        }
    }

    /**
     * 晚于 after（毫秒）的下一次提醒时间，没有则为 -1。农历每年的提醒可能隔年才有（如三十），
     * 所以最多向后找三年。
     */
    public long getNextTime(long after) {
        LunarCalendar date = new LunarCalendar();
        // Starts from after or the start date, whichever is later. The time of day held in date
        // does not affect isOn.
        date.setTimeInMillis(Math.max(after, startDate().getTimeInMillis()));
        // 3*366+31 = 1129 days at most.
        for (int i = 0; i < 3 * 366 + 31; i++) {
            if (isOn(date)) {
                LunarCalendar time = new LunarCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                        date.get(Calendar.DAY_OF_MONTH));
                time.set(Calendar.HOUR_OF_DAY, alarmTime.Hour);
                time.set(Calendar.MINUTE, alarmTime.Minute);
                // A matching day whose alarm time is not later than after is skipped. For example,
                // a daily 08:30 alarm with after at 09:00 today returns tomorrow at 08:30.
                if (time.getTimeInMillis() > after) {
                    return time.getTimeInMillis();
                }
            } else if ((repeatType & 1) != 0 && date.getTimeInMillis() > startDate().getTimeInMillis()) {
                break;
            }
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    /** 列表里的日期：一次性的为 yyyy-MM-dd，重复的为类型名加日子 */
    public String getDateString() {
        int i = CalendarLogger.indexOfFlag(repeatType);
        // The type name is empty when names is not loaded or the flag has no entry.
        String name = CalendarLogger.names != null && i >= 0 && i < CalendarLogger.names.length ? CalendarLogger.names[i] : "";
        LunarCalendar start = startDate();
        int lm = lunarMonth > 0 ? lunarMonth : start.get(LunarCalendar.LUNAR_MONTH);
        int ld = lunarDay > 0 ? lunarDay : start.get(LunarCalendar.LUNAR_DATE);
        switch (repeatType) {
            case 2:
                return name;
            case 4:
                StringBuilder days = new StringBuilder();
                int mask = weekMask != 0 ? weekMask : 1 << (start.get(Calendar.DAY_OF_WEEK) - 1);
                for (int w = 0; w < 7; w++) {
                    // Days are listed Sunday first. For example, mask 34 (bits 1 and 5) gives 一五.
                    if ((mask & (1 << w)) != 0) days.append(WEEK_CHARS.charAt(w));
                }
                return name + " " + days;
            case 8:
                return name + " " + day + "日";
            case 16:
                return name + " " + (month + 1) + "月" + day + "日";
            case LUNAR | 8:
                // The name arrays are indexed directly by the lunar day and month values.
                return name + " " + LunarCalendar.lunarDateNames[ld];
            case LUNAR | 16:
                return name + " " + LunarCalendar.lunarMonthNames[lm] + LunarCalendar.lunarDateNames[ld];
            default:
                return start.toShortString();
        }
    }

    /** 通知里的日期行：提醒当天（或开始日期）和时间 */
    @Override
    public String toString() {
        // Falls back to the start date when setRecordTime was not called.
        LunarCalendar date = recordTime != null ? recordTime : startDate();
        return date.toShortString() + " " + alarmTime;
    }

    /** 某一天的这次提醒，时间为提醒的时分 */
    public void setRecordTime(LunarCalendar date) {
        // Builds a new LunarCalendar from the date's year, month and day and sets alarmTime's hour
        // and minute. The passed date is not kept.
        recordTime = new LunarCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        recordTime.set(Calendar.HOUR_OF_DAY, alarmTime.Hour);
        recordTime.set(Calendar.MINUTE, alarmTime.Minute);
    }

    @Override
    public LunarCalendar getRecordTime() {
        return recordTime;
    }

    /** 带时间的标题，如"08:30 起床" */
    @Override
    public String getTitle() {
        return alarmTime + " " + title;
    }

    public String getOnlyTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return RecordType.ALARM_RECORD;
    }

    /** 只打点，不占格子的标题 */
    @Override
    public int showType() {
        return RecordShowType.DOT;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getRepeatType() {
        return repeatType;
    }

    /** 同时把 actionType 设为 1（一次）或 2（重复） */
    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
        // Bit 1 marks the one-time types, so 1 and LUNAR|1 give actionType 1 and every other type
        // gives 2.
        this.actionType = (repeatType & 1) != 0 ? 1 : 2;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public TimeValue getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(int hour, int minute) {
        // recordTime is not updated here, so call setRecordTime again after changing the time.
        alarmTime = new TimeValue(hour, minute);
    }

    public int getWeekMask() {
        return weekMask;
    }

    public void setWeekMask(int weekMask) {
        this.weekMask = weekMask;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    /** 农历月、日（1 起），LunarMonthDayPicker 的结果 */
    public void setLunar(int lunarMonth, int lunarDay) {
        this.lunarMonth = lunarMonth;
        this.lunarDay = lunarDay;
    }

    public boolean getPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }
}
