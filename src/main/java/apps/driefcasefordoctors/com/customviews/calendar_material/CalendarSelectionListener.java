package apps.driefcasefordoctors.com.customviews.calendar_material;

/**
 * Told when the user selects or deselects a day.
 */
public interface CalendarSelectionListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
