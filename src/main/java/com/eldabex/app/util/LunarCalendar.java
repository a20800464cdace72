/*
 * Extends GregorianCalendar so that get also accepts extra field ids for the lunar year, month and
 * day; every other field keeps its Gregorian behaviour. computeLunar turns the Gregorian date into
 * a day count, walks a per-year table of month lengths from the table's first lunar day, and
 * caches the result keyed by that day count. getLunar and the string helpers build Chinese names
 * from those cached values. The cache is rebuilt whenever the date moves to a different day.
 */
package com.eldabex.app.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 公历日历，附带农历（阴历）字段。农历由 1900-2100 年的月份表换算：get(802/803) 取农历月、日，
 * getLunar(801/802/803/808) 取干支年、月名、日名和生肖。
 */
public class LunarCalendar extends GregorianCalendar {

    /** 农历年：get 为数字年，getLunar 为干支，如"丙午" */
    public static final int LUNAR_YEAR = 801;
    /** 农历月 1..12（闰月与本月同号），getLunar 为月名，如"正"、"闰二" */
    public static final int LUNAR_MONTH = 802;
    /** 农历日 1..30，getLunar 为日名，如"初一" */
    public static final int LUNAR_DATE = 803;
    /** 生肖，仅 getLunar */
    public static final int LUNAR_ZODIAC = 808;

    /** 下标 0 不用，1..12 */
    public static final String[] lunarMonthNames = {"", "正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};

    /** 下标 0 不用，1..30 */
    public static final String[] lunarDateNames = {"", "初一", "初二", "初三", "初四", "初五", "初六",
            "初七", "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八",
            "十九", "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /**
     * Month characters without 月, indexed 1..12. getLunar adds 闰 in front for a leap month, and
     * callers append 月 themselves.
     */
    private static final String[] MONTH_CHARS = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九",
            "十", "冬", "腊"};
    /**
     * The ten stems and the twelve branches and zodiac animals are indexed by (lunarYear - 4)
     * modulo 10 or 12 in getLunar.
     */
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ZODIACS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";

    /**
     * One entry a lunar year from 1900: bits 0-3 the leap month (0 = none), bit 16 set when the
     * leap month has 30 days, bit (16 - m) set when month m has 30 days (else 29).
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520 // 2100
    };

    private static final int MIN_YEAR = 1900;
    /** 1900-01-31 (农历 1900 年正月初一) as days since 1970-01-01 */
    private static final long BASE_DAY = -25537;
    /**
     * Total days of each lunar year, filled once from LUNAR_INFO by the static block. computeLunar
     * subtracts these totals to find the lunar year.
     */
    private static final int[] YEAR_DAYS = new int[LUNAR_INFO.length];

    static {
        for (int i = 0; i < LUNAR_INFO.length; i++) {
            int info = LUNAR_INFO[i];
            // Every month starts at 29 days (12 × 29 = 348). The loop adds one day for each of the
            // twelve month bits from 0x8000 down to 0x10 that is set, then leapDays adds the leap
            // month's length.
            int days = 348;
            for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
                if ((info & bit) != 0) days++;
            }
            YEAR_DAYS[i] = days + leapDays(info);
        }
    }

    /**
     * Cache for computeLunar, valid only for the day count stored in lunarDay. These fields are
     * transient, so they are not serialized with the calendar and a restored object recomputes
     * them.
     */
    private transient boolean lunarValid;
    private transient long lunarDay;
    private transient int lunarYear;
    private transient int lunarMonth;
    private transient int lunarDate;
    private transient boolean leapMonth;

    public LunarCalendar() {
        super();
    }

    public LunarCalendar(int year, int month, int day) {
        super(year, month, day);
    }

    /** 复制时间（也用于复制另一个 LunarCalendar） */
    public LunarCalendar(Calendar calendar) {
        // Only the instant is copied. The time zone and other settings are this instance's
        // defaults, so the copy's fields are computed in the default zone.
        super();
        setTimeInMillis(calendar.getTimeInMillis());
    }

