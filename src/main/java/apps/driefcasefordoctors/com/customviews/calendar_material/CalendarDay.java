package apps.driefcasefordoctors.com.customviews.calendar_material;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar (year, month, day of month; no time). Months start at 0 as in
 * java.util.Calendar. Two CalendarDays are equal when they name the same day.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    /** Today. */
    public CalendarDay() {
        this(Calendar.getInstance());
    }

    public CalendarDay(Date date) {
        this(toCalendar(date));
    }

    private CalendarDay(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return new CalendarDay();
    }

    /** Null for a null date. */
    public static CalendarDay from(Date date) {
        return date == null ? null : new CalendarDay(date);
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public int getMonth() {
        return month;
    }

    /** A new Calendar at midnight of this day; changing it does not change this day. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    int compareTo(CalendarDay other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        return (year * 10000) + (month * 100) + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
