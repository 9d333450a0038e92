/*
 * Decorates a fixed set of days: the constructor copies the given days into a hash set,
 * shouldDecorate tests membership, and decorate fills a matching day with a solid oval of the
 * colour.
 */
package decorators;

import android.graphics.drawable.GradientDrawable;

import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.customviews.calendar_material.DayViewDecorator;
import apps.driefcasefordoctors.com.customviews.calendar_material.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Gives the given days a round background of one colour (available, booked or selected days).
 */
public class ColorDayDecorator implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    public ColorDayDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Because of the copy, later changes to the caller's collection do not change which days
        // are marked; lookups rely on CalendarDay's equals and hashCode.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        view.setBackgroundDrawable(circle);
    }
}
