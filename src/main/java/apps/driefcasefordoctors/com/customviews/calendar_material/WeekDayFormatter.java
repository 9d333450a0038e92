package apps.driefcasefordoctors.com.customviews.calendar_material;

/**
 * Label of a week-day column; dayOfWeek follows java.util.Calendar (1 = Sunday … 7 = Saturday).
 */
public interface WeekDayFormatter {

    CharSequence format(int dayOfWeek);
}
