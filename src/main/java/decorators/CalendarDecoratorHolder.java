package decorators;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.customviews.calendar_material.DayViewDecorator;
import apps.driefcasefordoctors.com.customviews.calendar_material.DayViewFacade;

import java.util.Date;

/**
 * Shows one day, at first today and then the last one set, in bold. The screen keeps the holder it
 * added to the calendar and sets each tapped day on it.
 */
public class CalendarDecoratorHolder implements DayViewDecorator {

    private CalendarDay date = CalendarDay.today();

    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
