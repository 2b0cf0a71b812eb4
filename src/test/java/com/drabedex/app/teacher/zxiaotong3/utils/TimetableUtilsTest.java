/*
 * Plain JVM checks of TimetableUtils' picker data: hour labels are two digits and minute labels
 * run in 5-minute steps. createRangedData(startHour, startMinute, endHour, endMinute) rounds the
 * start minute up to the next step and caps it at 55, and it keeps the end minute inclusive. A
 * range whose start lies after its end yields an empty list. The default date-time and the index
 * lookups are read from the same ranged list.
 */
package com.drabedex.app.teacher.zxiaotong3.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drabedex.app.teacher.zxiaotong3.utils.TimetableUtils.HourAndMinutes;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Time-picker lists: two-digit hours, minutes in 5-minute steps, ranges rounded up and capped at 55. */
public class TimetableUtilsTest {
    /**
     * Hours 00 to 23, each with 12 steps from 00 to 55.
     */
    @Test
    public void fullDayHas24HoursOf12Steps() {
        List<HourAndMinutes> day = TimetableUtils.createFullData();
        assertEquals(24, day.size());
        assertEquals("00", day.get(0).getHour());
        assertEquals(12, day.get(23).getMinutes().size());
        assertEquals("55", day.get(23).getMinutes().get(11));
    }

    @Test
    public void rangeRoundsItsMinutesUpAndDefaultsToItsStart() {
        // 8:07 to 10:20 covers hours 8, 9 and 10. The 07 rounds up to 10 in the first hour, the
        // middle hour is full, and the last hour stops at 20 inclusive.
        List<HourAndMinutes> range = TimetableUtils.createRangedData(8, 7, 10, 20);
        assertEquals(3, range.size());
        assertEquals(Arrays.asList("10", "15", "20", "25", "30", "35", "40", "45", "50", "55"), range.get(0).getMinutes());
        assertEquals(12, range.get(1).getMinutes().size());
        assertEquals(Arrays.asList("00", "05", "10", "15", "20"), range.get(2).getMinutes());
        // 58 would round past 55, so it is capped and only 55 remains.
        assertEquals(Arrays.asList("55"), TimetableUtils.createRangedData(9, 58, 9, 59).get(0).getMinutes());
        assertTrue(TimetableUtils.createRangedData(11, 0, 10, 0).isEmpty());
        // The default is the first hour's first minute, 8 : 10. Hour 9 sits at index 1, hour 11 is
        // absent (-1), and minute 20 is index 2 in 10, 15, 20.
        TimetableUtils.DateTime start = TimetableUtils.createDefaultDateTime(range);
        assertEquals("8 : 10", start.toString());
        assertEquals(1, TimetableUtils.getIndexOfHour(9, range));
        assertEquals(-1, TimetableUtils.getIndexOfHour(11, range));
        assertEquals(2, TimetableUtils.getIndexOfMinute(20, range.get(0).getMinutes()));
        // The format text is today's date followed by the zero-padded time with 00 seconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 08:10:00", start.getFormatText());
    }
}
