/*
 * A plain value holding one drink's date, hour, minute, amount and timestamp, with no database
 * mapping of its own. DrinkTongjiAdapter decodes lists of it from a day's JSON and sums
 * benciheshui, while DrinkRecordAdapter shows one per row.
 */
package com.obnedor.hxg.entity;

/**
 * 一次喝水记录，以 JSON 存在当天 DrinkTongjiModel 的 mList 中；timestamp 是它的标识。
 */
public class DrinkModel {
    /**
     * DrinkRecordAdapter passes this value to its delete and edit callbacks to name the drink.
     */
    private long timestamp;
    private int hour;
    private int minute;
    private int benciheshui;//本次喝水量 ml
    /**
     * year, month and day go with hour and minute into DrinkRecordAdapter's edit callback.
     */
    private int year;
    private int month;
    private int day;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getBenciheshui() {
        return benciheshui;
    }

    public void setBenciheshui(int benciheshui) {
        this.benciheshui = benciheshui;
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
}
