/*
 * Date helpers built on Calendar and SimpleDateFormat. Several methods shift a date by days or
 * years and build "dd-MM-yyyy" by hand, padding day and month below 10 with a leading "0". Others
 * parse or format with caller-given patterns in the US locale, or turn ISO-8601 style server
 * timestamps into a 12-hour display form. Methods declared to throw Exception pass parse failures
 * to the caller instead of returning a fallback.
 */
package app.util2;

import app.prescription.callbacks.ObservationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    /**
     * Adds offset days to fromDate, and Calendar rolls across month and year ends; a negative
     * offset moves back. For example, a resulting day of 7 is below 10, so the "0"-seeded builder
     * branch gives "07", while 12 is used as is. Calendar.MONTH is zero-based, so index 2 prints
     * as "03".
     */
    public static String formatDateOffsetDays(Date fromDate, int offset) throws Exception {
        Calendar cal = Calendar.getInstance();
        cal.setTime(fromDate);
        cal.add(Calendar.DATE, offset);

        return ((cal.get(Calendar.DAY_OF_MONTH) < 10) ? ObservationUtils.newBuilder("0").append(cal.get(Calendar.DAY_OF_MONTH)).toString() : (cal.get(Calendar.DAY_OF_MONTH))) + "-" + ((cal.get(Calendar.MONTH) + 1 < 10) ? ObservationUtils.newBuilder("0").append(cal.get(Calendar.MONTH) + 1).toString() : (cal.get(Calendar.MONTH) + 1)) + "-" + cal.get(Calendar.YEAR);
    }

    /**
     * Parses date with inputFormat and re-renders it with outputFormat, both in the US locale; a
     * ParseException from parseDate propagates.
     */
    public static String reformatDate(String date, String inputFormat, String outputFormat) throws Exception {
        final SimpleDateFormat apiDateFormat = new SimpleDateFormat(outputFormat, Locale.US);
        final Date parsed = parseDate(date, inputFormat);
        return apiDateFormat.format(parsed);
    }

    /**
     * Returns the current time minus two minutes as "dd-MM-yyyy HH:mm:ss" in 24-hour form;
     * Calendar handles hour and day rollover.
     */
    public static String getTimeTwoMinutesAgo() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MINUTE, -2);

        return formatDate(cal.getTime(), "dd-MM-yyyy HH:mm:ss");
    }

    /**
     * Picks the input pattern from the text itself. Any 'z' or 'Z' selects the millisecond pattern
     * with a UTC zone, otherwise a '.' selects milliseconds with no zone, otherwise seconds only.
     * Output is "dd-MM-yyyy hh:mm aa" in the device's default zone; for example, "T10:15:30.123Z"
     * on a device at UTC+5:30 prints 03:45 PM. Unparseable text is returned unchanged, and
     * fromDate must not be null.
     */
    public static String formatIsoDateTime(String fromDate) {
        Calendar tmpCal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());

        String inputPattern = "";
        if (fromDate.toLowerCase().indexOf("z") != -1) {
            // Z is a quoted literal here, so the parser is set to UTC below.
            inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        } else if (fromDate.toLowerCase().indexOf(".") != -1) {
            inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        } else {
            inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        }

        final SimpleDateFormat fromServer = new SimpleDateFormat(inputPattern, Locale.getDefault());
        if (inputPattern.endsWith("'Z'")) {
            fromServer.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            final Date date = fromServer.parse(fromDate);
            tmpCal.setTime(date);
            String updatedDate = fromServer.format(tmpCal.getTime());
            return formatDate(date, "dd-MM-yyyy hh:mm aa");
        } catch (ParseException e) {
            e.printStackTrace();
            return fromDate;

        }
    }

    /**
     * Formats now with the caller's pattern in the US locale; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getCurrentDate(String format) throws Exception {
        final SimpleDateFormat apiDateFormat = new SimpleDateFormat(format, Locale.US);
        return apiDateFormat.format(new Date());
    }

    /**
     * Shared by formatIsoDateTime and getTimeTwoMinutesAgo. It uses the default time zone and the
     * US locale, so AM/PM markers and month names stay English.
     */
    public static String formatDate(Date date, String format) {
        final SimpleDateFormat apiDateFormat = new SimpleDateFormat(format, Locale.US);
        return apiDateFormat.format(date);
    }


    /**
     * Returns two "dd-MM-yyyy" strings: first the date daysBackFromToday days before today, then
     * today. A value of 0 gives today twice.
     */
    public static List getDateList(int daysBackFromToday) throws Exception {
        List<String> arrayList = new ArrayList<>();
        Calendar tmp = Calendar.getInstance();
        String defaultEndDate = getCurrentDate("dd-MM-yyyy");

        String preDate = getDateBeforeDays(new Date(), daysBackFromToday);

        arrayList.add(preDate);
        arrayList.add(defaultEndDate);

        return arrayList;


    }

    /**
     * Returns today shifted by noOfYears as zero-padded "dd-MM-yyyy". A leap-day start lands on
     * the last day of February in a non-leap target year because Calendar clamps the day.
     */
    public static String getDateAfterYears(int noOfYears) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTime(new Date());
        tmp.add(Calendar.YEAR, noOfYears);
        String preDate = ((tmp.get(Calendar.DAY_OF_MONTH) < 10) ? ObservationUtils.newBuilder("0").append(tmp.get(Calendar.DAY_OF_MONTH)).toString() : (tmp.get(Calendar.DAY_OF_MONTH))) + "-" + ((tmp.get(Calendar.MONTH) + 1 < 10) ? ObservationUtils.newBuilder("0").append(tmp.get(Calendar.MONTH) + 1).toString() : (tmp.get(Calendar.MONTH) + 1)) + "-" + tmp.get(Calendar.YEAR);
        return preDate;
    }

    /**
     * Returns the day after date in "dd-MM-yyyy"; month and year ends roll over.
     */
    public static String getNextDay(Date date) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTime(date);
        tmp.add(Calendar.DATE, 1);
        return ((tmp.get(Calendar.DAY_OF_MONTH) < 10) ? ObservationUtils.newBuilder("0").append(tmp.get(Calendar.DAY_OF_MONTH)).toString() : (tmp.get(Calendar.DAY_OF_MONTH))) + "-" + ((tmp.get(Calendar.MONTH) + 1 < 10) ? ObservationUtils.newBuilder("0").append(tmp.get(Calendar.MONTH) + 1).toString() : (tmp.get(Calendar.MONTH) + 1)) + "-" + tmp.get(Calendar.YEAR);
    }

    /**
     * Returns the day before date in the same format; the first of a month gives the last day of
     * the previous month.
     */
    public static String getPreviousDay(Date date) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTime(date);
        tmp.add(Calendar.DATE, -1);
        return ((tmp.get(Calendar.DAY_OF_MONTH) < 10) ? ObservationUtils.newBuilder("0").append(tmp.get(Calendar.DAY_OF_MONTH)).toString() : (tmp.get(Calendar.DAY_OF_MONTH))) + "-" + ((tmp.get(Calendar.MONTH) + 1 < 10) ? ObservationUtils.newBuilder("0").append(tmp.get(Calendar.MONTH) + 1).toString() : (tmp.get(Calendar.MONTH) + 1)) + "-" + tmp.get(Calendar.YEAR);
    }

    /**
     * Subtracts days from date and formats the result like getNextDay; a negative days value moves
     * forward instead.
     */
    public static String getDateBeforeDays(Date date, int days) throws Exception {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        cal.add(Calendar.DATE, -days);

        return ((cal.get(Calendar.DAY_OF_MONTH) < 10) ? ObservationUtils.newBuilder("0").append(cal.get(Calendar.DAY_OF_MONTH)).toString() : (cal.get(Calendar.DAY_OF_MONTH))) + "-" + ((cal.get(Calendar.MONTH) + 1 < 10) ? ObservationUtils.newBuilder("0").append(cal.get(Calendar.MONTH) + 1).toString() : (cal.get(Calendar.MONTH) + 1)) + "-" + cal.get(Calendar.YEAR);
    }


    /**
     * Parses with the US locale. SimpleDateFormat is lenient by default, so out-of-range fields
     * such as month 13 roll into the next year rather than failing.
     */
    public static Date parseDate(String date, String format) throws Exception {
        final SimpleDateFormat apiDateFormat = new SimpleDateFormat(format, Locale.US);
        final Date parsed = apiDateFormat.parse(date);
        return parsed;
    }


}
