package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

import adapters.HourAdapter;
import adapters.SlotAdapter;

import app.databinding.CalendarFormBaseBinding;
import app.prescription.callbacks.TrackerUtils;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.DateUtils;
import app.util2.ListItemAdapter;
import app.util2.NetworkUtils;

import patientqueue.PatientQueueFragment;

import contract.RecyclerAppointmentView;
import contract.SlotItem;

import decorators.CalendarDecoratorHolder;
import decorators.ColorDayDecorator;
import decorators.DayDecorator;
import decorators.DecoratorSetter;

import formatters.TextArrayAdapter;

import R.UiHelper;



import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.bookappointment.BookAppointmentActivity;
import apps.driefcasefordoctors.com.appointments.listappointment.model.EventAppointmentCount;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentDateList;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.ClinicsListResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListWrapper;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.LocationListWrapper;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.LstSlotWiseDayList;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.SubSlotListWrapper;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarEventListener;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarSelectionListener;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MonthNavButton;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

// this is for clock view in appointment screen
public class RecyclerAppointmentActivity extends BaseActivity implements View.OnClickListener, CalendarSelectionListener, CalendarEventListener, RecyclerAppointmentView {
    /**
     * Sub slots to be booked. Save sends the first entry's time slot id and from time and the last
     * entry's to time. Rebuilt by the time picker, the duration spinner, onSubSlotSelected and the
     * watcher, and set to null whenever subSlots is dropped.
     */
    private List<SubSlotListWrapper> selectedSlots;
    private RecyclerAppointmentPresenter presenter;
    CalendarFormBaseBinding binding;
    private Toolbar toolbar;
    /**
     * Same object as this; used inside anonymous listeners, where this would be the listener.
     */
    private RecyclerAppointmentActivity activityContext;
    /**
     * Patient details from the launching intent, copied unchanged into the booking bundle on save.
     */
    private String mbNumber, patientName, emailId;
    /**
     * Set from the "fromPQ" extra; when false, onDestroy posts an EventAppointmentCount.
     */
    private boolean fromPatientQueue;
    /**
     * Carries the "Slot Full" error; it is cleared whenever the doctor, clinic, day or picker
     * value changes.
     */
    private TextInputLayout timeInputLayout;
    /**
     * Shows a red circle background while the chosen sub slot is full, and no background
     * otherwise.
     */
    private TextView slotStatusView;

    /**
     * The calendar's own month buttons, clicked programmatically from the next and prev icons in
     * onClick.
     */
    private MonthNavButton leftArrow;
    private MonthNavButton rightArrow;
    /**
     * Days that already have appointments, taken from the last SlotLoaderTask; they are drawn red
     * (#ff2400) instead of blue (#669EF2).
     */
    ArrayList<CalendarDay> bookedDays = new ArrayList<>();
    /**
     * Decorator holder that onDateSelected points at each tapped day before redrawing decorators.
     */
    private final CalendarDecoratorHolder dateSelection = new CalendarDecoratorHolder();
    /**
     * Days with bookable slots, replaced as a whole by each finished SlotLoaderTask.
     * onDateSelected accepts only days in this list, and the watcher uses it to tell expired slots
     * apart.
     */
    private ArrayList<CalendarDay> availableDays = new ArrayList<>();
    /**
     * Month shown on the calendar, updated by onMonthChanged; SlotLoaderTask builds days only
     * while it is non-null.
     */
    private CalendarDay currentDay = CalendarDay.today();
    /**
     * Raw week-day list from the month reply. It is only cleared and refilled, never set to null.
     */
    private ArrayList weekDays = new ArrayList<>();
    public boolean isPanelOpen;
    /**
     * Slot ranges (week days plus from and to dates) from the month reply; SlotLoaderTask's
     * constructor also assigns this field.
     */
    private List<LstSlotWiseDayList> slotWiseDays = new ArrayList<>();
    /**
     * Booked dates from the month reply, turned into bookedDays by SlotLoaderTask.
     */
    private List<AppointmentDateList> appointmentDates = new ArrayList<>();
    private DoctorListWrapper selectedDoctor;
    private LocationListWrapper selectedLocation;
    private SubSlotListWrapper selectedSubSlot;
    /**
     * Last day accepted by onDateSelected. It is used to restore that day's red or blue mark when
     * another day is picked, and is null after an unavailable day is tapped.
     */
    private CalendarDay selectedDay;
    /**
     * Number of consecutive sub slots. Rescheduling starts it from "NoOfSlotBooked" (default 1);
     * later it becomes duration spinner position + 1.
     */
    private int slotCount = 0;
    private String doctorName = "";
    String selectedDoctorId = "";
    /**
     * Start of the current sub slot in the server's "h:mmAM" form, e.g. "9:30AM". The watcher and
     * the slot-building loops compare it trimmed against each sub slot's from time.
     */
    private String selectedFromTime, editLocationId = "";
    private String appointmentId = "", patientIdValue;
    /**
     * Last date of the month reply, handed to SlotLoaderTask.
     */
    private String maximumDate, appointmentDateTime = "", appointmentDate = "", doctorAssistantId;
    /**
     * appointmentTime holds the original start when rescheduling, normalised in init to "h:mmAM"
     * form; empty for a new booking. startTime and endTimeSelected hold the original range used in
     * the summary text.
     */
    private String locationId, appointmentTime = "", remark, endTimeSelected, email, endTime, selectedTime;
    /**
     * Most recent SlotLoaderTask. onDestroy cancels it, and every task's onPostExecute checks this
     * field's cancel flag.
     */
    private AsyncTask<Void, Void, List<CalendarDay>> loadTask;
    /**
     * One worker thread, so month and day loads run one after another in the order they were
     * started.
     */
    private final ExecutorService slotExecutor = Executors.newSingleThreadExecutor();
    private ArrayList<DoctorListWrapper> doctorList;
    private ArrayList<LocationListWrapper> locationList;
    private String patientId;
    /**
     * Chosen duration in milliseconds, added to the start time to compute endTime. Example: "1
     * Hour" gives 60 * 60 * 1000 = 3,600,000.
     */
    private long durationMillis;
    /**
     * Minutes for each duration spinner entry, at the same index as its label; the trailing blank
     * label has no entry here.
     */
    private ArrayList<Integer> durationMinutes;
    private String startTime;
    /**
     * Set when a "Slot Full" error is shown. A reschedule on the original day goes ahead in the
     * watcher only while it is false.
     */
    private boolean slotFull;
    /**
     * Day passed in as "SelectedDate" in dd-MM-yyyy. The first day selection and the first
     * applicable onPostExecute use it, and onPostExecute then sets it to null.
     */
    public String selectedDate;
    /**
     * True only when the intent says "Editing" and the date-time parsed. The watcher sets it false
     * after its first run, so later count changes are checked like a new booking.
     */
    private boolean isEditing;
    /**
     * The first non-editing day selection uses selectedDate instead of the tapped day; this flag
     * makes that happen once.
     */
    private boolean firstSelection = true;
    /**
     * Non-expired sub slots of the selected day, in server order. Several loops take the entries
     * after a start index as the consecutive slots. Null when no slots or locations exist.
     */
    private ArrayList<SubSlotListWrapper> subSlots;
    private SlotAdapter slotAdapter;
    private HourAdapter hourAdapter;
    /**
     * Set by the add and remove icons when they move to another day. If that move lands in another
     * month, the reload's onPostExecute selects navigatedDay and clears the flag.
     */
    boolean monthNavigated;
    CalendarDay navigatedDay;
    /**
     * Hour labels for the horizontal time list, e.g. "9AM"; the one matching the rescheduled hour
     * is marked selected.
     */
    ArrayList<SlotItem> slotItems = new ArrayList<>();
    /**
     * Start time handed to HourAdapter so it can highlight the original sub slot. Cleared from the
     * second showSubSlotsForTime call on.
     */
    String lastSelectedSlot = "";
    /**
     * Counts showSubSlotsForTime calls for the lastSelectedSlot rule above.
     */
    int tapCount = 0;


    @Override
    public final int getLayoutResId() {
        return R.layout.recycler_appointment;
    }

