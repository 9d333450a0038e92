/*
 * Books an ad hoc appointment in steps: pick a doctor, then one of that doctor's locations, then a
 * calendar day, a from time and a to time, a patient found by the text in noteInput, and a head
 * count, then send them all in one request. Choosing a doctor clears the form and requests that
 * doctor's locations. Choosing a location asks the presenter for appointment timings;
 * onAppointmentTimingLoaded turns the result into a SlotLoaderTask, which colours open days
 * #669EF2 and booked days #ff2400. Tapping a coloured day fetches timings for that date again.
 * selectedDate, patientId, the parsed fromTime/toTime and the summary text are shared state that
 * the list_layout click checks before it builds the AdHocAppointmentRequestModel.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import app.util2.ListItemAdapter;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.DateUtils;
import app.util2.NetworkUtils;
import app.databinding.CalendarBinding;
import app.evravo.network.ApiClientProvider;
import app.ui.MiscUtilsKt;
import app.prescription.callbacks.ObservationUtils;
import R.UiHelper;
import contract.AdHocAppointmentView;
import decorators.CalendarDecoratorHolder;
import decorators.ColorDayDecorator;
import decorators.DayDecorator;
import decorators.DecoratorSetter;
import formatters.TextArrayAdapter;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AdHocAppointmentRequestModel;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentDateList;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AppointmentTimingResult;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.LstSlotWiseDayList;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarDay;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarSelectionListener;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;
import apps.driefcasefordoctors.com.customviews.calendar_material.CalendarEventListener;
import apps.driefcasefordoctors.com.customviews.calendar_material.MonthNavButton;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.PatientQueueUserFoundMultipleDialog;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

/**
 * Acts as the calendar's selection and month listener, the click listener for its buttons and the
 * patient-detail listener. The class-level item-selection methods are empty, because each spinner
 * gets its own anonymous listener in init.
 */
public class AdHocAppointmentActivity extends BaseActivity implements CalendarSelectionListener, CalendarEventListener, AdHocAppointmentView, View.OnClickListener, AdapterView.OnItemSelectedListener, PatientQueueUserFoundMultipleDialog.PataientDetailListener {

    /**
     * Holds this same instance. Anonymous listeners use it as their context.
     */
    private AdHocAppointmentActivity activity;
    /**
     * Set from the doctor chosen in fromSpinner and sent with every location, timing, search and
     * insert request.
     */
    String doctorAssistantId;
    private String masterDoctorId;
    /**
     * Set only in setPatientDetails when the search returns an existing patient. clearAll nulls
     * it, and submission is refused while it is null.
     */
    private String patientId;

    CalendarBinding binding;

    public ArrayList<GetLocationListResponseModel.LocationList> locations;

    private ArrayList<GetDoctorModel> doctors;

    private AdHocAppointmentPresenter presenter;
    private CalendarDay selectedDay;
    /**
     * Passed to the calendar as a decorator in init and told the last tapped date at the end of
     * onDateSelected.
     */
    private final CalendarDecoratorHolder decoratorState = new CalendarDecoratorHolder();
    private String selectedDate;
    /**
     * Set from the chosen location in toSpinner. It stays null until a location is picked, which
     * blocks the timing fetch and submission.
     */
    private String locationId;

    /**
     * The last loader started. onDestroy cancels it, and onPostExecute checks this field, not the
     * running task, before applying results.
     */
    private AsyncTask<Void, Void, List<CalendarDay>> slotLoaderTask;
    /**
     * A single worker thread, so loaders from location changes and month changes run one at a time
     * in the order they were started.
     */
    private final ExecutorService slotExecutor = Executors.newSingleThreadExecutor();
    private MonthNavButton prevMonthButton;
    private MonthNavButton nextMonthButton;

    /**
     * The from time the user last picked, in 24-hour form. The to-time branch of showTimePicker
     * copies it into the shared calendar.
     */
    private int selectedHour, selectedMinute;
    /**
     * Parsed from the on-screen "hh:mm a" text, so both hold only a time of day on the same base
     * day and compare by clock time.
     */
    private Date fromTime, toTime;
    /**
     * The 24-hour "HH:mm" forms built only after validation passes. They are appended to
     * selectedDate in the request.
     */
    private String fromTimeText, toTimeText;
    private String doctorName = "";
    private String locationName = "";
    /**
     * The "LocationId" intent extra. setLocationList preselects the matching location once the
     * list arrives.
     */
    private String initialLocationId;

    /**
     * Shared by the time picker: it supplies the picker's starting hour and minute, and the
     * to-time branch overwrites them.
     */
    private Calendar calendar = Calendar.getInstance();

    private ArrayList<Integer> weekDayList = new ArrayList<>();
    private List<LstSlotWiseDayList> slotWiseDayList = new ArrayList<>();
    private List<AppointmentDateList> appointmentDateList = new ArrayList<>();

    /**
     * Filled from the timing result and used as the end date of any slot range whose own dates
     * cannot be reformatted.
     */
    private String maximumDate = "";
    /**
     * Starts as today's weekday; onDateSelected replaces it with the tapped day's. It is sent as
     * setDayOfWeek in the request.
     */
    private int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
    /**
     * Parsed from searchInput at submission. clearAll resets it to zero.
     */
    private int maxNoOfPeople = 0;
    /**
     * The text shown in endDateText. It is written both by the searchInput watcher and by
     * updateSummary.
     */
    String appointmentSummary = "";

    /**
     * Days the loader found open. onDateSelected fetches timings only for days in this list.
     */
    private ArrayList<CalendarDay> availableDates = new ArrayList<>();
    /**
     * The first day of the month the calendar shows. The loader reads it, and doInBackground moves
     * its calendar while it runs.
     */
    private CalendarDay visibleDay = CalendarDay.today();
    /**
     * Booked days from the timing result, used to choose the #ff2400 colour when a day is
     * recoloured.
     */
    private ArrayList<CalendarDay> unavailableDates = new ArrayList<>();
    /**
     * The "flag" extra. While true, the next accepted tap loads the "SelectedDate" extra instead
     * of the tapped day; after that it is cleared.
     */
    private boolean flag;

