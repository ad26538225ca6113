package com.daldalix.support;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Locale;

/**
 * Times of day and dates: a time of day is given in seconds since midnight (int) or as a point in
 * time in epoch milliseconds (long), read in the device's time zone.
 */
public final class TimeUtils {
    private static final int SECONDS_PER_DAY = 24 * 3600;

    private TimeUtils() {
    }

    /** Milliseconds since midnight of the given time of day. */
    public static int timeOf(int hour, int minute) {
        return toSeconds(hour, minute) * 1000;
    }

    public static int toSeconds(int hour, int minute) {
        return hour * 3600 + minute * 60;
    }

    /** "HH:mm" of a point in time. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(millis);
    }

    /** "HH:mm" of a time of day in seconds since midnight. */
    public static String formatTime(int secondsOfDay) {
        return formatSeconds(secondsOfDay);
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(millis);
    }

    public static String formatDateLocal(long millis) {
        return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(millis);
    }

    /** "HH:mm" of a number of seconds. */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, (seconds / 60) % 60);
    }

    /** "m:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** A time of day in seconds must lie within one day. */
    public static void checkSeconds(int seconds) {
        if (seconds < 0 || seconds >= SECONDS_PER_DAY)
            throw new IllegalArgumentException("Not a time of day in seconds: " + seconds);
    }

    public static Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** Midnight of the day of the given point in time. */
    public static Calendar startOfDay(long millis) {
        Calendar calendar = toCalendar(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The time of day of the given point in time, on 1 January 1970. */
    public static Calendar timeOfDay(long millis) {
        Calendar calendar = toCalendar(millis);
        calendar.set(1970, Calendar.JANUARY, 1);
        return calendar;
    }

    /** Seconds since midnight of the given point in time. */
    public static int toPickerValue(long millis) {
        Calendar calendar = toCalendar(millis);
        return toSeconds(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** The date of the calendar with the time of day of the given point in time. */
    public static long combineDate(long millis, Calendar date) {
        Calendar calendar = toCalendar(millis);
        calendar.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    /** The day of the given point in time at the time of day in seconds. */
    public static long applyTime(long millis, Integer secondsOfDay) {
        return startOfDay(millis).getTimeInMillis() + secondsOfDay * 1000L;
    }

    public static LocalTime fromMillis(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalTime().truncatedTo(ChronoUnit.MINUTES);
    }
}
