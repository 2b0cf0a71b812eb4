package com.drabedex.app.teacher.utilitys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats epoch millis. */
public class SimpleDateFormatUtil {
    public static String formatYYYYMMDD(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
