package formatters;

import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.customviews.calendar_material.TitleFormatter;
import apps.driefcasefordoctors.com.customviews.calendar_material.WeekDayFormatter;

/**
 * Calendar labels from a text array resource: as week-day formatter the 7 week-day names from
 * Sunday, as title formatter the 12 month names (followed by the year).
 */
public class TextArrayAdapter implements WeekDayFormatter, TitleFormatter {

    private final CharSequence[] texts;

    public TextArrayAdapter(CharSequence[] texts) {
        this.texts = texts;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        return texts[dayOfWeek - 1];
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return texts[day.getMonth()] + " " + day.getCalendar().get(java.util.Calendar.YEAR);
    }
}
