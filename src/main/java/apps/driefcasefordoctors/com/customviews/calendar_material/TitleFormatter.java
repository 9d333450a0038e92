package apps.driefcasefordoctors.com.customviews.calendar_material;

/**
 * Title shown above the month; day is the first day of the shown month.
 */
public interface TitleFormatter {

    CharSequence format(CalendarDay day);
}
