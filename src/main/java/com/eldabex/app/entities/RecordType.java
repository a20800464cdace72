/*
 * Integer codes returned by ICalendarRecord.getType to tell record kinds apart.
 */
package com.eldabex.app.entities;

public final class RecordType {

    public static int SOLAR_HOLIDAY = 1;

    public static int LUNAR_HOLIDAY = 2;

    public static int DAILY_RECORD = 7;

    public static int ALARM_RECORD = 8;

}
