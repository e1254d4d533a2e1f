/*
 * Holds one check-in date as an element of a habit's sign JSON. MainActivity.signHabit fills in a
 * 1-based month and a day from Calendar, and sets mill from DateFormatUtils.str2Long of that date.
 * Duplicate check-ins are detected by year, month and day only, not by mill.
 */
package com.obnedor.hxg.entity;

/**
 * 一次打卡，以 JSON 列表存在习惯的 sign 中。
 */
public class SignModel {
    private int year;
    private int month;
    private int day;
    private long mill;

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

    public long getMill() {
        return mill;
    }

    public void setMill(long mill) {
        this.mill = mill;
    }
}
