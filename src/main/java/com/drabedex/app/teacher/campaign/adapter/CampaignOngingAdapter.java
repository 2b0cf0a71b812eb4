package com.drabedex.app.teacher.campaign.adapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time helpers of the ongoing-activity lists. */
public class CampaignOngingAdapter {
    /** Milliseconds from now until dateTime ("yyyy-MM-dd HH:mm:ss"); negative once passed, 0 if unreadable. */
    public static long daysBetween(String dateTime) {
        if (dateTime == null) return 0;
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime);
            return d == null ? 0 : d.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }
}
