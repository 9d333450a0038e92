/*
 * Drives a screen that books a run of recurring appointments for the patient given by the
 * "patientId" intent extra. Picking a doctor requests that doctor's locations, and picking a
 * location asks the presenter for timings. handleTimingResult either takes calendar data, which
 * CalendarLoadTask turns into available and booked day colors, or one day's sub-slots, which it
 * stores under their week day in slotsByDay. SlotLoadTask and the deselect branch of
 * onDateSelected reduce the stored days to the start times they share and load those into the
 * number picker. validateData then turns the mode, dates, week-day flags and sub-slots into an
 * InsertRecurringAppointmentRequest for the presenter.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentDateList;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.LstSlotWiseDayList;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.SubSlotListWrapper;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarEventListener;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarSelectionListener;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MonthNavButton;
import apps.driefcasefordoctors.com.dashboard.model.InsertRecurringAppointmentRequest;
import apps.driefcasefordoctors.com.dashboard.model.RecurringAppointmentDateModel;
import apps.driefcasefordoctors.com.dashboard.model.RecurringAppointmentSubSlotIdModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.prescription.callbacks.ObservationUtils;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ListItemAdapter;
import app.util2.NetworkUtils;
import app.patientform.AppointmentView;
import app.databinding.RecurringAppointmentActivityBinding;
import decorators.CalendarDecoratorHolder;
import decorators.ColorDayDecorator;
import decorators.DayDecorator;
import decorators.DecoratorSetter;
import formatters.TextArrayAdapter;
import app.callbacks2.ConfirmListener;
import app.evravo.network.ApiClientProvider;
import app.reports.UiHelper;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

/**
 * Books recurring appointments for a patient in one of two modes. In fixed-date mode
 * (firstRadio) the user taps dates on the calendar. In week-day mode (secondRadio) the user
 * picks week days between the From date in titleText and the To date in headerText. Each chosen
 * day's slots are stored in slotsByDay, and the picker offers only start times that fit every
 * chosen day.
 */
