/*
 * A self-built month calendar view that keeps the shown month, the selected days, the decorators
 * and an allowed date range, and redraws everything through render after each change. The
 * constructor builds a title row, a week-day row and six rows of seven cells, and wires taps on
 * cells and arrow buttons back into the view. Month moves go through showMonth, which clamps to
 * the range, redraws and then notifies the month listener only when the month actually changed.
 * Tapping a cell reads shownDays, which render fills with a day only for cells that may be tapped.
 * The range lives in an immutable State that is replaced only by StateBuilder.commit.
 */
package apps.driefcasefordoctors.com.customviews.calendar_material;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: a title row with previous / next buttons, a row of week-day labels and six
 * weeks of days starting on Sunday. Days can be selected by tapping (none, one or several,
 * after setSelectionMode), limited to the range set through state().edit(), and decorated by
 * DayViewDecorators.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    /** setShowOtherDates value that hides the days of the months before and after. */
    public static final int SHOW_NONE = 0;

    /**
     * Six weeks always fit a month: at most six leading days before the 1st plus 31 days is 37,
     * below 42 cells.
     */
    private static final int WEEKS = 6;

    private final MonthNavButton previousButton;
    private final MonthNavButton nextButton;
    private final TextView title;
    private final TextView[] weekDayLabels = new TextView[7];
    /**
     * dayViews and shownDays share indexes; render keeps a day in shownDays only for enabled cells
     * and null otherwise, so a tap on a hidden or disabled cell does nothing.
     */
    private final TextView[] dayViews = new TextView[WEEKS * 7];
    private final CalendarDay[] shownDays = new CalendarDay[WEEKS * 7];

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    /**
     * Order matters: the last element is the most recent selection, which getSelectedDate returns
     * and single mode keeps; remove-before-add in setDateSelected keeps it free of duplicates.
     */
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    /**
     * Always day 1 of a month, since every path sets it through firstOfMonth or adds whole months
     * to a first day; commit leaves it null only until showMonth assigns it.
     */
    private CalendarDay currentMonth;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int showOtherDates = SHOW_NONE;
    private int selectionColor;
    /**
     * An empty builder gives a State with no minimum and no maximum.
     */
    private State state = new State(new StateBuilder());
    private CalendarSelectionListener dateListener;
    private CalendarEventListener monthListener;
    private WeekDayFormatter weekDayFormatter;
    private TitleFormatter titleFormatter;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Falls back to gray when the theme has no accent color.
        selectionColor = themeAccent(context);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new MonthNavButton(context, "\u2039");
        nextButton = new MonthNavButton(context, "\u203A");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        top.addView(previousButton);
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(nextButton);
        addView(top);
        previousButton.setOnClickListener(v -> goToMonth(-1));
        nextButton.setOnClickListener(v -> goToMonth(1));

        // row stores its cells into the array at the given offset, so week w fills dayViews[w*7]
        // to dayViews[w*7+6].
        addView(row(weekDayLabels, 0));
        for (int week = 0; week < WEEKS; week++) {
            addView(row(dayViews, week * 7));
        }
        for (int i = 0; i < dayViews.length; i++) {
            final int index = i;
            // The click reads shownDays at tap time, so it always sees the day set by the latest
            // render.
            dayViews[i].setOnClickListener(v -> onDayClicked(shownDays[index]));
        }
        currentMonth = firstOfMonth(CalendarDay.today());
        render();
    }

    private LinearLayout row(TextView[] cells, int from) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, so this spacing does not scale with screen density.
            cell.setPadding(0, 16, 0, 16);
            cells[from + i] = cell;
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    private static int themeAccent(Context context) {
        // The TypedArray must be recycled once the color is read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, Color.GRAY);
        a.recycle();
        return color;
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        // The year is read through getCalendar because CalendarDay exposes only its month.
        return new CalendarDay(day.getCalendar().get(Calendar.YEAR), day.getMonth(), 1);
    }

    public MonthNavButton getPreviousButton() {
        return previousButton;
    }

    public MonthNavButton getNextButton() {
        return nextButton;
    }

    public void setOnDateChangedListener(CalendarSelectionListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(CalendarEventListener listener) {
        monthListener = listener;
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        weekDayFormatter = formatter;
        render();
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        titleFormatter = formatter;
        render();
    }

    /**
     * Switching to single mode keeps only the latest selection; for example [3, 7, 9] becomes [9].
     * Multiple mode keeps the list as it is.
     */
    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) {
            selectedDates.clear();
        } else if (mode == SELECTION_MODE_SINGLE && selectedDates.size() > 1) {
            CalendarDay last = selectedDates.get(selectedDates.size() - 1);
            selectedDates.clear();
            selectedDates.add(last);
        }
        render();
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    /** Shows the month of date (within the allowed range). */
    public void setCurrentDate(Date date) {
        // A null date is ignored; any other date shows its month, clamped to the range by
        // showMonth.
        if (date != null) {
            showMonth(firstOfMonth(CalendarDay.from(date)));
        }
    }

    /** Selects only date, without telling the listener. */
    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    /** Selects only day, without telling the listener. */
    public void setSelectedDate(CalendarDay day) {
        // Neither the selection mode nor the allowed range is checked here.
        selectedDates.clear();
        if (day != null) {
            selectedDates.add(day);
        }
        render();
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        // Removing first means a day selected again moves to the end of the list and becomes
        // getSelectedDate's result.
        selectedDates.remove(day);
        if (selected) {
            selectedDates.add(day);
        }
        render();
    }

    /** The last selected day, or null. */
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    public void clearSelection() {
        selectedDates.clear();
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            render();
        }
    }

    /**
     * Renders once after adding all non-null decorators, rather than once per decorator.
     */
    public void addDecorators(DayViewDecorator... decorators) {
        for (DayViewDecorator decorator : decorators) {
            if (decorator != null) {
                this.decorators.add(decorator);
            }
        }
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    /** Applies the decorators again, for decorators whose days have changed. */
    public void invalidateDecorators() {
        render();
    }

    public State state() {
        return state;
    }

    /**
     * Calendar.add carries into the year, so December (month 11) plus one gives January of the
     * next year.
     */
    private void goToMonth(int delta) {
        Calendar calendar = currentMonth.getCalendar();
        calendar.add(Calendar.MONTH, delta);
        showMonth(CalendarDay.from(calendar.getTime()));
    }

    private void showMonth(CalendarDay month) {
        // currentMonth values are first days, so limits are compared as first days too; with a
        // minimum of 15 March, a move to 1 February lands on 1 March.
        if (state.minimumDate != null && month.compareTo(firstOfMonth(state.minimumDate)) < 0) {
            month = firstOfMonth(state.minimumDate);
        }
        if (state.maximumDate != null && month.compareTo(firstOfMonth(state.maximumDate)) > 0) {
            month = firstOfMonth(state.maximumDate);
        }
        // Computed before assignment; render runs before the listener is called, so the listener
        // sees the updated view.
        boolean changed = !month.equals(currentMonth);
        currentMonth = month;
        render();
        if (changed && monthListener != null) {
            monthListener.onMonthChanged(currentMonth);
        }
    }

    /**
     * Both limits are inclusive.
     */
    private boolean inRange(CalendarDay day) {
        return (state.minimumDate == null || day.compareTo(state.minimumDate) >= 0)
                && (state.maximumDate == null || day.compareTo(state.maximumDate) <= 0);
    }

    private void onDayClicked(CalendarDay day) {
        // day is null for cells render left untappable.
        if (day == null || selectionMode == SELECTION_MODE_NONE) {
            return;
        }
        boolean selected;
        if (selectionMode == SELECTION_MODE_MULTIPLE) {
            // Multiple mode toggles the day; single mode always selects, so tapping the selected
            // day again keeps it and still reports selected as true.
            selected = !selectedDates.contains(day);
            setDateSelected(day, selected);
        } else {
            selected = true;
            setSelectedDate(day);
        }
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, selected);
        }
    }

    private void render() {
        if (currentMonth == null) {
            return;
        }
        title.setText(titleFormatter != null ? titleFormatter.format(currentMonth)
                : new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentMonth.getDate()));
        // Previous is enabled only while the minimum's month is earlier than the shown month, and
        // next only while the maximum's month is later.
        previousButton.setEnabled(state.minimumDate == null || firstOfMonth(state.minimumDate).compareTo(currentMonth) < 0);
        nextButton.setEnabled(state.maximumDate == null || firstOfMonth(state.maximumDate).compareTo(currentMonth) > 0);
        for (int i = 0; i < 7; i++) {
            // Calendar.SUNDAY is 1, so columns 0 to 6 get 1 to 7, which also index
            // getShortWeekdays, whose slot 0 is unused.
            int dayOfWeek = Calendar.SUNDAY + i;
            weekDayLabels[i].setText(weekDayFormatter != null ? weekDayFormatter.format(dayOfWeek)
                    : new SimpleDateFormat("EEE", Locale.getDefault()).getDateFormatSymbols().getShortWeekdays()[dayOfWeek]);
        }
        Calendar calendar = currentMonth.getCalendar();
        // Steps back to the Sunday on or before the 1st; if the 1st is a Wednesday (4), this adds
        // 1 - 4 = -3 days.
        calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < dayViews.length; i++) {
            CalendarDay day = CalendarDay.from(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            // Comparing months alone is enough because the 42 days span only the previous, shown
            // and next months, which have distinct month values.
            boolean inMonth = day.getMonth() == currentMonth.getMonth();
            TextView view = dayViews[i];
            // INVISIBLE rather than GONE keeps the cell's space, so the columns stay aligned.
            if (!inMonth && showOtherDates == SHOW_NONE) {
                shownDays[i] = null;
                view.setText("");
                view.setBackground(null);
                view.setVisibility(View.INVISIBLE);
                continue;
            }
            view.setVisibility(View.VISIBLE);
            // A fresh facade for each day; decorators run in list order, so later ones overwrite
            // background, selection drawable and the disabled flag, while spans add up.
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            // Days of other months, when shown, are never tappable.
            boolean enabled = inMonth && inRange(day) && !facade.daysDisabled;
            shownDays[i] = enabled ? day : null;
            SpannableString text = new SpannableString(String.valueOf(day.getCalendar().get(Calendar.DAY_OF_MONTH)));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(text);
            // Untappable days are drawn at 40% opacity but still show a selection highlight if
            // selected.
            view.setAlpha(enabled ? 1f : 0.4f);
            boolean selected = selectedDates.contains(day);
            view.setBackground(selected ? selectionBackground(facade) : facade.background);
        }
    }

    /**
     * A decorator's selection drawable is layered over its background when both exist; without
     * one, an oval in the selection color replaces the background.
     */
    private Drawable selectionBackground(DayViewFacade facade) {
        if (facade.selectionDrawable != null) {
            return facade.background == null ? facade.selectionDrawable
                    : new LayerDrawable(new Drawable[]{facade.background, facade.selectionDrawable});
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selectionColor);
        return circle;
    }

    /** The range of days that can be shown and selected. */
    public class State {
        /**
         * Both limits are fixed once built; edit copies them into a new builder, and nothing
         * changes until that builder's commit.
         */
        private final CalendarDay minimumDate;
        private final CalendarDay maximumDate;

        private State(StateBuilder builder) {
            minimumDate = builder.minimumDate;
            maximumDate = builder.maximumDate;
        }

        public StateBuilder edit() {
            StateBuilder builder = new StateBuilder();
            builder.minimumDate = minimumDate;
            builder.maximumDate = maximumDate;
            return builder;
        }
    }

    /** Changes to the State, applied by commit. */
    public class StateBuilder {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        public StateBuilder setMinimumDate(Date date) {
            minimumDate = CalendarDay.from(date);
            return this;
        }

        /**
         * A null Calendar clears the minimum.
         */
        public StateBuilder setMinimumDate(Calendar calendar) {
            return setMinimumDate(calendar == null ? null : calendar.getTime());
        }

        public StateBuilder setMaximumDate(Date date) {
            maximumDate = CalendarDay.from(date);
            return this;
        }

        /** Applies the range and shows the month again, telling the month listener (as the library's commit does). */
        public void commit() {
            // Nulling currentMonth makes showMonth see a change, so the month is re-clamped to the
            // new range and the month listener is always called; selected days are left untouched.
            state = new State(this);
            CalendarDay month = currentMonth;
            currentMonth = null;
            showMonth(month);
        }
    }
}
