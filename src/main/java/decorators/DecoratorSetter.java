/*
 * Reads the theme's accent colour once and builds a single ring drawable, which decorate hands to
 * every day as its selection drawable.
 */
package decorators;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.customviews.calendar_material.DayViewDecorator;
import apps.driefcasefordoctors.com.customviews.calendar_material.DayViewFacade;

/**
 * Marks a selected day, on every day, with a ring in the activity theme's accent colour.
 */
public class DecoratorSetter implements DayViewDecorator {

    private final GradientDrawable ring = new GradientDrawable();

    public DecoratorSetter(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // Gray is used when the theme defines no accent colour; recycle returns the TypedArray and
        // must come after the read.
        int color = a.getColor(0, Color.GRAY);
        a.recycle();
        ring.setShape(GradientDrawable.OVAL);
        // The stroke width is in pixels, so the ring looks thinner on denser screens.
        ring.setStroke(4, color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(ring);
    }
}
