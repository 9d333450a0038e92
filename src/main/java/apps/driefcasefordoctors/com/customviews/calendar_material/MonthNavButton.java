/*
 * A centered text button showing the given arrow at text size 22 with fixed pixel padding, used by
 * MaterialCalendarView for month navigation.
 */
package apps.driefcasefordoctors.com.customviews.calendar_material;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The calendar's previous / next month button.
 */
public class MonthNavButton extends TextView {

    public MonthNavButton(Context context, CharSequence arrow) {
        super(context);
        setText(arrow);
        setGravity(Gravity.CENTER);
        setTextSize(22);
        setPadding(24, 8, 24, 8);
    }
}
