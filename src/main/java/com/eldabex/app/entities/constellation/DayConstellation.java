/*
 * Holds one record of named values for a constellation entry on top of BaseConstellation, read and
 * written only through plain getters and setters, with toString joining a subset of them into one
 * line.
 */
package com.eldabex.app.entities.constellation;

public class DayConstellation extends BaseConstellation {
    private String datetime;
    private String all;
    private String color;
    /**
     * The int fields number, month and weekth read as 0 until their setters run, while every
     * String field reads as null.
     */
    private int number;
    private String QFriend;
    private String summary;
    private int month;
    private String happyMagic;
    private String job;
    private int weekth;

    public String getAll() {
        return all;
    }

    public String getColor() {
        return color;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getHappyMagic() {
        return happyMagic;
    }

    public String getJob() {
        return job;
    }

    public int getMonth() {
        return month;
    }

    public int getNumber() {
        return number;
    }

    public String getQFriend() {
        return QFriend;
    }

    public String getSummary() {
        return summary;
    }

    public int getWeekth() {
        return weekth;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setHappyMagic(String happyMagic) {
        this.happyMagic = happyMagic;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setQFriend(String QFriend) {
        this.QFriend = QFriend;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWeekth(int weekth) {
        this.weekth = weekth;
    }

    @Override
    public String toString() {
        // The text starts with a comma and includes only datetime, all, color, number, QFriend and
        // summary, so month, happyMagic, job and weekth never appear in it; unset strings print as
        // null, e.g. color='null'.
        return ", datetime='" + datetime + '\'' +
                ", all='" + all + '\'' +
                ", color='" + color + '\'' +
                ", number=" + number +
                ", QFriend='" + QFriend + '\'' +
                ", summary='" + summary + '\'';
    }
}
