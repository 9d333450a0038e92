/*
 * Runs the screen for creating or updating an appointment: the user picks a doctor, a clinic
 * location, a calendar day, a start time and a slot count, and the chosen run of sub-slots goes to
 * BookAppointmentActivity. init reads the intent extras, including the edit-mode fields, and fills
 * the doctor spinner from the presenter or, for role "2", from the signed-in user. Choosing a
 * doctor asks for locations, choosing a location asks for timings with an empty date, and tapping
 * a bookable day asks for that day's timings. showAppointmentTiming either starts
 * AvailableDaysTask to mark bookable and booked days, or fills the number picker with sub-slots.
 * The count field's watcher checks the chosen start and the free sub-slots that follow it, then
 * builds selectedSubSlots and the footer summary, and onClick needs both before booking.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import R.UiHelper;

import decorators.ColorDayDecorator;
import decorators.DayDecorator;
import decorators.DecoratorSetter;
import contract.NewAppointmentView;
import decorators.CalendarDecoratorHolder;

import app.databinding.CalendarPickerBinding;
import app.prescription.callbacks.TrackerUtils;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.ListItemAdapter;
import app.util2.NetworkUtils;

import formatters.TextArrayAdapter;
import org.greenrobot.eventbus.EventBus;
import patientqueue.PatientQueueFragment;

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

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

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
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Entry point to create new appointment
 */