    private static int leapDays(int info) {
        // Bits 0-3 hold the leap month number; when that number is 0 no leap days are added.
        return (info & 0xf) == 0 ? 0 : ((info & 0x10000) != 0 ? 30 : 29);
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date, month 0-based. */
    public static long epochDay(int year, int month, int day) {
        // March is treated as the first month of a shifted year, so February's variable length
        // falls at the end. January and February therefore count toward the previous year.
        long y = month < 2 ? year - 1 : year;
        // Floor division into 400-year eras of 146097 days; negative years are shifted so that the
        // era still rounds down.
        long era = (y >= 0 ? y : y - 399) / 400;
        long yoe = y - era * 400;
        long mp = (month + 10) % 12;
        // mp 0 is March, and (153*mp+2)/5 gives the days before month mp in the shifted year.
        long doy = (153 * mp + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        // Trace for year 1970, month 0, day 1: y = 1969, era = 4, yoe = 369, mp = 10, doy = 306,
        // doe = 135080, and 584388 + 135080 - 719468 = 0.
        return era * 146097 + doe - 719468;
    }

    private void computeLunar() {
        // super.get is used so the overridden lunar cases are never consulted. The day count
        // ignores the time of day, so changing only the hour keeps the cache.
        long day = epochDay(super.get(YEAR), super.get(MONTH), super.get(DAY_OF_MONTH));
        if (lunarValid && day == lunarDay) {
            return;
        }
        // 超出表的日期取表的首尾
        long offset = Math.max(0, day - BASE_DAY);
        int index = 0;
        // Whole lunar years are subtracted until the offset falls inside one. The index stops at
        // the last table entry, so later dates keep counting inside that year and are caught by
        // the month > 12 clamp below.
        while (index < YEAR_DAYS.length - 1 && offset >= YEAR_DAYS[index]) {
            offset -= YEAR_DAYS[index];
            index++;
        }
        int info = LUNAR_INFO[index];
        int leap = info & 0xf;
        int month = 1;
        boolean isLeap = false;
        while (month <= 12) {
            // 0x10000 >> month tests bit 16 - month; for example, month 1 reads bit 15 (0x8000).
            int days = (info & (0x10000 >> month)) != 0 ? 30 : 29;
            if (offset < days) break;
            offset -= days;
            // The leap month follows the regular month with the same number, so its days are
            // considered only after that month's days are used up.
            if (month == leap) {
                if (offset < leapDays(info)) {
                    isLeap = true;
                    break;
                }
                offset -= leapDays(info);
            }
            month++;
        }
        // Reached only when the offset runs past the whole year, which happens only past the
        // table's last year; the date is then pinned to month 12, day 30.
        if (month > 12) {
            month = 12;
            offset = 29;
        }
        lunarYear = MIN_YEAR + index;
        lunarMonth = month;
        // offset is 0-based within the month, so 0 becomes day 1 (初一).
        lunarDate = (int) offset + 1;
        leapMonth = isLeap;
        lunarDay = day;
        lunarValid = true;
    }

    @Override
    public int get(int field) {
        // Only the three lunar ids are handled here. Every other id, including LUNAR_ZODIAC, goes
        // to Calendar's own get.
        switch (field) {
            case LUNAR_YEAR:
                computeLunar();
                return lunarYear;
            case LUNAR_MONTH:
                computeLunar();
                return lunarMonth;
            case LUNAR_DATE:
                computeLunar();
                return lunarDate;
            default:
                return super.get(field);
        }
    }

    /** 当前农历月是否闰月 */
    public boolean isLeapMonth() {
        computeLunar();
        return leapMonth;
    }

    public String getLunar(int field) {
        computeLunar();
        // lunarYear is always at least 1900, so cycle is never negative. For lunar year 2026 the
        // cycle is 2022: 2022 % 10 = 2 gives 丙, 2022 % 12 = 6 gives 午, and the zodiac is 马.
        int cycle = lunarYear - 4;
        switch (field) {
            case LUNAR_YEAR:
                return "" + STEMS.charAt(cycle % 10) + BRANCHES.charAt(cycle % 12);
            case LUNAR_MONTH:
                return (leapMonth ? "闰" : "") + MONTH_CHARS[lunarMonth];
            case LUNAR_DATE:
                return lunarDateNames[lunarDate];
            case LUNAR_ZODIAC:
                return String.valueOf(ZODIACS.charAt(cycle % 12));
            default:
                // Any other id falls back to the numeric value from get, written as a string.
                return String.valueOf(get(field));
        }
    }

    /** 如"丙午马年正月初一" */
    public String getLunarDateString() {
        // Every getLunar call runs computeLunar, but after the first call the cache returns at
        // once because the day count is unchanged.
        return getLunar(LUNAR_YEAR) + getLunar(LUNAR_ZODIAC) + "年" + getLunar(LUNAR_MONTH) + "月"
                + getLunar(LUNAR_DATE);
    }

    /** yyyy-MM-dd HH:mm */
    public String toRecordTime() {
        return String.format(Locale.getDefault(), "%s %02d:%02d", toShortString(),
                get(HOUR_OF_DAY), get(MINUTE));
    }

    /** yyyy-MM-dd */
    public String toShortString() {
        // MONTH is 0-based, hence the +1, so the fifth day of month index 2 prints as yyyy-03-05.
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", get(YEAR), get(MONTH) + 1,
                get(DAY_OF_MONTH));
    }

    /** 时间线的标题：带日期时为 yyyy-MM-dd HH:mm，否则 HH:mm */
    public String getTimeLineString(boolean showDate) {
        return showDate ? toRecordTime()
                : String.format(Locale.getDefault(), "%02d:%02d", get(HOUR_OF_DAY), get(MINUTE));
    }
}
