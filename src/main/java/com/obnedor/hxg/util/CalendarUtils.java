/*
 * Gives the number of days in a Gregorian month, and in the month before a given one.
 */
package com.obnedor.hxg.util;

public class CalendarUtils {

    //month 为 1..12
    public static int getDaysOfMonth(int year, int month) {
        if (month == 2) {
            // Leap years are those divisible by 4 but not by 100, or divisible by 400. So 1900
            // gives 28 and 2000 gives 29.
            return year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 29 : 28;
        }
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }

    //上个月的天数，1 月时取上一年 12 月
    public static int getLastDaysOfMonth(int year, int month) {
        // For example, month 1 of year Y returns the 31 days of December of year Y-1.
        return month == 1 ? getDaysOfMonth(year - 1, 12) : getDaysOfMonth(year, month - 1);
    }
}