    /**
     * Reads intent extras, wires the views and listeners, sets the calendar range, and starts the
     * doctor load that drives the rest of the screen.
     */
    @Override
    public final void init(ViewDataBinding dataBinding) {
    binding = (CalendarFormBaseBinding) dataBinding;
    EvraVoDoctorApplication.initAnalytics(this);
    activityContext = this;

    Typeface typeface;
    toolbar = findViewById(R.id.toolbar);
    TextView next = toolbar.findViewById(R.id.actionbar_txt_iconright);
    TextView title = toolbar.findViewById(R.id.toolbar_title);
    title.setText(getString(R.string.title_activity_appointment));
    next.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
    next.setVisibility(View.VISIBLE);
    // The toolbar's right-hand action is handled by BackButtonClickListener.
    next.setOnClickListener(new BackButtonClickListener(RecyclerAppointmentActivity.this));
        AppUtils2.setupHideKeyboardOnTouch(toolbar,this);
    if (getIntent() != null) {
        // Patient extras are kept for the booking bundle; fromPQ controls the event posted in
        // onDestroy.
        patientId = getIntent().getStringExtra("PatientID");
        patientName = getIntent().getStringExtra("PatientName");
        mbNumber = getIntent().getStringExtra("mbNumber");
        emailId = getIntent().getStringExtra("emailID");
        fromPatientQueue = getIntent().getBooleanExtra("fromPQ", false);
    }
    presenter = new RecyclerAppointmentPresenter(RecyclerAppointmentActivity.this);
    binding.saveButton.setOnClickListener(this);
    binding.nextIcon.setOnClickListener(this);
    binding.removeIcon.setOnClickListener(this);
    binding.prevIcon.setOnClickListener(this);
    binding.addIcon.setOnClickListener(this);
binding.prevIcon.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
    typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        timeInputLayout = findViewById(R.id.inputTime);
        slotStatusView = findViewById(R.id.slot_status);
        // Rescheduling: read the existing appointment so the picker, spinners and calendar can be
        // preset to it.
        if (getIntent().getBooleanExtra("Editing", false)) {
        remark = getIntent().getStringExtra("Remark");
        appointmentId = getIntent().getStringExtra("AppointmentId");
        getIntent().getStringExtra("TimeSlotId");
        editLocationId = getIntent().getStringExtra("LocationId");
        doctorName = getIntent().getStringExtra("DoctorName");
        // If the extra is absent the booking counts as one sub slot.
        slotCount = getIntent().getIntExtra("NoOfSlotBooked", 1);

            appointmentDateTime = getIntent().getStringExtra("AppointmentDateTime");

        patientIdValue = getIntent().getStringExtra("PatientId");
        email = getIntent().getStringExtra("Email");
        selectedDoctorId = getIntent().getStringExtra("selectedDoctorId") != null ? getIntent().getStringExtra("selectedDoctorId") : "";
        // Example: "02:15PM" splits into "02" and "15PM", so appointmentTime becomes "2:15PM", the
        // hour becomes 14 and the minute 15. If any step throws, isEditing stays false and the
        // screen behaves as a new booking.
        try {
            String[] pieces = appointmentDateTime.split("\\s+");
            appointmentDate = pieces[0].trim();
            appointmentTime = pieces[1].trim();
            String array[] = Pattern.compile("[:]").split(appointmentTime);
            appointmentTime = Integer.parseInt(array[0]) + ":" + array[1];
            isEditing = true;
            // Converts to 24-hour time for the picker: PM adds 12 except for "12". "12:30PM" gives
            // 12, "09:00AM" gives 9.
            int hourOfDay = !array[0].equals("12") && array[1].substring(2).equals("PM")
                    ? Integer.valueOf(array[0]) + 12 : Integer.valueOf(array[0]);
            binding.timePicker.setCurrentHour(hourOfDay);
            binding.timePicker.setCurrentMinute(Integer.valueOf(array[1].substring(0, 2)));
            selectedTime = appointmentTime;
        } catch (Exception e) {
            AppUtils.logToStream("init: Error: " + AppUtils.getStackTraceString(e), "");
        }
    } else {
        // New booking: remember the requested day in dd-MM-yyyy for the first calendar selection.
        selectedDate = getIntent().getStringExtra("SelectedDate");
    }
    // A non-empty appointment id switches the heading to "Update Appointment".
    if (!appointmentId.equals("")) {
        binding.statusText.setText("Update Appointment");
    }
    AppUtils.setSpinnerHeight(binding.typeSpinner);
    AppUtils.setSpinnerHeight(binding.clinicSpinner);
    AppUtils.adjustDropDownOffset(binding.typeSpinner);
    AppUtils.adjustDropDownOffset(binding.clinicSpinner);

    // Doctors are loaded only with a network connection; without one only the alert is shown and
    // the spinners stay empty.
    if (NetworkUtils.isNetworkConnected()) {
        // For role "2" no doctor request is made. A one-entry list is built from the logged-in
        // user's own profile, and the doctor spinner is disabled so that entry cannot be changed.
        if (!EvraVoDoctorApplication.getRole().equals("2")) {
            presenter.loadDoctorsForTimeSlot();
        } else {
            LoaderDialog.getInstance(this).dismiss();
            LoaderDialog.getInstance(this).show();
            // DismissLoaderTask is posted to run after 2000 ms.
            new Handler().postDelayed(new DismissLoaderTask(this),2000);

                ArrayList<DoctorListWrapper> doctorList = new ArrayList<DoctorListWrapper>();
                DoctorListWrapper doctorListWrapper = new DoctorListWrapper();
                doctorListWrapper.setFirstName(EvraVoDoctorApplication.getFirstName());
                doctorListWrapper.setLastName(EvraVoDoctorApplication.getLastName());
                doctorListWrapper.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                doctorListWrapper.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                doctorList.add(doctorListWrapper);
                DoctorListResult result = new DoctorListResult();
                result.setDoctorList(doctorList);
                // Goes through the same path as a presenter reply, so the doctor spinner's
                // listener still triggers the clinic load.
                showDoctors(result);
                binding.typeSpinner.setEnabled(false);
                binding.endPanel.setEnabled(false);
        }
    } else {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.warning_internet_connection));
    }

    leftArrow = binding.calendar.getPreviousButton();
    rightArrow = binding.calendar.getNextButton();
    binding.calendar.setOnDateChangedListener(this);
        // Calendar option set to 0 before the week-day labels are applied.
        binding.calendar.setShowOtherDates(0);
    binding.calendar.setWeekDayFormatter(new TextArrayAdapter(getResources().getTextArray(R.array.custom_weekdays)));

        // When rescheduling, the calendar opens on the appointment's month; otherwise on the
        // current month.
        Calendar date = Calendar.getInstance();
        if (isEditing) {
            Date d1;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            try {
                d1 = sdf.parse(appointmentDate);
    
                // The dd-MMM-yyyy date is formatted in the Date.toString pattern and parsed back,
                // giving the same day for setCurrentDate.
                String date1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).format(d1);
    
                date.setTime(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date1));
                binding.calendar.setCurrentDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            binding.calendar.setCurrentDate(date.getTime());
        }
    binding.calendar.setOnMonthChangedListener(this);

    // Selectable range runs from 1 January of this year to 31 December of next year. Only the date
    // fields are set, so both ends keep the current time of day.
    Calendar instance1 = Calendar.getInstance();
    instance1.set(instance1.get(Calendar.YEAR), Calendar.JANUARY, 1);
    Calendar instance2 = Calendar.getInstance();
    instance2.set(instance1.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);

    // The range takes effect only when the builder is committed.
    MaterialCalendarView.StateBuilder builder = binding.calendar.state().edit();
    builder.setMinimumDate(instance1.getTime());
    builder.setMaximumDate(instance2.getTime());
    builder.commit();

    binding.calendar.addDecorators(new DecoratorSetter(RecyclerAppointmentActivity.this),new DayDecorator(), dateSelection);

    // Until real sub slots arrive, the picker shows a single "No Time Slot" entry.
    ArrayList<String> alpha_val = new ArrayList<String>();
    alpha_val.add("No Time Slot");
    populateTimeSlots(alpha_val);

    binding.hintText.setTypeface(typeface);
    binding.titleText.setTypeface(typeface);
    binding.subtitleText.setTypeface(typeface);

    binding.titleText.setOnClickListener(this);
    // The save button listener is set again here; the later call replaces the earlier one with the
    // same listener.
    binding.saveButton.setOnClickListener(this);
    binding.feeText.setOnClickListener(this);

    // Builds "h:ma" text from the picker and normalises it to "h:mma". Example: hour 14, minute 5
    // gives "2:5PM", then "2:05PM". Hours 0 and 12 use "12:" with AM or PM. Everything after that
    // is wrapped in a try, so a failure leaves the earlier fields unchanged.
    binding.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view,int hourOfDay,int minute) {
            String timeSet = "";
            if (hourOfDay < 12) {
                timeSet = "AM";
            } else {
                timeSet = "PM";
            }
            String minutes = "";
            if (hourOfDay < 12) {
                if (hourOfDay == 0) {
                    minutes = app.reports.UiHelper.appendInt("12:", minute, timeSet);
                } else {
                    minutes = hourOfDay + ":" + minute + timeSet;
                }
            } else if (hourOfDay > 12) {
                minutes = hourOfDay - 12 + ":" + minute + timeSet;
            } else {
                minutes = app.reports.UiHelper.appendInt("12:", minute, timeSet);
            }

            // If reformatting fails, the unpadded text is kept as selectedTime.
            try {
                selectedTime = DateUtils.reformatDate(minutes, "h:ma", "h:mma");
            } catch (Exception e) {
                selectedTime = minutes;
                e.getMessage();
            }

            try {
                // The end time is the start plus the chosen duration, e.g. "02:05PM" plus 30
                // minutes gives "02:35PM".
                long msec1 = new SimpleDateFormat("hh:mma", Locale.US).parse(selectedTime).getTime() + durationMillis;
                Date time2 = new Date(msec1);
                endTime = DateUtils.formatDate(time2, "hh:mma");
                selectedFromTime = selectedTime;
                // Duration position 0 means one sub slot.
                slotCount = binding.doctorSpinner.getSelectedItemPosition() + 1;

                // Finds the sub slot that starts at the chosen time and adds the next slotCount -
                // 1 entries by index; sc equals that index when it matches. Example: a match at
                // index 3 with slotCount 2 adds entries 3 and 4. Running past the list end throws
                // and lands in the catch below.
                selectedSlots = new ArrayList<>();
                int sc = 0;
                for (int i = 0; i < subSlots.size(); i++) {
                    if (subSlots.get(i).getFromTime().trim().equals(selectedFromTime.trim())) {
                        selectedSlots.add(subSlots.get(i));
                        ArrayList<SubSlotListWrapper> masterList = subSlots;
                        for (int j = sc + 1; j < slotCount + sc; j++) {
                            selectedSlots.add(masterList.get(j));
                        }
                        break;
                    } else {
                        sc++;
                    }
                }

                if (selectedSlots == null) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activityContext, "Please fill all the details");
                }

                // a time between two sub slots of the same slot jumps to the later sub slot
                if (selectedSlots.size() == 0) {
                    // Only neighbouring pairs are compared, and the times must be strictly between
                    // them, so a time equal to a sub slot start never gets here.
                    for (int m = 0; m < subSlots.size()-1; m++) {
                        String time_s1 = subSlots.get(m).getFromTime().trim();
                        String time_s2 = subSlots.get(m+1).getFromTime().trim();

                        String format = "h:mma";
                        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                        Date dateStart = sdf.parse(time_s1);
                        Date dateEnd = sdf.parse(time_s2);
                        Date selcetedTime= sdf.parse(selectedTime);

                        if ((selcetedTime.after(dateStart) &&
                                selcetedTime.before(dateEnd)) && subSlots.get(m).getTimeSlotId().equals(subSlots.get(m+1).getTimeSlotId())){
                            // Turns the later "h:mmAM" start into 24-hour picker values, e.g.
                            // "1:30PM" gives hour 13, minute 30.
                            String[] array = time_s2.split(":");
                            int hourOfDay1 = !array[0].equals("12") && array[1].substring(2).equals("PM")
                                    ? Integer.valueOf(array[0]) + 12 : Integer.valueOf(array[0]);
                            binding.timePicker.setCurrentHour(hourOfDay1);
                            binding.timePicker.setCurrentMinute(Integer.valueOf(array[1].substring(0, 2)));
                            break;

                        }
                    }
                }
                // Writing the count into noteInput fires the text watcher, which checks it against
                // the free sub slots.
                binding.noteInput.setText(String.valueOf(slotCount));

                // Summary lines are the day, the time range, and the doctor and clinic. It needs
                // selectedDoctor and selectedLocation to be set, otherwise the catch swallows the
                // error.
                binding.totalText.setText(AppUtils.formatDate(binding.calendar.getSelectedDate().getDate(),"EEEE, dd-MMM-yyyy") + "\n" + selectedTime + " to " + endTime + "\n" + " for " + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at " + selectedLocation.getLocation() + " clinic");
            } catch (Exception e) {
                e.getMessage();
            }
        }
    });
       

    // Checks the typed slot count against the sub slots and writes the summary or a warning. Other
    // code writes noteInput, so this runs after picker, spinner and day changes too, and clearing
    // the field inside it re-enters it with empty text.
    binding.noteInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Runs only once sub slots for a day exist. With no sub slots the summary is left as
            // it is.
            if(subSlots!=null) {
                int sc = 0;
                boolean isAllocated=false;
                // Takes the allocated flag of the sub slot starting at selectedFromTime; if
                // several match, the last one wins.
                for (SubSlotListWrapper wrapper : subSlots) {
                    if(wrapper.getFromTime().trim().equals(selectedFromTime.trim())){
                        isAllocated=wrapper.isAllocated();
                    }
                }
                String sfromTime="";
                // Free sub slot and a count typed: check the timing and the continuous capacity.
                if(!isAllocated && s.length()>0){
                    // Formatting now as dd-MMM-yyyy hh:mm a and parsing it back drops the seconds,
                    // so the comparison below is to the minute.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    String currentDateTime = AppUtils.formatDate(calendar.getTime(),"dd-MMM-yyyy hh:mm a");

                    Date currentDate;
                    try
                    {
                        currentDate = simpleDateFormat.parse(currentDateTime);
                    }
                    catch (ParseException e)
                    {
                        e.fillInStackTrace();
                        currentDate=null;
                    }


                    String dateTime = AppUtils.formatDate(binding.calendar.getSelectedDate().getDate(),"dd-MMM-yyyy");


                    // Inserts a space before AM/PM to fit the "hh:mm a" pattern, e.g. "9:30AM"
                    // becomes "9:30 AM".
                    String slotTime = selectedFromTime.substring(0, selectedFromTime.length()-2)+" "+selectedFromTime.substring(selectedFromTime.length()-2, selectedFromTime.length());
                    Date selectedSlotDate;
                    try
                    {
                        selectedSlotDate = simpleDateFormat.parse(dateTime+" "+slotTime);
                    }
                    catch (ParseException e)
                    {
                        e.fillInStackTrace();
                        selectedSlotDate=null;
                    }
                    // A sub slot still in the future goes on to the count checks; a past one goes
                    // to the branch further down.
                    if (selectedSlotDate.after(currentDate)) {
                        try {
                            CalendarDay calendarDay = new CalendarDay(selectedSlotDate);
                            // A future slot on a day that is not marked available is reported as
                            // expired and cleared. Clearing noteInput re-enters this watcher with
                            // empty text, which only blanks the summary.
                            if(!availableDays.contains(calendarDay)) {
                                binding.totalText.setText("");
                                binding.noteInput.setText("");
                                EvravoAlertDialog.getInstance().onShowAlertDialog(
                                        activityContext,
                                        getString(R.string.warning_slots_expired));
                                return;
                            }
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                        binding.totalText.setText("");
                        int noOfSlots = Integer.valueOf(s.toString());
                        if (noOfSlots > 0) {
                            // The map gets at most one entry: every sub slot sharing the time slot
                            // id of the sub slot that starts at selectedFromTime. selectedSubSlot
                            // is set to that starting sub slot.
                            LinkedHashMap sortedMap = new LinkedHashMap<String, ArrayList<SubSlotListWrapper>>();
                            for (SubSlotListWrapper firstSlot : subSlots) {

                                if (firstSlot.getFromTime().trim().equals(selectedFromTime.trim())) {
                                    selectedSubSlot = firstSlot;
                                    ArrayList<SubSlotListWrapper> list = new ArrayList<>();
                                    for (SubSlotListWrapper thisSlot : subSlots) {
                                        if (thisSlot.getTimeSlotId().equals(firstSlot.getTimeSlotId())) {
                                            list.add(thisSlot);
                                        }
                                    }
                                    sortedMap.put(firstSlot.getTimeSlotId(), list);
                                    break;
                                }
                            }
                            List<SubSlotListWrapper> currentSlots = (List<SubSlotListWrapper>) sortedMap.get(selectedSubSlot.getTimeSlotId());
                            Objects.requireNonNull(selectedSubSlot.getTimeSlotId());
                            // Counts free sub slots anywhere in that time slot, whether or not
                            // they follow the start.
                            int availableSlots = 0;
                            for (SubSlotListWrapper selectedSlot : currentSlots) {
                                if (!selectedSlot.isAllocated()) {
                                    availableSlots = availableSlots + 1;
                                }
                            }

                            // First check: no more than the free sub slots in the whole time slot.
                            if (Integer.valueOf(binding.noteInput.getText().toString()) <= availableSlots) {

                                // Second check: only the start and the free sub slots right after
                                // it count, up to the first allocated one. Example: 9:00 free,
                                // 9:15 free, 9:30 allocated, 9:45 free, starting at 9:00. Three
                                // are free, so a request for 3 passes the first check, but only
                                // 9:00 and 9:15 are continuous, so totalAvailableSlots is 2.
                                ArrayList<SubSlotListWrapper> filteredSlots = new ArrayList<>();
                                int totalAvailableSlots = 0;
                                boolean isFirst = false;
                                for (int i = 0; i < currentSlots.size(); i++) {
                                    SubSlotListWrapper selectedSlot = currentSlots.get(i);
                                    if (selectedSlot.getFromTime().equals(selectedSubSlot.getFromTime())) {
                                        filteredSlots.add(selectedSlot);
                                        isFirst = true;
                                        totalAvailableSlots = totalAvailableSlots + 1;
                                    } else if (isFirst && !selectedSlot.isAllocated()) {
                                        filteredSlots.add(selectedSlot);
                                        totalAvailableSlots = totalAvailableSlots + 1;
                                    }else if (isFirst && selectedSlot.isAllocated()) {
                                        break;

                                    }
                                }


                                if (Integer.valueOf(binding.noteInput.getText().toString()) <= totalAvailableSlots) {

                                    // Keeps the first n continuous sub slots, n being the typed
                                    // count, by their position in filteredSlots.
                                    selectedSlots = new ArrayList<>();
                                    for (SubSlotListWrapper availableSubSlot : filteredSlots) {
                                        binding.totalText.setText(selectedFromTime);
                                        ArrayList<SubSlotListWrapper> slotToArray = filteredSlots;
                                        if (slotToArray.indexOf(availableSubSlot) <= Integer.valueOf(binding.noteInput.getText().toString()) - 1) {
                                            selectedSlots.add(availableSubSlot);

                                        }

                                    }

                                    // The summary runs from the first kept sub slot's start to the
                                    // last one's end, each with a space put before AM/PM.
                                    if (selectedSlots.size() > 0) {
                                        String selectedDrFromTime = selectedSlots.get(0).getFromTime().trim();
                                        selectedDrFromTime = selectedDrFromTime.substring(0, selectedDrFromTime.length() - 2) + " " + selectedDrFromTime.substring(selectedDrFromTime.length() - 2, selectedDrFromTime.length());
                                        String selectedDrToTime = selectedSlots.get(selectedSlots.size()-1).getToTime().trim();

                                        selectedDrToTime = selectedDrToTime.substring(0, selectedDrToTime.length() - 2) + " " + selectedDrToTime.substring(selectedDrToTime.length() - 2, selectedDrToTime.length());

                                        binding.totalText.setText(AppUtils.formatDate(binding.calendar.getSelectedDate().getDate(),"EEEE, dd-MMM-yyyy") + "\n" + selectedDrFromTime + " to " + selectedDrToTime + "\n" + " for " + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at " + selectedLocation.getLocation() + " clinic");

                                    }


                                } else if(!isEditing){
                                    int availableSlotCount=0;
                                    if(appointmentId.equals("")) {
                                        EvravoAlertDialog.getInstance().onShowAlertDialog(
                                                activityContext,
                                                "Only " + String.valueOf(totalAvailableSlots) + " continuous slots are available");
                                    }else{
                                        // Rescheduling: the index of the chosen start in subSlots
                                        // is found first.
                                        for(int i=0;i<subSlots.size();i++){
                                            if (selectedFromTime.trim().equals(subSlots.get(i).getFromTime().trim())) {
                                                availableSlotCount=i;
                                                break;
                                            }
                                        }
                                        // Accepted when the original appointment starts at the
                                        // next sub slot. The end shown is the start of the sub
                                        // slot count positions later: start index 4 with count 2
                                        // shows the start of index 6.
                                        if(subSlots.get(availableSlotCount+1).getFromTime().trim().equals(appointmentTime.trim())){
                                            String fromTimeText=selectedFromTime;
                                            String stoTime=subSlots.get(Integer.parseInt(s.toString())+availableSlotCount).getFromTime().trim();

                                            binding.totalText.setText(AppUtils.formatDate(binding.calendar.getSelectedDate().getDate(),"EEEE, dd-MMM-yyyy") + "\n" + fromTimeText + " to " + stoTime + "\n" + " for " + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at " + selectedLocation.getLocation() + " clinic");
                                        }else{
                                            EvravoAlertDialog.getInstance().onShowAlertDialog(
                                                    activityContext,
                                                    "Only " + String.valueOf(totalAvailableSlots) + " continuous slots are available");
                                        }
                                    }
                                }else{
                                    // Still in the first pass of an edit: show the original range
                                    // instead of a warning.
                                    binding.totalText.setText(AppUtils.formatDate(binding.calendar.getSelectedDate().getDate(),"EEEE, dd-MMM-yyyy") + "\n" + startTime + " to " + endTimeSelected + "\n" + " for " + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at " + selectedLocation.getLocation() + " clinic");
                                }

                            } else {
                                // More sub slots asked for than are free in the time slot.
                                binding.totalText.setText("");
                                EvravoAlertDialog.getInstance().onShowAlertDialog(
                                        activityContext,
                                        getString(R.string.warning_unavailable_slot));
                            }


                        }
                    }else {
                        // The slot is not after now. On an available day the warning is "already
                        // booked"; otherwise an edit shows its original range and a new booking
                        // gets the expired warning.
                        try {

                            CalendarDay calendarDay = new CalendarDay(selectedSlotDate);
                            if(availableDays.contains(calendarDay)) {
                            binding.totalText.setText("");
                            binding.noteInput.setText("");

                            EvravoAlertDialog.getInstance().onShowAlertDialog(
                                    activityContext,
                                    getString(R.string.warning_already_book_slot));


                            }else{
                                if(isEditing){
                                    binding.totalText.setText(AppUtils.formatDate(binding.calendar.getSelectedDate().getDate(),"EEEE, dd-MMM-yyyy") + "\n" + startTime + " to " + endTimeSelected + "\n" + " for " + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at " + selectedLocation.getLocation() + " clinic");
                                }else{
                                    binding.totalText.setText("");
                                    binding.noteInput.setText("");

                                    EvravoAlertDialog.getInstance().onShowAlertDialog(
                                            activityContext,
                                            getString(R.string.warning_slots_expired));
                                }


                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }

                    }
                    // After the first pass the screen no longer counts as an edit, so a count
                    // changed later is checked like a new booking.
                    isEditing = false;

                }else if(UiHelper.trimmedLength(binding.noteInput) > 0) {
                    // The first pass of an edit lands on the appointment's own allocated sub slot,
                    // so it shows the original range rather than "already booked".
                    if (isEditing) {
                        binding.totalText.setText(AppUtils.formatDate(binding.calendar.getSelectedDate().getDate(),"EEEE, dd-MMM-yyyy") + "\n" + startTime + " to " + endTimeSelected + "\n" + " for " + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at " + selectedLocation.getLocation() + " clinic");
                        isEditing = false;
                    } else {
                        if(appointmentId.equals("")){
                            binding.totalText.setText("");
                            EvravoAlertDialog.getInstance().onShowAlertDialog(
                                    activityContext,
                                    "This slot is already booked");
                        }else{
                        // Rescheduling onto an allocated sub slot is accepted only on the original
                        // day and while no "Slot Full" error is up.
                        CalendarDay bookedDay=null;
                        try
                        {
                            Date date1=new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(appointmentDate);
                            bookedDay = new CalendarDay(date1);

                        }
                        catch (ParseException e)
                        {
                            e.printStackTrace();
                            bookedDay=null;
                        }
                        if(bookedDay.equals(binding.calendar.getSelectedDate())&& !slotFull) {
                            String stoTime="";
                            // The end shown is the start of the sub slot count positions after the
                            // chosen one. Example: start at index 2 with count 2 uses index 4's
                            // from time.
                            for(int i=0;i<subSlots.size()-1;i++){
                                if(subSlots.get(i).getFromTime().trim().equals(selectedFromTime.trim())){
                                    sfromTime=subSlots.get(i).getFromTime().trim();
                                    int toTimePosition=Integer.parseInt(s.toString());
                                    stoTime=subSlots.get(i+toTimePosition).getFromTime().trim();
                                    break;
                                }
                            }
                            // Rebuilds the booking list from slotCount, not from the typed text.
                            // sc carries on from the loop counter declared at the top of the
                            // watcher.
                            selectedSlots = new ArrayList<>();
                            for (int i = 0; i < subSlots.size(); i++) {
                                if (subSlots.get(i).getFromTime().trim().equals(selectedFromTime.trim())) {
                                    selectedSlots.add(subSlots.get(i));
                                    ArrayList<SubSlotListWrapper> masterList = subSlots;
                                    for (int j = sc + 1; j < slotCount + sc; j++) {
                                        selectedSlots.add(masterList.get(j));
                                    }
                                    break;
                                } else {
                                    sc++;
                                }
                            }
                            binding.totalText.setText(AppUtils.formatDate(binding.calendar.getSelectedDate().getDate(),"EEEE, dd-MMM-yyyy") + "\n" + sfromTime + " to " + stoTime + "\n" + " for " + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at " + selectedLocation.getLocation() + " clinic");
                        }else {
                            binding.totalText.setText("");
                            EvravoAlertDialog.getInstance().onShowAlertDialog(
                                    activityContext,
                                    "This slot is already booked");
                        }
                    }
                    }


                }else{
                    // Empty or blank count: clear the summary.
                    binding.totalText.setText("");
                }
            }
        }
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    });


    // With a single location, DelayedUpdateTask is posted on the scroll area after 100 ms.
    if (PatientQueueFragment.locationCount == 1) {
        binding.scrollArea.postDelayed(new DelayedUpdateTask(RecyclerAppointmentActivity.this), 100);
    }
}

    /**
     * Fills the doctor spinner from a doctor reply and sets its first selection. It then attaches
     * the listener that resets all day and slot state and loads clinics for the chosen doctor.
     */
    public final void showDoctors(DoctorListResult result) {

        doctorList = new ArrayList<DoctorListWrapper>();
        doctorList.addAll(result.getDoctorList());
        DoctorListWrapper doctorListWrapper = new DoctorListWrapper();
        doctorListWrapper.setFirstName("Select Doctor");
        // A "Select Doctor" entry always goes at the end of the list, so size 1 means the reply
        // had no doctors.
        doctorList.add(doctorListWrapper);
        if (doctorList.size() == 1) {
            DoctorListWrapper doctorListWrapper_2 = new DoctorListWrapper();
            doctorListWrapper_2.setFirstName("No Doctor Found");
            doctorList.add(doctorListWrapper_2);
            binding.typeSpinner.setEnabled(false);
        } else {
            if (!EvraVoDoctorApplication.getRole().equals("2")) {
                binding.typeSpinner.setEnabled(true);
            }
        }

        ListItemAdapter adapter = new ListItemAdapter(activityContext, doctorList, true);
        binding.typeSpinner.setAdapter(adapter);
        // Other roles start at the position equal to the adapter's count; role "2" starts at its
        // single doctor.
        if (!EvraVoDoctorApplication.getRole().equals("2")) {
            binding.typeSpinner.setSelection(adapter.getCount());
        } else {
            binding.typeSpinner.setSelection(0);
        }



        if (doctorList.size() > 0) {
            // doctorList always holds at least the placeholder, so this loop runs every time. It
            // ends on the doctor whose assistant id matches the "DoctorAssistantId" extra, or on
            // position 0, replacing the selection made above.
            String alpha = getIntent().getStringExtra("DoctorAssistantId") != null
                    ? getIntent().getStringExtra("DoctorAssistantId") : "";
            for (int gh = 0; gh < doctorList.size(); gh++) {
                if (doctorList.get(gh).getDoctorAssistantId()!=null&&alpha.trim().equals(doctorList.get(gh).getDoctorAssistantId().trim())) {
                    binding.typeSpinner.setSelection(gh);
                    break;
                } else {
                    binding.typeSpinner.setSelection(0);
                }
            }
        }
        binding.typeSpinner.setOnTouchListener(new RecyclerAppointmentActivityTouchListener());
        // When rescheduling, the doctor whose assistant id matches selectedDoctorId, ignoring
        // case, is selected; position 0 if none does.
        if (isEditing) {
            int value = 0;
            for (int hj = 0; hj < doctorList.size(); hj++) {
                doctorName.split(" ");
                if (selectedDoctorId.trim().equalsIgnoreCase(doctorList.get(hj).getDoctorAssistantId())) {
                    value = hj;
                    break;
                }
            }
            binding.typeSpinner.setSelection(value);
        }

        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id) {
                timeInputLayout.setError(null);
                slotStatusView.setBackgroundResource(0);
                slotFull = false;
                binding.noteInput.getText().clear();
                binding.calendar.removeDecorators();
                binding.calendar.invalidate();
                weekDays.clear();
                appointmentDates.clear();
                slotWiseDays.clear();
                bookedDays.clear();
                availableDays.clear();

                if (NetworkUtils.isNetworkConnected()) {
                    // selectedDoctor and doctorAssistantId are only updated when a network
                    // connection exists; the clinic and timing requests use them.
                    selectedDoctor = doctorList.get(position);
                    doctorAssistantId = doctorList.get(position).getDoctorAssistantId();
                    DoctorListWrapper doctor = doctorList.get(position);
                    presenter.loadClinicsLocations(doctor);

                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activityContext, getString(R.string.warning_internet_connection));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the clinic spinner from a clinic reply. A null list leaves locationList empty, and the
     * spinner is then left alone.
     */
    public final void showLocations(ClinicsListResult result) {

        locationList = new ArrayList<>();
        if (result.getLocationList() != null) {
            // An empty reply gets two "No Location Found" entries and a disabled spinner. The
            // picker, summary, count and sub slots are reset so no slot from an earlier clinic can
            // be saved.
            if (result.getLocationList().size() == 0) {
                LocationListWrapper createLocation_1 = TrackerUtils.createLocation("No Location Found");
                LocationListWrapper createLocation_2 = TrackerUtils.createLocation("No Location Found");
                locationList.add(createLocation_1);
                locationList.add(createLocation_2);

                binding.clinicSpinner.setEnabled(false);
                ListItemAdapter adapter = new ListItemAdapter(activityContext, locationList, true);
                binding.clinicSpinner.setAdapter(adapter);
                binding.clinicSpinner.setSelection(adapter.getCount());
                ArrayList<String> alpha_val = new ArrayList<String>();
                alpha_val.add("No Time Slot");
                populateTimeSlots(alpha_val);
                binding.totalText.setText("");
                binding.noteInput.setText("");
                if(subSlots!=null) {
                    subSlots=null;
                    selectedSlots=null;
                }

            } else {
                binding.clinicSpinner.setEnabled(true);
                // Only locations that are not deleted and are checked are offered, followed by a
                // "Select Location" entry.
                for (LocationListWrapper location : result.getLocationList()) {
                    if (!location.isDeleted() && location.isChecked()) {
                        locationList.add(location);
                    }
                }
                LocationListWrapper createLocation = TrackerUtils.createLocation("Select Location");
                locationList.add(createLocation);
            }
        }

        // Needs at least two entries, which both the empty-reply case and any real location list
        // provide.
        if (locationList.size() > 1) {
            ListItemAdapter adapter = new ListItemAdapter(activityContext, locationList, true);
            binding.clinicSpinner.setAdapter(adapter);
            String id = "";

            String intentLocationId = getIntent().getStringExtra("LocationId") != null
                    ? getIntent().getStringExtra("LocationId") : "";
            if (intentLocationId != null) {
                id = intentLocationId;
            }
            // Ends on the location matching the "LocationId" extra, or on position 0. Entries
            // without an id compare against "-".
            for (int cx = 0; cx < locationList.size(); cx++) {
                if (id.trim().equals(locationList.get(cx).getLocationId() != null ?
                        locationList.get(cx).getLocationId().trim() : "-")) {
                    binding.clinicSpinner.setSelection(cx);
                    break;
                } else {
                    binding.clinicSpinner.setSelection(adapter.getCount());
                    binding.clinicSpinner.setSelection(0);
                }
            }

            binding.clinicSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v,MotionEvent event) {
                    AppUtils2.hideKeyboardFromContext(activityContext);
                    return false;
                }
            });


            // Rescheduling picks the original clinic. The filtered list has the same order as
            // locationList without its trailing entry, so its index matches the spinner position.
            if (isEditing) {
                ArrayList<LocationListWrapper> locationWrapperList = new ArrayList<>();
                for (int i = 0; i < result.getLocationList().size(); i++) {
                    if (!result.getLocationList().get(i).isDeleted() && result.getLocationList().get(i).isChecked()) {
                        locationWrapperList.add(result.getLocationList().get(i));
                    }
                }
                for (int codo = 0; codo < locationWrapperList.size(); codo++) {
                    if (locationWrapperList.get(codo).getLocationId().equals(editLocationId)) {
                        result.getLocationList().get(codo).getLocationId();
                        binding.clinicSpinner.setSelection(codo);
                        break;
                    }
                }

            }

            binding.clinicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent,View view,int position,long id) {
                    timeInputLayout.setError(null);
                    slotStatusView.setBackgroundResource(0);
                    slotFull = false;
                    binding.noteInput.getText().clear();
                    weekDays.clear();
                    slotWiseDays.clear();
                    appointmentDates.clear();
                    binding.calendar.removeDecorators();
                    binding.calendar.invalidate();
                    selectedLocation = locationList.get(position);
                    locationId = locationList.get(position).getLocationId();
                    selectedTime = "";
                    // Entries without a location id clear the state but trigger no request.
                    if (locationId != null) {
                        if (NetworkUtils.isNetworkConnected()) {
                            presenter.loadAppointmentTimings(doctorAssistantId,locationId,"");
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(activityContext, getString(R.string.warning_internet_connection));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }

    /**
     * Puts the given labels on the duration picker, or a single "No Time Slot" entry with an alert
     * when the list is empty. Displayed values are cleared before the range changes, and set again
     * after, so old labels never conflict with the new range.
     */
    private void populateTimeSlots(ArrayList<String> timeSlots) {

        if (timeSlots.size() != 0) {
            binding.durationPicker.setValue(0);
            binding.durationPicker.setDisplayedValues(null);
            binding.durationPicker.setMinValue(0);
            binding.durationPicker.setMaxValue(timeSlots.size() - 1);
            binding.durationPicker.setDisplayedValues(timeSlots.toArray(new String[timeSlots.size()]));
            binding.durationPicker.setWrapSelectorWheel(false);
        } else {
            // Empty input goes back through this method with the placeholder list, then drops the
            // sub slots and selection.
            ArrayList<String> alpha_val = new ArrayList<String>();
            alpha_val.add("No Time Slot");
            populateTimeSlots(alpha_val);
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.warning_time_slot_not_available));
            binding.totalText.setText("");
            binding.noteInput.setText("");
            if(subSlots!=null) {
                subSlots=null;
                selectedSlots=null;
            }
        }

    }

    /**
     * Handles a timing reply in one of three ways. A month reply (type "1" with no week days)
     * resets day state and starts SlotLoaderTask. A day reply with sub slots fills the hour list,
     * picker and durations. Anything else shows "No Time Slot".
     */
    public final void showTimingResult(AppointmentTimingResult timingResult) {



        if (timingResult.getWeekDayList().size() == 0 && timingResult.getType().equals("1")) {
            this.weekDays.clear();
            weekDays.addAll(timingResult.getWeekDayList());
            this.slotWiseDays.clear();
            // The lists are replaced by the reply's own lists after the old ones are cleared.
            slotWiseDays = timingResult.getLstSlotWiseDayList();
            this.appointmentDates.clear();
            appointmentDates = timingResult.getAppointmentDateList();
            binding.calendar.removeDecorators();
            binding.noteInput.setText("");
            // No day stays selected after a month reply until onPostExecute selects one.
            selectedDay = null;
            maximumDate = timingResult.getMaximumDate();
            // Slot views are hidden and the month label shown until a day is picked.
            binding.timeList.setVisibility(View.GONE);

            binding.slotList.setVisibility(View.GONE);
            binding.footerPanel.setVisibility(View.GONE);
            binding.monthLabel.setVisibility(View.VISIBLE);

            // Loads run one at a time on this screen's executor. Only the latest task is kept in
            // loadTask, so onDestroy cancels only that one.
            loadTask = new SlotLoaderTask(slotWiseDays, timingResult.getWeekDayList(),maximumDate,appointmentDates,false).executeOnExecutor(slotExecutor);
        } else if (timingResult.getLstSubSlotList().size() > 0) {

            // The first from time is taken before expired entries are removed, so it may belong to
            // an expired sub slot until it is reset below, and keeps it when every one is expired.
            selectedFromTime = timingResult.getLstSubSlotList().get(0).getFromTime();
            // Expired sub slots are dropped, keeping fromTime, subSlots and endTime index-aligned.
            ArrayList<String> fromTime = new ArrayList<>();
            subSlots = new ArrayList<>();
            ArrayList<String> endTime = new ArrayList<>();
            for (SubSlotListWrapper timeSlot : timingResult.getLstSubSlotList()) {
                if (!timeSlot.isValidityExpired()) {
                    fromTime.add(timeSlot.getFromTime());
                    subSlots.add(timeSlot);
                    endTime.add(timeSlot.getToTime());
                }
            }


            LoaderDialog.getInstance(activityContext).show();
            populateTimeSlots(fromTime);
            // One hour label per hour and AM/PM, in order of first appearance. Example: "9:00AM",
            // "9:30AM" and "10:00AM" give "9AM" and "10AM".
            List<String> hours = new ArrayList<>();
            for (int i = 0; i < fromTime.size(); i++) {
                String slot_time = fromTime.get(i);
                String[] split = slot_time.split(":");
                String slot_minutes = split[1].substring(2,4);
                if(hours.indexOf(split[0]+slot_minutes)==-1){
                    hours.add(split[0]+slot_minutes);
                }
            }
            // Builds the same kind of label from the original start, e.g. "2:15PM" becomes "2PM".
            // For a new booking the time is empty, nothing is marked and the list scrolls to
            // position 0.
            String slotTime = appointmentTime.trim();
             String[] split = slotTime.split(":");

            if(split.length!=1){
                split[0] = split[0] +split[1].substring(2,4);
            }
             slotItems = new ArrayList<>();
            int slotIndex = 0;
            // The matching hour is marked selected and the list later scrolls to it.
            for(int lm=0;lm<hours.size();lm++){
                if(hours.get(lm).trim().equals(split[0].trim())){
                    slotItems.add(new SlotItem(hours.get(lm).trim(),true));
                    slotIndex = lm;
                }else{
                    slotItems.add(new SlotItem(hours.get(lm).trim(),false));
                }

            }

            slotAdapter = new SlotAdapter(activityContext, this,slotItems,timingResult);
            binding.timeList.setVisibility(View.VISIBLE);
            binding.footerPanel.setVisibility(View.VISIBLE);
            binding.monthLabel.setVisibility(View.GONE);
            binding.timeList.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
            binding.timeList.setHorizontalScrollBarEnabled(true);
            binding.timeList.setScrollbarFadingEnabled(true);
            binding.timeList.setAdapter(slotAdapter);
            binding.timeList.scrollToPosition(slotIndex);

            LoaderDialog.getInstance(activityContext).dismiss();

            // Rescheduling: the picker is preset to the original start. endTimeSelected is read
            // slotCount places after that start in the to-time list. Example: start at index 2
            // with slotCount 2 reads endTime index 4.
            if (isEditing) {
                for (int i = 0; i < fromTime.size(); i++) {
                    if (fromTime.get(i).trim().equals(appointmentTime)) {
                        selectedFromTime = appointmentTime;
                        startTime = fromTime.get(i);
                        endTimeSelected = endTime.get(endTime.indexOf(startTime) + slotCount);
                        binding.durationPicker.setValue(i);
                        binding.durationPicker.setDisplayedValues(null);
                        binding.durationPicker.setMinValue(0);
                        binding.durationPicker.setMaxValue(fromTime.size() - 1);
                        binding.durationPicker.setDisplayedValues(fromTime.toArray(new String[fromTime.size()]));
                        binding.durationPicker.setWrapSelectorWheel(false);
                        break;
                    }
                }

                // Rebuilds the booking list from the unfiltered reply, from the original start and
                // the next slotCount - 1 sub slots.
                selectedSlots = new ArrayList<>();
                int sc = 0;
                for (SubSlotListWrapper thisSlot : timingResult.getLstSubSlotList()) {
                    if (thisSlot.getFromTime().trim().equals(selectedFromTime.trim())) {
                        selectedSlots.add(thisSlot);
                        List<SubSlotListWrapper> masterList = timingResult.getLstSubSlotList();
                        for (int j = sc + 1; j < slotCount + sc; j++) {
                            selectedSlots.add(masterList.get(j));
                        }
                        break;
                    } else {
                        sc++;
                    }
                }


                // With the editing flag but no appointment id, the first offered sub slot is
                // checked and marked full if allocated.
                if(appointmentId.equals("")){
                    selectedFromTime = fromTime.get(0);
                    for (SubSlotListWrapper thisSlot : timingResult.getLstSubSlotList()) {
                        if (thisSlot.getFromTime().trim().equals(selectedFromTime.trim())){

                            if (thisSlot.isAllocated()) {
                                binding.totalText.setText("");
                                binding.noteInput.setText("");
                                timeInputLayout.setError("Slot Full");
                                slotStatusView.setBackgroundResource(R.drawable.red_circle);
                                slotFull = true;
                                break;
                            }
                        }
                    }
                }

                // Setting noteInput here runs the watcher while isEditing is still true, so it
                // shows the original range.
                for(int y=0;y<timingResult.getLstSubSlotList().size();y++){
                    if(timingResult.getLstSubSlotList().get(y).getFromTime().trim().equals(appointmentTime.trim())){
                        selectedSubSlot = timingResult.getLstSubSlotList().get(y);
                        selectedSubSlot.toString();
                        selectedFromTime = appointmentTime;
                        binding.noteInput.setText(String.valueOf(slotCount));
                    }
                }
                // Opens the sub slot list for the preselected hour, passing the original start for
                // highlighting.
                for(int t=0; t<slotItems.size(); t++){
                    if(slotItems.get(t).isSelected()){
                        lastSelectedSlot = appointmentTime;
                        showSubSlotsForTime(slotItems.get(t).getLabel(),timingResult);
                        break;
                    }
                }
            } else if (!fromTime.isEmpty()) {
                // New booking: the first offered sub slot becomes the start and is marked full if
                // allocated.
                selectedFromTime = fromTime.get(0);
                for (SubSlotListWrapper thisSlot : timingResult.getLstSubSlotList()) {
                    if (thisSlot.getFromTime().trim().equals(selectedFromTime.trim())){

                        if (thisSlot.isAllocated()) {
                            binding.totalText.setText("");
                            binding.noteInput.setText("");
                            timeInputLayout.setError("Slot Full");
                            slotStatusView.setBackgroundResource(R.drawable.red_circle);
                            slotFull = true;
                            break;
                        }
                    }
                }

                // No hour stays highlighted, and both lists are refreshed only when both adapters
                // already exist.
                for(int t=0; t<slotItems.size(); t++){
                    slotItems.get(t).setSelected(false);
                }
                lastSelectedSlot = "";
                if(hourAdapter!=null && slotAdapter!=null){
                    hourAdapter.notifyDataSetChanged();
                    slotAdapter.notifyDataSetChanged();
                }




            }

            // Picking a start on the picker clears the count and summary and marks the sub slot
            // full if it is allocated. While rescheduling, the appointment's own sub slots are not
            // marked full.
            binding.durationPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker,int oldVal,int newVal) {
                    timeInputLayout.setError(null);
                    slotStatusView.setBackgroundResource(0);
                    slotFull = false;
                    // newVal indexes the fromTime list that was put on the picker, so both stay
                    // aligned.
                    String timeToCheck = fromTime.get(newVal);
                    selectedFromTime = timeToCheck;


                    if(!binding.noteInput.getText().toString().trim().isEmpty()){
                        binding.noteInput.getText().clear();
                        binding.totalText.setText("");
                    }
                    // If any parse fails, the remaining dates keep the current time from their
                    // constructors.
                    DateFormat sdf = new SimpleDateFormat("hh:mma", Locale.US);
                    Date date1 = new Date();
                    Date date2 = new Date();
                    Date timecheck = new Date();
                    try
                    {
                            date1 = sdf.parse(appointmentTime);
                            date2 = sdf.parse(endTimeSelected);
                            timecheck = sdf.parse(selectedFromTime);
                    }
                    catch (Exception ex)
                    {
                        ex.getMessage();
                    }

                    for (SubSlotListWrapper thisSlot : timingResult.getLstSubSlotList()) {
                        // The comparison here is exact, without trimming.
                        if (thisSlot.getFromTime().equals(timeToCheck)) {
                            if (thisSlot.isAllocated()) {
                                if(appointmentId.equals("")){
                                    binding.totalText.setText("");
                                    binding.noteInput.setText("");
                                    timeInputLayout.setError("Slot Full");
                                    slotStatusView.setBackgroundResource(R.drawable.red_circle);
                                    slotFull = true;
                                    break;

                                }else{

                                    // During rescheduling, an allocated sub slot is reported full
                                    // only outside the appointment's own start and end. The start
                                    // is inclusive and the end, where the next sub slot begins, is not.
                                    if(!timecheck.before(date2)|| timecheck.before(date1)) {
                                        binding.totalText.setText("");
                                        binding.noteInput.setText("");
                                        timeInputLayout.setError("Slot Full");
                                        slotStatusView.setBackgroundResource(R.drawable.red_circle);
                                        slotFull = true;
                                        break;

                                    }

                                }

                            }
                        }
                    }
                }
            });

            //get the to_time and from_time by using editing data
            if (!appointmentTime.trim().isEmpty()) {
                // The sub slot length in minutes, modulo 60, sets the duration step: the original
                // start's sub slot when rescheduling, the first sub slot otherwise. Example:
                // 9:00AM to 9:15AM gives 15; a 60-minute sub slot gives 0, which selects
                // whole-hour durations.
                try {
                    String sel_fromtime ="";
                    String sel_totime ="";

                    for (int i = 0; i < timingResult.getLstSubSlotList().size(); i++) {
                        if(appointmentTime.trim().equals(timingResult.getLstSubSlotList().get(i).getFromTime().trim())){
                            sel_fromtime = timingResult.getLstSubSlotList().get(i).getFromTime().trim();
                            sel_totime = timingResult.getLstSubSlotList().get(i).getToTime().trim();
                            break;
                        }
                    }

                    Date fromTime2 = DateUtils.parseDate(sel_fromtime, "h:mma");
                    long different_millis = DateUtils.parseDate(sel_totime, "h:mma").getTime() - fromTime2.getTime();
                    populateDurations((int) (different_millis / 60000L) % 60);

                }catch (Exception e){
                    e.getMessage();
                }
            }else{
                try {

                    // The first sub slot of the full reply is used here, even if it has expired.
                    Date fromTime1 = DateUtils.parseDate(timingResult.getLstSubSlotList().get(0).getFromTime().trim(), "h:mma");
                    long different = DateUtils.parseDate(timingResult.getLstSubSlotList().get(0).getToTime().trim(), "h:mma")
                            .getTime() - fromTime1.getTime();
                    populateDurations((int) (different / 60000L) % 60);

                }catch (Exception e) {
                    e.getMessage();
                }
            }
        } else {
            // A reply with neither month data nor sub slots resets the picker, summary and sub
            // slots.
            ArrayList<String> alpha_val = new ArrayList<String>();
            alpha_val.add("No Time Slot");
            populateTimeSlots(alpha_val);
            binding.totalText.setText("");
            binding.noteInput.setText("");
            if(subSlots!=null) {
                subSlots=null;
                selectedSlots=null;
            }
        }

    }

    /**
     * Makes the given time the start. It computes the end with the current duration and takes the
     * start plus the next slotCount - 1 sub slots, then writes the count so the watcher checks it.
     */
    public final void onSubSlotSelected(String time) {
        try {
            selectedTime = time.trim();
            // Parsed with "h:mma" but the end is formatted "hh:mma", e.g. "9:30AM" plus 30 minutes
            // gives "10:00AM".
            long msec1 = new SimpleDateFormat("h:mma", Locale.US).parse(selectedTime).getTime() + durationMillis;
            Date time2 = new Date(msec1);
            endTime = new SimpleDateFormat("hh:mma", Locale.US).format(time2);
            selectedFromTime = selectedTime;
            slotCount = binding.doctorSpinner.getSelectedItemPosition() + 1;

            selectedSlots = new ArrayList<>();
            int sc = 0;
            for (int i = 0; i < subSlots.size(); i++) {
                if (subSlots.get(i).getFromTime().trim().equals(selectedFromTime.trim())) {
                    selectedSlots.add(subSlots.get(i));
                    ArrayList<SubSlotListWrapper> masterList = subSlots;
                    for (int j = sc + 1; j < slotCount + sc; j++) {
                        selectedSlots.add(masterList.get(j));
                    }
                    break;
                } else {
                    sc++;
                }
            }

            if (selectedSlots == null) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(activityContext, "Please fill all the details");
            }
            binding.noteInput.setText(String.valueOf(slotCount));
        } catch (Exception e) {
            e.getMessage();
            if (e instanceof IndexOutOfBoundsException) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(
                        this,
                        "Only " + String.valueOf(selectedSlots.size()) + " continuous slots are available");
            }
        }
    }

    @Override
    public final void onLoaderProgress(int percent) {

    }

    /**
     * Request code 510 is the booking screen started on save; a successful booking closes this
     * screen too.
     */
    @Override
    protected final void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case 510:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
        }

    }

    @Override
    public final void onBackPressed() {
        AppUtils2.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Handles the toolbar-like icons, the save button and the date panel toggle.
     */
    @Override
    public final void onClick(View v) {

        switch (v.getId()) {
            // The next icon clicks the calendar's previous button, and the prev icon clicks its
            // next button.
            case R.id.next_icon:
                leftArrow.performClick();
                break;

            case R.id.prev_icon:
                rightArrow.performClick();
                break;

            // Moves to the day returned by DateUtils.formatDateOffsetDays with offset 1. Within
            // the same month it is selected at once; otherwise monthNavigated makes the reload's
            // onPostExecute select navigatedDay.
            case R.id.remove_icon:
                try {
                    CalendarDay calendar = binding.calendar.getSelectedDate();
                    Date selectedDate = DateUtils.parseDate(DateUtils.formatDateOffsetDays(calendar.getDate(),1),"dd-MM-yyyy");
                    monthNavigated=true;
                    navigatedDay = CalendarDay.from(selectedDate);
                    binding.calendar.setSelectedDate(selectedDate);
                    binding.calendar.setCurrentDate(selectedDate);
                    if(calendar.getMonth()==CalendarDay.from(selectedDate).getMonth())
                        onDateSelected(binding.calendar,navigatedDay,true);

                } catch (Exception e) {
                    e.getMessage();
                }

                break;

            // Moves one day back, with the same month handling as the remove icon.
            case R.id.add_icon:
                try {
                    CalendarDay calendar = binding.calendar.getSelectedDate();
                    String previousDateString = DateUtils.getDateBeforeDays(calendar.getDate(),1);
                    Date selectedDate = DateUtils.parseDate(previousDateString,"dd-MM-yyyy");
                    monthNavigated=true;
                    navigatedDay = CalendarDay.from(selectedDate);
                    binding.calendar.setSelectedDate(selectedDate);
                    binding.calendar.setCurrentDate(selectedDate);
                    if(calendar.getMonth()==CalendarDay.from(selectedDate).getMonth())
                        onDateSelected(binding.calendar,navigatedDay,true);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;


            case R.id.save_button:
                int code = 510;
                AppUtils2.hideKeyboard(this);
                // Saving needs a positive count, a non-empty booking list and a summary. The
                // watcher clears the summary on every rejected count, so a rejected count cannot
                // be saved.
                if(TextUtils.isEmpty(binding.noteInput.getText()) || Integer.valueOf(binding.noteInput.getText().toString())<=0 || selectedSlots==null || selectedSlots.size()==0 || TextUtils.isEmpty(binding.totalText.getText())) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(
                            this,
                            "Please fill all the details");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("doctor_assistant", selectedDoctor);
                    bundle.putString("clinic_location", selectedLocation.getLocation());
                    // The first booked sub slot gives the time slot id and start; the last gives
                    // the end time.
                    bundle.putString("time_slot_id", selectedSlots.get(0).getTimeSlotId());
                    bundle.putString("apointmentselecttimeslot", selectedSlots.get(0).getFromTime());
                    bundle.putString("appintmentstarttime", selectedSlots.get(0).getFromTime());
                    bundle.putString("endTime", selectedSlots.get(selectedSlots.size()-1).getToTime());
                    bundle.putInt("noOfSlots", Integer.valueOf(binding.noteInput.getText().toString().trim()));
                    bundle.putSerializable("appointmentdatetime",binding.calendar.getSelectedDate().getDate());
                    bundle.putParcelableArrayList("subslotlist", (ArrayList<? extends  Parcelable>) selectedSlots);
                    if (getIntent() != null) {
                        bundle.putString("PatientID", patientId);
                        bundle.putString("emailID", emailId);
                        bundle.putString("mbNumber", mbNumber);
                        bundle.putString("PatientName", patientName);
                    }
                    // Rescheduling data (id, patient id, email, remark) goes on the intent itself;
                    // the selection goes in "bundleDATA".
                    Intent i = new Intent(this, BookAppointmentActivity.class);
                    i.putExtra("AppointmentId", appointmentId);
                    i.putExtra("PatientId", patientIdValue);
                    i.putExtra("Email", email);
                    i.putExtra("Remark", remark);
                    i.putExtra("bundleDATA", bundle);
                    this.startActivityForResult(i, code);
                }
                break;



            case R.id.fee_text:
                // The date panel slides down by the tapped view's height and fades in, or slides
                // back and fades out and is hidden when the animation ends.
                if (!isPanelOpen) {
                    binding.datePanel.setVisibility(View.VISIBLE);
                    binding.datePanel.setAlpha(0f);
                    binding.datePanel.animate().translationY(v.getHeight()).alpha(1f).setListener(null);
                } else {
                    binding.datePanel.animate().translationY(0f).alpha(0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.datePanel.setVisibility(View.GONE);
                        }
                    });
                }

                isPanelOpen = !isPanelOpen;
                break;

            default:
                break;
        }
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void showError(String error) {

    }

    @Override
    public final void onRequestComplete() {

    }

    /**
     * Shows the sub slots of one hour label, e.g. "9AM" or "10AM", and resets the duration choices
     * from that hour's sub slot length. The hour part is the text before the last two characters
     * and the AM/PM part is those two characters.
     */
    public final void showSubSlotsForTime(String time,AppointmentTimingResult timingResult) {
        selectedTime =  "";

        ArrayList<String> hour = new ArrayList<>();
        String newMins = "";
        String hours = "";
        if (time.trim().length() == 4) {
             hours = time.trim().substring(0, 2);
             newMins = time.trim().substring(2, 4);
        }else {
            hours = time.trim().substring(0, 1);
            newMins = time.trim().substring(1, 3);
        }
        String fromTime = "";
        String toTime = "";
        // Collects the minute parts (e.g. "30AM") of every sub slot in that hour. The last match
        // supplies the from and to times used for the duration.
        for(int j=0; j<subSlots.size();j++){

            String slot_time = subSlots.get(j).getFromTime();
            String[] split = slot_time.split(":");

            if((split[0].trim().equals(hours.trim())) &&(split[1].substring(2,4).trim().equals(newMins.trim())) ){
                fromTime = subSlots.get(j).getFromTime();
                toTime = subSlots.get(j).getToTime();
                hour.add(split[1]);

            }
        }

        try {
            DateFormat sdf = new SimpleDateFormat("h:mma", Locale.US);
            Date d = null;
            Date d1 = null;
            try {
                d1 = sdf.parse(fromTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            DateFormat sdf1 = new SimpleDateFormat("h:mma", Locale.US);
            try {
                d = sdf1.parse(toTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }


                // The duration step is the sub slot length in minutes modulo 60, as in
                // showTimingResult.
                long different = d.getTime() - d1.getTime();
                populateDurations((int) (different / 60000L) % 60);

        }catch (Exception e){
            // durations stay unchanged when the slot times cannot be read
        }
        // Only the first call keeps lastSelectedSlot, so the original start is highlighted once.
        tapCount=tapCount+1;
      if(tapCount>=2){
          lastSelectedSlot="";
      }
        binding.slotList.setVisibility(View.VISIBLE);
        // A new adapter is created on each call with the collected minute parts and the hour text.
        hourAdapter = new HourAdapter(activityContext, this, hour,hours, timingResult,lastSelectedSlot);
        binding.slotList.setLayoutManager(new LinearLayoutManager(
                activityContext,
                LinearLayoutManager.HORIZONTAL,
                false));
        binding.slotList.setHorizontalScrollBarEnabled(true);
        binding.slotList.setScrollbarFadingEnabled(true);
        binding.slotList.setAdapter(hourAdapter);


    }


    /**
     * Accepts only days in availableDays. Such a day is marked and its sub slots are requested
     * from the presenter. Any other day gets a warning and the slot views are hidden. In every
     * case the date panel closes and the shown date follows the tapped day.
     */
    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
        ArrayList<CalendarDay> days = availableDays;
        if(days != null) {
            if(days.contains(day) ) {
                timeInputLayout.setError(null);
                slotStatusView.setBackgroundResource(0);
                slotFull = false;
                ArrayList<CalendarDay> dates = new ArrayList<>();
                // Re-tapping the same day redraws it red if booked, otherwise blue.
                if (day.equals(selectedDay)) {
                    dates.clear();
                    dates.add(selectedDay);
                    widget.addDecorator(bookedDays.contains(day) ?
                            new ColorDayDecorator(Color.parseColor("#ff2400"), dates) :
                            new ColorDayDecorator(Color.parseColor("#669EF2"), dates));
                } else {
                    dates.clear();
                    dates.add(day);
                    // The new day gets the calendar's selection colour, and the previous day gets
                    // back its red or blue mark.
                    if (availableDays.contains(day) && availableDays.contains(selectedDay)) {
                        widget.addDecorator(new ColorDayDecorator(binding.calendar.getSelectionColor(),dates));
                        dates.clear();
                        dates.add(selectedDay);
                        widget.addDecorator(bookedDays.contains(selectedDay) ?
                                new ColorDayDecorator(Color.parseColor("#ff2400"), dates) :
                                new ColorDayDecorator(Color.parseColor("#669EF2"), dates));
                    } else {
                        widget.addDecorator(bookedDays.contains(day) ?
                                new ColorDayDecorator(Color.parseColor("#ff2400"), dates) :
                                new ColorDayDecorator(Color.parseColor("#669EF2"), dates));
                    }
                }

                selectedDay = day;
                if (!isEditing) {
                    CalendarDay finalDay = day;
                    // The first selection of a new booking uses the day passed in as
                    // "SelectedDate" instead of the tapped day.
                    if(firstSelection) {
                        try{
                            String dateStr = selectedDate;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                            Date date = sdf.parse(dateStr);
                            finalDay = CalendarDay.from(date);

                            binding.calendar.setCurrentDate(date);
                            binding.calendar.setSelectedDate(finalDay);
                        }catch (Exception e) {
                            e.getMessage();
                        }
                        firstSelection=false;
                    }
                    binding.slotList.setVisibility(View.GONE);

                    binding.feeText.setText(DateUtils.formatDate(finalDay.getDate(), "EEE, dd-MMM-yyyy"));
                    String date = AppUtils.formatDate(finalDay.getDate(), "yyyy-MM-dd");
                    // Day timings are asked for in yyyy-MM-dd, e.g. 7 March becomes "...-03-07".
                    presenter.loadAppointmentTimings(doctorAssistantId, locationId, date);

                } else {
                    // While rescheduling, the original appointment day is loaded whatever day was
                    // tapped.
                    String date1 = "";
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    try {
                        Date d = sdf1.parse(appointmentDate);
                        binding.calendar.setCurrentDate(d);
                        binding.calendar.setSelectedDate(d);
                        date1 = AppUtils.formatDate(d,"yyyy-MM-dd");

                        binding.feeText.setText(DateUtils.formatDate(d,"EEE, dd-MMM-yyyy"));
                        presenter.loadAppointmentTimings(doctorAssistantId,locationId,date1);

                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // Any accepted day change clears the summary and count; clearing the count runs
                // the watcher.
                binding.totalText.setText("");
                binding.noteInput.getText().clear();
            }else {

                ArrayList<CalendarDay> dates = null;
                if (selectedDay != null) {
                    dates = new ArrayList<>();
                    dates.add(selectedDay);
                }
                EvravoAlertDialog.getInstance().onShowAlertDialog(
                        this,
                        getString(R.string.warning_no_timeslot_available));
                // The previous selection keeps its red or blue mark, and no day stays selected.
                if (dates != null)
                    widget.addDecorator(bookedDays.contains(selectedDay) ?
                            new ColorDayDecorator(Color.parseColor("#ff2400"), dates) :
                            new ColorDayDecorator(Color.parseColor("#669EF2"), dates));
                selectedDay = null;
                binding.totalText.setText("");
                binding.timeList.setVisibility(View.GONE);
                binding.slotList.setVisibility(View.GONE);
                binding.footerPanel.setVisibility(View.GONE);
                binding.monthLabel.setVisibility(View.VISIBLE);
            }


        }

        // This part runs for every tap, accepted or not.
        dateSelection.setDate(day.getDate());
        widget.invalidateDecorators();
        binding.feeText.setText(AppUtils.formatDate(day.getDate(),"EEE, dd-MMM-yyyy"));

        binding.datePanel.animate().translationY(0f).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.datePanel.setVisibility(View.GONE);
            }
        });

        selectedTime = "";
    }




    /**
     * weekDays is never null, so every month change clears decorations and starts a reload with
     * firstLoad true. A navigated day is then selected only through monthNavigated.
     */
    @Override
    public final void onMonthChanged(CalendarDay date) {
        binding.calendar.invalidateDecorators();
        currentDay = date;

        if(weekDays != null) {
            binding.calendar.removeDecorators();
            loadTask = new SlotLoaderTask(slotWiseDays, weekDays,maximumDate,appointmentDates,true).executeOnExecutor(slotExecutor);
        }

    }

    /**
     * The appointment-count event is posted when the screen was not opened from the patient queue.
     * The latest day loader is cancelled before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        if (!fromPatientQueue) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventAppointmentCount());
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Replaces the clinic list with two "No Location Found" entries and disables the clinic
     * spinner.
     */
    @Override
    public final void clearData() {
        locationList = new ArrayList<>();
        LocationListWrapper createLocation_1 = TrackerUtils.createLocation("No Location Found");
        LocationListWrapper createLocation_2 = TrackerUtils.createLocation("No Location Found");
        locationList.add(createLocation_1);
        locationList.add(createLocation_2);

        binding.clinicSpinner.setEnabled(false);
        ListItemAdapter adapter = new ListItemAdapter(activityContext, locationList, true);
        binding.clinicSpinner.setAdapter(adapter);
        binding.clinicSpinner.setSelection(adapter.getCount());
    }


    /**
     * Builds the duration choices as multiples of interval minutes up to 180, with "1 Hour" and so
     * on for 60 and above. Then it selects slotCount - 1, or 0 when slotCount is 0, and sets
     * durationMillis to match. Example: interval 40 gives "40 Minutes", "1 Hour 20 Minutes", "2
     * Hour" and "2 Hour 40 Minutes"; 200 would pass 180, so the list ends there.
     */
    private void populateDurations(int interval) {


        ArrayList<String> timeInterval = new ArrayList<>();
        durationMinutes = new ArrayList<>();

        // A zero step, from whole-hour sub slots, offers 1, 2 and 3 hours.
        if (interval == 0) {
            timeInterval.add("1 Hour");
            durationMinutes.add(60);
            timeInterval.add("2 Hour");
            durationMinutes.add(120);
            timeInterval.add("3 Hour");
            durationMinutes.add(180);

        } else {
            for (int gap = interval; gap <= 180; gap += interval) {
                if (gap >= 180) {
                    int over = gap - 180;
                    if (over == 0)
                        timeInterval.add("3 Hour");
                    else
                        timeInterval.add("3 Hour " + over + " Minutes");
                } else if (gap >= 120) {
                    int over = gap - 120;
                    if (over == 0)
                        timeInterval.add("2 Hour");
                    else
                        timeInterval.add("2 Hour " + over + " Minutes");
                } else if (gap >= 60) {
                    int over = gap - 60;
                    if (over == 0)
                        timeInterval.add("1 Hour");
                    else
                        timeInterval.add("1 Hour " + over + " Minutes");
                } else {
                    timeInterval.add(gap + " Minutes");
                }
                durationMinutes.add(gap);
            }
        }
        // A blank label is added last, with no duration minutes behind it.
        timeInterval.add("");

        ListItemAdapter durationAdapter = new ListItemAdapter(activityContext, timeInterval, true);


        binding.doctorSpinner.setAdapter(durationAdapter);
        if (slotCount != 0) {
            binding.doctorSpinner.setSelection(slotCount - 1);
            durationMillis = durationMinutes.get(slotCount - 1) * 60l * 1000l;
        } else {
            binding.doctorSpinner.setSelection(0);
            durationMillis = durationMinutes.get(0) * 60l * 1000l;
        }
        binding.doctorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,View view,int position,long id) {
                // A new duration recomputes the end from selectedTime and rebuilds the booking
                // list from the matching start.
                try {

                    DateFormat sdf = new SimpleDateFormat("hh:mma", Locale.US);
                    Date d = sdf.parse(selectedTime);
                    durationMillis = durationMinutes.get(position) * 60l * 1000l;
                    long msec1 = d.getTime() + durationMillis;
                    Date time2 = new Date(msec1);
                    endTime = DateUtils.formatDate(time2, "hh:mma");
                    selectedFromTime = selectedTime;
                    // As with the time picker, duration position 0 means one sub slot. The
                    // noteInput write below then fires the watcher with the same count.
                    slotCount = position + 1;

                    selectedSlots = new ArrayList<>();
                    int sc = 0;
                    for (int i = 0; i < subSlots.size(); i++) {
                        if (subSlots.get(i).getFromTime().trim().equals(selectedFromTime.trim())) {
                            selectedSlots.add(subSlots.get(i));
                            ArrayList<SubSlotListWrapper> masterList = subSlots;
                            // j starts at i + 1, which equals sc + 1 here because sc counts the
                            // skipped entries.
                            for (int j = i + 1; j < slotCount + sc; j++) {
                                selectedSlots.add(masterList.get(j));
                            }
                            break;
                        } else {
                            sc++;
                        }
                    }

                    if (selectedSlots == null) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(
                                activityContext,
                                "Please fill all the details");
                    }
                    binding.noteInput.setText(String.valueOf(position + 1));

                } catch (Exception e) {

                    e.getMessage();
                    // Running past the list end reports how many sub slots were gathered before
                    // it.
                    if (e instanceof IndexOutOfBoundsException) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(
                                activityContext,
                                "Only " + String.valueOf(selectedSlots.size()) + " " + "continuous slots are available");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Works out on the single-thread executor which days have slots and which are booked.
     * onPostExecute then stores them, colours them and picks the day to select. The constructor
     * also assigns the activity's slotWiseDays and appointmentDates, while weekDays here is the
     * task's own field.
     */
    private final class SlotLoaderTask extends AsyncTask {
        String startDate;
        /**
         * False for a reload started from showTimingResult, true for one started by
         * onMonthChanged.
         */
        boolean firstLoad;
        List<Integer> weekDays;
        String endDate;
        /**
         * Keyed by range index; each value holds the range's week-day list first and its from and
         * to date strings second.
         */
        HashMap<Integer, ArrayList<Object>> slotRanges;
        /**
         * A copy of the booked dates, so later changes to the reply list do not affect this task.
         */
        List<AppointmentDateList> bookedDates;
        /**
         * Filled in the background and handed to bookedDays in onPostExecute; a date that fails to
         * parse adds a null entry.
         */
        ArrayList<CalendarDay> loadedBookedDays = new ArrayList<>();

        public SlotLoaderTask(List<LstSlotWiseDayList> slotWiseDayList, List<Integer> weekDayList, String maxDate, List<AppointmentDateList> appointmentDateList, boolean b) {
            this.firstLoad = b;
            this.weekDays = weekDayList;
            this.endDate = maxDate;
            this.slotRanges=new HashMap<Integer, ArrayList<Object>>();
            slotWiseDays = slotWiseDayList;
            appointmentDates= appointmentDateList;
            bookedDates = new ArrayList<>(appointmentDateList);
            slotWiseDays.size();
            if(slotWiseDays!=null) {
                // each entry holds the week days of a slot and its from/to dates
                for (int i = 0; i < slotWiseDays.size(); i++) {
                    ArrayList<Object> mLt=new ArrayList<>();
                    ArrayList<String> dates=new ArrayList<>();
                    dates.add(slotWiseDays.get(i).getFromDate());
                    dates.add(slotWiseDays.get(i).getToDate());
                    mLt.add(slotWiseDays.get(i).getWeekDayList());
                    mLt.add(dates);
                    slotRanges.put(i,mLt);
                }
            }
            slotRanges.size();
        }

        @Override
        protected final Object doInBackground(Object[] voids) {
            // The days are gathered in a new list that replaces availableDays once loaded, so
            // days from the previous month or schedule are dropped.
            ArrayList<CalendarDay> loadedDays = new ArrayList<>();
            for(int v=0;v<slotRanges.size();v++){
                if(currentDay!=null) {
                    ArrayList<Date> currentMonths=new ArrayList<>();
                    try {
                        // Range dates come as dd-MMM-yyyy and are reformatted to yyyy-MM-dd for
                        // the walk below.
                        endDate=AppUtils.reformatDate((String) ((ArrayList) slotRanges.get(v).get(1)).get(1),"dd-MMM-yyyy","yyyy-MM-dd");
                        startDate=AppUtils.reformatDate((String) ((ArrayList) slotRanges.get(v).get(1)).get(0),"dd-MMM-yyyy","yyyy-MM-dd");
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    // Each number is a Calendar.DAY_OF_WEEK value (1 is Sunday). Its English day
                    // name is compared with each date's name.
                    for (Integer num : (List<Integer>) slotRanges.get(v).get(0)) {
                        int weekDay = num;
                        new CalendarDay().getCalendar().clear();
                        CalendarDay va1 = currentDay;
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_WEEK, weekDay);
                        String day1=new SimpleDateFormat("EEEE",Locale.US).format(calendar.getTime());
                        AppUtils.reformatDate(va1.getDate().toString(),"EEE MMM dd HH:mm:ss zzz yyyy","yyyy-MM-dd");
                        va1.getCalendar().add(Calendar.DAY_OF_MONTH,va1.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH)-1);

                        // every date of this week day between the slot's from and to dates
                        ArrayList<Date> dates = new ArrayList<>();
                        SimpleDateFormat formatt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        try {
                            Date sDate = formatt.parse(startDate);
                            Date eDate = formatt.parse(endDate);
                            // Steps a day at a time until the week day matches, then a week at a
                            // time, every matching date is collected. Example: 15 days starting on
                            // a Monday with week day 2 gives days 1, 8 and 15. All dates in the
                            // range are collected, not just those of the shown month.
                            while (!sDate.after(eDate)) {
                                String dayName = AppUtils.formatDate(sDate.getTime(),"EEEE");
                                if(!dayName.startsWith(day1) && !dayName.equalsIgnoreCase(day1)){
                                    Calendar nextDay = Calendar.getInstance();
                                    nextDay.setTime(sDate);
                                    nextDay.add(Calendar.DAY_OF_MONTH,1);
                                    sDate = formatt.parse(formatt.format(nextDay.getTime()));
                                }else{
                                    dates.add(sDate);
                                    Calendar nextWeek = Calendar.getInstance();
                                    nextWeek.setTime(sDate);
                                    nextWeek.add(Calendar.WEEK_OF_MONTH,1);
                                    sDate = formatt.parse(formatt.format(nextWeek.getTime()));
                                }
                            }
                        } catch (ParseException e) {
                            e.fillInStackTrace();
                        }

                        // drop the dates before today
                        Iterator<Date> iterator = dates.iterator();
                        while (iterator.hasNext()) {
                            Date ds = iterator.next();
                            ds.setSeconds(0);
                            Calendar ccc = Calendar.getInstance();
                            ccc.set(Calendar.MILLISECOND, 0);
                            String dateTime = formatt.format(ccc.getTime());
                            try {
                                Date currentDate = formatt.parse(dateTime);
                                // Dates before today's midnight are removed; today itself is kept.
                                if (!ds.after(currentDate) && ds.compareTo(currentDate) != 0) {
                                    iterator.remove();
                                }
                            } catch (ParseException e) {
                                e.fillInStackTrace();
                            }
                        }
                        currentMonths.addAll(dates);
                        va1.getCalendar().set(Calendar.DAY_OF_MONTH, va1.getCalendar().getActualMinimum(Calendar.DAY_OF_MONTH));
                        va1.getCalendar().set(Calendar.MONTH, currentDay.getMonth());
                    }

                        for (Date date : currentMonths) {
                            CalendarDay dd = CalendarDay.from(date);
                            loadedDays.add(dd);
                        }
                }
            }

            appointmentDates.size();
            // Each booked date is parsed from dd-MMM-yyyy into a calendar day.
            for (AppointmentDateList bookedDay : bookedDates){
                CalendarDay calendarDay = null;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    Date date = sdf.parse(bookedDay.getAppointmentDate());
                    calendarDay= CalendarDay.from(date);
                } catch (ParseException e) {
                    e.fillInStackTrace();
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
                loadedBookedDays.add(calendarDay);
            }
            return loadedDays;
        }

        /**
         * Reads the cancel flag from the loadTask field, so only the most recent task's
         * cancellation stops this update. A stopped update also leaves the loader showing.
         */
        @Override
        protected final void onPostExecute(Object obj) {
            List<CalendarDay> loadedDays = (List<CalendarDay>) obj;
            super.onPostExecute(loadedDays);
            if (!loadTask.isCancelled() && !isFinishing()) {
                // Replaces the available and booked days, then draws them blue and red.
                availableDays = new ArrayList<>(loadedDays);
                bookedDays = loadedBookedDays;
                if(loadedDays.size()!=0)
                    binding.calendar.addDecorator(new ColorDayDecorator(Color.parseColor("#669EF2"),loadedDays));
                if(bookedDays.size()!=0)
                    binding.calendar.addDecorator(new ColorDayDecorator(Color.parseColor("#ff2400"),bookedDays));
                CalendarDay curr_day = CalendarDay.today();

                // The day to select is the original appointment day when rescheduling. Otherwise
                // it is the "SelectedDate" day, which is used once, or else the calendar's current
                // selection.
                if(isEditing){
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    try {
                        Date d = sdf.parse(appointmentDate);

                        curr_day = new CalendarDay(d);
                        curr_day.toString();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    if(selectedDate!=null){
                        try{
                            String dateStr = selectedDate;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                            Date date = sdf.parse(dateStr);
                            curr_day= CalendarDay.from(date);

                            binding.calendar.setCurrentDate(date);
                            binding.calendar.setSelectedDate(date);
                            selectedDate=null;

                        }catch (Exception e) {
                            e.getMessage();
                        }
                    }else{
                        try {
                            curr_day = binding.calendar.getSelectedDate();
                            curr_day.getDate().toString();

                        }catch (Exception e){
                            e.getMessage();
                        }
                    }

                }


                if(availableDays.contains(curr_day)){
                    curr_day.getDate().toString();
                    // A month-change reload selects nothing unless a day move crossed months, in
                    // which case navigatedDay is selected. Any other reload selects the chosen
                    // day, which requests its timings.
                    if(firstLoad) {
                        firstLoad = false;
                        if(monthNavigated) {
                            monthNavigated = false;
                            onDateSelected(binding.calendar,navigatedDay,true);
                        }
                    }else {
                        onDateSelected(binding.calendar, curr_day, true);
                    }
                }else{
                    // A navigated day is selected even when it has no slots, so onDateSelected
                    // shows its warning and the header shows that day.
                    if(monthNavigated) {
                        monthNavigated = false;
                        onDateSelected(binding.calendar,navigatedDay,true);
                        binding.feeText.setText(DateUtils.formatDate(navigatedDay.getDate(),"EEE, dd-MMM-yyyy"));
                    }

                }
                LoaderDialog.getInstance(activityContext).dismiss();
            }
        }

        @Override
        protected final void onPreExecute() {

            // The loader stays up from this point until a finished load dismisses it.
            LoaderDialog.getInstance(activityContext).show();
        }

    }


}
