/*
 * Underlines the day that was today when the decorator was built.
 */
package decorators;

import android.text.style.UnderlineSpan;

import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.customviews.calendar_material.DayViewDecorator;
import apps.driefcasefordoctors.com.customviews.calendar_material.DayViewFacade;

/**
 * Underlines today.
 */
public class DayDecorator implements DayViewDecorator {

    /**
     * Read once at construction, so a decorator kept past midnight still underlines the earlier
     * day.
     */
    private final CalendarDay today = CalendarDay.today();

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(today);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new UnderlineSpan());
    }
}
