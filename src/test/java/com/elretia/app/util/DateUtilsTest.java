/*
 * Checks each DateUtils result against a Calendar the test steps by itself, and the day and
 * date-and-time formats with regexes. The leap-day cases use the fixed year 2024, while the rest
 * run against the real today.
 */
package com.elretia.app.util;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The date strings the screens match with equals and contains: day "dd/MM/yyyy", date and time
 * containing the day, day key "dd/MM", month key "MM/yyyy", and the orders the callers rely on.
 */
public class DateUtilsTest {

    @Test
    public void todayIsTheFirstOfTheLastDatesAndIsContainedInDateAndTime() {
        String today = DateUtils.getToday();
        assertTrue(today.matches("\\d{2}/\\d{2}/\\d{4}"));
        // Index 0 of the last-dates list is today, so that list runs newest first.
        assertEquals(today, DateUtils.lastDateAmount(10).get(0));
        assertTrue(DateUtils.getTodayAndTime().matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(DateUtils.getTodayAndTime().contains(today));
    }

    @Test
    public void lastDayAmountIsNewestFirstAndAlignedWithLastDateAmount() {
        List<Integer> days = DateUtils.lastDayAmount(10);
        List<String> dates = DateUtils.lastDateAmount(10);
        assertEquals(10, days.size());
        assertEquals(10, dates.size());
        assertEquals(DateUtils.getTodayInt(), (int) days.get(0));
        assertEquals(DateUtils.getYesterdayInt(), (int) days.get(1));
        Calendar day = Calendar.getInstance();
        // Walks one day back per index. The %02d padding means a single-digit day or month is
        // expected with a leading zero, as in "05/03/2024". The day numbers must match the dates
        // position by position.
        for (int i = 0; i < 10; i++) {
            assertEquals(dates.get(i), String.format("%02d/%02d/%04d", day.get(Calendar.DAY_OF_MONTH),
                    day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR)));
            assertEquals(day.get(Calendar.DAY_OF_MONTH), (int) days.get(i));
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
    }

    @Test
    public void lastMonthsAmountIsNewestFirstAndContainedInItsDays() {
        // With 13 months, index 0 is today's "MM/yyyy", which today ends with after a "/". Index
        // 12 is the same month one year earlier.
        List<String> months = DateUtils.lastMonthsAmount(13);
        assertTrue(DateUtils.getToday().endsWith("/" + months.get(0)));
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -12);
        assertEquals(String.format("%02d/%04d", month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR)), months.get(12));
    }

    @Test
    public void dayKeysAreOldestFirstEndingAtTheGivenDayAcrossALeapDay() {
        Calendar end = DateUtils.stringDateToCalendar("03/03/2024");
        // Seven keys ending on 3 March 2024 reach back to 26 February, oldest first. They include
        // 29/02 because 2024 is a leap year.
        List<String> keys = DateUtils.lastMonthsAndDayEndDateAmount(end, 7, true);
        assertEquals(Arrays.asList("26/02", "27/02", "28/02", "29/02", "01/03", "02/03", "03/03"), keys);
        // The caller's calendar is left as it was.
        assertEquals(3, end.get(Calendar.DAY_OF_MONTH));
        // On today, the last key is the day part of getToday, so the list ends on the day it is
        // given.
        assertTrue(DateUtils.getToday().startsWith(
                DateUtils.lastMonthsAndDayEndDateAmount(Calendar.getInstance(), 7, true).get(6)));
    }

    @Test
    public void comparisonWeekIsBuiltFromTheFirstShownDayKeyAndAYear() {
        // As ProfileActionsActivity and AnalysisDetailActivity do: dates.get(0) + "/" + year.
        Calendar start = DateUtils.stringDateToCalendar("26/02" + "/" + 2024);
        assertEquals(2024, start.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, start.get(Calendar.MONTH));
        assertEquals(26, start.get(Calendar.DAY_OF_MONTH));
        // Starting from 26/02/2024, seven keys run 20/02 through 26/02: 26 minus 6 days gives the
        // first key.
        List<String> previous = DateUtils.lastMonthsAndDayEndDateAmount(start, 7, true);
        assertEquals("20/02", previous.get(0));
        assertEquals("26/02", previous.get(6));
    }

    @Test
    public void dayKeyNameKeepsTheLeapDay() {
        // The key carries no year, yet its name must still begin with day 29 rather than move into
        // March.
        assertTrue(DateUtils.dateToSimpleNameDate("29/02").startsWith("29 "));
    }
}
