package apps.driefcasefordoctors.com.customviews.calendar_material;

/**
 * Told when the calendar shows another month; date is the first day of that month.
 */
public interface CalendarEventListener {

    void onMonthChanged(CalendarDay date);
}