public class NewAppointmentActivity
        extends BaseActivity
        implements
        View.OnClickListener,
        CalendarEventListener,
        CalendarSelectionListener,
        NewAppointmentView
{
    /**
     * Choices run doctor, location, day, start time, then the count typed in inputField. Each earlier
     * choice clears the state of the later ones.
     */
    private Toolbar toolbar;
    /**
     * Carries the "Slot Full" error for the chosen start time. It is cleared whenever the doctor,
     * location, day or start time changes.
     */
    private TextInputLayout slotInputLayout;
    /**
     * Paired with the slot error: its background is rect_yellowtransparent while the start is full
     * and 0 (no background) otherwise.
     */
    private TextView slotStatusView;
    CalendarPickerBinding binding;
    /**
     * The same object as this, used by adapters and listeners built inside anonymous classes.
     */
    private NewAppointmentActivity activityRef;
    private ArrayList<DoctorListWrapper> doctors;
    private NewAppointmentPresenter presenter;
    private String selectedDoctorAssistantId, selectedLocationId;
    /**
     * Holds the latest AvailableDaysTask. onPostExecute of any other task returns without drawing,
     * so assigning a new task here discards the results of older ones. onDestroy cancels the task
     * held here.
     */
    private AsyncTask<Void, Void, List<CalendarDay>> slotLoadTask;
    /**
     * Has a single thread, so AvailableDaysTask instances run one at a time, in the order they
     * were submitted.
     */
    private final ExecutorService slotExecutor = Executors.newSingleThreadExecutor();
    private MonthNavButton prevMonthButton, nextMonthButton;
    /**
     * The last decorator added in init. onDateSelected stores each tapped date in it before
     * invalidating the decorators.
     */
    private final CalendarDecoratorHolder selectionState = new CalendarDecoratorHolder();
    /**
     * Days that already have bookings, taken from the finished task. When a selection highlight is
     * removed, this list decides whether the day goes back to the booked colour or the available
     * colour.
     */
    ArrayList<CalendarDay> appointmentDays = new ArrayList<>();
    /**
     * Bookable days for the current doctor and location. onDateSelected requests timings only for
     * days in this list, and the count watcher checks the chosen date against it.
     */
    private ArrayList<CalendarDay> availableDays = new ArrayList<>();
    /**
     * currentDate is the month on display, updated by onMonthChanged and read by
     * AvailableDaysTask. selectedDay is the last bookable day accepted, and it becomes null after
     * a tap on an unavailable day.
     */
    private CalendarDay currentDate = CalendarDay.today(), selectedDay;
    private ArrayList weekDays = new ArrayList<>();
    /**
     * Both lists are replaced from a timing result. The AvailableDaysTask constructor also
     * reassigns them to the lists it receives.
     */
    private List<LstSlotWiseDayList> slotWiseDays = new ArrayList<>();
    private List<AppointmentDateList> appointmentDates = new ArrayList<>();
    /**
     * The run of sub-slots to book. onClick refuses to continue while it is null.
     */
    private List<SubSlotListWrapper> selectedSubSlots;
    /**
     * Non-expired sub-slots of the selected day, kept in picker order, so a picker index is also
     * an index into this list.
     */
    private ArrayList<SubSlotListWrapper> subSlots;
    /**
     * maximumDate comes from the timing result. selectedFromTime and selectedToTime describe the
     * booking being edited. remark is passed on unchanged to the booking screen.
     */
    private String maximumDate, selectedFromTime, selectedToTime, remark;
    /**
     * Number of slots held by the appointment being edited. It defaults to 1 when the extra is
     * missing and stays 0 outside edit mode.
     */
    private int noOfSlots = 0;
    private DoctorListWrapper selectedDoctor;
    private LocationListWrapper selectedLocation;
    /**
     * Edit-mode values read from the intent. appointmentId stays empty for a new appointment, and
     * checks on that empty string decide between create and update behaviour across the class.
     */
    private String patientId, selectedTime, doctorName = "", locationId = "", appointmentId = "",
            appointmentDateTime = "", appointmentDate = "", appointmentTime = "", editEmail,emailId,mobileNumber,patientName;
    /**
     * editing starts from the Editing extra and is cleared after the first count check.
     * showSelectedDate is used up by the first day selection. slotFull marks the current start
     * time as taken.
     */
    private boolean fromPatientQueue, editing, showSelectedDate,slotFull;
    private ArrayList<LocationListWrapper> locations;
    private SubSlotListWrapper selectedSubSlot;
    private String editPatientId;

    @Override
    public int getLayoutResId() { return R.layout.fragment_new_appointmnet_update;}

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        binding = (CalendarPickerBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        activityRef = this;
        toolbar = findViewById(R.id.toolbar_actionbar);
        TextView tvBack = toolbar.findViewById(R.id.header_backarrow);
        TextView tvTitle = toolbar.findViewById(R.id.headertext);
        tvTitle.setText(getString(R.string.new_appointment));
        tvBack.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(new BackClickListener(this));

        AppUtils2.setupHideKeyboardOnTouch(toolbar, this);
        // The patient details read here are forwarded unchanged in the booking bundle.
        if (getIntent() != null) {
            patientId = getIntent().getStringExtra("PatientID");
            patientName = getIntent().getStringExtra("PatientName");
            mobileNumber = getIntent().getStringExtra("mbNumber");
            emailId = getIntent().getStringExtra("emailID");
            fromPatientQueue = getIntent().getBooleanExtra("fromPQ",false);
            showSelectedDate = getIntent().getBooleanExtra("flag",false);
        }
        presenter = new NewAppointmentPresenter(this);
        binding.headerLayout.setOnClickListener(this);
        binding.firstIcon.setOnClickListener(this);
        binding.secondIcon.setOnClickListener(this);
        Typeface tf = EvraVoDoctorApplication.getPrimaryTypeface();
        slotInputLayout = findViewById(R.id.timeSlotInputLayout);
        slotStatusView = findViewById(R.id.slotStatusView);
        // Edit mode: the appointment being changed comes from these extras. AppointmentDateTime
        // must hold a dd-MMM-yyyy date and a time separated by whitespace.
        if (getIntent().getBooleanExtra("Editing", false)) {
            remark = getIntent().getStringExtra("Remark");
            appointmentId = getIntent().getStringExtra("AppointmentId");
            String timeSlotId = getIntent().getStringExtra("TimeSlotId");
            locationId = getIntent().getStringExtra("LocationId");
            doctorName = getIntent().getStringExtra("DoctorName");
            noOfSlots = getIntent().getIntExtra("NoOfSlotBooked", 1);
            appointmentDateTime = getIntent().getStringExtra("AppointmentDateTime");
            editPatientId = getIntent().getStringExtra("PatientId");
            editEmail = getIntent().getStringExtra("Email");
            // The value is split on runs of whitespace, and the first two parts become the date
            // and the time.
            String[] dateTime = appointmentDateTime.split("\\s+");
            appointmentDate = dateTime[0].trim();
            appointmentTime = dateTime[1].trim();

            String input = appointmentTime;
            Pattern re = Pattern.compile("[:]");
            String[] fields = re.split(input);
            // The hour is parsed as an int, which drops a leading zero, and everything after the
            // colon is kept. For example "09:30AM" becomes "9:30AM"; sub-slot start times are
            // later compared against this form.
            int hours = Integer.parseInt(fields[0]);
            String minute = fields[1];

            appointmentTime = hours + ":" + minute;
            editing = true;
        }

        // appointmentId is empty unless the edit extras supplied one, so only an update changes
        // the title.
        if (!appointmentId.equals("")) {
            binding.titleText.setText("Update Appointment");
        }

        /*
         * setting popup height and drop down offset of the spinners
         */
        AppUtils.setSpinnerHeight(binding.firstSpinner);
        AppUtils.setSpinnerHeight(binding.secondSpinner);
        AppUtils.adjustDropDownOffset(binding.firstSpinner);
        AppUtils.adjustDropDownOffset(binding.secondSpinner);

        //Check for network connectivity
        if(NetworkUtils.isNetworkConnected())
        {
            // For any role other than "2", the doctor list comes from the presenter. For role "2",
            // a one-entry list is built from the signed-in user's stored details and the doctor
            // spinner is locked.
            if (!EvraVoDoctorApplication.getRole().equals("2")) {
                presenter.loadDoctorsForTimeSlot();
            }
            else{
                // Dismissing and then showing restarts the loader. The posted runnable hides it
                // after 2000 ms if it is still showing, because this path makes no doctor request
                // that would close it.
                LoaderDialog.getInstance(this).dismiss();
                LoaderDialog.getInstance(this).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoaderDialog.getInstance(NewAppointmentActivity.this).isShowing()) {
                            LoaderDialog.getInstance(NewAppointmentActivity.this).dismiss();
                        }
                    }
                }, 2000);
                DoctorListWrapper appointmentDoctor = new DoctorListWrapper();
                appointmentDoctor.setFirstName(EvraVoDoctorApplication.getFirstName());
                appointmentDoctor.setLastName(EvraVoDoctorApplication.getLastName());
                appointmentDoctor.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                appointmentDoctor.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                ArrayList<DoctorListWrapper> doctorList = new ArrayList<>();
                doctorList.add(appointmentDoctor);
                DoctorListResult doctorListResult = new DoctorListResult();
                doctorListResult.setDoctorList(doctorList);
                // showDoctors appends its "Select Doctor" entry, so the spinner ends up with this
                // doctor followed by the placeholder.
                showDoctors(doctorListResult);
                binding.firstSpinner.setEnabled(false);
                binding.firstSelectionLayout.setEnabled(false);

            }

        }else{
           EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.no_internet_connection));
        }

        /*
         * Calendar picker reference variables are defined here
         */
        prevMonthButton = binding.calendarView.getPreviousButton();
        nextMonthButton = binding.calendarView.getNextButton();
        binding.calendarView.setOnDateChangedListener(this);
        binding.calendarView.setSelectionMode(0);
        binding.calendarView.setWeekDayFormatter(new TextArrayAdapter(getResources().getTextArray(R.array.week_list)));

        // Calendar view
        final Calendar calendar = Calendar.getInstance();
        // In edit mode the calendar opens on the appointment's date, parsed with dd-MMM-yyyy. If
        // parsing fails the error is only printed and the calendar keeps its default month.
        if(editing) {
            try {
                Date d = new SimpleDateFormat("dd-MMM-yyyy").parse(appointmentDate);
                String format1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy").format(d);
                Date setDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy").parse(format1);
                calendar.setTime(setDate);
                binding.calendarView.setCurrentDate(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            binding.calendarView.setCurrentDate(calendar.getTime());
        }
        binding.calendarView.setOnMonthChangedListener(this);

        //Calender min and max range
        final Calendar instance = Calendar.getInstance();
        instance.set(instance.get(Calendar.YEAR), Calendar.JANUARY, 1);

        final Calendar instance1 = Calendar.getInstance();
        instance1.set(instance.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);

        final MaterialCalendarView.StateBuilder calendarBuilder = binding.calendarView.state().edit();
        calendarBuilder.setMinimumDate(instance.getTime());
        calendarBuilder.setMaximumDate(instance1.getTime());
        calendarBuilder.commit();
        // The decorators are applied in this order, with selectionState last.
        binding.calendarView.addDecorators(new DecoratorSetter(this), new DayDecorator(), selectionState);

        // The picker shows a single "No Time Slot" entry until a day's timings arrive.
        ArrayList<String> slotsNotAvailable = new ArrayList<String>();
        slotsNotAvailable.add("No Time Slot");
        showTimeSlots(slotsNotAvailable);

        binding.actionButton.setTypeface(tf);
        binding.firstSelectionText.setTypeface(tf);
        binding.actionButton.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);

        // Runs on every change to the slot count. It does nothing until a day's sub-slots are
        // loaded (subSlots non-null). After that it branches on whether the sub-slot at the chosen
        // start is already allocated.
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable)
            {
                // If several sub-slots start at selectedTime, the allocated flag of the last one
                // wins.
                boolean isAppointmentSlotFull=false;
                if(subSlots!=null) {
                    for (SubSlotListWrapper subSlotListWrapper : subSlots) {
                            if (subSlotListWrapper.getFromTime().equals(selectedTime)) {
                                isAppointmentSlotFull = subSlotListWrapper.isAllocated();

                        }
                    }
                    if (!isAppointmentSlotFull) {
                        // An empty count only clears the footer.
                        if (editable.length() > 0) {
                            // The current time and the chosen start are both expressed in one
                            // US-locale pattern at minute precision so they can be compared.
                            // selectedTime such as "10:30AM" becomes "10:30 AM" when a space is
                            // inserted before its last two characters.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);
                            Calendar calendar2 = Calendar.getInstance();
                            String currentDate = AppUtils.formatDate(Calendar.getInstance().getTime(), "dd-MMM-yyyy hh:mm a");
                            Date d2 = null;
                            try {
                                d2 = sdf.parse(currentDate);
                            } catch (ParseException e) {
                                e.fillInStackTrace();
                            }
                            String applyformat = selectedTime.substring(0, selectedTime.length() - 2) + " " + selectedTime.substring(selectedTime.length() - 2, selectedTime.length());

                            Date write = null;
                            try {
                                write = sdf.parse(AppUtils.formatDate(binding.calendarView.getSelectedDate().getDate(), "dd-MMM-yyyy") + " " + applyformat);
                            } catch (ParseException e) {
                                e.fillInStackTrace();
                            }
                            // Only a start later than now is checked for booking. A start at or
                            // before now goes to the final branch, which only reports why it
                            // cannot be booked.
                            if (write.after(d2)) {
                                try {
                                    CalendarDay currentCalendarDate = new CalendarDay(write);
                                    currentCalendarDate.toString();
                                    Objects.toString(availableDays);
                                    // The chosen day must still be a bookable day. Otherwise the
                                    // count and footer are cleared and an alert is shown.
                                    // Exceptions thrown here are swallowed and checking continues.
                                    if (!availableDays.contains(currentCalendarDate)) {
                                        binding.footerText.setText("");
                                        binding.inputField.setText("");
                                        EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.selected_period_is_unavailable));
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                }
                                binding.footerText.setText("");
                                int no_of_slot = Integer.valueOf(editable.toString());
                                // A count of zero or less changes nothing beyond the footer
                                // already cleared.
                                if (no_of_slot > 0) {
                                    // Finds the first sub-slot that starts at selectedTime, stores
                                    // it as selectedSubSlot, and collects every sub-slot with the
                                    // same time slot id in list order. Only one key is ever put,
                                    // so the map holds just this group.
                                    Map<String, List<SubSlotListWrapper>> lstSubSlotmap = new LinkedHashMap<>();

                                    for (SubSlotListWrapper slotItem : subSlots) {
                                        String time = slotItem.getFromTime();
                                        if (slotItem.getFromTime().trim().equals(selectedTime.trim())) {
                                            selectedSubSlot = slotItem;
                                            List<SubSlotListWrapper> slots = new ArrayList<>();
                                            for (SubSlotListWrapper subSlots2 : subSlots) {
                                                if (subSlots2.getTimeSlotId().equals(slotItem.getTimeSlotId())) {
                                                    slots.add(subSlots2);
                                                }
                                            }
                                            lstSubSlotmap.put(slotItem.getTimeSlotId(), slots);
                                            break;
                                        }
                                    }
                                    List<SubSlotListWrapper> subSlotList = lstSubSlotmap.get(selectedSubSlot.getTimeSlotId());

                                    String place1 = selectedSubSlot.getTimeSlotId();
                                    // Counts the unallocated sub-slots in the whole group,
                                    // including those before the start. It is a looser first
                                    // bound, and a count above it gets the "less than required"
                                    // alert.
                                    int day_count = 0;
                                    for (SubSlotListWrapper subSlotList1 : subSlotList) {
                                        subSlotList1.toString();
                                        if (!subSlotList1.isAllocated()) {
                                            day_count++;
                                        }
                                    }
                                    if (Integer.valueOf(binding.inputField.getText().toString()) <= day_count) {
                                        // Walks the group. A sub-slot starting at the chosen time
                                        // is added whatever its flag; the unallocated sub-slots
                                        // after it are added until the first allocated one ends
                                        // the walk. Example: flags [free, start, free, booked,
                                        // free] give two valid slots and count 2.
                                        boolean firstItemCame = false;
                                        ArrayList<SubSlotListWrapper> validSlots = new ArrayList<>();
                                        int count = 0;
                                        for (SubSlotListWrapper subSlotList2 : subSlotList) {
                                            if (subSlotList2.getFromTime().equals(selectedSubSlot.getFromTime())) {
                                                validSlots.add(subSlotList2);
                                                count++;
                                                firstItemCame = true;
                                            } else {
                                                if (firstItemCame) {
                                                    if (!subSlotList2.isAllocated()) {
                                                        validSlots.add(subSlotList2);
                                                        count++;
                                                    } else if (subSlotList2.isAllocated()) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // There is enough contiguous room, so the first N entries
                                        // of validSlots become selectedSubSlots. For example,
                                        // count 3 with N = 2 keeps positions 0 and 1.
                                        if (Integer.valueOf(binding.inputField.getText().toString()) <= count) {
                                            selectedSubSlots = new ArrayList<>();
                                            for (SubSlotListWrapper subSlotListWrapper : validSlots) {
                                                binding.footerText.setText(selectedTime);

                                                int index = validSlots.indexOf(subSlotListWrapper);
                                                String fromT = subSlotListWrapper.getFromTime();
                                                String len = binding.inputField.getText().toString();
                                                if (index <= (Integer.valueOf(binding.inputField.getText().toString())) - 1) {
                                                    index = validSlots.indexOf(subSlotListWrapper);
                                                    String fromTime = subSlotListWrapper.getFromTime();
                                                    String toTime = subSlotListWrapper.getToTime();
                                                    selectedSubSlots.add(subSlotListWrapper);
                                                }

                                            }
                                            // The footer shows the weekday and date, then the
                                            // first start and the last end, each with a space
                                            // before its last two characters ("11:00AM" becomes
                                            // "11:00 AM"), then the doctor and location.
                                            if (selectedSubSlots.size() > 0) {

                                                String fromtime = selectedSubSlots.get(0).getFromTime().trim();
                                                String applyfromatFromTime = fromtime.substring(0, fromtime.length() - 2) + " " + fromtime.substring(fromtime.length() - 2, fromtime.length());
                                                String fromendtime = selectedSubSlots.get(selectedSubSlots.size() - 1).getToTime().trim();
                                                String applyfromatToTime = fromendtime.substring(0, fromendtime.length() - 2) + " " + fromendtime.substring(fromendtime.length() - 2, fromendtime.length());
                                                binding.footerText.setText(AppUtils.formatDate(binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n" + applyfromatFromTime + " to " + applyfromatToTime + "\n for " + selectedDoctor.getFullName() + " at " + selectedLocation.getLocation() + " clinic");
                                            }

                                        } else {
                                            // Not enough contiguous free sub-slots. A new
                                            // appointment gets an alert with the count. An update
                                            // gets a second chance when the sub-slot right after
                                            // the chosen start begins at the edited appointment's
                                            // own time.
                                            int low = 0;
                                            if (!editing) {
                                                if (appointmentId.equals("")) {
                                                    EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, "Only " + String.valueOf(count) + " continuous slots are available");
                                                } else {
                                                    for (int i = 0; i < subSlots.size(); i++) {
                                                        if (selectedTime.trim().equals(subSlots.get(i).getFromTime().trim())) {
                                                            low = i;
                                                            break;
                                                        }
                                                    }
                                                    // Example: start at index 4, N = 3, list size 10.
                                                    // Since 7 < 10, index 5 must start at
                                                    // appointmentTime, and the footer then ends at the
                                                    // start of index 7, shown without reformatting.
                                                    if (low + Integer.parseInt(editable.toString()) < subSlots.size() && subSlots.get(low + 1).getFromTime().trim().equals(appointmentTime.trim())) {
                                                        String sdate = selectedTime;
                                                        String ldate = subSlots.get(low + Integer.parseInt(editable.toString())).getFromTime().trim();
                                                        binding.footerText.setText(AppUtils.formatDate(binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n" + sdate + " to " + ldate + "\n for " + selectedDoctor.getFullName() + " at " + selectedLocation.getLocation() + " clinic");

                                                    } else {
                                                        EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, "Only " + String.valueOf(count) + " continuous slots are available");
                                                    }
                                                }
                                            } else {
                                                // This is the first check after opening an edit, so
                                                // the stored range from the intent is shown as it
                                                // is.
                                                binding.footerText.setText(AppUtils.formatDate(binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n" + selectedFromTime + " to " + selectedToTime + "\n for " + selectedDoctor.getFullName() + " at " + selectedLocation.getLocation() + " clinic");
                                            }
                                        }
                                    } else {
                                        // More sub-slots were requested than the group has free.
                                        binding.footerText.setText("");
                                        EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.hours_book_for_is_less_than_required));
                                    }
                                }

                            } else {
                                // The start is not after now. If the day is not bookable, edit
                                // mode shows the stored range and other cases clear the count and
                                // report the period unavailable. If the day is bookable, the time
                                // itself has passed.
                                try {
                                    CalendarDay currentCalendarDate = new CalendarDay(write);
                                    if (!availableDays.contains(currentCalendarDate)) {
                                        if (editing) {
                                            binding.footerText.setText(AppUtils.formatDate(binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n" + selectedFromTime + " to " + selectedToTime + "\n for " + selectedDoctor.getFullName() + " at " + selectedLocation.getLocation() + " clinic");
                                        } else {
                                            binding.footerText.setText("");
                                            binding.inputField.setText("");
                                            EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.selected_period_is_unavailable));
                                        }
                                    } else {
                                        binding.footerText.setText("");
                                        binding.inputField.setText("");
                                        EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.selected_time_not_avaiable));
                                    }
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                }
                            }
                            // editing is cleared after the first time check, so later changes to
                            // the count are checked as an ordinary update, keyed on appointmentId.
                            editing = false;
                        } else {
                            binding.footerText.setText("");
                        }
                    } else
                    {
                        // The chosen start is already allocated. The trimmed length is used, so a
                        // count of only spaces just clears the footer.
                        if (UiHelper.trimmedLength(binding.inputField) > 0) {
                            // On the first pass of an edit, the stored range is shown without
                            // further checks.
                            if (editing) {
                                binding.footerText.setText(AppUtils.formatDate(binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n" + selectedFromTime + " to " + selectedToTime + "\n for " + selectedDoctor.getFullName() + " at " + selectedLocation.getLocation() + " clinic");
                                editing = false;
                            } else {
                                // A new appointment cannot start on an allocated sub-slot.
                                if (appointmentId.equals("")) {
                                    binding.footerText.setText("");
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, "This slot is already booked");
                                } else {
                                    // For an update, an allocated start is accepted only when the
                                    // calendar's selected day is the edited appointment's own day
                                    // and the picker did not flag the start as full.
                                    CalendarDay currentCalendarDate1 = null;
                                    try {
                                        Date d3 = new SimpleDateFormat("dd-MMM-yyyy").parse(appointmentDate);
                                        currentCalendarDate1 = new CalendarDay(d3);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    /*
                                     * checking whether the selected date is the date of the appointment being edited
                                     */
                                    if (currentCalendarDate1.equals(binding.calendarView.getSelectedDate())&&!slotFull) {
                                        /*
                                         * editing the appointment on its own date: rebuild the booked range from the selected time
                                         */
                                        String startTime = "";
                                        String endTime = "";
                                        // The end shown is the start time of the sub-slot N places
                                        // after the chosen one, or the end of the last sub-slot
                                        // when the list runs out first. For example, chosen index 3
                                        // with count 2 gives the start of index 5.
                                        for (int i = 0; i < subSlots.size() - 1; i++) {
                                            if (subSlots.get(i).getFromTime().trim().equals(selectedTime.trim())) {
                                                startTime = subSlots.get(i).getFromTime().trim();
                                                String nos = editable.toString();
                                                int no_of_slotsChecked = Integer.parseInt(nos);
                                                endTime = i + no_of_slotsChecked < subSlots.size() ? subSlots.get(i + no_of_slotsChecked).getFromTime().trim() : subSlots.get(subSlots.size() - 1).getToTime().trim();
                                                break;
                                            }
                                        }
                                        // selectedSubSlots is rebuilt using the edited booking's
                                        // size noOfSlots, not the typed count: the matching
                                        // sub-slot plus the next noOfSlots - 1 entries of
                                        // subSlots. For example, a match at index 2 with noOfSlots
                                        // 3 adds indexes 2, 3 and 4.
                                        int day_count1 = 0;
                                        selectedSubSlots = new ArrayList<SubSlotListWrapper>();
                                        for (SubSlotListWrapper slotItem : subSlots) {
                                            if (slotItem.getFromTime().trim().equals(selectedTime.trim())) {
                                                selectedSubSlots.add(slotItem);
                                                List<SubSlotListWrapper> temp = subSlots;
                                                for (int i = day_count1 + 1; i < noOfSlots + day_count1; i++) {
                                                    selectedSubSlots.add(temp.get(i));
                                                }
                                                break;
                                            }
                                            day_count1++;
                                        }
                                        binding.footerText.setText(AppUtils.formatDate(binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n" + startTime + " to " + endTime + "\n for " + selectedDoctor.getFullName() + " at " + selectedLocation.getLocation() + " clinic");


                                    } else {
                                        binding.footerText.setText("");
                                        EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, "This slot is already booked");
                                    }
                                }
                            }
                        }
                        else{
                        // An empty count with an allocated start only clears the footer.
                        binding.footerText.setText("");
                    }
                }
            }
            }
        });

        // When PatientQueueFragment.locationCount is 1, the header layout gets a programmatic
        // click 100 ms after init, posted on contentLayout.
        if (PatientQueueFragment.locationCount == 1){
            binding.contentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.headerLayout.callOnClick();
                }
            }, 100);
        }

    }// end

    /**
     * showing time slot in number picker form
     */
    private void showTimeSlots(ArrayList<String> slots) {
        // Resets the picker to index 0. Displayed values are cleared before the range changes and
        // set again afterwards, so the picker never holds a value array that doesn't match its new
        // min-max range.
        if(slots.size()!=0) {
            binding.numberPicker.setValue(0);
            binding.numberPicker.setDisplayedValues(null);
            binding.numberPicker.setMinValue(0);
            binding.numberPicker.setMaxValue(slots.size() - 1);
            binding.numberPicker.setDisplayedValues(slots.toArray(new String[slots.size()]));
            binding.numberPicker.setWrapSelectorWheel(false);
        }
        else{
            ArrayList<String> slotsArray = new ArrayList<>();
            slotsArray.add("No Time Slot");
            showTimeSlots(slotsArray);
            EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.no_time_slot_available));
            binding.footerText.setText("");
            binding.inputField.setText("");
            if(subSlots!=null) {
                subSlots = null;
                selectedSubSlots = null;
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 510 is the request code used to start BookAppointmentActivity, so a successful booking
        // closes this screen as well.
        if (requestCode == 510 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils2.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_button_6:
                AppUtils2.hideKeyboard(this);
                if (selectedSubSlots != null) {
                    for (int i = 0; i < selectedSubSlots.size(); i++) {
                        selectedSubSlots.get(i).getFromTime();
                        selectedSubSlots.get(i).getToTime();
                        selectedSubSlots.get(i).getSubSlotId();
                    }
                }
                // Booking continues only with a positive count, a built selectedSubSlots and a
                // non-empty footer. Every failed check clears the footer, so a filled footer means
                // the last check passed.
                if (TextUtils.isEmpty(binding.inputField.getText()) || Integer.valueOf(binding.inputField.getText().toString()) <= 0 || selectedSubSlots == null || TextUtils.isEmpty(binding.footerText.getText())) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, "Please fill all the details");
                } else {
                    // The bundle takes the time slot id and start time from the first selected
                    // sub-slot and the end time from the last one, then adds the typed count, the
                    // selected calendar date and the whole sub-slot list.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("doctor_assistant", selectedDoctor);
                    bundle.putString("clinic_location", selectedLocation.getLocation());
                    bundle.putString("time_slot_id", selectedSubSlots.get(0).getTimeSlotId());
                    bundle.putString("apointmentselecttimeslot", selectedSubSlots.get(0).getFromTime());
                    bundle.putString("appintmentstarttime", selectedSubSlots.get(0).getFromTime());
                    bundle.putString("endTime", selectedSubSlots.get(selectedSubSlots.size() - 1).getToTime());
                    bundle.putInt("noOfSlots", Integer.valueOf(binding.inputField.getText().toString().trim()));
                    bundle.putSerializable("appointmentdatetime", binding.calendarView.getSelectedDate().getDate());
                    // Wherever selectedSubSlots is non-null in this class it was created as an
                    // ArrayList, so this cast holds.
                    bundle.putParcelableArrayList("subslotlist", (ArrayList<? extends Parcelable>) selectedSubSlots);
                    if(getIntent()!=null){
                        bundle.putString("PatientID",patientId);
                        bundle.putString("emailID",emailId);
                        bundle.putString("mbNumber",mobileNumber);
                        bundle.putString("PatientName",patientName);
                    }
                    Intent intent = new Intent(this, BookAppointmentActivity.class);
                    // The edit fields go as top-level extras. For a new appointment they hold an
                    // empty id and null patient details.
                    intent.putExtra("AppointmentId", appointmentId);
                    intent.putExtra("PatientId",editPatientId);
                    intent.putExtra("Email",editEmail);
                    intent.putExtra("Remark", remark);
                    intent.putExtra("bundleDATA", bundle);
                    startActivityForResult(intent, 510);
                }
                break;
            // The header icons page the calendar by clicking the calendar's own month buttons.
            case R.id.next_icon:
                nextMonthButton.performClick();
                break;
            case R.id.prev_icon:
                prevMonthButton.performClick();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Posts EventAppointmentCount unless the screen was opened from the patient queue.
        // Cancelling the pending day task makes its onPostExecute return without touching the
        // views.
        if (!fromPatientQueue) {
            EventBus.getDefault().post(new EventAppointmentCount());
        }
        AsyncTask<Void, Void, List<CalendarDay>> task = slotLoadTask;
        if (task != null) {
            task.cancel(true);
        }
        super.onDestroy();
    }


    @Override
    public void onMonthChanged(CalendarDay date) {
        // Each month change queues a new task on this screen's executor. The previous task still
        // runs and is only replaced in slotLoadTask. Passing true means no day is selected
        // automatically afterwards.
        binding.calendarView.invalidateDecorators();
        date.getDate().toString();
        // AvailableDaysTask reads currentDate in doInBackground.
        currentDate = date;
        if (weekDays != null) {
            binding.calendarView.clearSelection();
            slotLoadTask = new AvailableDaysTask(slotWiseDays, weekDays, maximumDate, appointmentDates, true).executeOnExecutor(slotExecutor);
        }
    }

    /*
     * on date selected from calendar view
     */
    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean b) {
        // Only days in availableDays lead to a timing request. Any other tap shows an alert and
        // drops the current selection.
        if (availableDays != null) {
            if (availableDays.contains(calendarDay)) {
                slotInputLayout.setError(null);
                slotStatusView.setBackgroundResource(0);
                slotFull=false;
                // When a different bookable day is tapped while the previous selection was also
                // bookable, the new day gets the calendar's selection colour and the previous one
                // goes back to its booked or available colour. Otherwise only the tapped day is
                // coloured.
                ArrayList<CalendarDay> day = new ArrayList<>();
                if (!calendarDay.equals(selectedDay)) {
                    day.clear();
                    day.add(calendarDay);
                    if (availableDays.contains(calendarDay) && availableDays.contains(selectedDay)) {
                        //change selector color while selected day and previous selected day are both with in the availial days
                        materialCalendarView.addDecorator(new ColorDayDecorator(binding.calendarView.getSelectionColor(), day));
                        day.clear();
                        day.add(selectedDay);
                        materialCalendarView.addDecorator(appointmentDays.contains(selectedDay) ? new ColorDayDecorator(Color.parseColor("#ff2400"), day) : new ColorDayDecorator(Color.parseColor("#669EF2"), day));
                    } else {
                        materialCalendarView.addDecorator(appointmentDays.contains(calendarDay) ? new ColorDayDecorator(Color.parseColor("#ff2400"), day) : new ColorDayDecorator(Color.parseColor("#669EF2"), day));
                    }
                } else {
                    day.clear();
                    day.add(selectedDay);
                    materialCalendarView.addDecorator(appointmentDays.contains(calendarDay) ? new ColorDayDecorator(Color.parseColor("#ff2400"), day) : new ColorDayDecorator(Color.parseColor("#669EF2"), day));
                }
                //set Presently selected day
                selectedDay = calendarDay;
                calendarDay.getDate().toString();

                if (editing) {
                    /*
                     * while editing, the timings are loaded for the date of the appointment being edited
                     */
                    try {
                        // In edit mode the request uses the edited appointment's date whichever
                        // bookable day was tapped. A parse failure is swallowed and nothing is
                        // requested.
                        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
                        Date date = format.parse(appointmentDate);
                        String formattedDate = AppUtils.formatDate(date, "yyyy-MM-dd");
                        presenter.loadAppointmentTimings(selectedDoctorAssistantId, selectedLocationId, formattedDate);
                    } catch (Exception e){
                        e.getMessage();
                    }
                } else {
                    /*
                     * when a date was passed in the intent it is selected once, otherwise the tapped date is used
                     */
                    CalendarDay currentCalendarDate = calendarDay;
                    // The SelectedDate extra uses dd-MM-yyyy. The calendar is moved to and
                    // selected on that day before its timings are requested.
                    if (showSelectedDate) {
                        try {
                            String selectedDate = getIntent().getStringExtra("SelectedDate");//dd-MM-yyyy
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date d = sdf.parse(selectedDate);
                            currentCalendarDate = CalendarDay.from(d);
                            binding.calendarView.setSelectedDate(currentCalendarDate);
                            binding.calendarView.setCurrentDate(d);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        showSelectedDate = false;
                    }

                    String formattedDate = AppUtils.formatDate(currentCalendarDate.getDate(), "yyyy-MM-dd");
                    presenter.loadAppointmentTimings(selectedDoctorAssistantId, selectedLocationId, formattedDate);
                }
                // Every accepted day clears the footer and the count, so the count watcher starts
                // again on the new timings.
                binding.footerText.setText("");
                binding.inputField.getText().clear();
            } else {
                // The previous selection is repainted in its booked or available colour and then
                // forgotten.
                ArrayList<CalendarDay> previous = new ArrayList<>();
                if (selectedDay != null) {
                    previous.add(selectedDay);
                } else {
                    previous = null;
                }
                EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.selected_date_is_unavailable));
                if (previous != null) {
                    materialCalendarView.addDecorator(appointmentDays.contains(selectedDay) ? new ColorDayDecorator(Color.parseColor("#ff2400"), previous) : new ColorDayDecorator(Color.parseColor("#669EF2"), previous));
                }
                selectedDay = null;
                binding.footerText.setText("");
            }
        }
        // Runs on every tap, bookable or not, so selectionState always holds the last tapped date.
        selectionState.setDate(calendarDay.getDate());
        materialCalendarView.invalidateDecorators();
    }


    /*
     * Shows the time slot to user
     */
    public void showAppointmentTiming(final AppointmentTimingResult appointmentTiming) {
        appointmentTiming.getWeekDayList().size();
        appointmentTiming.getType();
        // A result with an empty week-day list and type "1" is treated as the range answer. It
        // stores the day lists and maximumDate, clears the selection and count, and starts
        // AvailableDaysTask with initialLoad false so that a day can be selected automatically.
        // Any other result is treated as one day's sub-slots.
        if ((appointmentTiming.getWeekDayList().size() == 0) && (appointmentTiming.getType().equals("1"))) {
            weekDays.clear();
            weekDays.addAll(appointmentTiming.getWeekDayList());
            slotWiseDays.clear();
            // The old lists are cleared and then replaced by the lists from the result.
            slotWiseDays = appointmentTiming.getLstSlotWiseDayList();
            appointmentDates.clear();
            appointmentDates = appointmentTiming.getAppointmentDateList();
            binding.calendarView.clearSelection();
            binding.inputField.setText("");
            selectedDay = null;
            maximumDate = appointmentTiming.getMaximumDate();
            slotLoadTask = new AvailableDaysTask(slotWiseDays, appointmentTiming.getWeekDayList(), maximumDate, appointmentDates, false).executeOnExecutor(slotExecutor);
        } else {
            // Expired sub-slots are skipped. timeList, subSlots and endTimeList are filled
            // together, so they stay index-aligned.
            if (appointmentTiming.getLstSubSlotList().size() > 0) {


                // selectedTime first takes the start of the first listed sub-slot, before expired
                // ones are filtered out. The branches below set it again.
                selectedTime = appointmentTiming.getLstSubSlotList().get(0).getFromTime();

                ArrayList<String> timeList = new ArrayList<>();
                subSlots = new ArrayList<SubSlotListWrapper>();
                ArrayList<String> endTimeList = new ArrayList<>();
                for (SubSlotListWrapper subSlot : appointmentTiming.getLstSubSlotList()) {
                    if (!subSlot.isValidityExpired()) {
                        timeList.add(subSlot.getFromTime());
                        subSlots.add(subSlot);
                        endTimeList.add(subSlot.getToTime());
                    }


                }
                showTimeSlots(timeList);
                if (editing) {
                    int intindex = 0;
                    for (int i = 0; i < timeList.size(); i++) {
                        if (timeList.get(i).trim().equals(appointmentTime)) {
                            selectedTime = appointmentTime;
                            selectedFromTime = timeList.get(i);
                            /*
                             * the end time is looked up by the start time's position in the end time list
                             * plus the number of booked slots
                             */
                            int index = endTimeList.indexOf(selectedFromTime);
                            // When sub-slots are contiguous, a start time equals the previous
                            // slot's end. For example, a start of 09:15AM sits at index 0 in the
                            // end list, so with noOfSlots 2 the end is taken from index 2, the end
                            // of the second booked slot.
                            selectedToTime = endTimeList.get(index + noOfSlots);
                            intindex = i;


                            // The picker is rebuilt with the edited start as the current value.
                            binding.numberPicker.setValue(intindex);
                            binding.numberPicker.setDisplayedValues(null);
                            binding.numberPicker.setMinValue(0);
                            binding.numberPicker.setMaxValue(timeList.size() - 1);
                            binding.numberPicker.setDisplayedValues(timeList.toArray(new String[timeList.size()]));
                            binding.numberPicker.setWrapSelectorWheel(false);
                            break;
                        }
                    }
                    // Uses the same rule as the update branch of the count watcher: the matching
                    // sub-slot and the next noOfSlots - 1, here taken from the unfiltered result
                    // list.
                    int day_count = 0;
                    selectedSubSlots = new ArrayList<SubSlotListWrapper>();

                    for (SubSlotListWrapper subSlots : appointmentTiming.getLstSubSlotList()) {
                        if (subSlots.getFromTime().trim().equals(selectedTime.trim())) {
                            selectedSubSlots.add(subSlots);
                            List<SubSlotListWrapper> temp = appointmentTiming.getLstSubSlotList();
                            for (int ind = day_count + 1; ind < noOfSlots + day_count; ind = ind + 1) {
                                selectedSubSlots.add(temp.get(ind));
                            }
                            break;
                        }
                        day_count++;
                    }
                    // With no appointment id, the first picker entry becomes the start and is
                    // flagged full if it is allocated.
                    if (appointmentId.equals("")) {
                        String fromTime = timeList.get(0);
                        selectedTime = fromTime;
                        for (SubSlotListWrapper subSlots : appointmentTiming.getLstSubSlotList()) {
                            if (subSlots.getFromTime().trim().equals(fromTime.trim()) && subSlots.isAllocated()) {
                                binding.footerText.setText("");
                                binding.inputField.setText("");
                                slotInputLayout.setError("Slot Full");
                                slotStatusView.setBackgroundResource(R.drawable.rect_yellowtransparent);
                                slotFull=true;
                                break;
                            }
                        }
                    }

                    // Writing noOfSlots into inputField fires the count watcher. While editing is
                    // still true, the watcher shows the stored range instead of checking it again.
                    for (int i = 0; i < appointmentTiming.getLstSubSlotList().size(); i++) {
                        //          Auto select the record selected previously
                        if (appointmentTiming.getLstSubSlotList().get(i).getFromTime().trim().equals(appointmentTime.trim())) {
                            selectedSubSlot = appointmentTiming.getLstSubSlotList().get(i);
                            selectedSubSlot.toString();
                            selectedTime = appointmentTime;
                            binding.inputField.setText(String.valueOf(noOfSlots));
                        }

                    }
                } else {
                    // For a new appointment the picker sits at index 0 after showTimeSlots, so the
                    // first entry becomes the start and is flagged full if it is allocated.
                    selectedTime = timeList.get(0);
                    for (SubSlotListWrapper subSlots : appointmentTiming.getLstSubSlotList()) {
                        if (subSlots.getFromTime().trim().equals(selectedTime.trim()) && subSlots.isAllocated()) {
                            binding.footerText.setText("");
                            binding.inputField.setText("");
                            slotInputLayout.setError("Slot Full");
                            slotStatusView.setBackgroundResource(R.drawable.rect_yellowtransparent);
                            slotFull=true;
                            break;
                        }
                    }

                }


                // A new listener is set on every sub-slot result, and it reads the timeList and
                // appointmentTiming captured here. Each move resets the full flag and clears any
                // typed count before checking the new start.
                binding.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                        String selectedtimeSlot = timeList.get(newVal);
                        selectedTime = selectedtimeSlot;
                        slotInputLayout.setError(null);
                        slotStatusView.setBackgroundResource(0);
                        slotFull=false;
                        if (!binding.inputField.getText().toString().trim().isEmpty()) {
                            binding.inputField.getText().clear();
                            binding.footerText.setText("");
                        }
                        // Times are parsed with hh:mma. A failed parse leaves that Date at the
                        // current instant, which the range check then compares against.
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mma");
                        Date d1 = new Date();
                        Date d2 = new Date();
                        Date d3 = new Date();

                        String modifiedEditingTime = appointmentTime;

                        try {
                            d1 = sdf.parse(appointmentTime);
                            d2 = sdf.parse(selectedToTime);
                            d3 = sdf.parse(selectedTime);
                        } catch (Exception e) {
                            e.getMessage();
                        }

                        for (SubSlotListWrapper subSlots : appointmentTiming.getLstSubSlotList()) {
                            if (subSlots.getFromTime().equals(selectedtimeSlot)) {
                                if (subSlots.isAllocated()) {
                                    if (appointmentId.equals("")) {
                                        binding.footerText.setText("");
                                        binding.inputField.setText("");
                                        slotInputLayout.setError("Slot Full");
                                        slotStatusView.setBackgroundResource(R.drawable.rect_yellowtransparent);
                                        slotFull=true;
                                        break;
                                    } else {
                                        // For an update, an allocated start is flagged full only
                                        // when it falls outside the edited booking's range, from
                                        // appointmentTime up to selectedToTime, which is excluded.
                                        // Allocated starts inside that range stay selectable.
                                        if (!d3.before(d2) || d3.before(d1)) {
                                            binding.footerText.setText("");
                                            binding.inputField.setText("");
                                            slotInputLayout.setError("Slot Full");
                                            slotStatusView.setBackgroundResource(R.drawable.rect_yellowtransparent);
                                            slotFull=true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                });



            } else {
                // No sub-slots at all: the placeholder entry is shown and the count, footer and
                // loaded sub-slots are cleared.
                ArrayList<String> slotsArray = new ArrayList<>();
                slotsArray.add("No Time Slot");
                showTimeSlots(slotsArray);
                binding.footerText.setText("");
                binding.inputField.setText("");
                if(subSlots!=null) {
                    subSlots = null;
                    selectedSubSlots = null;
                }
            }
        }
    }


    /*
     * Shows the result in sppinner
     */
    public void showDoctors(DoctorListResult result) {
        // The list always ends with a "Select Doctor" entry. With an empty result, a "No Doctor
        // Found" entry follows it and the spinner is disabled.
        doctors = new ArrayList<>();
        doctors.addAll(result.getDoctorList());
        DoctorListWrapper emptyDoctor = new DoctorListWrapper();
        emptyDoctor.setFirstName("Select Doctor");
        doctors.add(emptyDoctor);
        if (doctors.size() == 1) {
            DoctorListWrapper noDoctor = new DoctorListWrapper();
            noDoctor.setFirstName("No Doctor Found");
            doctors.add(noDoctor);
            binding.firstSpinner.setEnabled(false);
        } else if (!EvraVoDoctorApplication.getRole().equals("2")) {
            binding.firstSpinner.setEnabled(true);
        }
        ListItemAdapter itemAdapter1 = new ListItemAdapter(activityRef, doctors, true);
        binding.firstSpinner.setAdapter(itemAdapter1);
        // The placeholder means doctors always has at least one entry here, so the selection ends
        // at index 0 whatever the role.
        if(!EvraVoDoctorApplication.getRole().equals("2")) {
            binding.firstSpinner.setSelection(itemAdapter1.getCount());
        } else {
            binding.firstSpinner.setSelection(0);
        }

        if(doctors.size()>0){
            binding.firstSpinner.setSelection(0);
        }
        binding.firstSpinner.setOnTouchListener(new ContextTouchListener());
        // Edit mode: DoctorName must hold a first and a last name separated by a space. The first
        // doctor matching both is selected, otherwise index 0.
        if (editing) {
            int preselectDoc = 0;
            for (int i = 0; i < doctors.size(); i++) {
                String[] splitArray = doctorName.split(" ");

                if (doctors.get(i).getFirstName().trim().equals(splitArray[0].trim()) && doctors.get(i).getLastName().trim().equals(splitArray[1].trim())) {
                    preselectDoc = i;
                    break;
                }
            }
            binding.firstSpinner.setSelection(preselectDoc);
        }
        // Set after any preselection. Each selection clears the count, the calendar selection and
        // every day list, then requests the chosen doctor's locations. A spinner also reports its
        // initial selection once laid out, so the first entry's locations load without a tap.
        binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                slotInputLayout.setError(null);
                slotStatusView.setBackgroundResource(0);
                slotFull = false;
                binding.inputField.getText().clear();
                binding.calendarView.clearSelection();
                binding.calendarView.invalidate();
                weekDays.clear() ;
                slotWiseDays.clear();
                appointmentDates.clear();
                appointmentDays.clear();
                availableDays.clear();
                //Network connectivity check
                if (NetworkUtils.isNetworkConnected()) {
                    // Here we get the doctor assistant id
                    selectedDoctor = doctors.get(pos);
                    selectedDoctorAssistantId = doctors.get(pos).getDoctorAssistantId();
                    presenter.loadClinicsLocations(doctors.get(pos));
                }else{
                    EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.no_internet_connection));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }


    @Override
    public void hideLoader() {
        // Fills the location spinner with two "No Location Found" entries and disables it. No
        // loader is touched here.
        locations = new ArrayList<>();
        LocationListWrapper item1 = TrackerUtils.createLocation("No Location Found");
        LocationListWrapper item2 = TrackerUtils.createLocation("No Location Found");
        locations.add(item1);
        locations.add(item2);
        binding.secondSpinner.setEnabled(false);
        ListItemAdapter itemAdapter2 = new ListItemAdapter(activityRef, locations, true);
        binding.secondSpinner.setAdapter(itemAdapter2);
        binding.secondSpinner.setSelection(itemAdapter2.getCount());
    }


    /*
     * Shows the clinic locations
     */
    public void showLocations(final ClinicsListResult result) {
        // With a null location list, nothing below the list handling runs. With an empty list, the
        // spinner shows two placeholders and is disabled, and the time picker is reset.
        locations = new ArrayList<>();

        if ((result.getLocationList() != null)) {
            if (result.getLocationList().size() == 0) {
                LocationListWrapper item1 = TrackerUtils.createLocation("No Location Found");
                LocationListWrapper item2 = TrackerUtils.createLocation("No Location Found");
                locations.add(item1);
                locations.add(item2);
                binding.secondSpinner.setEnabled(false);
                ListItemAdapter itemAdapter2 = new ListItemAdapter(activityRef, locations, true);
                binding.secondSpinner.setAdapter(itemAdapter2);
                binding.secondSpinner.setSelection(itemAdapter2.getCount());
                /**
                 * set no time slot available if no location is available for the selected doctor
                 */
                ArrayList<String> slotsArray = new ArrayList<>();
                slotsArray.add("No Time Slot");
                showTimeSlots(slotsArray);
                binding.footerText.setText("");
                binding.inputField.setText("");
                if(subSlots!=null) {
                    subSlots = null;
                    selectedSubSlots = null;
                }
            } else {
                // Only non-deleted, checked locations are kept, followed by a "Select Location"
                // entry.
                binding.secondSpinner.setEnabled(true);
                for (LocationListWrapper location : result.getLocationList()) {
                    if (!location.isDeleted() && location.isChecked()) {
                        locations.add(location);
                    }
                }
                LocationListWrapper locationListWrapper = TrackerUtils.createLocation("Select Location");
                locations.add(locationListWrapper);

            }
        }
        // The adapter is attached only when there are at least two entries: a usable location plus
        // the placeholder, or the two empty-list placeholders.
        if (locations.size() > 1) {
            ListItemAdapter itemAdapter2 = new ListItemAdapter(activityRef, locations, true);
            binding.secondSpinner.setAdapter(itemAdapter2);
            String locationId2 = "";
            if (getIntent().getStringExtra("LocationId") != null) {
                locationId2 = getIntent().getStringExtra("LocationId");
            }
            if (locationId2 == null) {
                locationId2 = "";
            }


            // The LocationId extra selects the row with the same id, and rows without an id
            // compare as "-". Each non-matching row resets the selection to 0, so row 0 stays
            // selected when nothing matches.
            for (int i = 0; i < locations.size(); i++) {
                if (locationId2.trim().equals(locations.get(i).getLocationId() != null ? locations.get(i).getLocationId().trim() : "-")) {
                    binding.secondSpinner.setSelection(i);
                    break;
                } else {
                    binding.secondSpinner.setSelection(itemAdapter2.getCount());
                    binding.secondSpinner.setSelection(0);
                }



            }

            binding.secondSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppUtils2.hideKeyboardFromContext(activityRef);

                    return false;
                }
            });
            /*
             * Preselect Location in case of editing in Location dropdown
             */
            if (editing) {

                // In edit mode the row is picked again by locationId, ignoring case, among the
                // non-deleted checked locations.
                ArrayList<LocationListWrapper> locationList = new ArrayList<>();
                for (int i = 0; i < result.getLocationList().size(); i++) {
                    if (!result.getLocationList().get(i).isDeleted() && result.getLocationList().get(i).isChecked()) {
                        locationList.add(result.getLocationList().get(i));
                    }
                }
                locationList.size();
                // Index k counts rows of the filtered list, which line up with the spinner rows
                // because locations was filtered the same way and in the same order.
                for (int k = 0; k < locationList.size(); k++) {
                    if (locationId != null) {
                        if (locationList.get(k).getLocationId().trim().equalsIgnoreCase(locationId.trim())) {
                            result.getLocationList().get(k).getLocationId();
                            binding.secondSpinner.setSelection(k);
                            break;
                        }
                    }
                }
            }
            // A location change clears the count, day lists and selection, then requests timings
            // for the whole range with an empty date. A row whose id is null requests nothing.
            binding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                    slotInputLayout.setError(null);
                    slotStatusView.setBackgroundResource(0);
                    slotFull = false;
                    binding.inputField.getText().clear();
                    weekDays.clear() ;
                    slotWiseDays.clear();
                    appointmentDates.clear();
                    binding.calendarView.clearSelection();
                    binding.calendarView.invalidate();
                    selectedLocation = locations.get(pos);
                    selectedLocationId = locations.get(pos).getLocationId();
                    if (selectedLocationId != null) {
                        if(NetworkUtils.isNetworkConnected()) {
                            presenter.loadAppointmentTimings(selectedDoctorAssistantId, selectedLocationId, "");
                        }else{
                            EvravoAlertDialog.getInstance().onShowAlertDialog(NewAppointmentActivity.this, getString(R.string.no_internet_connection));
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    @Override
    public Activity getActivityInstance() {
        return this;
    }

    @Override
    public void onLoadingChanged(int loadingState) {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void onRequestCompleted() {
    }


    /**
     * Computes bookable and booked calendar days off the main thread. The constructor runs on the
     * caller's thread: it reassigns the activity's slotWiseDays and appointmentDates, copies the
     * booked dates, and indexes each slot-wise entry by position in map as [week-day list,
     * [fromDate, toDate]]. lastDate starts as the maximum date passed in.
     */
    private final class AvailableDaysTask extends AsyncTask<Void, Void, List<CalendarDay>> {

        HashMap<Integer, ArrayList<Object>> map;
        String lastDate;
        String firstDate;
        boolean initialLoad;
        ArrayList<CalendarDay> loadedAppointmentDays = new ArrayList<>();
        List<AppointmentDateList> bookedDates;
        List<Integer> daysToLoad = new ArrayList<>();

        public AvailableDaysTask(List<LstSlotWiseDayList> list, List<Integer> daysToLoad, String lastDate, List<AppointmentDateList> appointmentDateLists, boolean initialLoad) {
            this.initialLoad = initialLoad;
            this.daysToLoad = daysToLoad;
            this.lastDate = lastDate;
            map = new HashMap<>();
            slotWiseDays = list;
            appointmentDates = appointmentDateLists;
            bookedDates = new ArrayList<>(appointmentDateLists);
            int size = slotWiseDays.size();
            if (slotWiseDays != null) {
                for (int i = 0; i < slotWiseDays.size(); i++) {
                    ArrayList<Object> temp = new ArrayList<>();
                    ArrayList<String> fDate_lDateMap = new ArrayList<>();
                    fDate_lDateMap.add(slotWiseDays.get(i).getFromDate());
                    fDate_lDateMap.add(slotWiseDays.get(i).getToDate());
                    temp.add(slotWiseDays.get(i).getWeekDayList());
                    temp.add(fDate_lDateMap);
                    map.put(i, temp);
                }
            }
            int h = map.size();

        }

        @Override
        protected List<CalendarDay> doInBackground(Void... params) {
            ArrayList<CalendarDay> availableDays = new ArrayList<>();

            // For each slot-wise range, its dates are converted from dd-MMM-yyyy to yyyy-MM-dd,
            // then every date in the range falling on each listed weekday is collected. If the
            // conversion fails, firstDate and lastDate keep the values from the previous range.
            for (int i = 0; i < map.size(); i++) {
                if (currentDate != null) {
                    ArrayList<Date> allDates = new ArrayList<Date>();
                    try {
                        lastDate = AppUtils.reformatDate((String) ((ArrayList) map.get(i).get(1)).get(1), "dd-MMM-yyyy", "yyyy-MM-dd");
                        firstDate = AppUtils.reformatDate((String) ((ArrayList) map.get(i).get(1)).get(0), "dd-MMM-yyyy", "yyyy-MM-dd");
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    for (int j : (List<Integer>) map.get(i).get(0)) {
                        new CalendarDay().getCalendar().clear();
                        CalendarDay currentCalendarDate = currentDate;
                        Calendar cal = Calendar.getInstance();
                        // The number j is put into DAY_OF_WEEK of the current date and formatted
                        // with "EEEE" in the default locale, giving the weekday name that
                        // printDaysLocal matches as text.
                        cal.set(Calendar.DAY_OF_WEEK, j);
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("EEEE");
                        String weekDay = dateFormatter.format(cal.getTime());
                        String original = currentCalendarDate.getDate().toString();
                        String cDate = AppUtils.reformatDate(original, "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd");
                        currentCalendarDate.getCalendar().add(Calendar.DAY_OF_MONTH, currentCalendarDate.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
                        // The dates collected depend only on firstDate, lastDate and weekDay.
                        allDates.addAll(printDaysLocal(firstDate, lastDate, weekDay));
                        allDates.toString();
                        currentCalendarDate.getCalendar().set(Calendar.DAY_OF_MONTH, currentCalendarDate.getCalendar().getActualMinimum(Calendar.DAY_OF_MONTH));
                        currentCalendarDate.getCalendar().set(Calendar.MONTH, currentDate.getMonth());
                    }
                    allDates.size();
                    for (Date dd : allDates) {
                        CalendarDay calendarDay = CalendarDay.from(dd);
                        availableDays.add(calendarDay);
                    }
                }
            }
            appointmentDates.size();
            ArrayList<CalendarDay> appointmentDays = new ArrayList<>();

            // Booked days are parsed as dd-MMM-yyyy in the US locale. A date that fails to parse
            // adds null to the list.
            for (AppointmentDateList available : bookedDates) {
                CalendarDay calendarDay = null;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    Date d1 = sdf.parse(available.getAppointmentDate());
                    calendarDay = CalendarDay.from(d1);
                } catch (ParseException e) {
                    e.fillInStackTrace();
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                appointmentDays.add(calendarDay);
            }
            loadedAppointmentDays = appointmentDays;
            return availableDays;


        }

        /**
         * Lists the dates from begin to end inclusive, both yyyy-MM-dd, whose weekday name starts
         * with or equals dayName, and drops any before today. Example: begin on a Monday with
         * dayName Wednesday steps Monday, Tuesday, Wednesday, adds that Wednesday, then adds each
         * following Wednesday not after end.
         */
        private ArrayList<Date> printDaysLocal(String begin, String end, String dayName) {

            ArrayList<Date> dates = new ArrayList<Date>();
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date startDate = null;
            try {
                startDate = formatter.parse(begin);
                Date endDate = formatter.parse(end);

                // Steps one day at a time until the first match, then a week at a time. Formatting
                // and reparsing keeps each date at midnight. A parse failure ends the walk and
                // keeps the dates found so far.
                while (!startDate.after(endDate)) {
                    String day = AppUtils.formatDate(startDate.getTime(), "EEEE");
                    if (day.startsWith(dayName) || day.equalsIgnoreCase(dayName)) {
                        dates.add(startDate);
                        Calendar c = Calendar.getInstance();
                        c.setTime(startDate);
                        c.add(Calendar.WEEK_OF_MONTH, 1);
                        String output = formatter.format(c.getTime());
                        startDate = formatter.parse(output);
                    } else {
                        Calendar c = Calendar.getInstance();
                        c.setTime(startDate);
                        c.add(Calendar.DATE, 1);
                        String output = formatter.format(c.getTime());
                        startDate = formatter.parse(output);
                    }
                }
            } catch (ParseException e) {
                e.fillInStackTrace();
            }
            // Today, reduced to midnight through the same pattern, is the cutoff: dates equal to
            // or after it stay.
            Iterator<Date> iterator = dates.iterator();
            while (iterator.hasNext()) {
                Date date = iterator.next();
                date.setSeconds(0);
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.MILLISECOND, 0);
                String currentDate = formatter.format(cal.getTime());
                try {
                    Date date2 = formatter.parse(currentDate);

                    if (date.after(date2) || date.compareTo(date2) == 0) {

                    } else {
                        iterator.remove();
                    }
                } catch (ParseException e) {
                    e.fillInStackTrace();
                }
            }

            return dates;
        }

        @Override
        protected void onPostExecute(List<CalendarDay> availableDays) {
            super.onPostExecute(availableDays);
            // Nothing is drawn unless this is the task held in slotLoadTask, or once it is
            // cancelled or the activity is finishing.
            if (slotLoadTask != this || isCancelled() || isFinishing()) {
                return;
            }
            // The activity's availableDays becomes a copy of the result, and the booked days found
            // in the background become appointmentDays. Each non-empty list then gets its colour
            // decorator.
            NewAppointmentActivity.this.availableDays = new ArrayList<>(availableDays);
            appointmentDays = loadedAppointmentDays;

            availableDays.size();
            appointmentDays.size();
            //if we have appointment days,display in different color
            if (availableDays.size() != 0) {
                binding.calendarView.addDecorator(new ColorDayDecorator(Color.parseColor("#669EF2"), availableDays));
            }

            if (appointmentDays.size() != 0) {
                binding.calendarView.addDecorator(new ColorDayDecorator(Color.parseColor("#ff2400"), appointmentDays));
            }

            // The day to select automatically is today by default, the edited appointment's day in
            // edit mode, and otherwise the SelectedDate extra (dd-MM-yyyy) when present, which
            // also moves the calendar to it.
            CalendarDay currentCalendarDate = CalendarDay.today();
            availableDays.size();
            availableDays.toString();
            currentCalendarDate.toString();
            if (editing) {
                //Appointment date on editing
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                    Date d = sdf.parse(appointmentDate);
                    currentCalendarDate = new CalendarDay(d);
                    currentCalendarDate.toString();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                //Appointment date passed in the intent
                try {
                    String selectedDate = getIntent().getStringExtra("SelectedDate");
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    Date d = sdf.parse(selectedDate);
                    currentCalendarDate = CalendarDay.from(d);
                    binding.calendarView.setCurrentDate(d);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            //Finally auto selection should be occur
            if (NewAppointmentActivity.this.availableDays.contains(currentCalendarDate)) {
                if (initialLoad) {
                    initialLoad = false;
                } else {
                    onDateSelected(binding.calendarView, currentCalendarDate, true);
                }
            }
        }
    }


} //end class
