/*
 * Builds hour entries, each with a list of minutes in 5-minute steps as zero-padded strings,
 * either for a full day or for a start-to-end window. Helpers map a chosen hour or minute back to
 * its position in those lists, and DateTime holds an hour and minute that can be formatted with
 * today's date.
 */
package com.drabedex.app.teacher.zxiaotong3.utils;

import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimetableUtils {
    /**
     * All 24 entries share the same minutes list object.
     */
    public static List<HourAndMinutes> createFullData(){
        List<String> hours = getDefaultHours();
        List<String> minutes = getDefaultMinutes();

        List<HourAndMinutes> result = new ArrayList<>();
        for (String item : hours) {
            result.add(new HourAndMinutes(item,minutes));
        }

        return result;
    }

    /**
     * Example: (9, 12, 11, 20) gives "09" with minutes 15..55, "10" with 00..55, and "11" with
     * 00..20. A start hour after the end hour returns an empty list. Equal hours with a start
     * minute above the end minute give one hour with no minutes.
     */
    public static List<HourAndMinutes> createRangedData(int targetStartHour,int targetStartMinute,int targetEndHour,int targetEndMinute){
        List<HourAndMinutes> result = new ArrayList<>();
        if(targetStartHour < targetEndHour){
            for (int i = targetStartHour;i <= targetEndHour;i++) {
                List<String> minutes;
                if(i == targetStartHour){
                    minutes = getMinutes(targetStartMinute,55);
                    result.add(new HourAndMinutes(numberToString(i),minutes));
                    continue;
                }else if(i == targetEndHour){
                    minutes = getMinutes(0,targetEndMinute);
                    result.add(new HourAndMinutes(numberToString(i),minutes));
                    continue;
                }

                minutes = getMinutes(0,55);
                result.add(new HourAndMinutes(numberToString(i),minutes));
            }
        }else if(targetStartHour == targetEndHour){
            List<String> minutes = getMinutes(targetStartMinute,targetEndMinute);
            result.add(new HourAndMinutes(numberToString(targetStartHour),minutes));
        }

        return result;
    }

    private static List<String> getDefaultHours(){
        List<String> result = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            result.add(numberToString(i));
        }
        return result;
    }

    private static List<String> getDefaultMinutes(){
        return getMinutes(0,55);
    }

    private static List<String> getMinutes(int startMinute,int endMinute){
        int targetS = getNormalizedMinute(startMinute);
        int targetE = getNormalizedMinute(endMinute);

        List<String> result = new ArrayList<>();
        // Starts from already rounded bounds, so every value stepped through is a multiple of 5.
        for (int i = targetS; i <= targetE ; i += 5) {
            result.add(numberToString(i));
        }
        return result;
    }

    /**
     * Pads 0 to 9 with a leading zero, e.g. 5 gives "05". Negative values get no padding.
     */
    private static String numberToString(int value){
        StringBuilder result = new StringBuilder();
        if(value >= 0 && value < 10)
            result.append("0");

        result.append(value);
        return result.toString();
    }

    /**
     * Negatives become 0, and other values round up to the next multiple of 5, capped at 55. For
     * example, 23 gives 25 and 57 gives 55.
     */
    public static int getNormalizedMinute(int t){
        if(t < 0)
            t = 0;

        int mod = t % 5;
        if(mod != 0){
            t = (t - mod) + 5;
            if(t > 55){
                t = 55;
            }
        }

        return t;
    }

    // region 获取日期
    public static DateTime createDefaultDateTime(List<HourAndMinutes> allowedTimePeriod){
        DateTime result = new DateTime();

        if(allowedTimePeriod == null || allowedTimePeriod.isEmpty())
            return result;

        HourAndMinutes targetHour = allowedTimePeriod.get(0);
        // parseInt accepts the padded form, so "09" gives 9.
        result.setHours(Integer.parseInt(targetHour.getHour()));

        List<String> targetMinutes = targetHour.getMinutes();
        if(targetMinutes == null || targetMinutes.isEmpty())
            return result;

        result.setMinutes(Integer.parseInt(targetMinutes.get(0)));
        return result;
    }

    public static int getIndexOfHour(int hour,List<HourAndMinutes> allowedTimePeriod){
        if(allowedTimePeriod == null || allowedTimePeriod.isEmpty())
            return -1;

        for (int i = 0; i < allowedTimePeriod.size(); i++) {
            // The first entry whose parsed hour matches wins; -1 means the hour is not offered.
            if(Integer.parseInt(allowedTimePeriod.get(i).getHour()) == hour)
                return i;
        }

        return -1;
    }

    public static int getIndexOfMinute(int minute,List<String> minutes){
        if(minutes == null || minutes.isEmpty())
            return -1;

        for (int i = 0; i < minutes.size(); i++) {
            if(Integer.parseInt(minutes.get(i)) == minute)
                return i;
        }

        return -1;
    }

    public static class DateTime{
        private int hours;
        private int minutes;

        public DateTime(){
            Date date = new Date();
            hours = date.getHours();
            minutes = date.getMinutes();
        }

        public DateTime(int hours,int minutes){
            this.hours = hours;
            this.minutes = minutes;
        }
        /**
         * Puts the stored hour and minute on today's date with seconds set to zero, e.g. 9:15
         * gives today at 09:15:00 in yyyy-MM-dd HH:mm:ss form.
         */
        public String getFormatText() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, hours);
            calendar.set(Calendar.MINUTE,minutes);
            calendar.set(Calendar.SECOND,0);

            return DateTimeFromatUtil.toCustomTime(calendar.getTime(),"yyyy-MM-dd HH:mm:ss");
        }
        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        @Override
        public String toString() {
            // Only the minutes are padded, so 9:05 prints as "9 : 05".
            String m = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
            return hours + " : " + m;
        }
    }
    // endregion

    public static class HourAndMinutes{
        /**
         * The minutes list is stored as given, not copied, so changing it changes every entry that
         * holds the same list.
         */
        private final String hour;
        private final List<String> minutes;

        public HourAndMinutes(String hour, List<String> minutes) {
            this.hour = hour;
            this.minutes = minutes;
        }

        public String getHour() {
            return hour;
        }

        public List<String> getMinutes() {
            return minutes;
        }
    }
}
