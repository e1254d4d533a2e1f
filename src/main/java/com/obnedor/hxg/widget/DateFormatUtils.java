/*
 * Turns a date string, with or without hour and minute, into epoch milliseconds.
 */
package com.obnedor.hxg.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {

    //"yyyy-M-d" 或 "yyyy-M-d HH:mm" 转毫秒(默认时区)，解析失败返回 0
    public static long str2Long(String date, boolean withTime) {
        try {
            // A new SimpleDateFormat per call means no instance is shared between threads, and
            // Locale.US keeps parsing the same on every device.
            return new SimpleDateFormat(withTime ? "yyyy-M-d HH:mm" : "yyyy-M-d", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
