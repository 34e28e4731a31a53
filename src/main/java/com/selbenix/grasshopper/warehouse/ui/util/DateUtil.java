/*
 * Formats and parses dates with fixed US-locale patterns, each held in its own static formatter
 * field, and builds or compares calendar days. Parsing falls back to the current time, so callers
 * such as scheduledDateString always get a formatted value, even for bad input.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() { }

    /**
     * Only year, month and day are set, so the time of day stays the current one. Month is the
     * zero-based Calendar value, so 0 means January.
     */
    public static Date createDate(int year, int month, int date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, date);
        return calendar.getTime();
    }

    private static final DateFormat monthNameFormat = new SimpleDateFormat("MMM d",
            Locale.US);

    public static String formatDateIntoStringWithMonthName(Date date) {
        return monthNameFormat.format(date);
    }

    private static final DateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    public static String convertDateIntoString(Date date) {
        return format.format(date);
    }

    private static SimpleDateFormat scheduledDateFormat = new SimpleDateFormat("MM/dd/yyyy h:mm a",
            Locale.US);

    public static String formatToScheduledDate(Date scheduledDate) {
        return scheduledDateFormat.format(scheduledDate);
    }

    private static final DateFormat manifestFormat = new SimpleDateFormat("MM-dd-yyyy",
            Locale.US);

    public static String formatDateForManifest(Date date) {
        return manifestFormat.format(date);
    }

    private static final DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

    public static String convertDateIntoTime(Date date) {
        return timeFormat.format(date);
    }

    private static final DateFormat baseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS",
            Locale.US);

    /**
     * On a ParseException the stack trace is printed and the current time is returned instead of
     * null, so a bad string shows as now rather than failing.
     */
    public static Date convertStringToDate(String dateString) {
        try {
            return baseFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Parses with the base pattern yyyy-MM-dd'T'HH:mm:ss.SSSS, then re-formats the result with the
     * scheduled pattern MM/dd/yyyy h:mm a.
     */
    public static String scheduledDateString(String dateString) {
        Date date = convertStringToDate(dateString);
        return DateUtil.scheduledDateFormat.format(date);
    }

    private static final SimpleDateFormat geolocationRequestFormat =
            new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);

    public static String convertGeolocationDate(Date date) {
        return geolocationRequestFormat.format(date);
    }

    /**
     * Compares only day of month, month and year, each read in its own calendar's time zone; the
     * old date uses the default zone. Two times on the same calendar day but at different hours
     * count as equal.
     */
    public static boolean areDatesEqual(Calendar newDate, Date oldDate) {
        Calendar calendarOldDate = new GregorianCalendar();
        calendarOldDate.setTime(oldDate);
        return newDate.get(Calendar.DAY_OF_MONTH) == calendarOldDate.get(Calendar.DAY_OF_MONTH)
                && newDate.get(Calendar.MONTH) == calendarOldDate.get(Calendar.MONTH)
                && newDate.get(Calendar.YEAR) == calendarOldDate.get(Calendar.YEAR);
    }
}