    @Override
    public void init(ViewDataBinding dataBinding) {
        // The layout from getLayoutResId must inflate to CalendarBinding, or this cast fails.
        this.binding = (CalendarBinding) dataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        activity = this;
        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        binding.statusText.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.dayText.setTypeface(typeface);
        binding.monthText.setTypeface(typeface);
        binding.statusText.setTypeface(typeface);

        // Created before the spinner listeners and network calls below, because they all read
        // presenter.context.
        presenter = new AdHocAppointmentPresenter(activity, this);
        locations = new ArrayList<>();
        doctors = new ArrayList<>();

        // A placeholder only. onDateSelected replaces it with "yyyy-MM-dd", the form the summaries
        // and the request expect. A summary built from this value would throw when reformatted,
        // and the caller catches that.
        selectedDate = DateUtils.formatDate(calendar.getTime(), "dd-MM-yyyy 00:00:00");
        String locationId1 = getIntent().getStringExtra("LocationId");
        this.initialLocationId = locationId1;

        flag = getIntent().getBooleanExtra("flag", false);

        AppUtils.adjustDropDownOffset(binding.fromSpinner);
        AppUtils.adjustDropDownOffset(binding.toSpinner);
        AppUtils.setSpinnerHeight(binding.fromSpinner);
        AppUtils.setSpinnerHeight(binding.toSpinner);

        // Keeps the button bar and the progress bar drawn above the calendar.
        binding.bottomLayout.bringToFront();
        binding.loadingBar.bringToFront();

        // The calendar's own month arrows. The prevIcon and nextIcon clicks below forward to them,
        // so paging still goes through onMonthChanged.
        prevMonthButton = binding.calendarView.getPreviousButton();
        nextMonthButton = binding.calendarView.getNextButton();

        binding.calendarView.setOnDateChangedListener(AdHocAppointmentActivity.this);
        binding.calendarView.setShowOtherDates(0);
        binding.calendarView.setWeekDayFormatter(new TextArrayAdapter(getResources().getTextArray(R.array.custom_weekdays)));

        Calendar calendar_currentDate = Calendar.getInstance();

        binding.calendarView.setCurrentDate(calendar_currentDate.getTime());
        binding.calendarView.setOnMonthChangedListener(this);

        // Set minimum date to minDate
        Calendar minDate = Calendar.getInstance();
        // Moves to the first day of the current month while keeping the current time of day, so
        // earlier months cannot be reached.
        minDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), 1);

        // Set maximum date to maxDate
        Calendar maxDate = Calendar.getInstance();
        // Builds 31 December of the year after the current one, so the calendar spans about two
        // years at most.
        maxDate.set(minDate.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        MaterialCalendarView.StateBuilder stateBuilder = binding.calendarView.state().edit();
        stateBuilder.setMinimumDate(minDate);
        stateBuilder.setMaximumDate(maxDate.getTime());
        stateBuilder.commit();

        // decoratorState is added here and is changed again in onDateSelected; the colour
        // decorators are added later, one each time they are needed.
        binding.calendarView.addDecorators(
                new DecoratorSetter(AdHocAppointmentActivity.this),
                new DayDecorator(),
                decoratorState
        );

        binding.calendarView.setSelectionMode(1);

        // Tapping the status text just closes the screen without saving anything.
        binding.statusText.setOnClickListener(view -> finish());
        binding.bodyLayout.setOnClickListener(AdHocAppointmentActivity.this);
        binding.listLayout.setOnClickListener(AdHocAppointmentActivity.this);
        binding.doneButton.setOnClickListener(AdHocAppointmentActivity.this);
        binding.cancelButton.setOnClickListener(AdHocAppointmentActivity.this);

        binding.clearButton.setOnClickListener(AdHocAppointmentActivity.this);
        // Forward the custom icons to the calendar's hidden arrow buttons.
        binding.prevIcon.setOnClickListener(view -> prevMonthButton.performClick());
        binding.nextIcon.setOnClickListener(view -> nextMonthButton.performClick());

        // Doctor spinner: picking a doctor resets every later choice, because locations, timings
        // and patients all depend on doctorAssistantId.
        binding.fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current doctors list, which setDoctorList replaces together
                // with the adapter.
                doctorAssistantId = doctors.get(position).getDoctorAssistantId();
                masterDoctorId = doctors.get(position).getMasterDoctorId();

                // Used later in the summary text. The "Select Doctor" placeholder row has only a
                // first name set.
                doctorName = doctors.get(position).getFirstName().trim() + " " + doctors.get(position).getLastName().trim();

                // Clears times, patient and date so nothing chosen for the previous doctor can be
                // submitted.
                clearAll();

                // Must be emptied before the reply arrives, because setLocationList's duplicate
                // check indexes locations from zero.
                locations.clear();

                // Load the locations of the selected doctor
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance(presenter.context).show();
                    GetLocationListRequestModel model = new GetLocationListRequestModel();
                    model.setCommandType("get_list_location");
                    model.setDoctorAssistantId(doctorAssistantId);
                    model.setLastCheckedDtm("");
                    // The master id comes from the application, not from the selected doctor,
                    // whose id is only stored in masterDoctorId.
                    model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    Call<String> slotLocationList = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).getSlotLocationList(model);
                    // The reply is handled by LocationListCallback, which is built with the
                    // presenter.
                    slotLocationList.enqueue(new LocationListCallback(presenter));
                } else {
                    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                    MiscUtilsKt.showAlertFromResource(presenter.context, R.string.no_internet_connection, instance, (Activity) presenter.context);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Location spinner: picking a location resets the form and asks the presenter for the
        // timings of that doctor and location.
        binding.toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locationId = locations.get(position).getLocationId();
                locationName = locations.get(position).getLocation().trim();

                // clearAll empties searchInput; the next line sets it to "1" so the head count has
                // a default, and that also runs the searchInput watcher.
                clearAll();
                binding.searchInput.setText("1");

                // The old schedule data is cleared so the calendar does not show days from the
                // previous location while the new timings load.
                weekDayList.clear();
                slotWiseDayList.clear();
                appointmentDateList.clear();

                binding.calendarView.clearSelection();
                binding.calendarView.invalidate();

                if (locationId != null) {
                    if (NetworkUtils.isNetworkConnected()) {
                        // The empty date asks for timings without a specific day. The result
                        // reaches onAppointmentTimingLoaded.
                        presenter.fetchAppointmentTimings(doctorAssistantId, locationId, "");
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, getString(R.string.no_internet_connection));
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts with an empty doctor list; setDoctorList installs a new adapter when the list
        // arrives.
        ListItemAdapter mAdapter = new ListItemAdapter(activity, doctors, true);
        binding.fromSpinner.setAdapter(mAdapter);

        // Load the doctor list
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(presenter.context).show();
            if (NetworkUtils.isNetworkConnected()) {
                GetDoctorListRequestModel model = new GetDoctorListRequestModel();
                model.setCommandType("api_doctor_list_for_time_slot");
                model.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                model.setLastCheckedDtm("");
                Call<String> allDoctorList = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).getAllDoctorList(model);
                // Doctor list request, keyed by the logged-in doctor id from the application. The
                // reply goes to DoctorListCallback.
                allDoctorList.enqueue(new DoctorListCallback(presenter));
            } else {
                LoaderDialog.getInstance(presenter.context).dismiss();
                EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                MiscUtilsKt.showAlertFromResource(presenter.context, R.string.no_internet_connection, instance, (Activity) presenter.context);
            }
        } else {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(presenter.context, R.string.no_internet_connection, instance, (Activity) presenter.context);
        }

        // The head-count field doubles as the trigger for the summary line: any non-empty change
        // rebuilds it when a date and both times are set.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!(s.length() == 0)) {

                    try {

                        // Requires both time labels and selectedDate. Otherwise the summary is
                        // hidden, but appointmentSummary keeps its last text.
                        if (!(binding.startDateText.getText().toString().equalsIgnoreCase("") || binding.timeText.getText().toString().equalsIgnoreCase("") || selectedDate.equalsIgnoreCase(""))) {
                            // For example, from 10:00 AM, to 10:30 AM, date 2000-01-31, doctor "A
                            // B", location "X" gives "...10:00 AM to 10:30 AM on 31 Jan 2000 with
                            // Dr.A B at X clinic.". A null fromTime or toTime, or a selectedDate
                            // not in yyyy-MM-dd, throws and is caught.
                            appointmentSummary = "Ad Hoc appointment set for the time " + DateUtils.formatDate(fromTime, "hh:mm a") + " to " + DateUtils.formatDate(toTime, "hh:mm a") + " on " + DateUtils.reformatDate(selectedDate, "yyyy-MM-dd", "dd MMM yyyy") + " with Dr." + doctorName + " at " + locationName + " clinic.";
                            binding.endDateText.setVisibility(View.VISIBLE);
                        } else {
                            binding.endDateText.setVisibility(View.GONE);
                        }
                        // Shows the last built summary even when the branch above hid the view;
                        // the visibility set there still applies.
                        if (!appointmentSummary.equalsIgnoreCase("")) {
                            binding.endDateText.setText(appointmentSummary);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // An empty head count, as set by clearAll and onDateSelected, hides the
                    // summary.
                    binding.endDateText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    /**
     * Builds the shorter "will be set" summary after a date or time changes. It needs selectedDate
     * and both time labels to be non-empty.
     */
    private void updateSummary() {

        if (!(selectedDate.equals("") || binding.startDateText.getText().toString().isEmpty() || binding.timeText.getText().toString().isEmpty())) {
            // Setting "1" here runs the watcher first, which writes the longer summary. The
            // assignment below then overwrites it, so the shorter text is the one shown until the
            // head count is edited again.
            if (binding.searchInput.getText().toString().trim().isEmpty()) {
                binding.searchInput.setText("1");
            }
            try {

                // Only the time and date appear here; the doctor and location are added only by
                // the watcher. A parse failure leaves the previous appointmentSummary, which is
                // still shown below.
                appointmentSummary = "Ad Hoc appointment will be set for the time " + DateUtils.formatDate(fromTime, "hh:mm a") + " to " + DateUtils.formatDate(toTime, "hh:mm a")+ " on " + DateUtils.reformatDate(selectedDate, "yyyy-MM-dd", "dd MMM yyyy");

            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.endDateText.setVisibility(View.VISIBLE);
            binding.endDateText.setText(appointmentSummary);
        }

    }
    /**
     * Opens a 12-hour TimePickerDialog that starts at the shared calendar's hour and minute.
     * timeType "to_time" fills timeText and toTime; any other value fills the given view and
     * fromTime.
     */
    private void showTimePicker(TextView textView, String timeType) {

        // Array holders let the dialog lambda write values declared outside it.
        final int[] hour = {0};
        int minute;

        final boolean[] isAM = new boolean[1];

        // Both branches read the same fields; the starting time differs only because the to-time
        // branch changes calendar.
        if (timeType.equals("to_time")) {
            hour[0] = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else {
            hour[0] = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        TimePickerDialog mTimePicker = new TimePickerDialog(activity, (timePicker, selectedHour, selectedMinute) -> {
            SimpleDateFormat df;
            df = new SimpleDateFormat("hh:mm a", Locale.US);
            Date date;
            if (timeType.equals("to_time")) {
                Calendar calendar2 = Calendar.getInstance();

                // Writes the stored from time into the shared calendar, so pickers opened later
                // start at the from time.
                calendar.set(Calendar.HOUR_OF_DAY, this.selectedHour);
                calendar.set(Calendar.MINUTE, this.selectedMinute);

                calendar2.set(Calendar.HOUR_OF_DAY, selectedHour);
                calendar2.set(Calendar.MINUTE, selectedMinute);

                // 24-hour to 12-hour, with 0 shown as 12: for example, 17:30 becomes "05:30 PM"
                // and 00:15 becomes "12:15 AM".
                hour[0] = selectedHour % 12;

                textView.setText(String.format("%02d:%02d %s", (hour[0] == 0) ? 12 : hour[0],
                        selectedMinute, selectedHour < 12 ? "AM" : "PM"));
                // Reads back the label just written, so toTime is parsed from exactly what the
                // user sees.
                String fullTime1 = binding.timeText.getText().toString();

                try {
                    // With the "hh:mm a" pattern and Locale.US, the parse gives only a time of
                    // day, which matches how fromTime and the current time are parsed for
                    // comparison.
                    date = df.parse(fullTime1);
                    toTime = date;
                    updateSummary();

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            } else {

                // Stores the 24-hour values before the conversion below changes the local
                // selectedHour.
                this.selectedHour = selectedHour;
                this.selectedMinute = selectedMinute;
                // Converts 24-hour input: 0 gives 12 AM, 12 gives 12 PM, 13–23 drop by 12 and stay
                // PM because isAM starts false, and 1–11 are AM. For example, 15:05 gives "03:05
                // PM".
                if (selectedHour == 0) {
                    selectedHour += 12;
                    isAM[0] = true;
                } else if (selectedHour == 12) {
                    isAM[0] = false;
                } else if (selectedHour > 12) {
                    selectedHour -= 12;
                } else {
                    isAM[0] = true;
                }

                // Values up to 9 go through UiHelper.appendIndex with "0"; larger values are used
                // as they are.
                String hourText = selectedHour <= 9 ? UiHelper.appendIndex("0", selectedHour) : String.valueOf(selectedHour);
                String minuteText = selectedMinute <= 9 ? UiHelper.appendIndex("0", selectedMinute) : String.valueOf(selectedMinute);
                String a = isAM[0] ? "AM" : "PM";

                textView.setText(hourText + ":" + minuteText + " " + a);


                // The parse reads the from label, startDateText. This branch always writes that
                // label; the textView argument is startDateText at its only call site.
                String fullTime = binding.startDateText.getText().toString();
                try {
                    date = df.parse(fullTime);
                    fromTime = date;

                    updateSummary();

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }


        }, hour[0], minute, false);

        mTimePicker.setTitle("Select Time");
        mTimePicker.show();


    }


    /**
     * Resets the patient, time labels, head count and date strings. The fromTime and toTime Date
     * fields are not reset here.
     */
    private void clearAll() {
        binding.startDateText.setText("");
        binding.timeText.setText("");
        binding.hintText.setText("");
        binding.noteInput.setText("");
        // An empty head count hides the summary through the searchInput watcher.
        binding.searchInput.setText("");

        selectedDate = "";
        fromTimeText = "";
        toTimeText = "";
        maxNoOfPeople = 0;

        patientId = null;
    }

    /**
     * Handles a tap on a day: it rejects past days, stores the date, and recolours the previous
     * and new days. When the day is in availableDates it fetches that day's timings; otherwise it
     * clears selectedDay.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Clearing the head count hides any summary until a new one is built for this day.
        binding.searchInput.setText("");
        Calendar m = date.getCalendar();
        Date date1 = new Date(m.getTimeInMillis());

        Date currentDate = new Date();
        // The cut-off is exactly 24 hours before now, so today is accepted while earlier days are
        // rejected and unselected.
        Date yesterDayDate = new Date(currentDate.getTime() - (1000 * 60 * 60 * 24));

        try {
            if (date1.before(yesterDayDate)) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Select current or a future date");
                widget.setDateSelected(date, false);
                selectedDate = "";
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Calendar.DAY_OF_WEEK numbering (Sunday is 1) is what the request sends.
        dayOfWeek = m.get(Calendar.DAY_OF_WEEK);

        // The only place that writes selectedDate as "yyyy-MM-dd", the form both summaries and the
        // request need.
        selectedDate = DateUtils.formatDate(date1, "yyyy-MM-dd");
        updateSummary();
        // Recolouring runs only for open days. The old selectedDay goes back to #ff2400 if it is
        // booked, or #669EF2 if it is not, and the new day takes the calendar's selection colour.
        if (availableDates != null) {
            if (availableDates.contains(date)) {
                ArrayList<CalendarDay> calendarDays = new ArrayList<CalendarDay>();
                // Tapping the already selected day again redraws it in its base colour instead of
                // the selection colour.
                if (date.equals(selectedDay)) {
                    calendarDays.clear();
                    calendarDays.add(selectedDay);
                    if (unavailableDates.contains(date))
                        widget.addDecorator(new ColorDayDecorator(Color.parseColor("#ff2400"), calendarDays));
                    else
                        widget.addDecorator(new ColorDayDecorator(Color.parseColor("#669EF2"), calendarDays));

                } else {
                    calendarDays.clear();
                    calendarDays.add(date);
                    // When the previous selectedDay is also open, the new day gets the selection
                    // colour and the old one gets its base colour back.
                    if (availableDates.contains(date) && availableDates.contains(selectedDay)) {
                        widget.addDecorator(new ColorDayDecorator(binding.calendarView.getSelectionColor(), calendarDays));

                        calendarDays.clear();
                        calendarDays.add(selectedDay);
                        if (unavailableDates.contains(selectedDay))
                            widget.addDecorator(new ColorDayDecorator(Color.parseColor("#ff2400"), calendarDays));
                        else
                            widget.addDecorator(new ColorDayDecorator(Color.parseColor("#669EF2"), calendarDays));

                    } else {
                        // When the previous day is not open, only the new day is recoloured, in
                        // its base colour.
                        if (unavailableDates.contains(date))
                            widget.addDecorator(new ColorDayDecorator(Color.parseColor("#ff2400"), calendarDays));
                        else
                            widget.addDecorator(new ColorDayDecorator(Color.parseColor("#669EF2"), calendarDays));

                    }
                }
                selectedDay = date;
                CalendarDay dayToLoad = date;
                // On the first selection, jump to the date passed in by the caller
                if (flag) {

                    try {
                        String d = getIntent().getStringExtra("SelectedDate");
                        Date temp = new SimpleDateFormat("dd-MM-yyyy").parse(d);
                        dayToLoad = CalendarDay.from(temp);
                        binding.calendarView.setSelectedDate(dayToLoad);
                        binding.calendarView.setCurrentDate(temp);

                    } catch (Exception e) {
                        // no valid date was passed in; keep the tapped day
                    }
                    // Cleared even when parsing fails, so the redirect is tried only once.
                    flag = false;
                }
                String dat = AppUtils.formatDate(dayToLoad.getDate(), "yyyy-MM-dd");

                // Fetches the chosen day's timings for the current doctor and location. The result
                // comes back through onAppointmentTimingLoaded.
                presenter.fetchAppointmentTimings(doctorAssistantId, locationId, dat);
            } else {
                // A tap on a day that is not open only restores the old selectedDay's base colour
                // and forgets it.
                ArrayList<CalendarDay> calendarDays = null;
                if (selectedDay != null) {
                    calendarDays = new ArrayList<>();
                    calendarDays.add(selectedDay);
                }
                if (calendarDays != null) {
                    if (unavailableDates.contains(selectedDay))
                        widget.addDecorator(new ColorDayDecorator(Color.parseColor("#ff2400"), calendarDays));
                    else
                        widget.addDecorator(new ColorDayDecorator(Color.parseColor("#669EF2"), calendarDays));
                }
                selectedDay = null;
            }

        }
        // Runs for every accepted tap, including days that are not open, so decoratorState always
        // tracks the last tapped day.
        decoratorState.setDate(date.getDate());
        widget.invalidateDecorators();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Cancel restarts this screen with its original intent, with animations off on both
            // sides, so every choice starts over.
            case R.id.cancel_button:
                clearAll();
                Intent intent1 = getIntent();
                overridePendingTransition(0, 0);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent1);
                break;

            // noteInput holds the patient search text. An empty value is refused; a value that is
            // all digits must look like a mobile number; any other text is searched as it is.
            case R.id.done_button:
                AppUtils2.hideKeyboard(AdHocAppointmentActivity.this);
                if (TextUtils.isEmpty(binding.noteInput.getText())) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, getString(R.string.edit_text_empty_message));
                } else if (TextUtils.isDigitsOnly(binding.noteInput.getText().toString().trim())) {

                    // The pattern accepts ten digits, or a number that begins with 0 or 91 and has
                    // ten digits in total after that. Together with the trimmed-length check
                    // below, only bare ten-digit input reaches the search.
                    if (binding.noteInput.getText().toString().matches("(?:\\s+|)((0|(?:(\\+|)91))(?:\\s|-)*(?:(?:\\d(?:\\s|-)*\\d{9})|(?:\\d{2}(?:\\s|-)*\\d{8})|(?:\\d{3}(?:\\s|-)*\\d{7}))|\\d{10})(?:\\s+|)")) {
                        if (UiHelper.trimmedLength(binding.noteInput) == 10) {
                            // The search result comes back through setPatientDetails, which sets
                            // patientId when the match is an existing patient.
                            presenter.searchPatients(doctorAssistantId, masterDoctorId, binding.noteInput.getText().toString());
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, getString(R.string.valid_mobile_number));
                        }
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, getString(R.string.valid_mobile_number));
                    }
                } else {
                    presenter.searchPatients(doctorAssistantId, masterDoctorId, binding.noteInput.getText().toString());
                }
                break;
            case R.id.to_time:
                // The to time can be picked only after a from time, because the to picker starts
                // from the from time.
                if (!binding.startDateText.getText().toString().isEmpty()) {
                    showTimePicker(binding.timeText, "to_time");
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, getString(R.string.please_select_field, "From Time"));
                }
                break;
            case R.id.from_time:
                showTimePicker(binding.startDateText, "from_time");
                break;
            // Submit: checks the times, then the ids and head count, and sends the ad hoc request
            // only if both checks pass (set and from).
            case R.id.list_layout: {
                boolean set = true, from;
                if (!(binding.startDateText.getText().toString().equalsIgnoreCase("") || binding.timeText.getText().toString().equalsIgnoreCase(""))) {
                    from = true;

                } else {
                    from = false;
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this, "From Time or To Time missing ");

                }

                // from is true only if both labels are filled; both parsed Dates must exist as
                // well.
                if (!(fromTime == null || toTime == null) && from) {
                    boolean timesValid = true;

                    if (!(binding.startDateText.getText().toString().equalsIgnoreCase("") || binding.timeText.getText().toString().equalsIgnoreCase(""))) {
                        boolean is_Today_Date = false;
                        try {
                            // True when the chosen day is today. In that case the from time must
                            // also be later than the current time.
                            is_Today_Date = selectedDate.trim().equals(DateUtils.getCurrentDate("yyyy-MM-dd"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        boolean beforeNow = false;
                        try {
                            // The current time is formatted and parsed with "hh:mm a", so it sits
                            // on the same base day as fromTime. For example, choosing 09:00 AM at
                            // 09:30 AM is refused.
                            if (is_Today_Date && fromTime.compareTo(DateUtils.parseDate(DateUtils.getCurrentDate("hh:mm a"), "hh:mm a")) < 0) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, "FROM TIME should be greater than current time");
                                timesValid = false;
                                beforeNow = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The order checks use the same rules for today and other days. For
                        // example, from 11:00 AM to 10:30 AM is refused as greater, and 10:00 AM
                        // to 10:00 AM is refused as the same.
                        if (!beforeNow) {
                            if (is_Today_Date && fromTime.compareTo(toTime) > 0) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, "FROM TIME can't be greater than TO TIME");
                                timesValid = false;
                            } else if (is_Today_Date && fromTime.compareTo(toTime) == 0) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, "FROM TIME AND TO TIME can't be same!");
                                timesValid = false;
                            } else if ((!is_Today_Date) && fromTime.compareTo(toTime) > 0) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, "FROM TIME can't be greater than TO TIME");
                                timesValid = false;

                            } else if ((!is_Today_Date) && fromTime.compareTo(toTime) == 0) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(AdHocAppointmentActivity.this, "FROM TIME AND TO TIME can't be same!");
                                timesValid = false;

                            }
                        }
                    }
                    if (timesValid) {

                        // Switches to 24-hour form for the server. For example, 02:30 PM becomes
                        // "14:30".
                        fromTimeText = DateUtils.formatDate(fromTime, "HH:mm");
                        toTimeText = DateUtils.formatDate(toTime, "HH:mm");
                        from = true;

                    } else {
                        from = false;
                    }

                }

                // patientId is the usual blocker here: it is set only after a successful patient
                // search and is cleared by clearAll.
                if (masterDoctorId != null && doctorAssistantId != null && locationId != null && patientId != null) {
                    if (selectedDate != null) {

                        if (!binding.searchInput.getText().toString().equalsIgnoreCase("")) {
                            // Reads the head count typed into searchInput; the location spinner
                            // and updateSummary default it to "1".
                            maxNoOfPeople = Integer.parseInt(binding.searchInput.getText().toString());

                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Select Max. Number of People");
                            set = false;
                        }

                    } else {

                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please select Ad Hoc date!");
                        set = false;

                    }

                } else {

                    set = false;
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Doctor or Location or Patient not Selected!");

                }

                if (set && from) {

                    // selectedDate is empty after clearAll or after a rejected past day; the
                    // request needs a real date.
                    if (!(selectedDate.equalsIgnoreCase("") || selectedDate == null)) {

                        binding.loadingBar.setVisibility(View.VISIBLE);
                        // The loader is shown before the connection check, so the offline branch
                        // below has to dismiss it.
                        LoaderDialog.getInstance((AdHocAppointmentActivity) presenter.view).show();
                        if (NetworkUtils.isNetworkConnected()) {
                            AdHocAppointmentRequestModel model = new AdHocAppointmentRequestModel();
                            model.setCommandType("add_adhoc_appointment_information");
                            model.setDoctorAssistantId(doctorAssistantId);
                            model.setPatientId(patientId);
                            model.setLocationId(locationId);
                            // Sends the weekday and the date together. fromTime and toTime are the
                            // date plus the 24-hour time, for example "2000-01-31 14:30".
                            model.setDayOfWeek(dayOfWeek);
                            model.setFromTime(selectedDate + " " + fromTimeText);
                            model.setToTime(selectedDate + " " + toTimeText);
                            model.setMaxNoOfPeople(maxNoOfPeople);
                            model.setIsAdHocDateSlot(0);
                            model.setAdHocAppointmentDate(selectedDate);
                            model.setCreatedBy(EvraVoDoctorApplication.getDoctorId());
                            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).insertUpdateAdHoc(model);
                            // The reply is handled by AdHocAppointmentCallback, which is built
                            // with the presenter.
                            call.enqueue(new AdHocAppointmentCallback(presenter));
                        } else {
                            LoaderDialog.getInstance((AdHocAppointmentActivity) presenter.view).dismiss();
                            ((AdHocAppointmentActivity) presenter.view).showMessage(R.string.no_internet_connection);
                        }
                    } else {

                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please select the Ad Hoc date!");
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Installs a new doctor list. The "Select Doctor" placeholder is added at the end, so
     * selecting position 0 picks the first doctor in the list and runs the doctor listener, which
     * loads that doctor's locations.
     */
    public void setDoctorList(ArrayList<GetDoctorModel> doctorModelArrayList) {
        // Keeps the caller's list itself, so the placeholder is also added to that list.
        this.doctors = doctorModelArrayList;
        GetDoctorModel getDoctorModel = new GetDoctorModel();
        getDoctorModel.setFirstName("Select Doctor");
        this.doctors.add(getDoctorModel);

        ListItemAdapter mAdapter = new ListItemAdapter(AdHocAppointmentActivity.this, doctors, true);
        binding.fromSpinner.setAdapter(mAdapter);

        // Always true after the placeholder is added. The touch listener hides the keyboard before
        // the dropdown opens.
        if (this.doctors.size() > 0) {
            binding.fromSpinner.setSelection(0);
            binding.fromSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppUtils2.hideKeyboardFromContext(activity);
                    return false;
                }
            });
        }
    }

    /**
     * Appends the given locations to locations, which the doctor listener has already cleared.
     * Deleted rows and rows whose id repeats the one just added are skipped, then a "Select
     * Location" placeholder is added and the intent's location is preselected.
     */
    public void setLocationList(ArrayList<GetLocationListResponseModel.LocationList> locationModelArrayList) {

        int i, j;

        // Skip deleted locations and consecutive duplicates
        for (i = 0, j = 0; i < locationModelArrayList.size(); i++) {
            // Boolean.parseBoolean is true only for "true" in any case, so a null or any other
            // isDeleted value keeps the row.
            if (!Boolean.parseBoolean(locationModelArrayList.get(i).getIsDeleted())) {
                if (i == 0) {
                    locations.add(locationModelArrayList.get(i));
                } else {
                    // j counts the rows added so far, so locations.get(j - 1) is the last one
                    // kept. For example, ids A, A, B, A keep A, B, A: only neighbouring repeats
                    // are dropped.
                    if (j != 0) {
                        if (!locations.get(j - 1).getLocationId().equals(locationModelArrayList.get(i).getLocationId())) {
                            locations.add(locationModelArrayList.get(i));
                        } else {
                            continue;
                        }
                    } else {
                        locations.add(locationModelArrayList.get(i));
                    }
                }
                j++;
            }
        }

        GetLocationListResponseModel getLocationListResponseModel = new GetLocationListResponseModel();
        GetLocationListResponseModel.LocationList locationList = getLocationListResponseModel.new LocationList();
        locationList.setLocation("Select Location");
        // The placeholder goes last, so position 0 is the first real location whenever one exists.
        locations.add(locationList);
        ListItemAdapter mAdapter = new ListItemAdapter(activity, locations, true);
        binding.toSpinner.setAdapter(mAdapter);

        if (locations.size() > 0) {
            try {

                // Selecting position 0 runs the location listener, which starts the timing fetch
                // for that location.
                binding.toSpinner.setSelection(0);

                binding.toSpinner.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        AppUtils2.hideKeyboardFromContext(activity);
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // If the launch intent named a location, that location replaces position 0. The match is
        // case-insensitive, and the list id is trimmed first.
        if (initialLocationId != null && !initialLocationId.trim().equals("")) {

            for (i = 0; i < locations.size(); i++) {
                if (locations.get(i).getLocationId() != null && locations.get(i).getLocationId().trim().equalsIgnoreCase(initialLocationId)) {
                    binding.toSpinner.setSelection(i);
                    break;
                }
            }
        }


    }

    @Override
    public void setPatientDetails(PatientSearchResponseModel.MemberList memberList, boolean t, boolean aBoolean) {

        if (memberList != null) {

            if (memberList.isPatient()) {

                patientId = memberList.getPatientId();

                String italicTxt = "";
                // Gender code 1 adds "Mr. ", 2 adds "Ms. ", and any other value adds no title.
                if (Integer.valueOf(memberList.getCTGender()) == 1) {
                    italicTxt = "Mr. ";
                } else if (Integer.valueOf(memberList.getCTGender()) == 2) {
                    italicTxt = "Ms. ";

                }
                String text = ObservationUtils.newBuilder(italicTxt).append(memberList.getFirstName()).append(" ").append(memberList.getLastName()).toString();
                binding.hintText.setText(text);
                // The search text is cleared once a patient is chosen; the name shows in hintText
                // instead.
                binding.noteInput.getText().clear();

            } else {

                Intent intent = new Intent(AdHocAppointmentActivity.this, AddEditPatientActivity.class);
                // t is passed on as isToAddMember. The extras mark the launch as coming from
                // appointment booking.
                intent.putExtra("pateintuserfound", memberList);
                intent.putExtra("isToAddMember", t);
                intent.putExtra("isAddedPatientQueue", false);
                intent.putExtra("seletedDoctorAssisId", doctorAssistantId);
                intent.putExtra("appointmentEmail", binding.noteInput.getText().toString().trim());
                intent.putExtra("intent_is_from_appointment", true);
                startActivity(intent);



            }
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.ad_hoc_appointment_activity;
    }

    @Override
    public void showMessage(int resId) {
        LoaderDialog.getInstance(this).dismiss();
        binding.loadingBar.setVisibility(View.GONE);
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(resId));

    }

    @Override
    public void showError(String message) {
        LoaderDialog.getInstance(this).dismiss();
        binding.loadingBar.setVisibility(View.GONE);
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, message);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    protected void onDestroy() {
        // cancel(true) also interrupts a running loader. onPostExecute's isCancelled check stops
        // results from being applied after this.
        if (slotLoaderTask != null) {
            slotLoaderTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onMonthChanged(final CalendarDay startDate) {

        binding.calendarView.invalidateDecorators();
        this.visibleDay = startDate;
        if (this.weekDayList != null) {
            binding.calendarView.clearSelection();
            // weekDayList is never reassigned, so this check always passes. The loader runs even
            // before any timings have loaded, and then it finds no days.
            slotLoaderTask = new SlotLoaderTask(slotWiseDayList, weekDayList, maximumDate, appointmentDateList).executeOnExecutor(slotExecutor);
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // Collects every date between fromDate and toDate that falls on the given weekday.
    private List<Date> getDatesForDayOfWeek(String fromDate, String toDate, String dayOfTheWeek) {
        List<Date> dates = new ArrayList<>();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date date = format.parse(fromDate);
            Date endDate = format.parse(toDate);
            String next;
            for (; !date.after(endDate); date = format.parse(next)) {
                String dayName = AppUtils.formatDate(date.getTime(), "EEEE");
                Calendar step = Calendar.getInstance();
                step.setTime(date);
                // Day names come from AppUtils.formatDate and from the caller's SimpleDateFormat
                // "EEEE", so matching needs both to produce names in the same language.
                if (!dayName.startsWith(dayOfTheWeek) && !dayName.equalsIgnoreCase(dayOfTheWeek)) {
                    step.add(Calendar.DATE, 1);
                } else {
                    dates.add(date);
                    // Adding one WEEK_OF_MONTH moves the date forward seven days.
                    step.add(Calendar.WEEK_OF_MONTH, 1);
                }
                // Each step goes back through the formatter, so the next date is parsed at
                // midnight again.
                next = format.format(step.getTime());
            }
        } catch (ParseException e) {
            e.fillInStackTrace();
        }
        return dates;
    }

    /**
     * Background loader that builds calendar days from the schedule: each slot range gives dates
     * for its weekdays from today onward, and each appointment date gives a booked day.
     * onPostExecute publishes both lists and decorates the calendar on the main thread.
     */
    private final class SlotLoaderTask extends AsyncTask<Void, Void, List<CalendarDay>> {

        List<Integer> weekDays;
        HashMap<Integer, ArrayList<Object>> slotsMap;
        List<AppointmentDateList> bookedDates;
        ArrayList<CalendarDay> loadedAvailable = new ArrayList<>();
        ArrayList<CalendarDay> loadedUnavailable = new ArrayList<>();
        String toDate;
        String fromDate;

        /**
         * Also writes the given lists back into the activity's fields. slotsMap maps each slot's
         * index to a two-element list: the slot's weekday list, then its [fromDate, toDate]
         * strings.
         */
        public SlotLoaderTask(List<LstSlotWiseDayList> slotWiseDayList, List<Integer> weekDayList, String maximumDate, List<AppointmentDateList> appointmentDate) {
            weekDays = weekDayList;
            // The default end date, used for every slot whose own dates cannot be reformatted.
            toDate = maximumDate;

            slotsMap = new HashMap<>();

            AdHocAppointmentActivity.this.slotWiseDayList = slotWiseDayList;
            AdHocAppointmentActivity.this.appointmentDateList = appointmentDate;
            // A copy, so clearing appointmentDateList in the activity later does not change this
            // task's input.
            bookedDates = new ArrayList<>(appointmentDate);

            if (AdHocAppointmentActivity.this.slotWiseDayList != null) {
                for (int i = 0; i < AdHocAppointmentActivity.this.slotWiseDayList.size(); i++) {

                    ArrayList<Object> list = new ArrayList<>();
                    ArrayList<String> dateList = new ArrayList<>();

                    dateList.add(AdHocAppointmentActivity.this.slotWiseDayList.get(i).getFromDate());
                    dateList.add(AdHocAppointmentActivity.this.slotWiseDayList.get(i).getToDate());

                    list.add(AdHocAppointmentActivity.this.slotWiseDayList.get(i).getWeekDayList());
                    list.add(dateList);
                    slotsMap.put(i, list);
                }
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected List<CalendarDay> doInBackground(Void... voids) {
            // The slotsMap keys are 0..size-1, so the index loop reaches every slot.
            for (int dd = 0; dd < slotsMap.size(); dd++) {

                if (visibleDay != null) {
                    List<Date> dates = new ArrayList<>();

                    try {
                        // Slot dates arrive as "dd-MMM-yyyy" and are turned into the "yyyy-MM-dd"
                        // form that getDatesForDayOfWeek parses. If this fails, the previous
                        // fromDate/toDate values are kept.
                        toDate = AppUtils.reformatDate(((ArrayList<String>) slotsMap.get(dd).get(1)).get(1), "dd-MMM-yyyy", "yyyy-MM-dd");
                        fromDate = AppUtils.reformatDate(((ArrayList<String>) slotsMap.get(dd).get(1)).get(0), "dd-MMM-yyyy", "yyyy-MM-dd");

                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                    // Weekday numbers use Calendar.DAY_OF_WEEK numbering.
                    List<Integer> weekDay = (List<Integer>) slotsMap.get(dd).get(0);


                    for (Integer integer : weekDay) {

                        CalendarDay firstDate1 = new CalendarDay();
                        firstDate1.getCalendar().clear();


                        // This is the activity's visibleDay itself, not a copy, so the calendar
                        // changes below also change visibleDay.
                        CalendarDay toDate1 = visibleDay;

                        Calendar c = Calendar.getInstance();
                        // Turns the weekday number into the day name that getDatesForDayOfWeek
                        // matches. For example, 4 gives the name of the fourth day of Calendar's
                        // week.
                        c.set(Calendar.DAY_OF_WEEK, integer);
                        String dayOfTheWeek = new SimpleDateFormat("EEEE").format(c.getTime());
                        AppUtils.reformatDate(toDate1.getDate().toString(), "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd");

                        toDate1.getCalendar().add(Calendar.DATE, toDate1.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
                        List<Date> dayDates = getDatesForDayOfWeek(fromDate, toDate, dayOfTheWeek);
                        for (Iterator<Date> iterator = dayDates.iterator(); iterator.hasNext(); ) {
                            Date date = iterator.next();
                            date.setSeconds(0);

                            Calendar d = Calendar.getInstance();
                            d.set(Calendar.MILLISECOND, 0);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            // Formats now and parses it back, giving midnight today for the
                            // comparison below.
                            String currentDateWithTimeString = sdf.format(d.getTime());

                            try {
                                Date currentDateWithTime = sdf.parse(currentDateWithTimeString);
                                // Check whether date is expired or not.
                                if (!date.after(currentDateWithTime) && date.compareTo(currentDateWithTime) != 0) {
                                    iterator.remove();
                                }
                            } catch (ParseException e) {
                                e.fillInStackTrace();
                            }
                        }
                        dates.addAll(dayDates);

                        toDate1.getCalendar().set(Calendar.DAY_OF_MONTH, toDate1.getCalendar().getActualMinimum(Calendar.DAY_OF_MONTH));
                        toDate1.getCalendar().set(Calendar.MONTH, visibleDay.getMonth());
                    }

                    for (Date date : dates) {
                        loadedAvailable.add(CalendarDay.from(date));
                    }
                }
            }

            // Every appointment date becomes a booked day. When parsing fails, date stays null and
            // that null is still added.
            for (AppointmentDateList appointmentDate : bookedDates) {
                CalendarDay date = null;
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    date = CalendarDay.from(simpleDateFormat.parse(appointmentDate.getAppointmentDate()));
                } catch (ParseException e) {
                    e.fillInStackTrace();
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                loadedUnavailable.add(date);
            }

            // Only the open days are returned; the booked days reach onPostExecute through
            // loadedUnavailable.
            return loadedAvailable;
        }

        @Override
        protected void onPostExecute(List<CalendarDay> strings) {
            super.onPostExecute(strings);

            // Applies results only if the stored task was not cancelled and the screen is not
            // closing.
            if (!slotLoaderTask.isCancelled() && !isFinishing()) {
                availableDates = loadedAvailable;
                unavailableDates = loadedUnavailable;
                // Each run adds new colour decorators on top of the ones from earlier runs.
                if (strings.size() != 0)
                    binding.calendarView.addDecorator(new ColorDayDecorator(Color.parseColor("#669EF2"), strings));

                if (unavailableDates.size() != 0)
                    binding.calendarView.addDecorator(new ColorDayDecorator(Color.parseColor("#ff2400"), unavailableDates));

                // After loading, it auto-selects the "SelectedDate" extra (dd-MM-yyyy), or today
                // if none is given, but only when that day is open. That call goes through
                // onDateSelected, so it also fetches the day's timings.
                CalendarDay d = CalendarDay.today();

                try {
                    String date = getIntent().getStringExtra("SelectedDate");
                    Date temp = new SimpleDateFormat("dd-MM-yyyy").parse(date);
                    d = CalendarDay.from(temp);
                    binding.calendarView.setCurrentDate(temp);

                } catch (Exception e) {
                    // no valid date was passed in; fall back to today
                }

                if (availableDates.contains(d))
                    onDateSelected(binding.calendarView, d, true);
            }
        }
    }

    /**
     * Handles a timing result. It acts only when the result's weekday list is empty and its type
     * is "1". It then replaces the schedule lists and the maximum date, clears the selection and
     * starts a new SlotLoaderTask.
     */
    public void onAppointmentTimingLoaded(AppointmentTimingResult result) {
        if (result.getWeekDayList().size() == 0 && result.getType().equals("1")) {
            weekDayList.clear();
            // Clearing and re-adding keeps the same weekDayList object, which onMonthChanged
            // checks. The other two lists are cleared first and then replaced by the result's own
            // lists.
            weekDayList.addAll(result.getWeekDayList());
            slotWiseDayList.clear();
            slotWiseDayList = result.getLstSlotWiseDayList();
            appointmentDateList.clear();
            appointmentDateList = result.getAppointmentDateList();
            binding.calendarView.clearSelection();

            // Forgets the previous selection so onDateSelected does not recolour a day from the
            // old schedule.
            selectedDay = null;

            maximumDate = result.getMaximumDate();

            // Runs on slotExecutor after any loader that is still running, and replaces
            // slotLoaderTask so onDestroy cancels the newest one.
            slotLoaderTask = new SlotLoaderTask(slotWiseDayList, result.getWeekDayList(), maximumDate, appointmentDateList).executeOnExecutor(slotExecutor);

        }

    }

}