public class RecurringAppointmentActivity extends BaseActivity implements AppointmentView, CalendarEventListener, CalendarSelectionListener, ConfirmListener
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Per-week-day flags, Sunday through Saturday, that validateData copies into the request as
     * "1" or "0"; clearAll does not reset them.
     */
    boolean sundaySelected;
    boolean mondaySelected;
    boolean tuesdaySelected;
    boolean wednesdaySelected;
    boolean thursdaySelected;
    boolean fridaySelected;
    boolean saturdaySelected;

    /**
     * Self reference assigned in init; alert dialogs and the loader use it as their context, so it
     * is null until init has run.
     */
    RecurringAppointmentActivity activity;

    /**
     * Patient being booked; init replaces the empty default with the "patientId" intent extra,
     * which is null when the extra is absent.
     */
    String patientId = "";


    /**
     * Doctors shown by startSpinner through ListItemAdapter; the spinner position indexes this
     * list when a doctor is picked.
     */
    ArrayList<GetDoctorModel> doctors = new ArrayList<>();
    /**
     * Id of the doctor chosen in startSpinner; passed to every loadAppointmentTimings call and
     * sent as the request's doctor id.
     */
    String doctorAssistantId = "";
    /**
     * Location chosen in endSpinner, read from locations by spinner position; also passed to every
     * timing load.
     */
    String locationId = "";
    RecurringAppointmentActivityBinding binding;
    /**
     * The calendar's previous and next month buttons, captured in init so that leftIcon and
     * rightIcon can forward their clicks to them.
     */
    private MonthNavButton fromPicker;
    private MonthNavButton toPicker;
    /**
     * Repository that loads timings and takes the finished booking; its context is also used for
     * the network calls made in init and the spinner listeners.
     */
    AppointmentRepository presenter;

    /**
     * Plain-text description of the booking, rebuilt by each buildAppointmentSummary call and sent
     * by validateData as the request's appointment content.
     */
    StringBuilder appointmentContent = new StringBuilder();

    /**
     * Days that already have appointments, rebuilt by CalendarLoadTask from appointmentDates;
     * onDateSelected recolors such a day with "#ff2400" instead of "#669EF2".
     */
    ArrayList<CalendarDay> unavailableDays = new ArrayList<>();
    ArrayList<GetLocationListResponseModel.LocationList> locations = new ArrayList<>();
    /**
     * Start times currently offered by the picker, as sub-slot objects; setTimeSlots sets it to
     * null when there is no time to offer.
     */
    ArrayList<SubSlotListWrapper> subSlots = new ArrayList<>();
    /**
     * Fixed-mode selection as "yyyy-MM-dd" strings; validateData refills it from the range in
     * week-day mode, so both modes reach collectAppointmentDates through this list.
     */
    ArrayList selectedDates = new ArrayList<>();
    /**
     * Sub-slots whose ids validateData sends; the last one's time-slot id becomes the request's
     * time-slot id.
     */
    ArrayList<SubSlotListWrapper> selectedSubSlots = new ArrayList<>();
    /**
     * Chosen week days as Calendar.DAY_OF_WEEK numbers in string form, so "1" is Sunday and "7"
     * Saturday; the range walks test membership with "" + dayOfWeek.
     */
    ArrayList selectedWeekDays = new ArrayList<>();

    /**
     * Set by onMonthChanged so that the reload it starts does not auto-select today;
     * CalendarLoadTask clears it only when today is an available day.
     */
    boolean skipNextSelection = false;

    /**
     * Set when a timing result has no sub-slots, so the next empty setTimeSlots shows the
     * single-day message and then clears the flag.
     */
    boolean noSlotAlertShown = false;
    /**
     * Set by selectWeekDay when no calendar data has been loaded yet; the end of the next
     * onDateSelected call requests timings for pendingDate and clears it.
     */
    boolean pendingSelection = false;

    /**
     * Written by isRelative(): false when today is among the dates to book and the chosen time has
     * already passed, in which case validateData leaves today out of the week-day dates.
     */
    boolean isRelative = true;
    /**
     * Sub-slots per selected week day, keyed by the DAY_OF_WEEK number as a string; two selected
     * dates on the same week day share one entry, and the picker offers only times found in every
     * entry.
     */
    HashMap slotsByDay = new HashMap<String, ArrayList<SubSlotListWrapper>>();

    /**
     * Date in "yyyy-MM-dd" that selectWeekDay found for the chosen week day; requested later when
     * pendingSelection is set.
     */
    String pendingDate = "";
    /**
     * DAY_OF_WEEK of the day being loaded or toggled; handleTimingResult files received sub-slots
     * under this key, so it must be set before the timing request goes out.
     */
    int selectedWeekDay = 0;
    /**
     * Receives the last touched date in onDateSelected; init adds it to the calendar as one of its
     * decorators.
     */
    private final CalendarDecoratorHolder decoratorHolder = new CalendarDecoratorHolder();
    /**
     * Dates with open slots computed by CalendarLoadTask; onDateSelected rejects taps on any other
     * day.
     */
    private ArrayList<CalendarDay> availableDays = new ArrayList<>();
    /**
     * Most recent CalendarLoadTask; its cancelled state decides whether a finishing task applies
     * its colors.
     */
    private AsyncTask<Void, Void, List<CalendarDay>> slotLoadTask;
    private final ExecutorService slotExecutor = Executors.newSingleThreadExecutor();
    /**
     * Week-day list from the last calendar-type timing result, reused by onMonthChanged to rerun
     * CalendarLoadTask.
     */
    private ArrayList weekDays = new ArrayList<>();
    /**
     * Week-day ids of every slot range, appended by each CalendarLoadTask constructor;
     * selectWeekDay treats an empty list as calendar data not yet loaded.
     */
    ArrayList weekDayIds = new ArrayList<>();
    /**
     * Slot ranges and booked dates from the last calendar-type result; the CalendarLoadTask
     * constructor writes these fields as well.
     */
    private List<LstSlotWiseDayList> slotWiseDays = new ArrayList<>();
    private List<AppointmentDateList> appointmentDates = new ArrayList<>();
    /**
     * Labels shown in the number picker, parallel to subSlots; the picker's value indexes this
     * list.
     */
    ArrayList<String> timeSlotLabels = new ArrayList<>();
    /**
     * From-time label currently picked, in "hh:mma" form such as "10:15AM"; parsed by isRelative
     * and validateData, and empty or "No Time Slot" when nothing is offered.
     */
    String selectedTime = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.recurring_appointment_activity;
    }

    /**
     * Colors one week-day view pair as not selected, the same colors resetTextColors gives every
     * pair; it takes the activity explicitly to reach its resources.
     */
    static void setDayUnselectedColors(RecurringAppointmentActivity activity, TextView dayView, TextView labelView) {
        dayView.setTextColor(activity.getResources().getColor(R.color.textColor2));
        labelView.setTextColor(activity.getResources().getColor(R.color.textColor_sec2));
    }

    /**
     * Counterpart of setDayUnselectedColors that marks one week-day pair as selected.
     */
    static void setDaySelectedColors(RecurringAppointmentActivity activity, TextView dayView, TextView labelView) {
        dayView.setTextColor(activity.getResources().getColor(R.color.selected_day_text));
        labelView.setTextColor(activity.getResources().getColor(R.color.white));
    }

    /**
     * Loads labels into the number picker; an empty list is replaced by a single "No Time Slot"
     * entry through one recursive call, which stops there because that list is not empty.
     */
    private void setTimeSlots(ArrayList<String> slots) {
        if (slots.size() != 0) {
            // Displayed values are cleared before the range changes, so the old array never has to
            // fit the new range; setDisplayedValues then checks the new array against the range
            // just set.
            binding.numberPicker.setValue(0);
            binding.numberPicker.setDisplayedValues(null);
            binding.numberPicker.setMinValue(0);
            binding.numberPicker.setMaxValue(slots.size() - 1);
            binding.numberPicker.setDisplayedValues((String[]) slots.toArray(new String[slots.size()]));
            binding.numberPicker.setWrapSelectorWheel(false);
        } else {
            ArrayList<String> timeSlots = new ArrayList<>();
            timeSlots.add("No Time Slot");
            setTimeSlots(timeSlots);
            // Message choice: the flag left by an empty timing result wins and is consumed; with
            // no dates or week days chosen the single-day message shows; otherwise the emptiness
            // comes from intersecting several days.
            if (this.noSlotAlertShown) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Slot not available on selected day!");
                this.noSlotAlertShown = false;
            } else if (this.selectedWeekDays.size() <= 0 && this.selectedDates.size() <= 0) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Slot not available on selected day!");
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "No overlapping slots available on selected days.");
            }
            // Any typed slot count and summary are cleared, and subSlots is set to null rather
            // than emptied.
            binding.tertiaryText.setText("");
            binding.inputText.setText("");
            if (subSlots != null)
                subSlots = null;
        }
    }
    /**
     * Returns all seven week-day label pairs to the unselected colors: each label view gets
     * textColor2 and its companion view textColor_sec2.
     */
    private void resetTextColors() {
        binding.monthLabel.setTextColor(getResources().getColor(R.color.textColor2));
        binding.errorText.setTextColor(getResources().getColor(R.color.textColor_sec2));
        binding.dateLabel.setTextColor(getResources().getColor(R.color.textColor2));
        binding.noteText.setTextColor(getResources().getColor(R.color.textColor_sec2));
        binding.dayLabel.setTextColor(getResources().getColor(R.color.textColor2));
        binding.extraText.setTextColor(getResources().getColor(R.color.textColor_sec2));
        binding.hourLabel.setTextColor(getResources().getColor(R.color.textColor2));
        binding.footerText.setTextColor(getResources().getColor(R.color.textColor_sec2));
        binding.yearLabel.setTextColor(getResources().getColor(R.color.textColor2));
        binding.resultText.setTextColor(getResources().getColor(R.color.textColor_sec2));
        binding.subtitleText.setTextColor(getResources().getColor(R.color.textColor2));
        binding.summaryText.setTextColor(getResources().getColor(R.color.textColor_sec2));
        binding.weekdayLabel.setTextColor(getResources().getColor(R.color.textColor2));
        binding.hintText.setTextColor(getResources().getColor(R.color.textColor_sec2));
    }

    /**
     * Handles a tap on a calendar day and is also called by CalendarLoadTask to pick today. For an
     * available day it toggles the date in selectedDates and recolors the new and previous day; it
     * then either loads the day's timings when selected or, when deselected, drops its week day
     * from slotsByDay and recomputes the shared times.
     */
    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        CalendarDay calendarDay;
        ColorDayDecorator colorDayDecorator1;
        ColorDayDecorator colorDayDecorator2;
        if (this.availableDays != null) {
            if (this.availableDays.contains(date)) {
                // Dates outside availableDays never enter selectedDates; they fall through to the
                // alert branch further down.
                String selDtFormatted = DateUtils.formatDate(date.getDate(), "yyyy-MM-dd");
                Date selectedDate = date.getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDate);
                // Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday; it is the slotsByDay key
                // that the coming sub-slot result is filed under.
                this.selectedWeekDay = calendar.get(7);
                this.lastSelectedDate = selDtFormatted;
                // Toggle rule: an absent date is added only when the widget reports it selected,
                // and a present date is removed whatever the flag says.
                if (!this.selectedDates.contains(selDtFormatted)) {
                    if (selected)
                        this.selectedDates.add(selDtFormatted);
                } else {
                    this.selectedDates.remove(selDtFormatted);
                }
                this.selectedDates.toString();
                ArrayList<CalendarDay> dates = new ArrayList<>();
                // A second tap on the same day gives it its plain color, "#ff2400" if booked and
                // "#669EF2" otherwise. A new day gets the widget's selection color only when the
                // previous day is also available, and the previous day then gets its plain color
                // back; with no or an unavailable previous day, the new day just gets its plain
                // color.
                if (date.equals(this.selectedDay)) {
                    dates.clear();
                    dates.add(this.selectedDay);
                    if (this.unavailableDays.contains(date)) {
                        ColorDayDecorator colorDayDecorator = new ColorDayDecorator(Color.parseColor("#ff2400"), dates);
                        widget.addDecorator(colorDayDecorator);
                    } else {
                        ColorDayDecorator colorDayDecorator = new ColorDayDecorator(Color.parseColor("#669EF2"), dates);
                        widget.addDecorator(colorDayDecorator);
                    }
                } else {
                    dates.clear();
                    dates.add(date);
                    if (this.availableDays.contains(date) && this.availableDays.contains(this.selectedDay)) {
                        colorDayDecorator1 = new ColorDayDecorator(binding.calendarView.getSelectionColor(), dates);
                        widget.addDecorator(colorDayDecorator1);
                        dates.clear();
                        dates.add(this.selectedDay);
                        if (this.unavailableDays.contains(this.selectedDay)) {
                            colorDayDecorator2 = new ColorDayDecorator(Color.parseColor("#ff2400"), dates);
                            widget.addDecorator(colorDayDecorator2);
                        } else {
                            colorDayDecorator2 = new ColorDayDecorator(Color.parseColor("#669EF2"), dates);
                            widget.addDecorator(colorDayDecorator2);
                        }
                    } else {
                        if (this.unavailableDays.contains(date)) {
                            colorDayDecorator2 = new ColorDayDecorator(Color.parseColor("#ff2400"), dates);
                            widget.addDecorator(colorDayDecorator2);
                        } else {
                            colorDayDecorator2 = new ColorDayDecorator(Color.parseColor("#669EF2"), dates);
                            widget.addDecorator(colorDayDecorator2);
                        }
                    }
                }
                // Kept as the previous day for the next tap's recoloring.
                this.selectedDay = date;
                // Selecting requests timings for the date in "yyyy-MM-dd"; a sub-slot result
                // passed to handleTimingResult is then filed under selectedWeekDay.
                if (selected) {
                    date.getDate().toString();
                    String formattedDate = AppUtils.formatDate(date.getDate(), "yyyy-MM-dd");
                    this.presenter.loadAppointmentTimings(this.doctorAssistantId, this.locationId, formattedDate);
                } else {
                    // Deselecting removes the whole week day's entry, not just this date, because
                    // keys are week-day numbers.
                    if (this.slotsByDay.get((new StringBuilder()).append("").append(this.selectedWeekDay).toString()) != null)
                        this.slotsByDay.remove((new StringBuilder()).append("").append(this.selectedWeekDay).toString());
                    LoaderDialog.getInstance(this.activity).show();
                    ArrayList<SubSlotListWrapper> temp = new ArrayList<>();
                    // With two or more days left, only slots offered by every day survive, as in
                    // SlotLoadTask.doInBackground. Example: Monday 10:00AM, 10:15AM, 10:30AM and
                    // Wednesday 10:15AM, 10:30AM, 10:45AM, each first start time equal to its
                    // first from time, keep 10:15AM and 10:30AM.
                    if (this.slotsByDay.size() > 1) {
                        ArrayList<String> tempSubSlotID = new ArrayList<>();
                        ArrayList<ArrayList<SubSlotListWrapper>> tempList = new ArrayList<>();
                        for (Iterator keyIterator = this.slotsByDay.keySet().iterator(); keyIterator.hasNext(); ) {
                            tempList.add((ArrayList<SubSlotListWrapper>) this.slotsByDay.get((new StringBuilder()).append("").append(keyIterator.next()).toString()));
                        }
                        try {
                            // Both sides of every comparison get today's date as prefix, so only
                            // the clock time decides the order.
                            String date1 = DateUtils.getCurrentDate("dd-MM-yyyy");
                            tempList.size();

                            for (int i = 0; i < tempList.size(); i++) {
                                ArrayList<SubSlotListWrapper> outerList = tempList.get(i);

                                for (int j = 0; j < outerList.size(); j++) {
                                    SubSlotListWrapper itemobj = outerList.get(j);
                                    Date itemTime = DateUtils.parseDate((new StringBuilder()).append(date1).append(" ").append(itemobj.getFromTime().trim()).toString(), "dd-MM-yyyy hh:mma");
                                    itemobj.getFromTime();
                                    // one "true"/"false" entry per slot of every selected day
                                    ArrayList<String> availablitiesArray = new ArrayList<>();

                                    // For each day the candidate's from time must lie between that
                                    // day's first start time and its last from time, both
                                    // inclusive; a single false anywhere rejects the candidate.
                                    for (int k = 0; k < tempList.size(); k++) {
                                        ArrayList<SubSlotListWrapper> list2 = tempList.get(k);

                                        for (int l = 0; l < list2.size(); l++) {
                                            SubSlotListWrapper itemobj2 = list2.get(0);
                                            SubSlotListWrapper item2 = list2.get(list2.size() - 1);
                                            Date item2Time = DateUtils.parseDate((new StringBuilder()).append(date1).append(" ").append(itemobj2.getStartTime().trim()).toString(), "dd-MM-yyyy hh:mma");
                                            Date item2Time2 = DateUtils.parseDate((new StringBuilder()).append(date1).append(" ").append(item2.getFromTime().trim()).toString(), "dd-MM-yyyy hh:mma");

                                            itemobj.getStartTime();
                                            itemobj2.getFromTime();
                                            itemobj2.getEndTime();
                                            availablitiesArray.add("" + ((itemTime.compareTo(item2Time) >= 0) && (itemTime.compareTo(item2Time2) <= 0)));
                                        }
                                    }
                                    // Candidates are deduplicated twice: by trimmed sub-slot id,
                                    // and by from time against those already kept, so a time
                                    // shared by two days appears once, as the object met first.
                                    if ((availablitiesArray.size() > 0) && (!availablitiesArray.contains("false")) && (!tempSubSlotID.contains(itemobj.getSubSlotId()))) {
                                        tempSubSlotID.add(itemobj.getSubSlotId().trim());
                                        itemobj.getFromTime();
                                        boolean match = false;
                                        for (int x = 0; x < temp.size(); x++) {
                                            if (((SubSlotListWrapper) temp.get(x)).getFromTime().trim().equals(itemobj.getFromTime().trim())) {
                                                match = true;
                                                break;
                                            }
                                        }
                                        if (!match) {
                                            temp.add(itemobj);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Reached on a parse failure; the scan stops but the slots kept so far
                            // are still used.
                            e.printStackTrace();
                        }
                    } else if (this.slotsByDay.size() > 0) {
                        // One day left: its stored list is used as is, not copied, so the sort
                        // below also reorders the list held in slotsByDay.
                        for (Iterator localIterator = this.slotsByDay.keySet().iterator(); localIterator.hasNext(); ) {
                            temp = (ArrayList) this.slotsByDay.get((new StringBuilder()).append("").append(localIterator.next()).toString());
                        }
                    }
                    temp.size();
                    temp.toString();
                    LoaderDialog.getInstance(this.activity).dismiss();
                    ArrayList<String> endTimes = new ArrayList<>();
                    // The result replaces subSlots and becomes the picker labels; the first label
                    // is preselected as selectedTime, or selectedTime is emptied when nothing is
                    // shared.
                    this.subSlots = temp;
                    if (temp.size() > 0) {
                        Collections.sort(subSlots, new SlotTimeComparator());
                        timeSlotLabels.clear();
                        endTimes.clear();
                        for (int i = 0; i < this.subSlots.size(); i++) {
                            timeSlotLabels.add(this.subSlots.get(i).getFromTime());
                            endTimes.add(this.subSlots.get(i).getToTime());
                        }
                        this.selectedTime = (String) this.timeSlotLabels.get(0);
                    } else {
                        timeSlotLabels.clear();
                        endTimes.clear();
                        selectedTime = "";
                    }
                    subSlots.size();
                    timeSlotLabels.size();
                    this.timeSlotLabels.toString();
                    // An empty label list makes setTimeSlots show the placeholder and one of its
                    // alerts.
                    setTimeSlots(timeSlotLabels);
                    binding.tertiaryText.setText("");
                    binding.inputText.setText("");
                }
                // Any slot count and summary entered earlier no longer match the changed
                // selection, so both are cleared.
                binding.tertiaryText.setText("");
                binding.inputText.getText().clear();
            } else {
                // Tap on a day without open slots: alert, return the previous day to its plain
                // color and forget it, so the next tap is not treated as a repeat.
                ArrayList<CalendarDay> datesiList = null;
                if (selectedDay != null) {
                    datesiList = new ArrayList<>();
                    datesiList.add(this.selectedDay);
                }
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.no_time_slot_on_selected_date));
                if (datesiList != null) {
                    calendarDay = this.selectedDay;
                    if (this.unavailableDays.contains(calendarDay)) {
                        colorDayDecorator1 = new ColorDayDecorator(Color.parseColor("#ff2400"), datesiList);
                        widget.addDecorator(colorDayDecorator1);
                    } else {
                        colorDayDecorator1 = new ColorDayDecorator(Color.parseColor("#669EF2"), datesiList);
                        widget.addDecorator(colorDayDecorator1);
                    }
                }
                this.selectedDay = null;
                binding.tertiaryText.setText("");
            }
        }
        // Runs for every tap: the holder decorator gets the tapped date and the decorators are
        // redrawn.
        this.decoratorHolder.setDate(date.getDate());
        widget.invalidateDecorators();
        // Sends the request that selectWeekDay deferred while no calendar data was loaded.
        if (this.pendingSelection) {
            this.presenter.loadAppointmentTimings(this.doctorAssistantId, this.locationId, this.pendingDate);
            this.pendingSelection = false;
        }
    }
    /**
     * Clears the slot count and summary, the same pair that every selection change resets.
     */
    public final void clearInputs(){

        binding.inputText.setText("");
        binding.tertiaryText.setText("");

    }
    /**
     * Finds the first date from the From date (titleText) to the To date (headerText), both
     * included, that falls on weekDay, and requests its timings so its slots can join slotsByDay.
     * Example: From on a Wednesday with weekDay 2 (Monday) steps five days to the next Monday, if
     * that is not after To.
     */
    public final void selectWeekDay(int weekDay, String dayName) {
        String fromPostDate = "";
        try {
            String minDate1 = binding.titleText.getText().toString().trim();
            String maxDate1 = binding.headerText.getText().toString().trim();
            Date minDate = DateUtils.parseDate(minDate1, "dd-MM-yyyy");
            // The bound is the day after To, so the before() test keeps To itself in the walk.
            Date finalMaxDate = DateUtils.parseDate(DateUtils.getNextDay(DateUtils.parseDate(maxDate1, "dd-MM-yyyy")), "dd-MM-yyyy");
            while (minDate.before(finalMaxDate)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(minDate);
                int dayOfWeek = calendar.get(7);
                DateUtils.formatDate(minDate, "dd-MM-yyyy");
                if (dayOfWeek == weekDay) {
                    fromPostDate = DateUtils.formatDate(minDate, "yyyy-MM-dd");
                    break;
                }
                minDate = DateUtils.parseDate(DateUtils.getNextDay(minDate), "dd-MM-yyyy");
            }
        } catch (Exception e) {
            // Unparseable or empty date text leaves fromPostDate empty, which leads to the
            // no-such-day alert below.
            e.printStackTrace();
        }
        if (!fromPostDate.equals("")) {
            this.pendingDate = fromPostDate;
            this.selectedWeekDay = weekDay;
            // With no week-day ids yet, a request with an empty date goes first and the found date
            // waits in pendingDate until onDateSelected next runs.
            if (this.weekDayIds.size() > 0) {
                this.presenter.loadAppointmentTimings(this.doctorAssistantId, this.locationId, fromPostDate);
            } else {
                this.pendingSelection = true;
                this.presenter.loadAppointmentTimings(this.doctorAssistantId, this.locationId, "");
            }
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "There is no " + dayName + " between selected dates");
        }
    }
    /**
     * Returns false and alerts when the To date is empty, as it is after any date pick since
     * clearAll blanks headerText.
     */
    public final boolean validateToDate() {
        if (UiHelper.textEquals(binding.headerText, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please Selecte ToDate");
            return false;
        }
        return true;
    }
    /**
     * Shows a date dialog whose earliest allowed date is now and writes the pick into target as
     * "dd-MM-yyyy".
     */
    public final void showDatePicker(final TextView target) {
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.datepicker_dialog);
        Button cancel = dialog.findViewById(R.id.BT_Cancel);
        Button done = dialog.findViewById(R.id.BT_Done);
        final DatePicker datePicker = dialog.findViewById(R.id.DP_Dob);
        datePicker.setMinDate(new Date().getTime());
        cancel.setOnClickListener(new DismissClickListener(dialog));
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every confirmed pick resets the whole selection, including the To date, so
                // picking From always requires picking To again.
                clearAll();
                // Day and month are zero-padded and the month shifted from DatePicker's 0-based
                // index: day 5 with month index 2 becomes "05-03-" followed by the year.
                StringBuilder append = new StringBuilder().append(datePicker.getDayOfMonth() < 10 ? "0" + datePicker.getDayOfMonth() : Integer.valueOf(datePicker.getDayOfMonth())).append("-");
                StringBuilder append1 = append.append(datePicker.getMonth() + 1 < 10 ? "0" + (datePicker.getMonth() + 1) : Integer.valueOf(datePicker.getMonth() + 1)).append("-");
                StringBuilder append2 = append1.append(datePicker.getYear());
                String date = append2.toString();
                target.setText(date);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Last date toggled in onDateSelected; removed from selectedDates when that day's slot length
     * disagrees with the days already chosen.
     */
    private String lastSelectedDate = "";
    /**
     * Routes a timing response: a type "1" response with an empty week-day list is calendar data
     * and restarts CalendarLoadTask; a response with sub-slots adds one day to slotsByDay after a
     * slot-length check and refreshes the shared times; anything else shows the single-day no-slot
     * alert.
     */
    public final void handleTimingResult(final AppointmentTimingResult response) {
        response.getWeekDayList().size();
        response.getType();
        int weekDayCount = response.getWeekDayList().size();
        if (weekDayCount == 0 && response.getType().equals("1")) {
            this.weekDays.clear();
            this.weekDays.addAll(response.getWeekDayList());
            this.slotWiseDays.clear();
            this.slotWiseDays = response.getLstSlotWiseDayList();
            this.appointmentDates.clear();
            this.appointmentDates = response.getAppointmentDateList();
            // New calendar data invalidates the old colors, slot count, summary and previous day.
            binding.calendarView.removeDecorators();
            binding.inputText.setText("");
            binding.tertiaryText.setText("");
            selectedDay = null;
            this.maxDate = response.getMaximumDate();
            // Loads run one at a time on this screen's executor.
            this.slotLoadTask = new CalendarLoadTask(this.slotWiseDays, response.getWeekDayList(), this.maxDate, this.appointmentDates).executeOnExecutor(slotExecutor, new Void[0]);
        } else if (response.getLstSubSlotList().size() > 0) {
            new ArrayList<>();
            // Expired sub-slots are skipped; the labels appended here are replaced when
            // SlotLoadTask's onPostExecute clears and rebuilds timeSlotLabels.
            this.subSlots = new ArrayList<>();
            ArrayList<String> endTimes = new ArrayList<>();
            for (SubSlotListWrapper obj : response.getLstSubSlotList()) {
                if (!obj.isValidityExpired()) {
                    this.timeSlotLabels.add(obj.getFromTime());
                    this.subSlots.add(obj);
                    endTimes.add(obj.getToTime());
                }
            }
            ArrayList<SubSlotListWrapper> currentSlots = this.subSlots;
            ArrayList<SubSlotListWrapper> temp = null;
            // Only the first key in HashMap iteration order is read, so the new day is checked
            // against one stored day.
            Iterator it = this.slotsByDay.keySet().iterator();
            if (it.hasNext()) {
                temp = (ArrayList) this.slotsByDay.get(new StringBuilder().append("").append(it.next()).toString());
            }
            // slots of a newly added day must have the same length as the slots already chosen
            boolean isSame = true;
            if (temp != null && temp.size() > 0) {
                try {
                    temp.get(0).getFromTime();
                    temp.get(0).getToTime();
                    // Length in seconds of each day's first slot: "10:00AM" to "10:15AM" gives 900
                    // and "10:00AM" to "10:30AM" gives 1800, which would reject the new day. A
                    // parse failure is swallowed and leaves isSame true.
                    long from = DateUtils.parseDate(temp.get(0).getFromTime().trim(), "hh:mma").getTime();
                    long timeDiff = TimeUnit.MILLISECONDS.toSeconds(DateUtils.parseDate(temp.get(0).getToTime().trim(), "hh:mma").getTime() - from);
                    currentSlots.get(0).getFromTime();
                    currentSlots.get(0).getToTime();
                    long from2 = DateUtils.parseDate(currentSlots.get(0).getFromTime().trim(), "hh:mma").getTime();
                    if (!(timeDiff == TimeUnit.MILLISECONDS.toSeconds(DateUtils.parseDate(currentSlots.get(0).getToTime().trim(), "hh:mma").getTime() - from2))) {
                        isSame = false;
                    }
                } catch (Exception e2) {
                }
            }
            // A mismatch drops the last tapped date from the fixed-mode selection, empties the
            // picker, whose setTimeSlots shows its own alert before this one, and returns before
            // the day is stored.
            if (!isSame) {
                if (!this.lastSelectedDate.equals("") && this.selectedDates.size() > 0) {
                    this.selectedDates.remove(this.lastSelectedDate);
                }
                setTimeSlots(new ArrayList<>());
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Selected day's time slots are different.\n Please set separate appointment for different time slot.");
                return;
            }
            // Filed under selectedWeekDay, set by onDateSelected or selectWeekDay before the
            // request; an existing entry for that week day is overwritten.
            this.slotsByDay.put(new StringBuilder().append("").append(this.selectedWeekDay).toString(), this.subSlots);
            // SlotLoadTask's methods are called directly, so the intersection runs on the current
            // thread and onPreExecute is not invoked.
            SlotLoadTask slotTask = new SlotLoadTask();
            slotTask.onPostExecute(slotTask.doInBackground(new String[]{""}));
            // Replaced on each sub-slot result, so it checks allocation against the latest
            // response only.
            binding.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int i = DEFAULT_INDEX;
                    timeSlotLabels.size();
                    timeSlotLabels.toString();
                    // newVal indexes timeSlotLabels; picking a time clears any slot count and
                    // summary already entered.
                    String selectedLabel = (String) timeSlotLabels.get(newVal);
                    selectedTime = selectedLabel;
                    if (!binding.inputText.getText().toString().trim().isEmpty()) {
                        binding.inputText.getText().clear();
                        binding.tertiaryText.setText("");
                    }
                    // If the picked time belongs to an allocated sub-slot, the count and summary
                    // are cleared again and the search stops.
                    for (SubSlotListWrapper subSlotByTime : response.getLstSubSlotList()) {
                        if (subSlotByTime.getFromTime().equals(selectedLabel) && subSlotByTime.isAllocated()) {
                            binding.tertiaryText.setText("");
                            binding.inputText.setText("");
                            subSlotByTime.isAllocated();
                            return;
                        }
                    }
                }
            });
        } else {
            // No sub-slots: the flag makes setTimeSlots show the single-day message.
            noSlotAlertShown = true;
            setTimeSlots(new ArrayList<>());
        }
    }
    /**
     * Writes the readable summary into tertiaryText and rebuilds appointmentContent from the same
     * parts. timeSlots gives the time span: one slot shows its from time; more show the first from
     * time and that of the element ObservationUtils.getFromEnd(timeSlots, 1) returns.
     */
    public final void buildAppointmentSummary(ArrayList<SubSlotListWrapper> timeSlots) throws Exception {
        int i;
        StringBuilder summary = new StringBuilder();
        appointmentContent = new StringBuilder();
        // Fixed mode lists dates in selectedDates insertion order, not sorted; the total is added
        // only for three or more dates.
        if (binding.firstRadio.isChecked()) {
            summary.append("Set Appointment on  ");
            appointmentContent.append(" ");
            int i2 = 0;
            while (true) {
                if (i2 >= this.selectedDates.size()) {
                    break;
                }
                if (i2 == 0) {
                    summary.append(DateUtils.reformatDate(this.selectedDates.get(i2).toString(), "yyyy-MM-dd", "dd MMM yyyy"));
                    appointmentContent.append(DateUtils.reformatDate(this.selectedDates.get(i2).toString(), "yyyy-MM-dd", "dd MMM yyyy"));
                } else {
                    summary.append(", " + DateUtils.reformatDate(this.selectedDates.get(i2).toString(), "yyyy-MM-dd", "dd MMM yyyy"));
                    appointmentContent.append(", " + DateUtils.reformatDate(this.selectedDates.get(i2).toString(), "yyyy-MM-dd", "dd MMM yyyy"));
                }
                i2++;
            }
            if (timeSlots.size() == 1) {
                summary.append(" for " + timeSlots.get(0).getFromTime());
                appointmentContent.append(" for " + timeSlots.get(0).getFromTime());
            } else if (timeSlots.size() > 1) {
                summary.append(" for " + timeSlots.get(0).getFromTime());
                summary.append(" to " + ((SubSlotListWrapper) ObservationUtils.getFromEnd(timeSlots, 1)).getFromTime());
                appointmentContent.append(" for " + timeSlots.get(0).getFromTime());
                appointmentContent.append(" to " + ((SubSlotListWrapper) ObservationUtils.getFromEnd(timeSlots, 1)).getFromTime());
            }
            if (this.selectedDates.size() > 2)
                summary.append(". Total Appointments : " + this.selectedDates.size());
            binding.tertiaryText.setText(summary.toString());
        } else if (binding.secondRadio.isChecked()) {
            // Index 0 is blank so DAY_OF_WEEK values 1 to 7 index the names directly.
            String[] weekDays = {"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            // maxDate starts at the From date and walks day by day to To inclusive, collecting
            // every date on a chosen week day and each distinct week day met.
            Date maxDate = DateUtils.parseDate(binding.titleText.getText().toString(), "dd-MM-yyyy");
            Date finalMaxDate = DateUtils.parseDate(DateUtils.getNextDay(DateUtils.parseDate(binding.headerText.getText().toString(), "dd-MM-yyyy")), "dd-MM-yyyy");
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> weekdays = new ArrayList<>();
            while (maxDate.before(finalMaxDate)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(maxDate);
                int dayOfWeek = calendar.get(7);
                DateUtils.formatDate(maxDate, "yyyy-MM-dd");
                if (this.selectedWeekDays.contains("" + dayOfWeek)) {
                    DateUtils.formatDate(maxDate, "yyyy-MM-dd");
                    if(!weekdays.contains("" + dayOfWeek)){
                        weekdays.add("" + dayOfWeek);
                    }
                    dates.add(DateUtils.formatDate(maxDate, "yyyy-MM-dd"));
                }
                maxDate = DateUtils.parseDate(DateUtils.getNextDay(maxDate), "dd-MM-yyyy");
            }
            dates.size();
            if (dates.size() > 0) {
                if (dates.size() > 1) {
                    summary.append("Set Appointment every ");
                    appointmentContent.append(" every ");
                    // Single-digit strings sort in numeric order, so names come Sunday first: "2",
                    // "4", "6" give "Monday, Wednesday and Friday", and "2", "4" give "Monday and
                    // Wednesday".
                    Collections.sort(weekdays);
                    for (i = 0; i < weekdays.size(); i++) {
                        if (i == 0) {
                            summary.append(weekDays[Integer.parseInt(weekdays.get(i).toString())]);
                            appointmentContent.append(weekDays[Integer.parseInt(weekdays.get(i).toString())]);
                        } else if (i == weekdays.size() - 1) {
                            summary.append(" and " + weekDays[Integer.parseInt(weekdays.get(i).toString())]);
                            appointmentContent.append(" and " + weekDays[Integer.parseInt(weekdays.get(i).toString())]);
                        } else {
                            summary.append(", " + weekDays[Integer.parseInt(weekdays.get(i).toString())]);
                            appointmentContent.append(", " + weekDays[Integer.parseInt(weekdays.get(i).toString())]);
                        }
                    }
                    summary.append(" from " + DateUtils.reformatDate(binding.titleText.getText().toString(), "dd-MM-yyyy", "dd MMM yyyy"));
                    summary.append(" to " + DateUtils.reformatDate(binding.headerText.getText().toString(), "dd-MM-yyyy", "dd MMM yyyy"));
                    appointmentContent.append(" from " + DateUtils.reformatDate(binding.titleText.getText().toString(), "dd-MM-yyyy", "dd MMM yyyy"));
                    appointmentContent.append(" to " + DateUtils.reformatDate(binding.headerText.getText().toString(), "dd-MM-yyyy", "dd MMM yyyy"));
                } else {
                    // A range holding just one matching date is shown as a single appointment
                    // date.
                    summary.append("Set Appointment on ");
                    summary.append(DateUtils.reformatDate(dates.get(0).toString(), "yyyy-MM-dd", "dd MMM yyyy"));
                    appointmentContent.append(" ");
                    appointmentContent.append(DateUtils.reformatDate(dates.get(0).toString(), "yyyy-MM-dd", "dd MMM yyyy"));
                }
                this.selectedSubSlots.size();
                if (timeSlots.size() == 1) {
                    summary.append(" for " + timeSlots.get(0).getFromTime());
                    appointmentContent.append(" for " + timeSlots.get(0).getFromTime());
                } else if (timeSlots.size() > 1) {
                    summary.append(" for the time " + timeSlots.get(0).getFromTime());
                    summary.append(" to " + ((SubSlotListWrapper) ObservationUtils.getFromEnd(timeSlots, 1)).getFromTime());
                    appointmentContent.append(" for " + timeSlots.get(0).getFromTime());
                    // appointmentContent joins the span with " - " while the summary uses " to ".
                    appointmentContent.append(" - " + ((SubSlotListWrapper) ObservationUtils.getFromEnd(timeSlots, 1)).getFromTime());
                }
                // Week-day mode always shows the total, unlike fixed mode.
                summary.append(". Total Appointments : " + dates.size());
                binding.tertiaryText.setText(summary.toString());
            } else {
                // No chosen week day falls in the range: selected sub-slots and inputs are dropped
                // and the alert names the range.
                binding.tertiaryText.setText("");
                binding.inputText.setText("");
                this.selectedSubSlots.clear();
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Selected week day(s) are not between the selected date " + binding.titleText.getText() + " and " + binding.headerText.getText());
            }
        }
    }
    /**
     * Parses selectedDates, sorts them chronologically with DateComparator and appends them as
     * "yyyy-MM-dd" models, duplicates included; validateData relies on the first model being the
     * earliest date.
     */
    public final void collectAppointmentDates(ArrayList<RecurringAppointmentDateModel> models) throws Exception {
        ArrayList<Date> dates = new ArrayList<>();
        for (int i = 0; i < this.selectedDates.size(); i++) {
            dates.add(DateUtils.parseDate(this.selectedDates.get(i).toString(), "yyyy-MM-dd"));
        }
        Collections.sort(dates, new DateComparator());
        for (int i2 = 0; i2 < dates.size(); i2++) {
            models.add(new RecurringAppointmentDateModel(DateUtils.formatDate(dates.get(i2), "yyyy-MM-dd")));
        }
    }

    /**
     * Decides whether the booking can go ahead at the current time, returning that answer and
     * setting the isRelative field. Only when today is among the dates to book and selectedTime is
     * not later than now does isRelative become false; the result is then false in fixed mode, or
     * in week-day mode when today is the only date.
     */
    public final boolean isRelative() throws Exception {
        boolean allowed = true;
        this.isRelative = true;
        String todayDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        boolean duplicate = false;
        ArrayList dates = new ArrayList();
        if (binding.firstRadio.isChecked()) {
            this.selectedDates.size();
            int flags2 = AppUtils.NO_FLAGS;
            this.selectedDates.toString();
            if (this.selectedDates.size() <= 0 || !this.selectedDates.contains(todayDate)) {
                duplicate = false;
            } else {
                duplicate = true;
            }
        } else if (binding.secondRadio.isChecked()) {
            dates = new ArrayList();
            try {
                Date minDate = DateUtils.parseDate(binding.titleText.getText().toString(), "dd-MM-yyyy");
                Date finalMaxDate = DateUtils.parseDate(DateUtils.getNextDay(DateUtils.parseDate(binding.headerText.getText().toString(), "dd-MM-yyyy")), "dd-MM-yyyy");
                while (minDate.before(finalMaxDate)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(minDate);
                    int dayOfWeek = calendar.get(7);
                    DateUtils.formatDate(minDate, "yyyy-MM-dd");
                    int flags3 = AppUtils.NO_FLAGS;
                    if (this.selectedWeekDays.contains("" + dayOfWeek)) {
                        DateUtils.formatDate(minDate, "yyyy-MM-dd");
                        dates.add(DateUtils.formatDate(minDate, "yyyy-MM-dd"));
                    }
                    minDate = DateUtils.parseDate(DateUtils.getNextDay(minDate), "dd-MM-yyyy");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dates.size();
            int flags4 = AppUtils.NO_FLAGS;
            if (dates.size() <= 0 || !dates.contains(todayDate)) {
                duplicate = false;
            } else {
                duplicate = true;
            }
        }
        int flags5 = AppUtils.NO_FLAGS;
        if (duplicate) {
            DateUtils.getCurrentDate("HH:mm");
            // Both strings carry only a time of day, so clock times are compared: "09:30AM"
            // checked at 10:15 gives a negative difference and counts as passed.
            if (DateUtils.parseDate(this.selectedTime.trim(), "hh:mma").getTime() - DateUtils.parseDate(DateUtils.getCurrentDate("HH:mm"), "HH:mm").getTime() <= 0L) {
                // today's slot has already passed
                this.isRelative = false;
                // Week-day mode with several dates stays allowed; validateData then leaves today
                // out of them.
                if (!binding.secondRadio.isChecked() || dates.size() == 1) {
                    allowed = false;
                }
            }
        }
        return allowed;
    }
    /**
     * Maximum date from the last calendar-type result; CalendarLoadTask receives it as its initial
     * to date.
     */
    private String maxDate = "";
    @Override
    public final void onMonthChanged(CalendarDay day) {
        binding.calendarView.invalidateDecorators();
        day.getDate().toString();
        this.pendingDay = day;
        if (this.weekDays != null) {
            this.skipNextSelection = true;
            binding.calendarView.removeDecorators();
            this.slotLoadTask = new CalendarLoadTask(this.slotWiseDays, this.weekDays, this.maxDate, this.appointmentDates).executeOnExecutor(slotExecutor, new Void[0]);
        }
    }
    /**
     * Month day from the last onMonthChanged; while it is null CalendarLoadTask finds no available
     * days.
     */
    private CalendarDay pendingDay;

    /**
     * Previously tapped available day, or null; onDateSelected recolors it when another day is
     * tapped.
     */
    private CalendarDay selectedDay;
    /**
     * Resets selection state: chosen dates, week days, sub-slots, the To date, slot count,
     * summary, week-day colors and slotsByDay. The From date, week-day flags and calendar data are
     * left as they are.
     */
    public final void clearAll() {
        this.selectedDates.clear();
        this.selectedWeekDays.clear();
        this.selectedSubSlots.clear();
        binding.headerText.setText("");
        binding.inputText.setText("");
        binding.tertiaryText.setText("");
        resetTextColors();
        this.slotsByDay.clear();
        try {
            // Placed last and wrapped in try, so an exception from the picker is swallowed after
            // everything else has been reset.
            binding.numberPicker.setValue(0);
        } catch (Exception exception) {
        }
    }

    /**
     * Binds the layout, styles it, wires every listener and starts the doctor-list request; the
     * doctor spinner's selection in turn starts the location request, and the location spinner the
     * timing request.
     */
    @Override
    public final void init(ViewDataBinding dataBinding) {
        this.binding = (RecurringAppointmentActivityBinding) dataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        getWindow().setSoftInputMode(2);
        this.binding.dateLabel.setTypeface(typeface);
        this.binding.dayLabel.setTypeface(typeface);
        this.binding.hourLabel.setTypeface(typeface);
        this.binding.yearLabel.setTypeface(typeface);
        this.binding.subtitleText.setTypeface(typeface);
        this.binding.weekdayLabel.setTypeface(typeface);
        this.binding.monthLabel.setTypeface(typeface);
        this.binding.secondLabel.setTypeface(typeface);
        this.binding.totalLabel.setTypeface(typeface);
        this.binding.secondLabel.setTypeface(typeface);
        this.binding.totalLabel.setTypeface(typeface);
        this.binding.minuteLabel.setTypeface(typeface);
        this.binding.amountLabel.setTypeface(typeface);
        resetTextColors();
        this.activity = this;
        binding.primaryText.setTypeface(typeface);
        binding.primaryText.setVisibility(View.VISIBLE);
        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // Starts with the fixed-date views visible; the mode listener below switches the same five
        // views.
        binding.innerLayout.setVisibility(View.GONE);
        binding.secondaryText.setVisibility(View.GONE);
        binding.containerLayout.setVisibility(View.VISIBLE);
        binding.captionText.setVisibility(View.VISIBLE);
        binding.calendarFooter.setVisibility(View.VISIBLE);
        try {
            // From and To both default to today in "dd-MM-yyyy"; a failure leaves them as the
            // layout set them.
            binding.titleText.setText(DateUtils.getCurrentDate("dd-MM-yyyy"));
            binding.headerText.setText(DateUtils.getCurrentDate("dd-MM-yyyy"));
        } catch (Exception e) {
        }
        this.patientId = getIntent().getStringExtra("patientId");
        // Created before setTimeSlots and any listener, since selections call into it.
        this.presenter = new AppointmentRepository(this, this);
        // The picker starts with only the placeholder label.
        ArrayList<String> timeSlots = new ArrayList<>();
        timeSlots.add("No Time Slot");
        setTimeSlots(timeSlots);
        binding.tertiaryText.setText("");
        this.fromPicker = this.binding.calendarView.getPreviousButton();
        this.toPicker = this.binding.calendarView.getNextButton();
        binding.calendarView.setOnDateChangedListener(this);
        binding.calendarView.setShowOtherDates(0);
        CharSequence[] array = getResources().getTextArray(R.array.custom_months);
        binding.calendarView.setTitleFormatter(new TextArrayAdapter(array));

        // Calendar range runs from the first day of the current year to the last day of next year,
        // using field 1 (YEAR) and months 0 and 11.
        Calendar instance = Calendar.getInstance();
        binding.calendarView.setSelectedDate(instance.getTime());
        binding.calendarView.setOnMonthChangedListener(this);
        Calendar instance2 = Calendar.getInstance();
        instance2.set(instance2.get(1), 0, 1);
        Calendar instance3 = Calendar.getInstance();
        instance3.set(instance2.get(1) + 1, 11, 31);
        MaterialCalendarView.StateBuilder stateBuilder = binding.calendarView.state().edit();
        stateBuilder.setMinimumDate(instance2.getTime());
        stateBuilder.setMaximumDate(instance3.getTime());
        stateBuilder.commit();
        binding.calendarView.addDecorators(new DecoratorSetter(activity), new DayDecorator(), this.decoratorHolder);
        binding.calendarView.setSelectionMode(2);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.bottomLayout.bringToFront();
        // Both date fields open the picker dialog, which clears the selection on confirm.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showDatePicker(binding.titleText);
            }
        });
        binding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showDatePicker(binding.headerText);
            }
        });
        // Week-day mode is checked before the group listener below is attached, so these calls do
        // not switch the visibility set above.
        binding.secondRadio.setChecked(true);
        binding.firstRadio.setChecked(false);
        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fromPicker.performClick();
            }
        });
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                toPicker.performClick();
            }
        });
        // Fixed mode shows the calendar views and hides the week-day views; week-day mode does the
        // reverse.
        binding.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                if (binding.firstRadio.getId() == checkedId) {
                    binding.innerLayout.setVisibility(View.GONE);
                    binding.secondaryText.setVisibility(View.GONE);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                    binding.captionText.setVisibility(View.VISIBLE);
                    binding.calendarFooter.setVisibility(View.VISIBLE);
                } else if (binding.secondRadio.getId() == checkedId) {
                    binding.innerLayout.setVisibility(View.VISIBLE);
                    binding.secondaryText.setVisibility(View.VISIBLE);
                    binding.containerLayout.setVisibility(View.GONE);
                    binding.captionText.setVisibility(View.GONE);
                    binding.calendarFooter.setVisibility(View.GONE);
                }
            }
        });
        binding.startSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Picking a doctor discards all selections and requests that doctor's locations
                // under the master doctor id, with LocationListCallback taking the reply.
                doctorAssistantId = doctors.get(position).getDoctorAssistantId();
                clearAll();
                selectedDates.clear();
                resetTextColors();
                String assistantId = doctorAssistantId;
                AppointmentRepository repository = presenter;
                // Without a network the alert comes from a string resource and nothing is
                // requested.
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance(repository.context).show();
                    GetLocationListRequestModel model = new GetLocationListRequestModel();
                    model.setCommandType("get_list_location");
                    model.setDoctorAssistantId(assistantId);
                    model.setLastCheckedDtm("");
                    model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    Call<String> slotLocationList = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).getSlotLocationList(model);
                    new Gson().toJson(model);
                    slotLocationList.enqueue(new LocationListCallback(repository));
                } else {
                    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                    Context context = repository.context;
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.endSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Picking a location resets selections and calendar colors, then asks for
                    // timings with an empty date, the same form selectWeekDay uses when no
                    // calendar data exists. Any exception is ignored and leaves locationId as it
                    // was if the lookup failed.
                    locationId = locations.get(position).getLocationId();
                    clearAll();
                    selectedDates.clear();
                    resetTextColors();
                    binding.calendarView.removeDecorators();
                    presenter.loadAppointmentTimings(doctorAssistantId, locationId, "");
                } catch (Exception e) {
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Validation sends the request only when every check passes.
                validateData();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reset clears the stored selection and the calendar widget's own selected dates.
                clearAll();
                binding.calendarView.clearSelection();
            }
        });
        binding.inputText.addTextChangedListener(new SlotCountWatcher(this));

        ListItemAdapter listItemAdapter = new ListItemAdapter(this.activity, this.doctors, true);
        binding.startSpinner.setAdapter(listItemAdapter);
        this.binding.dateLabel.setOnClickListener(new MondayClickListener(this));
        this.binding.dayLabel.setOnClickListener(new TuesdayClickListener(this));
        this.binding.hourLabel.setOnClickListener(new WednesdayClickListener(this));
        this.binding.yearLabel.setOnClickListener(new ThursdayClickListener(this));
        this.binding.subtitleText.setOnClickListener(new FridayClickListener(this));
        this.binding.weekdayLabel.setOnClickListener(new SaturdayToggleListener(this));
        this.binding.monthLabel.setOnClickListener(new SundayToggleListener(this));
        AppointmentRepository repository = this.presenter;
        // Doctor list request, sent once from init; the network check is repeated inside, and that
        // inner failure branch also dismisses the loader shown just before it.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(repository.context).show();
            if (NetworkUtils.isNetworkConnected()) {
                GetDoctorListRequestModel model = new GetDoctorListRequestModel();
                model.setCommandType("api_doctor_list_for_time_slot");
                model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                model.setLastCheckedDtm("");
                Call<String> allDoctorList = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).getAllDoctorList(model);
                new Gson().toJson(model);
                allDoctorList.enqueue(new DoctorListCallback(repository));
            } else {
                LoaderDialog.getInstance(repository.context).dismiss();
                EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                Context context = repository.context;
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
            }
        } else {
            EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
            Context context = repository.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
        }
    }

    /**
     * Confirmation accepted: hide the confirmation layout and leave the screen.
     */
    @Override
    public final void onPositive() {
        binding.bottomLayout.setVisibility(View.GONE);
        finish();
    }

    /**
     * Checks the input, builds the booking request and sends it. A slot count is required;
     * week-day mode also needs From, To and at least one week day and rebuilds selectedDates from
     * that range, while fixed mode needs one tapped date. The request's first date and time come
     * from the earliest sorted date and selectedTime.
     */
    public final void validateData() {
        String timeslotId = "";
        if (!MiscUtils.isTextEqual(binding.inputText, "")) {
            try {
                String finalFromDate;
                String finalToDate;

                ArrayList<RecurringAppointmentDateModel> appointmentDates = new ArrayList<>();
                binding.secondRadio.isChecked();
                binding.firstRadio.isChecked();
                if (binding.secondRadio.isChecked()) {

                    if (binding.titleText.getText().toString().trim().equals("")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please Select From Date");
                        return;
                    }
                    if (binding.headerText.getText().toString().trim().equals("")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please Select To Date");
                        return;
                    }
                    selectedDates.clear();
                    selectedWeekDays.toString();
                    if (selectedWeekDays.size() == 0) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please Select weekdays");
                        return;
                    }

                    // maxDate1 holds the From text and minDate1 the To text; the walk runs from
                    // From to To inclusive.
                    String maxDate1 = binding.titleText.getText().toString().trim();
                    String minDate1 = binding.headerText.getText().toString().trim();

                    Date maxDate = DateUtils.parseDate(maxDate1, "dd-MM-yyyy");
                    Date minDate = DateUtils.parseDate(minDate1, "dd-MM-yyyy");
                    Date finalMaxDate = DateUtils.parseDate(DateUtils.getNextDay(minDate), "dd-MM-yyyy");
                    String todayDate = DateUtils.getCurrentDate("yyyy-MM-dd");
                    while (maxDate.before(finalMaxDate)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(maxDate);
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                        DateUtils.formatDate(maxDate, "yyyy-MM-dd");
                        if (selectedWeekDays.contains("" + dayOfWeek)) {
                            DateUtils.formatDate(maxDate, "yyyy-MM-dd");
                            // When isRelative() found today's time already passed, today is left
                            // out of the generated dates.
                            if (!isRelative) {
                                if (!DateUtils.formatDate(maxDate, "yyyy-MM-dd").equals(todayDate)) {
                                    selectedDates.add(DateUtils.formatDate(maxDate, "yyyy-MM-dd"));
                                }
                            } else {
                                selectedDates.add(DateUtils.formatDate(maxDate, "yyyy-MM-dd"));
                            }
                        }
                        maxDate = DateUtils.parseDate(DateUtils.getNextDay(maxDate), "dd-MM-yyyy");
                    }
                    // From and To are sent as the entered range in "yyyy-MM-dd", not as the first
                    // and last matching dates.
                    finalFromDate = DateUtils.reformatDate(binding.titleText.getText().toString().trim(), "dd-MM-yyyy", "yyyy-MM-dd");
                    finalToDate = DateUtils.reformatDate(binding.headerText.getText().toString().trim(), "dd-MM-yyyy", "yyyy-MM-dd");
                    collectAppointmentDates(appointmentDates);
                } else if (binding.firstRadio.isChecked()) {
                    if (selectedDates.size() == 0) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Select atleast one day");
                        return;
                    }
                    collectAppointmentDates(appointmentDates);
                    if (appointmentDates.size() > 0) {
                        // Fixed mode sends the earliest and latest tapped dates as the range.
                        finalFromDate = appointmentDates.get(0).getAppointmentDate();
                        finalToDate = appointmentDates.get(appointmentDates.size() - 1).getAppointmentDate();
                    } else {
                        finalToDate = "";
                        finalFromDate = "";
                    }
                } else {
                    finalToDate = "";
                    finalFromDate = "";
                }

                // The 12-hour label becomes 24-hour text, so "02:30PM" gives "14:30", prefixed
                // with the earliest date. With no dates, get(0) throws and the catch below ends
                // the method without sending.
                String finalTime = DateUtils.formatDate(DateUtils.parseDate(selectedTime.trim(), "hh:mma"), "HH:mm");
                String finalDate = appointmentDates.get(0).getAppointmentDate().trim() + " " + finalTime;
                String SlotBook = binding.inputText.getText().toString().trim();
                ArrayList<RecurringAppointmentSubSlotIdModel> recurringAppointmentSubSlotIds = new ArrayList<>();
                // Every selected sub-slot id is sent; the time-slot id kept is that of the last
                // one, or empty when none is selected.
                for (int i = 0; i < selectedSubSlots.size(); i++) {
                    timeslotId = selectedSubSlots.get(i).getTimeSlotId();
                    recurringAppointmentSubSlotIds.add(new RecurringAppointmentSubSlotIdModel(selectedSubSlots.get(i).getSubSlotId()));
                }

                InsertRecurringAppointmentRequest requestModel = new InsertRecurringAppointmentRequest();

                requestModel.setDoctorId(doctorAssistantId);
                requestModel.setLocationId(locationId);
                requestModel.setPatientId(patientId);
                requestModel.setNoOfSlotBook(SlotBook);
                // Mode flags: week-day mode is sent as relative and fixed-date mode as fixed, each
                // "1" or "0".
                requestModel.setIsRelative(binding.secondRadio.isChecked() ? "1" : "0");
                requestModel.setIsFixed(binding.firstRadio.isChecked() ? "1" : "0");
                requestModel.setFromDate(finalFromDate);
                requestModel.setToDate(finalToDate);
                requestModel.setIsSundaySelect(sundaySelected ? "1" : "0");
                requestModel.setIsMondaySelect(mondaySelected ? "1" : "0");
                requestModel.setIsTuesdaySelect(tuesdaySelected ? "1" : "0");
                requestModel.setIsWednesdaySelect(wednesdaySelected ? "1" : "0");
                requestModel.setIsThursdaySelect(thursdaySelected ? "1" : "0");
                requestModel.setIsFridaySelect(fridaySelected ? "1" : "0");
                requestModel.setIsSaturdaySelect(saturdaySelected ? "1" : "0");
                requestModel.setCreatedBy(EvraVoDoctorApplication.getDoctorId());
                requestModel.setSubslotIdList(recurringAppointmentSubSlotIds);
                requestModel.setAppointmentDates(appointmentDates);
                requestModel.setTimeSlotId(timeslotId);
                requestModel.setAppointmentDateTime(finalDate);
                requestModel.setAppointmentContent(appointmentContent.toString());

                new Gson().toJson(requestModel);


                // The confirmation layout is shown before the request is handed over; onPositive
                // and onNegative hide it.
                binding.bottomLayout.setVisibility(View.VISIBLE);
                // Any exception while building the request, such as a failed time parse, lands in
                // the empty catch and nothing is sent.
                this.presenter.insertRecurringAppointment(requestModel);

            } catch (Exception e) {
            }
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please select no. of slot");
        }
    }

    @Override
    public final void onNegative() {
        this.binding.bottomLayout.setVisibility(View.GONE);
    }

    public final void showDoctorUnavailable(String docNM) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Doctor not available on " + docNM);
    }

    /**
     * Computes the start times shared by all days in slotsByDay and loads them into the picker;
     * handleTimingResult calls its methods directly instead of executing it.
     */
    public final class SlotLoadTask extends AsyncTask<String, String, String> {
        @Override
        protected final void onPreExecute() {
            LoaderDialog.getInstance(activity).show();
        }

        /**
         * Same intersection as the deselect branch of onDateSelected: a slot is kept when its from
         * time lies between each day's first start time and last from time, then deduplicated by
         * sub-slot id and from time. Leaves the result in subSlots and returns null.
         */
        @Override
        protected final String doInBackground(String... postData) {
            LoaderDialog.getInstance(activity).show();
            ArrayList<SubSlotListWrapper> temp = new ArrayList<>();
            if (slotsByDay.size() > 1) {
                ArrayList<String> tempSubSlotID = new ArrayList<>();
                ArrayList<ArrayList<SubSlotListWrapper>> tempList = new ArrayList<>();
                for (Object obj : slotsByDay.keySet()) {
                    tempList.add((ArrayList) slotsByDay.get(new StringBuilder().append("").append(obj).toString()));
                }
                try {
                    String date1 = DateUtils.getCurrentDate("dd-MM-yyyy");
                    tempList.size();
                    for (int i = 0; i < tempList.size(); i++) {
                        ArrayList<SubSlotListWrapper> outerList = tempList.get(i);
                        for (int j = 0; j < outerList.size(); j++) {
                            SubSlotListWrapper itemobj = outerList.get(j);
                            Date itemTime = DateUtils.parseDate((new StringBuilder()).append(date1).append(" ").append(itemobj.getFromTime().trim()).toString(), "dd-MM-yyyy hh:mma");
                            itemobj.getFromTime();
                            // one "true"/"false" entry per slot of every selected day
                            ArrayList<String> availablitiesArray = new ArrayList<>();

                            for (int k = 0; k < tempList.size(); k++) {
                                ArrayList<SubSlotListWrapper> list2 = tempList.get(k);
                                for (int l = 0; l < list2.size(); l++) {
                                    // Every pass reads the same first and last slot of list2, so
                                    // each day contributes identical entries, one per slot; only
                                    // whether any entry is false affects the result.
                                    SubSlotListWrapper itemobj2 = list2.get(0);
                                    SubSlotListWrapper item2 = list2.get(list2.size() - 1);

                                    Date item2Time = DateUtils.parseDate((new StringBuilder()).append(date1).append(" ").append(itemobj2.getStartTime().trim()).toString(), "dd-MM-yyyy hh:mma");
                                    Date item2Time2 = DateUtils.parseDate((new StringBuilder()).append(date1).append(" ").append(item2.getFromTime().trim()).toString(), "dd-MM-yyyy hh:mma");

                                    itemobj.getStartTime();
                                    itemobj2.getFromTime();
                                    itemobj2.getEndTime();
                                    availablitiesArray.add("" + ((itemTime.compareTo(item2Time) >= 0) && (itemTime.compareTo(item2Time2) <= 0)));
                                }
                            }
                            if ((availablitiesArray.size() > 0) && (!availablitiesArray.contains("false")) && (!tempSubSlotID.contains(itemobj.getSubSlotId()))) {
                                tempSubSlotID.add(itemobj.getSubSlotId().trim());
                                boolean match = false;
                                itemobj.getFromTime();
                                for (int x = 0; x < temp.size(); x++) {
                                    if (((SubSlotListWrapper) temp.get(x)).getFromTime().trim().equals(itemobj.getFromTime().trim())) {
                                        match = true;
                                        break;
                                    }
                                }
                                if (!match) {
                                    temp.add(itemobj);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (slotsByDay.size() > 0) {
                // Single day: its stored list is taken as is.
                for (Object obj : slotsByDay.keySet()) {
                    temp = (ArrayList) slotsByDay.get(new StringBuilder().append("").append(obj).toString());
                }
            }
            temp.size();
            temp.toString();
            LoaderDialog.getInstance(activity).dismiss();
            subSlots = temp;

            return null;
        }

        @Override
        protected final void onPostExecute(String postData) {
            LoaderDialog.getInstance(activity).dismiss();
            ArrayList<String> endTimes = new ArrayList<>();
            if (subSlots.size() > 0) {
                Collections.sort(subSlots, new SubSlotTimeComparator());
                timeSlotLabels.clear();
                endTimes.clear();
                for (int i = 0; i < subSlots.size(); i++) {
                    timeSlotLabels.add(subSlots.get(i).getFromTime());
                    endTimes.add(subSlots.get(i).getToTime());
                }
            } else {
                timeSlotLabels.clear();
                endTimes.clear();
            }
            subSlots.size();
            timeSlotLabels.size();
            timeSlotLabels.toString();
            // Loaded before the placeholder is appended, so on an empty result setTimeSlots shows
            // its own placeholder and alert, and timeSlotLabels then holds "No Time Slot" for the
            // picker listener.
            setTimeSlots(timeSlotLabels);

            String str = "No Time Slot";
            if (timeSlotLabels.size() > 0) {
                str = (String) timeSlotLabels.get(0);
            } else {
                timeSlotLabels.add("No Time Slot");
            }
            timeSlotLabels.size();
            timeSlotLabels.toString();
            // selectedTime becomes "No Time Slot" when nothing is shared.
            selectedTime = str;
            binding.tertiaryText.setText("");
            binding.inputText.setText("");
        }
    }

    /**
     * Turns slot ranges and booked dates into calendar days: available days are dates from today
     * on that fall inside a range on one of its week days, unavailable days are the booked dates.
     * It runs on slotExecutor and colors the calendar when done.
     */
    private final class CalendarLoadTask extends AsyncTask<Void, Void, List<CalendarDay>> {
        String fromDateString;
        HashMap<Integer, ArrayList<Object>> dayMap;
        List<Integer> weekDayList;
        String toDateString;

        /**
         * Stores the week days and maximum date, writes the given lists into the activity fields,
         * and builds dayMap, where index i holds entry i's week-day list and its [from date, to
         * date] strings. Every week-day id is also appended to weekDayIds.
         */
        CalendarLoadTask(List<LstSlotWiseDayList> slotWiseDayList, List<Integer> weekDay, String maxdate, List<AppointmentDateList> appointmentdate) {
            new ArrayList<>();
            this.weekDayList = weekDay;
            this.toDateString = maxdate;
            this.dayMap = new HashMap<>();
            RecurringAppointmentActivity.this.slotWiseDays = slotWiseDayList;
            RecurringAppointmentActivity.this.appointmentDates = appointmentdate;
            ArrayList weekDayLists = new ArrayList<>();
            RecurringAppointmentActivity.this.slotWiseDays.size();
            int flags = AppUtils.NO_FLAGS;

            if (RecurringAppointmentActivity.this.slotWiseDays != null) {
                for (int i = 0; i < RecurringAppointmentActivity.this.slotWiseDays.size(); i++) {
                    ArrayList<Object> holder = new ArrayList<>();
                    ArrayList tempHOlder = new ArrayList<>();
                    tempHOlder.add(((LstSlotWiseDayList) RecurringAppointmentActivity.this.slotWiseDays.get(i)).getFromDate());
                    tempHOlder.add(((LstSlotWiseDayList) RecurringAppointmentActivity.this.slotWiseDays.get(i)).getToDate());
                    weekDayLists.add(((LstSlotWiseDayList) RecurringAppointmentActivity.this.slotWiseDays.get(i)).getWeekDayList());
                    holder.add(((LstSlotWiseDayList) RecurringAppointmentActivity.this.slotWiseDays.get(i)).getWeekDayList());
                    holder.add(tempHOlder);
                    this.dayMap.put(i, holder);
                }
            }
            for (int i2 = 0; i2 < weekDayLists.size(); i2++) {
                ArrayList dayList = (ArrayList) weekDayLists.get(i2);
                for (int j = 0; j < dayList.size(); j++) {
                    // Ids accumulate across tasks in weekDayIds; selectWeekDay only checks whether
                    // the list is empty.
                    RecurringAppointmentActivity.this.weekDayIds.add(Integer.parseInt(dayList.get(j).toString()));
                }
            }
            this.dayMap.size();
            int flags2 = AppUtils.NO_FLAGS;
            RecurringAppointmentActivity.this.weekDayIds.size();
            RecurringAppointmentActivity.this.weekDayIds.toString();
        }

        @Override
        protected final List<CalendarDay> doInBackground(Void... params) {
            // A fresh list replaces availableDays, so onDateSelected sees an empty set until this
            // loop has filled it.
            RecurringAppointmentActivity.this.availableDays = new ArrayList<>();

            // Work happens only when pendingDay is set, that is, after onMonthChanged has run at
            // least once.
            for (int i = 0; i < this.dayMap.size(); i++) {
                if (RecurringAppointmentActivity.this.pendingDay != null) {
                    final ArrayList<Date> availableDatesList = new ArrayList<>();
                    try {
                        // Range bounds are converted from "dd-MMM-yyyy" to "yyyy-MM-dd"; if that
                        // fails, the previous entry's bounds, or the maximum date for
                        // toDateString, are reused.
                        this.toDateString = AppUtils.reformatDate((String) ((ArrayList) this.dayMap.get(i).get(1)).get(1), "dd-MMM-yyyy", "yyyy-MM-dd");
                        this.fromDateString = AppUtils.reformatDate((String) ((ArrayList) this.dayMap.get(i).get(1)).get(0), "dd-MMM-yyyy", "yyyy-MM-dd");
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        int flags = AppUtils.NO_FLAGS;
                    }

                    for (Integer weekDayId : (List<Integer>) this.dayMap.get(i).get(0)) {
                        int dayOfWeek = weekDayId;
                        new CalendarDay().getCalendar().clear();
                        final CalendarDay currentDay = RecurringAppointmentActivity.this.pendingDay;
                        Calendar calendar = Calendar.getInstance();
                        // The week-day id becomes a day name in the default locale, for example 2
                        // gives Monday's name, which the walk below matches against each date's
                        // name.
                        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                        String findDayName = new SimpleDateFormat("EEEE").format(calendar.getTime());
                        AppUtils.reformatDate(currentDay.getDate().toString(), "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd");
                        currentDay.getCalendar().add(Calendar.DATE, currentDay.getCalendar().getActualMaximum(Calendar.DATE) - 1);

                        String minDateStr = this.fromDateString;
                        String maxDateStr = this.toDateString;
                        // every date between the slot's from and to dates that falls on this week day
                        final ArrayList<Date> daysFound = new ArrayList<>();
                        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                        try {
                            Date nextDate = sdf.parse(minDateStr);
                            Date maxDateObj = sdf.parse(maxDateStr);
                            String nextDateStr;
                            // The walk steps a day at a time until the first matching date, then a
                            // week at a time, field 4 being WEEK_OF_YEAR: a range starting on a
                            // Wednesday with Monday wanted collects the date five days in and
                            // every seventh day after it, up to the to date.
                            for (; !nextDate.after(maxDateObj); nextDate = sdf.parse(nextDateStr)) {
                                String day = AppUtils.formatDate(nextDate.getTime(), "EEEE");

                                if (!day.startsWith(findDayName) && !day.equalsIgnoreCase(findDayName)) {
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.setTime(nextDate);
                                    calendar2.add(Calendar.DATE, 1);
                                    nextDateStr = sdf.format(calendar2.getTime());
                                } else {
                                    daysFound.add(nextDate);
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.setTime(nextDate);
                                    calendar2.add(4, 1);
                                    nextDateStr = sdf.format(calendar2.getTime());
                                }
                            }
                        } catch (ParseException e2) {
                            e2.fillInStackTrace();
                            int flags2 = AppUtils.NO_FLAGS;
                        }
                        // drop the dates before today
                        for (Iterator<Date> it = daysFound.iterator(); it.hasNext(); ) {
                            Date eachDate = it.next();
                            eachDate.setSeconds(0);
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.MILLISECOND, 0);
                            String todayDate = sdf.format(cal.getTime());
                            try {
                                Date today = sdf.parse(todayDate);
                                // Today itself is kept; both sides are midnight dates parsed from
                                // "yyyy-MM-dd", so the time of day plays no part.
                                if (!eachDate.after(today) && eachDate.compareTo(today) != 0) {
                                    it.remove();
                                }
                            } catch (ParseException e2) {
                                e2.fillInStackTrace();
                                int flags3 = AppUtils.NO_FLAGS;
                            }
                        }
                        availableDatesList.addAll(daysFound);
                        availableDatesList.toString();
                        int flags4 = AppUtils.NO_FLAGS;
                        currentDay.getCalendar().set(5, currentDay.getCalendar().getActualMinimum(Calendar.DATE));
                        currentDay.getCalendar().set(2, RecurringAppointmentActivity.this.pendingDay.getMonth());

                    }

                    availableDatesList.size();
                    int flags5 = AppUtils.NO_FLAGS;

                    // Each found date becomes a CalendarDay in availableDays, which onDateSelected
                    // and onPostExecute both read.
                    for (Date date : availableDatesList) {
                        CalendarDay cd = CalendarDay.from(date);
                        RecurringAppointmentActivity.this.availableDays.add(cd);
                    }
                }
            }
            RecurringAppointmentActivity.this.appointmentDates.size();
            int flags6 = AppUtils.NO_FLAGS;
            // Booked dates are parsed from "dd-MMM-yyyy"; a failed parse still adds a null entry.
            RecurringAppointmentActivity.this.unavailableDays = new ArrayList<>();
            for (AppointmentDateList appointmentdates : RecurringAppointmentActivity.this.appointmentDates) {
                CalendarDay calendarDayDate = null;
                try {
                    calendarDayDate = CalendarDay.from(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(appointmentdates.getAppointmentDate()));
                } catch (ParseException e3) {
                    e3.fillInStackTrace();
                    int flags7 = AppUtils.NO_FLAGS;
                } catch (Exception e4) {
                    e4.fillInStackTrace();
                    int flags8 = AppUtils.NO_FLAGS;
                }
                RecurringAppointmentActivity.this.unavailableDays.add(calendarDayDate);
            }
            return RecurringAppointmentActivity.this.availableDays;
        }

        @Override
        protected final void onPostExecute(final List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);
            // Colors are applied only while the task held in slotLoadTask is not cancelled; this
            // task's own cancelled state is not checked.
            if (!RecurringAppointmentActivity.this.slotLoadTask.isCancelled()) {
                calendarDays.size();
                int flags = AppUtils.NO_FLAGS;
                RecurringAppointmentActivity.this.unavailableDays.size();
                // Available days get "#669EF2" and booked days "#ff2400", the booked decorator
                // added second.
                if (calendarDays.size() != 0) {
                    ColorDayDecorator d = new ColorDayDecorator(Color.parseColor("#669EF2"), calendarDays);
                    RecurringAppointmentActivity.this.binding.calendarView.addDecorator(d);
                }
                if (RecurringAppointmentActivity.this.unavailableDays.size() != 0) {
                    RecurringAppointmentActivity.this.binding.calendarView.addDecorator(new ColorDayDecorator(Color.parseColor("#ff2400"), RecurringAppointmentActivity.this.unavailableDays));
                }
                CalendarDay today = CalendarDay.today();
                RecurringAppointmentActivity.this.availableDays.size();
                RecurringAppointmentActivity.this.availableDays.toString();
                today.toString();
                // If today is available it is selected as if tapped, which requests today's
                // timings, unless a month change asked to skip this once.
                if (RecurringAppointmentActivity.this.availableDays.contains(today)) {
                    if (!RecurringAppointmentActivity.this.skipNextSelection) {
                        RecurringAppointmentActivity recurringAppointmentActivity = RecurringAppointmentActivity.this;
                        recurringAppointmentActivity.onDateSelected(recurringAppointmentActivity.binding.calendarView, today, true);
                    } else {
                        RecurringAppointmentActivity.this.skipNextSelection = false;
                    }
                }
            }
        }
    }

}
