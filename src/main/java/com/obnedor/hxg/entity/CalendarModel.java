/*
 * Mutable holder for one calendar cell: a date split into year, month and day, int flags for
 * current-month, today, selection and sign state, and a string id. It has no logic of its own.
 * Callers either pass every value to the full constructor, or use the no-argument constructor and
 * then the setters, and read values back through the getters.
 */
package com.obnedor.hxg.entity;

public class CalendarModel {

    private String         id;
    private int              year;
    private int              month;
    private int              day;
    private int              isCurMonth;
    private int              isToday;
    private int              isselect;
    /**
     * The explicit 0 matches Java's int default, so after the no-argument constructor every int
     * field is 0 and id is null.
     */
    private int isSign = 0;

    public CalendarModel(){
    }

    /**
     * Stores each argument as given with no range or consistency checks, so a day out of range for
     * its month is kept as is.
     */
    public CalendarModel(String id, int year, int month, int day, int isCurMonth, int isToday, int isselect, int isSign) {
        this.id = id;
        this.year = year;
        this.month = month;
        this.day = day;
        this.isCurMonth = isCurMonth;
        this.isToday = isToday;
        this.isselect = isselect;
        this.isSign = isSign;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getIsCurMonth() {
        return isCurMonth;
    }

    public void setIsCurMonth(int isCurMonth) {
        this.isCurMonth = isCurMonth;
    }

    public int getIsToday() {
        return isToday;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }
}
