package com.drabedex.app.teacher.utilitys;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date and time text conversions. Text times are read as "yyyy-MM-dd HH:mm:ss" (or shorter forms) or epoch millis. */
public class DateTimeFromatUtil {

    public enum DateType { DAY, WEEK, MONTH }

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "HH:mm:ss", "HH:mm"};

    public static String toCustomTime(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String toCustomTime(Long time, String pattern) {
        return time == null ? "" : toCustomTime(new Date(time), pattern);
    }

    public static String toCustomTime(String time, String pattern) {
        return toCustomTime(parse(time), pattern);
    }

    /** Parses a text time in the given pattern; null when it does not fit. */
    public static Date customTimeToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date toCustomDate(String time, String pattern) {
        Date date = customTimeToDate(time, pattern);
        return date != null ? date : parse(time);
    }

    public static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        if (TextUtils.isDigitsOnly(time)) return new Date(Long.parseLong(time));
        for (String p : PATTERNS) {
            Date d = customTimeToDate(time, p);
            if (d != null) return d;
        }
        return null;
    }

    /** Epoch millis of a text time, 0 when unreadable. */
    public static long timeStamp(String time) {
        Date d = parse(time);
        return d == null ? 0 : d.getTime();
    }

    /** True when both text times fall on the same day. */
    public static boolean equalsYMD(String a, String b) {
        Date da = parse(a), db = parse(b);
        return da != null && db != null && toCustomTime(da, "yyyyMMdd").equals(toCustomTime(db, "yyyyMMdd"));
    }

    /** Month of a text time, 0-based as in Calendar. */
    public static int getMonth(String time) {
        Calendar c = Calendar.getInstance();
        Date d = parse(time);
        if (d != null) c.setTime(d);
        return c.get(Calendar.MONTH);
    }

    /** Day of the week, 1 = Monday ... 7 = Sunday. */
    public static int getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int w = c.get(Calendar.DAY_OF_WEEK) - 1;
        return w == 0 ? 7 : w;
    }
}
