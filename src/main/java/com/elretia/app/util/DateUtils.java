package com.elretia.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates are kept as strings: a day is "dd/MM/yyyy", a date and time "dd/MM/yyyy HH:mm:ss" (it
 * contains the day), a day key "dd/MM" and a month key "MM/yyyy". Stored dates are matched with
 * equals or contains against these, so the formats must not change.
 */
public class DateUtils {

    private static final String DAY = "dd/MM/yyyy";

    private static final String DAY_AND_TIME = "dd/MM/yyyy HH:mm:ss";

    private static final String DAY_KEY = "dd/MM";

    private static final String MONTH_KEY = "MM/yyyy";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Today as "dd/MM/yyyy".
     */
    public static String getToday() {
        return format(DAY, new Date());
    }

    /**
     * Now as "dd/MM/yyyy HH:mm:ss".
     */
    public static String getTodayAndTime() {
        return format(DAY_AND_TIME, new Date());
    }

    /**
     * Today's day of the month.
     */
    public static int getTodayInt() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Yesterday's day of the month.
     */
    public static int getYesterdayInt() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The days of the month of the last amount days, newest (today) first. Index i is the same day
     * as index i of lastDateAmount(amount).
     */
    public static List<Integer> lastDayAmount(int amount) {
        return lastDayAmount(Calendar.getInstance(), amount);
    }

    /**
     * As lastDayAmount(amount), for the amount days ending at endDate (not changed).
     */
    public static List<Integer> lastDayAmount(Calendar endDate, int amount) {
        List<Integer> days = new ArrayList<>();
        Calendar calendar = (Calendar) endDate.clone();
        for (int i = 0; i < amount; i++) {
            days.add(calendar.get(Calendar.DAY_OF_MONTH));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return days;
    }

    /**
     * The last amount days as "dd/MM/yyyy", newest first; index 0 equals getToday().
     */
    public static List<String> lastDateAmount(int amount) {
        return lastDateAmount(Calendar.getInstance(), amount);
    }

    /**
     * As lastDateAmount(amount), for the amount days ending at endDate (not changed).
     */
    public static List<String> lastDateAmount(Calendar endDate, int amount) {
        List<String> dates = new ArrayList<>();
        Calendar calendar = (Calendar) endDate.clone();
        for (int i = 0; i < amount; i++) {
            dates.add(format(DAY, calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return dates;
    }

    /**
     * The last amount months as "MM/yyyy", newest (this month) first. Each key is contained in
     * every day string of its month.
     */
    public static List<String> lastMonthsAmount(int amount) {
        List<String> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < amount; i++) {
            months.add(format(MONTH_KEY, calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }

    /**
     * The amount days up to endDate as "dd/MM" day keys, oldest first, so the last entry is the
     * end day. With includeEndDate false the days end the day before endDate. endDate itself is
     * not changed.
     */
    public static List<String> lastMonthsAndDayEndDateAmount(Calendar endDate, int amount, boolean includeEndDate) {
        List<String> dates = new ArrayList<>();
        Calendar calendar = (Calendar) endDate.clone();
        if (!includeEndDate) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        calendar.add(Calendar.DAY_OF_MONTH, -(amount - 1));
        for (int i = 0; i < amount; i++) {
            dates.add(format(DAY_KEY, calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Reads a "dd/MM/yyyy" day. A string that does not parse leaves the calendar at now.
     */
    public static Calendar stringDateToCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DAY, Locale.US).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * A "dd/MM" day key shown with the month's short name, e.g. "05/03" gives "05 Mar".
     */
    public static String dateToSimpleNameDate(String dayKey) {
        try {
            // Read within a leap year, so "29/02" stays 29 February.
            return new SimpleDateFormat("dd MMM", Locale.getDefault())
                    .format(new SimpleDateFormat(DAY, Locale.US).parse(dayKey + "/2000"));
        } catch (ParseException e) {
            e.printStackTrace();
            return dayKey;
        }
    }

    /**
     * Epoch seconds shown as "dd/MM/yyyy HH:mm".
     */
    public static String getTimestampToDate(long timestamp) {
        return format("dd/MM/yyyy HH:mm", new Date(timestamp * 1000));
    }
}
