package apps.driefcasefordoctors.com.customviews.calendar_material;

/**
 * Changes how some days look: decorate is called for each shown day that shouldDecorate accepts.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
