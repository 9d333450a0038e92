/*
 * Lets a user pick a doctor, clinic location, calendar day, start sub-slot and number of sub-slots
 * for a new or rescheduled appointment, then hands the choice to BookAppointmentActivity. Replies
 * drive a chain: init loads doctors (or builds a one-doctor list for role "2"), choosing a doctor
 * requests its clinics through ClockAppointmentPresenter, and choosing a location requests timings
 * with no date. onTimingLoaded either runs AvailableDatesTask to color bookable and booked days or
 * fills the start picker and duration spinner from one day's sub-slots. The time picker, duration
 * spinner and count field each rebuild selectedSlots and the summary text from the shared fields
 * subSlots, selectedFromTime and slotCount. Save needs a positive count, a non-empty selectedSlots
 * and a non-empty summary. When editing, extras seed the count, start time and day, and isEditing
 * makes the count field show the stored start-to-end range until a count update clears it.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.ClockAppointment;

import app.util2.ListItemAdapter;

import decorators.CalendarDecoratorHolder;
import decorators.ColorDayDecorator;
import decorators.DayDecorator;
import decorators.DecoratorSetter;

import contract.ClockAppointmentView;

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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.ScheduleBinding;
import app.prescription.callbacks.TrackerUtils;
import R.UiHelper;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.DateUtils;
import app.util2.NetworkUtils;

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

import formatters.TextArrayAdapter;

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
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import patientqueue.PatientQueueFragment;

public class NewClockAppointmentActivity extends BaseActivity implements View.OnClickListener,
        CalendarEventListener, CalendarSelectionListener, ClockAppointmentView {

  /**
   * Decorator added to the calendar in init; onDateSelected gives it the tapped date and then
   * invalidates the decorators so the mark is redrawn.
   */
  private final CalendarDecoratorHolder selectionHelper = new CalendarDecoratorHolder();
  /**
   * Set to this activity in init and used as the context for adapters and alert dialogs, including
   * inside anonymous listeners.
   */
  private NewClockAppointmentActivity activity;
  ScheduleBinding binding;
  private Toolbar toolbar;
  private TextInputLayout timeLayout;
  private TextView slotStatusView;
  private MonthNavButton prevButton;
  private MonthNavButton nextButton;
  /**
   * Set by the location spinner listener; its location text goes into every summary and into the
   * booking bundle.
   */
  private LocationListWrapper selectedLocation;
  /**
   * Set by the doctor spinner listener; its first and last names go into each summary and the
   * whole object is passed to the booking screen.
   */
  private DoctorListWrapper selectedDoctor;
  /**
   * Sub-slots the save button hands on. Null or empty makes save ask for the details; every
   * assignment in this class is an ArrayList or null, which the cast in save relies on.
   */
  private List<SubSlotListWrapper> selectedSlots;
  /**
   * True while the chosen start sub-slot is shown as Slot Full; the reschedule branch of the count
   * watcher refuses the same-day range while it is set. Spinner changes, a new enabled day and a
   * new start reset it.
   */
  private boolean slotFull;

  /**
   * Days with an appointment, rebuilt by AvailableDatesTask from appointmentDates and given the
   * booked color; onDateSelected uses it to restore a day's color when the selection moves away.
   */
  ArrayList<CalendarDay> bookedDates = new ArrayList<>();
  private ClockAppointmentPresenter presenter;
  /**
   * Lets only the first onDateSelected call move the calendar to the SelectedDate extra.
   */
  private boolean firstLoad = true;
  /**
   * Days that can be booked. AvailableDatesTask replaces it from its worker thread and the doctor
   * listener clears it; onDateSelected and the count watcher refuse days not in it.
   */
  private ArrayList<CalendarDay> enabledDates = new ArrayList<>();
  private ArrayList<LocationListWrapper> locationList;
  private ArrayList weekDays = new ArrayList();
  /**
   * Slot-wise day entries from the calendar reply; the AvailableDatesTask constructor also writes
   * this field.
   */
  private List<LstSlotWiseDayList> slotWiseDays = new ArrayList<>();
  /**
   * Appointment days from the calendar reply, also written by the AvailableDatesTask constructor
   * and turned into bookedDates by the task.
   */
  private List<AppointmentDateList> appointmentDates = new ArrayList<>();
  /**
   * Number of sub-slots. When editing it comes from "NoOfSlotBooked", default 1. The duration and
   * time listeners store the duration spinner's position + 1.
   */
  private int slotCount = 0;
  /**
   * Last enabled day the user picked; when another day is picked it gets its booked or available
   * color back. Null after a refused day or a new calendar reply.
   */
  private CalendarDay selectedDay;
  /**
   * Maximum date from the calendar reply, reused when a month change reruns AvailableDatesTask.
   */
  private String maxDate;
  private ArrayList<DoctorListWrapper> doctorList;
  private String locationId;
  /**
   * Chosen duration in milliseconds, added to the start time to get endTimeText; 30 minutes adds
   * 1,800,000.
   */
  private long durationMillis;
  /**
   * Minute values in the same order as the duration labels, so spinner position p maps to
   * durationMinutes.get(p).
   */
  private ArrayList<Integer> durationMinutes;
  /**
   * Id of the selected doctor, sent with every timings request.
   */
  private String doctorAssistantId;
  /**
   * Month reported by the last onMonthChanged; AvailableDatesTask adds dates only when it is
   * non-null.
   */
  private CalendarDay monthDay;
  private String doctorName = "";
  /**
   * LocationId extra when editing, matched against the filtered location list to reselect the
   * clinic.
   */
  private String locationIdExtra = "";
  /**
   * Empty for a new booking; a non-empty id with isEditing already cleared sends the count watcher
   * down its reschedule paths.
   */
  private String appointmentId = "";
  private String appointmentDateTime = "";
  /**
   * Date part of AppointmentDateTime in dd-MMM-yyyy form; while editing it decides which day's
   * timings are requested and which day is auto-selected.
   */
  private String appointmentDate = "";
  /**
   * Start time of the edited appointment with the hour's leading zero removed, compared trimmed
   * against sub-slot start texts.
   */
  private String appointmentStartTime = "";
  /**
   * Set from the Editing extra. While true, timing requests use the appointment's date and the
   * count watcher shows the stored startTime to endTime summary; the count watcher clears it.
   */
  private boolean isEditing;
  /**
   * Sub-slots of the loaded day whose validity has not expired, in reply order; the index walks
   * take neighbors by position in this list. Null after a reply without usable sub-slots.
   */
  private ArrayList<SubSlotListWrapper> subSlots;
  /**
   * The sub-slot starting at selectedFromTime; its timeSlotId groups the sub-slots the count
   * watcher may combine.
   */
  private SubSlotListWrapper selectedSubSlot;
  /**
   * Start time from the time picker as h:mma text, such as 2:05PM; when editing it starts as the
   * appointment's start.
   */
  private String selectedTime;
  /**
   * Start text of the chosen sub-slot, set by the start picker, both time listeners and
   * onTimingLoaded; comparisons trim it.
   */
  private String selectedFromTime;
  /**
   * When editing, the toTime of the last sub-slot of the original booking, worked out in
   * onTimingLoaded and shown in the editing summary.
   */
  private String endTime;
  private String endTimeText;
  /**
   * When editing, the matched start text from the time list, shown in the editing summary.
   */
  private String startTime;
  private String remark;
  /**
   * Latest AvailableDatesTask; onPostExecute checks it for cancellation and onDestroy cancels it.
   */
  private AsyncTask<Void, Void, List<CalendarDay>> dateTask;

  private String patientId;
  private String patientName;
  private String mbNumber;
  private String emailId;
  private String patientIdExtra;
  /**
   * From the fromPQ extra; when true, onDestroy posts no EventAppointmentCount.
   */
  private boolean fromPatientQueue;
  private String email;


  /**
   * Fills the duration spinner with multiples of the sub-slot length up to 180 minutes and sets
   * durationMillis for the starting selection. With 15 the labels run 15 Minutes, 30 Minutes, 45
   * Minutes, 1 Hour, 1 Hour 15 Minutes and on up to 3 Hour, twelve entries, and durationMinutes
   * holds 15 through 180.
   */
  private void setupDurationPicker(int minutes) {
    ArrayList<String> minutesList = new ArrayList<>();
    durationMinutes = new ArrayList<>();
    int i;
    for (i = minutes; i <= 180; i += minutes) {

      if (i >= 180) {
        int minutes2 = i - 180;
        if (minutes2 == 0) {
          minutesList.add("3 Hour");
        } else {
          minutesList.add("3 Hour " + minutes2 + " " + "Minutes");
        }
      } else if (i >= 120) {
        int minutes2 = i - 120;
        if (minutes2 == 0) {
          minutesList.add("2 Hour");
        } else {
          minutesList.add("2 Hour " + minutes2 + " " + "Minutes");
        }
      } else if (i >= 60) {
        int minutes2 = i - 60;
        if (minutes2 == 0) {
          minutesList.add("1 Hour");
        } else {
          minutesList.add("1 Hour " + minutes2 + " " + "Minutes");
        }
      } else {
        minutesList.add(i + " " + "Minutes");
      }
      durationMinutes.add(i);
    }
    // This blank last label has no durationMinutes entry, so the two lists differ in length by
    // one. For that position get(position) throws in the listener, and the catch drops the
    // selection and the summary.
    minutesList.add("");

    // The adapter also gets the blank last label; the starting selection below is made before the
    // listener is attached.
    ListItemAdapter adapter = new ListItemAdapter(this.activity, minutesList, true);
    binding.statusSpinner.setAdapter(adapter);
    // When editing, slotCount from NoOfSlotBooked picks the starting label: 2 selects position 1,
    // which is 30 minutes for a 15-minute sub-slot. Otherwise the first duration is chosen.
    if (slotCount != 0) {
      binding.statusSpinner.setSelection(slotCount - 1);
      durationMillis = durationMinutes.get(slotCount - 1) * 60L * 1000L;
    } else {
      binding.statusSpinner.setSelection(0);
      durationMillis = durationMinutes.get(0) * 60L * 1000L;
    }
    // Each selection recomputes the end text, slotCount and selectedSlots from selectedTime, then
    // writes the count and the summary.
    binding.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
        try {
          SimpleDateFormat sdFormat = new SimpleDateFormat("hh:mma");
          Date d1 = sdFormat.parse(selectedTime);

          String d1_string = durationMinutes.get(position).toString();
          durationMillis = durationMinutes.get(position) * 60L * 1000L;
          // Start plus duration: 10:15AM with position 1 of a 15-minute list, 30 minutes, gives an
          // endTimeText of 10:45AM.
          long similarTime = d1.getTime() + durationMillis;

          Date date = new Date(similarTime);
          endTimeText = DateUtils.formatDate(date, "hh:mma");

          String endTime2 = endTimeText;
          selectedFromTime = selectedTime;

          // Stores position + 1, as the time listener does.
          slotCount = position + 1;

          int allocatedSlot = 0;

          int slotSize = subSlots.size();
          selectedSlots = new ArrayList<>();
          // Finds the index j of the sub-slot starting at selectedTime, then adds indexes j+1 ..
          // j+slotCount-1, so slotCount sub-slots in all. Position 1 with the start at index 4
          // takes indexes 4 and 5. Running past the end throws, and the catch drops the selection
          // and the summary, so save asks for the details again.
          for (int j = 0; j < subSlots.size(); j++) {
            String s_time = subSlots.get(j).getFromTime().trim();
            if (s_time.equals(selectedFromTime.trim())) {
              selectedSlots.add(subSlots.get(j));
              List<SubSlotListWrapper> copy = subSlots;
              int slotSize1 = slotCount;
              int startCount = allocatedSlot;
              allocatedSlot = startCount + 1;
              for (int k = allocatedSlot; k < startCount + slotSize1; k++) {
                selectedSlots.add(copy.get(k));
              }
              break;
            } else {
              allocatedSlot = allocatedSlot + 1;
            }

          }
          if (selectedSlots == null) {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(NewClockAppointmentActivity.this.activity,
                    "Please fill all the details");

          }
          // Empty means no sub-slot starts exactly at selectedTime; the alert quotes the first
          // sub-slot's start and end times.
          if (selectedSlots.size() == 0) {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(NewClockAppointmentActivity.this.activity,
                    "Doctor is available from "
                        + subSlots.get(0).getStartTime().trim() + " to "
                        + subSlots.get(0).getEndTime().trim());
          }
          // Setting the count runs the count watcher, which may rebuild selectedSlots and the
          // summary; the summary written next replaces whatever the watcher put there.
          binding.titleEdit.setText(String.valueOf(position + 1));

          binding.subtitleLabel.setText(AppUtils.formatDate(
              binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n"
              + selectedTime + " to " + endTimeText + "\n for Dr. "
              + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at "
              + selectedLocation.getLocation() + " clinic");

        } catch (IndexOutOfBoundsException e) {
          // With selectedSlots null, save asks for the details again.
          selectedSlots = null;
          binding.subtitleLabel.setText("");
          EvravoAlertDialog.getInstance().onShowAlertDialog(NewClockAppointmentActivity.this.activity,
              getString(R.string.slots_not_available));
        } catch (Exception e) {
          // Any other exception stops the update midway, and fields already assigned keep their
          // new values.
          e.getMessage();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
      }
    });
  }

  /**
   * Wires the toolbar, reads the patient and editing extras, starts the doctor load, sets the
   * calendar range and decorators, and attaches the time picker listener and the count watcher.
   * Those listeners read subSlots, selectedDoctor and selectedLocation, which only the load
   * replies fill.
   */
  @Override public void init(ViewDataBinding viewDataBinding) {
    binding = (ScheduleBinding) viewDataBinding;
    EvraVoDoctorApplication.initAnalytics(this);
    activity = NewClockAppointmentActivity.this;
    ViewGroup toolBar = findViewById(R.id.toolbar_transition);
    TextView rightIcon = null;
    toolbar = (Toolbar) toolBar;
    TextView leftTitle = null;
    rightIcon = toolBar.findViewById(R.id.back_button);
    leftTitle = toolBar.findViewById(R.id.left_title);
    leftTitle.setText(getString(R.string.title_ad_appointment));
    rightIcon.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
    rightIcon.setVisibility(View.VISIBLE);
    // The toolbar's back button closes the screen.
    rightIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        NewClockAppointmentActivity.this.finish();
      }
    });

    AppUtils2.setupHideKeyboardOnTouch(this.toolbar, NewClockAppointmentActivity.this);
    // Patient details read here are copied into the booking bundle on save.
    if (getIntent() != null) {
      patientId = getIntent().getStringExtra("PatientID");
      patientName = getIntent().getStringExtra("PatientName");
      mbNumber = getIntent().getStringExtra("mbNumber");
      emailId = getIntent().getStringExtra("emailID");
      fromPatientQueue = getIntent().getBooleanExtra("fromPQ", false);
    }

    presenter = new ClockAppointmentPresenter(this);

    binding.saveButton.setOnClickListener(this);
    binding.backIcon.setOnClickListener(this);
    binding.closeIcon.setOnClickListener(this);

    Typeface tf = EvraVoDoctorApplication.getPrimaryTypeface();
    timeLayout = findViewById(R.id.time_layout);

    slotStatusView = findViewById(R.id.slot_status_view);

    // Editing extras: the count, start time, day, doctor and location of the appointment being
    // changed.
    if (getIntent().getBooleanExtra("Editing", false)) {

      remark = getIntent().getStringExtra("Remark");
      appointmentId = getIntent().getStringExtra("AppointmentId");
      getIntent().getStringExtra("TimeSlotId");
      locationIdExtra = getIntent().getStringExtra("LocationId");
      doctorName = getIntent().getStringExtra("DoctorName");
      // Number of sub-slots already booked, default 1; it preselects the duration spinner and sets
      // the count once the day's sub-slots arrive.
      slotCount = getIntent().getIntExtra("NoOfSlotBooked", 1);
      appointmentDateTime = getIntent().getStringExtra("AppointmentDateTime");
      patientIdExtra = getIntent().getStringExtra("PatientId");
      email = getIntent().getStringExtra("Email");

      // Date part and time part of the appointment
      String[] separated = appointmentDateTime.split("\\s+");
      appointmentDate = separated[0].trim();
      appointmentStartTime = separated[1].trim();
      Pattern p = Pattern.compile("[:]");
      String[] separatedTime = p.split(appointmentStartTime);
      // Parsing the hour drops its leading zero, so 09:30AM becomes 9:30AM; the minute part keeps
      // its AM or PM suffix.
      appointmentStartTime = Integer.parseInt(separatedTime[0]) + ":" + separatedTime[1];

      isEditing = true;
      // Converts to the picker's 24-hour hour: 02:15PM gives 14, while an hour of 12 stays 12. The
      // time listener is attached later in init, so these picker calls don't run it.
      int hrs = Integer.valueOf(separatedTime[0]);

      if (!separatedTime[0].equals("12") && separatedTime[1].substring(2).equals("PM")) {
        hrs = Integer.valueOf(separatedTime[0]) + 12;
      }
      binding.timePicker.setCurrentHour(hrs);
      binding.timePicker.setCurrentMinute(Integer.valueOf(separatedTime[1].substring(0, 2)));
      // Seeds selectedTime so the duration listener can parse a start before the user touches the
      // picker.
      selectedTime = appointmentStartTime;
    }

    // A non-empty id marks an update, and the header text says so.
    if (!appointmentId.equals("")) {
      binding.hintLabel.setText("Update Appointment");
    }

    AppUtils.setSpinnerHeight(binding.categorySpinner);
    AppUtils.setSpinnerHeight(binding.typeSpinner);

    AppUtils.adjustDropDownOffset(binding.categorySpinner);
    AppUtils.adjustDropDownOffset(binding.typeSpinner);
    // Without a network connection only the network alert is shown and no doctors are requested.
    if (NetworkUtils.isNetworkConnected()) {
      // Role "2" requests no doctor list: a one-entry list is built from the names and ids the
      // application holds and handed to onDoctorsLoaded, then the doctor spinner and bottom layout
      // are disabled.
      if (!EvraVoDoctorApplication.getRole().equals("2")) {
        presenter.loadDoctorsForTimeSlot();
      } else {
        LoaderDialog.getInstance(this).dismiss();
        LoaderDialog.getInstance(this).show();
        // After 2000 ms the loader shown here is closed.
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            LoaderDialog.getInstance(NewClockAppointmentActivity.this).dismiss();
          }
        }, 2000);

        ArrayList<DoctorListWrapper> list = new ArrayList<>();
        DoctorListWrapper wrapper = new DoctorListWrapper();
        wrapper.setFirstName(EvraVoDoctorApplication.getFirstName());
        wrapper.setLastName(EvraVoDoctorApplication.getLastName());
        wrapper.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
        wrapper.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        list.add(wrapper);
        DoctorListResult result = new DoctorListResult();
        result.setDoctorList(list);
        onDoctorsLoaded(result);
        binding.categorySpinner.setEnabled(false);
        binding.bottomLayout.setEnabled(false);
      }
    } else {
      EvravoAlertDialog.getInstance()
          .onShowAlertDialog(this, getString(R.string.network_error));
    }
    // Kept so the back icon can click the calendar's own previous-month button.
    prevButton = binding.calendarView.getPreviousButton();
    nextButton = binding.calendarView.getNextButton();

    binding.calendarView.setOnDateChangedListener(this);
    binding.calendarView.setShowOtherDates(0);
    binding.calendarView.setWeekDayFormatter(
        new TextArrayAdapter(this.getResources().getTextArray(R.array.custom_weekdays)));

    Calendar calendar = Calendar.getInstance();
    // When editing, the calendar opens on the appointment's day, formatted and parsed back through
    // the long date form first; a parse failure leaves the calendar where it is.
    if (isEditing) {

      try {
        Date newDate = null;
        newDate = new SimpleDateFormat("dd-MMM-yyyy").parse(appointmentDate);
        SimpleDateFormat spf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
        String date = spf.format(newDate);
        calendar.setTime(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy").parse(date));
        binding.calendarView.setCurrentDate(calendar.getTime());
      } catch (ParseException e) {
        e.printStackTrace();
      }
    } else {
      binding.calendarView.setCurrentDate(calendar.getTime());
    }

    binding.calendarView.setOnMonthChangedListener(this);

    // Bookable range runs from 1 January of this year to 31 December of next year, both built from
    // the same year value.
    final Calendar instance = Calendar.getInstance();
    instance.set(instance.get(Calendar.YEAR), Calendar.JANUARY, 1);
    final Calendar instance2 = Calendar.getInstance();
    instance2.set(instance.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
    binding.calendarView.state().edit().setMinimumDate(instance.getTime()).setMaximumDate(instance2.getTime()).commit();
    binding.calendarView.addDecorators(new DecoratorSetter(NewClockAppointmentActivity.this),
        new DayDecorator(), selectionHelper);

    // A single No Time Slot entry fills the start picker until a day's sub-slots arrive.
    ArrayList<String> timeList = new ArrayList<>();
    timeList.add("No Time Slot");
    setupTimeSlots(timeList);

    binding.titleLabel.setTypeface(tf);
    binding.startLabel.setTypeface(tf);
    binding.endLabel.setTypeface(tf);
    binding.startLabel.setOnClickListener(this);
    binding.saveButton.setOnClickListener(this);
    binding.timeLayout.setOnClickListener(this);

    // Runs on each hour or minute change: builds selectedTime, the end text and selectedSlots, and
    // moves the picker onto a sub-slot start when the picked time falls between two starts of one
    // time slot.
    binding.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
      @Override public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

        String hr = "AM";
        String time = "";
        String finalTime = "";
        // Builds h:ma text by hand: hour 0 becomes 12 AM, 12 stays 12 PM and 14 becomes 2 PM;
        // minutes are not padded yet, so 14:05 gives 2:5PM.
        if (hourOfDay < 12) {
          hr = "AM";
        } else {
          hr = "PM";
        }
        if (hourOfDay < 12) {
          if (hourOfDay == 0) {
            time = "12:" + minute + hr;
          } else {
            time = hourOfDay + ":" + minute + hr;
          }
        } else if (hourOfDay > 12) {
          int hours24 = (hourOfDay - 12);
          time = hours24 + ":" + minute + hr;
        } else {
          time = "12:" + minute + hr;
        }

        try {
          // Reformatting pads the minutes, turning 2:5PM into 2:05PM; if it fails the unpadded
          // text is kept.
          finalTime = DateUtils.reformatDate(time, "h:ma", "h:mma");
          selectedTime = finalTime;
          String finalTime1 = selectedTime;
        } catch (Exception e) {
          selectedTime = time;
          e.getMessage();
        }
        try {
          SimpleDateFormat sdFormat = new SimpleDateFormat("hh:mma");
          Date d1 = sdFormat.parse(selectedTime);

          // End text is start plus durationMillis, so a 45-minute duration from 2:05PM gives
          // 02:50PM.
          long similarTime = d1.getTime() + durationMillis;

          Date date = new Date(similarTime);
          endTimeText = DateUtils.formatDate(date, "hh:mma");

          String endTime2 = endTimeText;
          selectedFromTime = selectedTime;

          // Stores position + 1, as the duration listener does, so position 1 selects two
          // sub-slots.
          slotCount = binding.statusSpinner.getSelectedItemPosition() + 1;

          int allocatedSlot = 0;
          int slotsCount = slotCount;

          int slotSize = subSlots.size();
          selectedSlots = new ArrayList<>();

          // Same walk as the duration listener: the sub-slot starting at selectedFromTime plus the
          // next slotCount - 1 by index. Running past the end drops the selection and the summary.
          for (int j = 0; j < subSlots.size(); j++) {

            String s_time = subSlots.get(j).getFromTime().trim();

            if (s_time.equals(selectedFromTime.trim())) {
              selectedSlots.add(subSlots.get(j));
              List<SubSlotListWrapper> copy = subSlots;
              int slotSize1 = slotCount;
              int startCount = allocatedSlot;
              allocatedSlot = startCount + 1;
              for (int k = allocatedSlot; k < startCount + slotSize1; k++) {
                selectedSlots.add(copy.get(k));
              }

              break;
            } else {
              allocatedSlot = allocatedSlot + 1;
            }
          }
          if (selectedSlots == null) {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(NewClockAppointmentActivity.this.activity,
                    "Please fill all the details");
          }
          // No sub-slot starts at the picked time. Each neighboring pair with the same timeSlotId
          // is checked, and a time strictly between their starts moves the picker to the later
          // start, which runs this listener again: 10:07AM between 10:00AM and 10:15AM becomes
          // 10:15AM.
          if (selectedSlots.size() == 0) {

            for (int j = 0; j < subSlots.size() - 1; j++) {

              String s_time = subSlots.get(j).getFromTime().trim();

              String e_time = subSlots.get(j + 1).getFromTime().trim();

              SimpleDateFormat format1 = new SimpleDateFormat("h:mma");

              Date startDate = format1.parse(s_time);
              Date endDate = format1.parse(e_time);
              Date userTime = format1.parse(selectedTime);

              if ((userTime.after(startDate)) && userTime.before(endDate) && subSlots.get(j)
                  .getTimeSlotId()
                  .equals(subSlots.get(j + 1).getTimeSlotId())) {

                // Converts the later start to the picker's 24-hour hour as init does, so 2:15PM
                // gives 14.
                String[] separatedTime = e_time.split(":");

                int hrs = Integer.valueOf(separatedTime[0]);

                if (!separatedTime[0].equals("12") && separatedTime[1].substring(2).equals("PM")) {
                  hrs = Integer.valueOf(separatedTime[0]) + 12;
                }
                binding.timePicker.setCurrentHour(hrs);

                binding.timePicker.setCurrentMinute(
                    Integer.valueOf(separatedTime[1].substring(0, 2)));

                break;
              }

              // Reached only when no earlier pair matched and the last pair doesn't either; with
              // fewer than two sub-slots the loop never runs and no alert is shown.
              if (j == (subSlots.size() - 2)) {
                EvravoAlertDialog.getInstance()
                    .onShowAlertDialog(NewClockAppointmentActivity.this.activity,
                        "Doctor is available from "
                            + subSlots.get(0).getStartTime().trim() + " to "
                            + subSlots.get(0).getEndTime().trim());
              }
            }
          }
          // Runs the count watcher with slotCount; the summary written next replaces the
          // watcher's.
          binding.titleEdit.setText(String.valueOf(slotCount));

          binding.subtitleLabel.setText(AppUtils.formatDate(
              binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n"
              + selectedTime + " to " + endTimeText + "\n for Dr. "
              + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at "
              + selectedLocation.getLocation() + " clinic");
        } catch (IndexOutOfBoundsException e) {
          selectedSlots = null;
          binding.subtitleLabel.setText("");
          EvravoAlertDialog.getInstance().onShowAlertDialog(NewClockAppointmentActivity.this.activity,
              getString(R.string.slots_not_available));
        } catch (Exception e) {
          e.getMessage();
        }
      }
    });

    binding.titleEdit.addTextChangedListener(new TextWatcher() {

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Rebuilds selectedSlots and the summary from the typed count and selectedFromTime. A free
      // start sub-slot goes through the day, time and continuity checks below; a booked one is
      // accepted only while editing or rescheduling.
      @Override public void afterTextChanged(Editable s) {

        if (subSlots != null) {
          boolean isGreen = false;
          // isGreen ends as the allocated flag of the last sub-slot starting at selectedFromTime,
          // or false if none does.
          for (SubSlotListWrapper wrapper : subSlots) {

            if (wrapper.getFromTime().trim().equals(selectedFromTime.trim())) {
              isGreen = wrapper.isAllocated();
            }
          }

          if (!isGreen && s.length() > 0) {

            // Now is formatted and parsed back, dropping seconds, so it compares by the minute
            // with the chosen start.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);
            Calendar cal = Calendar.getInstance();
            String currentTime =
                AppUtils.formatDate(Calendar.getInstance().getTime(), "dd-MMM-yyyy hh:mm a");

            Date currentTime1 = null;
            try {
              currentTime1 = dateFormat.parse(currentTime);
            } catch (ParseException e) {
              e.fillInStackTrace();
            }

            // Inserts a space before the suffix to fit the hh:mm a pattern: 9:30AM becomes 9:30
            // AM.
            String selectedTime1 =
                selectedFromTime.substring(0, selectedFromTime.length() - 2) + " " + selectedFromTime
                    .substring((selectedFromTime.length()) - 2, selectedFromTime.length());

            Date sellectedDateNTime = null;
            try {
              sellectedDateNTime = dateFormat.parse(
                  AppUtils.formatDate(
                      binding.calendarView.getSelectedDate().getDate(), "dd-MMM-yyyy") + " " + selectedTime1);
            } catch (ParseException e) {
              e.fillInStackTrace();
            }

            // A start still in the future goes on to the day and count checks; a past one goes to
            // the branch further below.
            if (((Date) sellectedDateNTime).after((Date) currentTime1)) {

              CalendarDay calendarDay = null;

              try {
                calendarDay = new CalendarDay(sellectedDateNTime);
                String do23 = calendarDay.toString();

                String s3 = enabledDates.toString();

                // Clearing the count here runs the watcher again with empty text, and that run
                // only clears the summary.
                if (!enabledDates.contains(calendarDay)) {
                  binding.subtitleLabel.setText("");
                  binding.titleEdit.setText("");
                  EvravoAlertDialog.getInstance()
                      .onShowAlertDialog(NewClockAppointmentActivity.this,
                          getString(R.string.no_dr_is_available_slot_for_the_selected_day));
                  return;
                }
              } catch (Exception e) {
                e.fillInStackTrace();
              }

              binding.subtitleLabel.setText("");
              // This local slotCount shadows the field, which keeps its value. A count of 0 leaves
              // the summary empty and selects nothing.
              int slotCount = Integer.valueOf(s.toString());
              if (slotCount > 0) {
                int allocatedSsolotCount = 0;
                // Collects every sub-slot sharing the start sub-slot's timeSlotId, in subSlots
                // order, under that id.
                Map<String, List<SubSlotListWrapper>> wrapperMap = new LinkedHashMap<>();
                for (SubSlotListWrapper wrapper : subSlots) {

                  String s_time = wrapper.getFromTime();
                  s_time = selectedFromTime;

                  if (wrapper.getFromTime().trim().equals(selectedFromTime.trim())) {

                    selectedSubSlot = wrapper;
                    List<SubSlotListWrapper> slist = new ArrayList<>();
                    for (SubSlotListWrapper wl : subSlots) {
                      if (wl.getTimeSlotId().equals(wrapper.getTimeSlotId())) {
                        slist.add(wl);
                      }
                    }
                    wrapperMap.put(wrapper.getTimeSlotId(), slist);
                    break;
                  }
                }

                List<SubSlotListWrapper> list =
                    wrapperMap.get(selectedSubSlot.getTimeSlotId());

                String allocated = selectedSubSlot.getTimeSlotId();

                // Counts free sub-slots in the whole group, including those before the start: a
                // group of six with two allocated gives 4. A typed count above it is refused
                // straight away with the slots-not-available alert.
                for (SubSlotListWrapper wrapper : list) {
                  String test = wrapper.toString();
                  if (!wrapper.isAllocated()) {
                    allocatedSsolotCount = allocatedSsolotCount + 1;
                  }
                }

                int typedCount =
                    Integer.valueOf(binding.titleEdit.getText().toString());
                if (typedCount <= allocatedSsolotCount) {
                  ArrayList<SubSlotListWrapper> finalList = new ArrayList<>();
                  boolean isLoopEnter = false;
                  int availableSlot = 0;
                  // From the start sub-slot onward, takes free sub-slots until the first allocated
                  // one. Group A B C D with A the start and C allocated gives A and B, so
                  // availableSlot is 2; entries before the start are skipped.
                  for (SubSlotListWrapper wrapper : list) {
                    if (wrapper.getFromTime().equals(selectedSubSlot.getFromTime())) {
                      finalList.add(wrapper);
                      availableSlot = availableSlot + 1;
                      isLoopEnter = true;
                    } else {
                      if (isLoopEnter) {
                        if (!wrapper.isAllocated()) {
                          finalList.add(wrapper);
                          availableSlot = availableSlot + 1;
                        } else {
                          if (isLoopEnter) {
                            if (wrapper.isAllocated()) {
                              break;
                            }
                          }
                        }
                      }
                    }
                  }
                  int typedCount1 =
                      Integer.valueOf(binding.titleEdit.getText().toString());
                  // selectedSlots takes the first typed entries of that run: 2 typed from A, B, C
                  // gives A and B.
                  if (typedCount1 <= availableSlot) {
                    selectedSlots = new ArrayList<>();
                    for (SubSlotListWrapper wrapper : finalList) {
                      binding.subtitleLabel.setText(selectedFromTime);
                      String from__ = wrapper.getFromTime();
                      String titleString = binding.titleEdit.getText().toString();
                      if (finalList.indexOf(wrapper) <= (Integer.valueOf(
                          binding.titleEdit.getText().toString()) - 1)) {
                        int x = finalList.indexOf(wrapper);
                        String from = wrapper.getFromTime();
                        String to = wrapper.getToTime();
                        selectedSlots.add(wrapper);
                      }
                    }
                    // The summary runs from the first sub-slot's start to the last one's end, each
                    // with a space before the suffix.
                    if (selectedSlots.size() > 0) {
                      String from = selectedSlots.get(0).getFromTime().trim();
                      String from_string = from.substring(0, from.length() - 2) + " " + from
                          .substring(
                              (from.length()) - 2, from.length());
                      String to = selectedSlots.get(selectedSlots.size() - 1).getToTime().trim();
                      String to_string =
                          to.substring(0, to.length() - 2) + " " + to.substring((to.length()) - 2,
                              to.length());
                      binding.subtitleLabel.setText(AppUtils.formatDate(
                          binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n"
                          + from_string + " to " + to_string + "\n for Dr. "
                          + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName()
                          + " at "
                          + selectedLocation.getLocation() + " clinic");
                    }
                  } else {
                    // The continuous run is too short. A new booking gets the continuous-slots
                    // alert; a reschedule gets one more check against its original start.
                    if (!isEditing) {
                      if (appointmentId.equals("")) {
                        EvravoAlertDialog.getInstance()
                            .onShowAlertDialog(NewClockAppointmentActivity.this,
                                "Only " + String.valueOf(availableSlot)
                                    + " continuous slots are available");
                      } else {
                        // Reschedule path. If the typed count fits before the day's end and the
                        // sub-slot right after the selected one starts at the original appointment
                        // start, the range and selectedSlots run to subSlots[index + typed -
                        // 1], so index 3 with 2 typed ends at index 4's end.
                        int currentSlotPosition = 0;

                        int selectedItemPosition = 0;
                        for (int i = 0; i < subSlots.size(); i++) {

                          if (selectedFromTime.trim()
                              .equals(subSlots.get(i).getFromTime().trim())) {
                            selectedItemPosition = i;
                            break;
                          }
                        }

                        currentSlotPosition = selectedItemPosition + 1;
                        // The sub-slot right after the chosen one must start at the original
                        // appointment's start, and the count must not run past the end of
                        // subSlots.
                        if (slotCount + selectedItemPosition <= subSlots.size()
                            && (subSlots.get(currentSlotPosition).getFromTime()
                            .trim()).equals(appointmentStartTime.trim())) {
                          String to_ = selectedFromTime;

                          String to = subSlots.get(slotCount + (selectedItemPosition) - 1).getToTime().trim();
                          selectedSlots = new ArrayList<>(subSlots.subList(selectedItemPosition, slotCount + selectedItemPosition));

                          binding.subtitleLabel.setText(AppUtils.formatDate(
                              binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n"
                              + to_ + " to " + to + "\n for Dr. "
                              + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName()
                              + " at "
                              + selectedLocation.getLocation() + " clinic");
                        } else {
                          EvravoAlertDialog.getInstance()
                              .onShowAlertDialog(NewClockAppointmentActivity.this,
                                  "Only " + String.valueOf(availableSlot)
                                      + " continuous slots are available");
                        }
                      }
                    } else {

                      binding.subtitleLabel.setText(AppUtils.formatDate(
                          binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n"
                          + startTime + " to " + endTime + "\n for Dr. "
                          + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName()
                          + " at "
                          + selectedLocation.getLocation() + " clinic");
                    }
                  }
                } else {

                  binding.subtitleLabel.setText("");
                  EvravoAlertDialog.getInstance()
                      .onShowAlertDialog(NewClockAppointmentActivity.this,
                          getString(R.string.slots_not_available));
                }

              }
            } else {

              // Past start: while editing, a day outside enabledDates keeps the stored summary;
              // otherwise the count is cleared with an alert, either for an unavailable day or for
              // a slot that has already gone.
              try {

                CalendarDay calendarDay = new CalendarDay(sellectedDateNTime);

                if (!enabledDates.contains(calendarDay)) {

                  if (isEditing) {

                    binding.subtitleLabel.setText(AppUtils.formatDate(
                        binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n"
                        + startTime + " to " + endTime + "\n for Dr. "
                        + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName()
                        + " at "
                        + selectedLocation.getLocation() + " clinic");
                  } else {
                    binding.subtitleLabel.setText("");
                    binding.titleEdit.setText("");
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(NewClockAppointmentActivity.this,
                            getString(R.string.no_dr_is_available_slot_for_the_selected_day));
                  }
                } else {
                  binding.subtitleLabel.setText("");
                  binding.titleEdit.setText("");
                  EvravoAlertDialog.getInstance()
                      .onShowAlertDialog(NewClockAppointmentActivity.this,
                          getString(R.string.slot_has_already_gone));
                }
              } catch (Exception e) {

                e.fillInStackTrace();
              }
            }
            // Cleared after the first free-start pass that gets this far, so later counts are
            // checked normally; the early return above skips this.
            isEditing = false;
          } else {

            // Booked start with a typed count.
            if (UiHelper.trimmedLength(binding.titleEdit) > 0) {
              // Editing shows the stored range and clears isEditing.
              if (isEditing) {
                binding.subtitleLabel.setText(AppUtils.formatDate(
                    binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n"
                    + startTime + " to " + endTime + "\n for Dr. "
                    + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName() + " at "
                    + selectedLocation.getLocation() + " clinic");
                isEditing = false;
              } else {
                // A new booking can't start on a booked sub-slot.
                if (appointmentId.equals("")) {
                  binding.subtitleLabel.setText("");
                  EvravoAlertDialog.getInstance()
                      .onShowAlertDialog(NewClockAppointmentActivity.this,
                          "This slot is already booked");
                } else {

                  Date newDate = null;
                  CalendarDay calendarDay = null;
                  try {
                    newDate =
                        new SimpleDateFormat("dd-MMM-yyyy").parse(appointmentDate);

                    calendarDay = new CalendarDay(newDate);
                  } catch (ParseException e) {
                    e.printStackTrace();
                  }

                  // Reschedule on the appointment's own day while the start isn't marked full: the
                  // typed count from the start sub-slot is taken. Any other day, or a full start,
                  // is refused as booked.
                  if (calendarDay.equals(binding.calendarView.getSelectedDate()) && !slotFull) {

                    String to_string_s = "";
                    String to_string_e = "";

                    // The end text is the toTime of the last typed sub-slot, as the walk below
                    // takes them (the start alone for 0): j = 2 with 3 typed uses index 4. A
                    // count running past the day's last sub-slot is refused.
                    for (int j = 0; j < subSlots.size(); j++) {

                      if (subSlots.get(j).getFromTime()
                          .trim()
                          .equals(selectedFromTime.trim())) {
                        // With six sub-slots and the start at index 4, a count of 2 fits (4 + 2 =
                        // 6) and 3 is refused (7).
                        if (Integer.parseInt(s.toString()) + j > subSlots.size()) {
                          binding.subtitleLabel.setText("");
                          EvravoAlertDialog.getInstance()
                              .onShowAlertDialog(NewClockAppointmentActivity.this,
                                  getString(R.string.slots_not_available));
                          return;
                        }
                        to_string_s = subSlots.get(j).getFromTime().trim();
                        to_string_e = subSlots.get(Math.max(j, Integer.parseInt(s.toString()) + (j) - 1)).getToTime().trim();
                        break;
                      }
                    }

                    // Takes the typed count of sub-slots, as the summary shows.
                    selectedSlots = new ArrayList<>();
                    int complexCount = 0;
                    // Same index walk as the duration listener, run for the typed count.
                    for (SubSlotListWrapper wl : subSlots) {
                      if (wl.getFromTime().trim().equals(selectedFromTime.trim())) {
                        selectedSlots.add(wl);
                        List<SubSlotListWrapper> copy = subSlots;
                        int slotSize = Integer.parseInt(s.toString());
                        int startCount = complexCount;
                        complexCount = startCount + 1;
                        for (int k = complexCount; k < startCount + slotSize; k++) {
                          selectedSlots.add(copy.get(k));
                        }

                        break;
                      } else {
                        complexCount = complexCount + 1;
                      }
                    }
                    binding.subtitleLabel.setText(AppUtils.formatDate(
                        binding.calendarView.getSelectedDate().getDate(), "EEEE, dd-MMM-yyyy") + "\n"
                        + to_string_s + " to " + to_string_e + "\n for Dr. "
                        + selectedDoctor.getFirstName() + " " + selectedDoctor.getLastName()
                        + " at "
                        + selectedLocation.getLocation() + " clinic");
                  } else {
                    binding.subtitleLabel.setText("");
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(NewClockAppointmentActivity.this,
                            "This slot is already booked");
                  }
                }
              }
            } else {
              binding.subtitleLabel.setText("");
            }
          }
        }
      }
    });

    // When PatientQueueFragment.locationCount is 1, the location spinner is opened by a click
    // posted 100 ms later.
    if(PatientQueueFragment.locationCount == 1){
      binding.scrollView.postDelayed(new Runnable() {

        @Override

        public void run() {

          binding.typeSpinner.performClick();

        }

      }, 100L);
    }

  }

  /**
   * Loads the given labels into the start picker, or, for an empty list, the No Time Slot
   * placeholder with an alert and a reset of the count, summary, subSlots and selectedSlots.
   */
  private void setupTimeSlots(ArrayList<String> timeList) {

    if (timeList.size() != 0) {
      // Value and labels are reset before the range changes, so the old label array is gone before
      // the new maximum is set.
      binding.minutePicker.setValue(0);
      binding.minutePicker.setDisplayedValues(null);
      binding.minutePicker.setMinValue(0);
      binding.minutePicker.setMaxValue(timeList.size() - 1);
      binding.minutePicker.setDisplayedValues(timeList.toArray(new String[timeList.size()]));
      // The wheel stops at both ends instead of looping round.
      binding.minutePicker.setWrapSelectorWheel(false);
    } else {
      ArrayList<String> timeList1 = new ArrayList<>();
      timeList1.add("No Time Slot");
      setupTimeSlots(timeList1);
      EvravoAlertDialog.getInstance()
          .onShowAlertDialog(this, getString(R.string.no_time_slot_for_day));

      binding.subtitleLabel.setText("");
      binding.titleEdit.setText("");

      if (subSlots != null) {
        subSlots = null;
        selectedSlots = null;
      }
    }
  }

  /**
   * Handles a tap, or the auto-selection made by AvailableDatesTask. An enabled day is colored,
   * remembered in selectedDay and has its sub-slots requested; any other day is refused and the
   * old selection gets its color back. The date label and header fade run in both cases.
   */
  @Override public void onDateSelected(MaterialCalendarView widget, CalendarDay date,
      boolean selected) {

    if (enabledDates != null) {
      if (enabledDates.contains(date)) {

        timeLayout.setError(null);
        slotStatusView.setBackgroundResource(0);
        slotFull = false;
        List<CalendarDay> dates = new ArrayList<>();
        // Picking the same day again gives it back its booked or available color.
        if (date.equals(selectedDay)) {
          dates.clear();
          dates.add(selectedDay);
          widget.addDecorator(
              bookedDates.contains(date) ? new ColorDayDecorator(Color.parseColor("#ff2400"),
                  dates)
                  : new ColorDayDecorator(Color.parseColor("#669EF2"), dates));
        } else {
          dates.clear();
          dates.add(date);
          // Moving between two enabled days: the new one takes the selection color and the old one
          // gets its own color back. Otherwise only the tapped day is colored, booked or
          // available.
          if (enabledDates.contains(date) && enabledDates.contains(selectedDay)) {
            widget.addDecorator(
                new ColorDayDecorator(binding.calendarView.getSelectionColor(), dates));
            dates.clear();
            dates.add(selectedDay);
            widget.addDecorator(
                bookedDates.contains(selectedDay) ? new ColorDayDecorator(Color.parseColor("#ff2400"),
                    dates)
                    : new ColorDayDecorator(Color.parseColor("#669EF2"), dates));
          } else {
            widget.addDecorator(
                bookedDates.contains(date) ? new ColorDayDecorator(Color.parseColor("#ff2400"),
                    dates)
                    : new ColorDayDecorator(Color.parseColor("#669EF2"), dates));
          }
        }
        selectedDay = date;
        String dateA = date.getDate().toString();

        // While editing, the appointment's own day is requested whatever day was tapped; the reply
        // arrives in onTimingLoaded.
        if (isEditing) {
          try {
            String formatdate =
                AppUtils.formatDate(new SimpleDateFormat("dd-MMM-yyyy").parse(appointmentDate)
                    , "yyyy-MM-dd");
            presenter.loadAppointmentTimings(doctorAssistantId, locationId, formatdate);
          } catch (Exception e) {
            e.getMessage();
          }
        } else {
          String date1 = AppUtils.formatDate(date.getDate(), "yyyy-MM-dd");
          presenter.loadAppointmentTimings(doctorAssistantId, locationId, date1);
        }
        // Clearing the count runs the watcher with empty text.
        binding.subtitleLabel.setText("");
        binding.titleEdit.getText().clear();
      } else {

        // Refused day: the previous selection, if any, gets its own color back and is forgotten.
        ArrayList<CalendarDay> dates = null;
        if (selectedDay != null) {
          dates = new ArrayList<>();
          dates.add(selectedDay);
        }

        EvravoAlertDialog.getInstance()
            .onShowAlertDialog(this, getString(R.string.no_time_slot_on_selected_date));

        if (dates != null) {
          widget.addDecorator(
              bookedDates.contains(selectedDay) ? new ColorDayDecorator(
                  Color.parseColor("#ff2400"), dates)
                  : new ColorDayDecorator(Color.parseColor("#669EF2"), dates));
        }
        selectedDay = null;
        binding.subtitleLabel.setText("");
      }
    }
    selectionHelper.setDate(date.getDate());
    widget.invalidateDecorators();
    String dataDate = AppUtils.formatDate(date.getDate(), "dd-MM-yyyy");
    binding.dateLabel.setText(dataDate);

    // Fades the header out and hides it when the animation ends; the close icon brings it back.
    binding.headerLayout.animate()
        .translationY(0)
        .alpha(0)
        .setListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            binding.headerLayout.setVisibility(View.GONE);
          }
        });

    // First call only: moves the calendar to the SelectedDate extra in dd-MM-yyyy form. A missing
    // or unparsable extra is ignored, and the flag is cleared either way.
    if (firstLoad) {
      try {
        String selectedDate = getIntent().getStringExtra("SelectedDate");
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Date sellectedDate = format.parse(selectedDate);
        binding.calendarView.setCurrentDate(sellectedDate);
        binding.dateLabel.setText(selectedDate);
      } catch (Exception e) {
        e.getMessage();
      }

      firstLoad = false;
    }
  }

  /**
   * Records the viewed month and reruns AvailableDatesTask on the stored reply lists with
   * initialLoad true, so this run recolors days but selects none.
   */
  @Override public void onMonthChanged(CalendarDay d) {

    binding.calendarView.invalidateDecorators();
    String monthDays = d.getDate().toString();

    monthDay = d;

    if (weekDays != null) {
      binding.calendarView.clearSelection();

      dateTask = new AvailableDatesTask(slotWiseDays, weekDays,
          maxDate, appointmentDates, true).executeOnExecutor(
          Executors.newSingleThreadExecutor());
    }
  }

  @Override public int getLayoutResId() {
    return R.layout.new_clock_appointment;
  }

  @Override public Activity getActivity() {
    return NewClockAppointmentActivity.this;
  }

  /**
   * Fills the location spinner from the clinics reply, keeping only locations that are not deleted
   * and are checked, with a Select Location entry last. An empty reply gives two disabled No
   * Location Found entries and resets the day's sub-slots; a null list leaves the spinner as it
   * was.
   */
  public void onClinicsLoaded(ClinicsListResult result) {
    locationList = new ArrayList<>();

    if (result.getLocationList() != null) {
      if (result.getLocationList().size() == 0) {
        LocationListWrapper wrapper = TrackerUtils.createLocation("No Location Found");

        LocationListWrapper wrapper2 = TrackerUtils.createLocation("No Location Found");
        locationList.add(wrapper);
        locationList.add(wrapper2);
        binding.typeSpinner.setEnabled(false);
        ListItemAdapter adapter =
            new ListItemAdapter(NewClockAppointmentActivity.this.activity, locationList, true);
        binding.typeSpinner.setAdapter(adapter);
        binding.typeSpinner.setSelection(adapter.getCount());

        ArrayList<String> timeList1 = new ArrayList<>();
        timeList1.add("No Time Slot");
        setupTimeSlots(timeList1);

        binding.subtitleLabel.setText("");
        binding.titleEdit.setText("");

        if (subSlots != null) {
          subSlots = null;
          selectedSlots = null;
        }
      } else {
        binding.typeSpinner.setEnabled(true);
        for (LocationListWrapper wrapper1 : result.getLocationList()) {
          if (!wrapper1.isDeleted() && wrapper1.isChecked()) {
            locationList.add(wrapper1);
          }
        }
        LocationListWrapper wrapper2 = TrackerUtils.createLocation("Select Location");

        locationList.add(wrapper2);
      }
    }

    // True with at least one kept location or with the two placeholders; a reply whose locations
    // are all filtered out leaves only the hint entry, and the spinner is not touched.
    if (locationList.size() > 1) {
      ListItemAdapter adapter =
          new ListItemAdapter(NewClockAppointmentActivity.this.activity, locationList, true);
      binding.typeSpinner.setAdapter(adapter);

      String locationId1 = "";

      // Preselects the location named by the LocationId extra, comparing trimmed ids and treating
      // a null id as "-". Without a match the selection ends at 0.
      if (this.getIntent().getStringExtra("LocationId") != null) {
        locationId1 = this.getIntent().getStringExtra("LocationId");
      }
      if (locationId1 == null) {
        locationId1 = "";
      }
      for (int i = 0; i < (locationList.size()); i++) {

        String locationID_ = "-";
        if (locationList.get(i).getLocationId() != null) {
          locationID_ = locationList.get(i).getLocationId().trim();
        }

        if (locationId1.trim().equals(locationID_)) {
          binding.typeSpinner.setSelection(i);
          break;
        } else {
          binding.typeSpinner.setSelection(adapter.getCount());
          binding.typeSpinner.setSelection(0);
        }
      }

      binding.typeSpinner.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          AppUtils2.hideKeyboardFromContext(NewClockAppointmentActivity.this.activity);
          return false;
        }
      });
      // When editing, the original location is matched by id among the locations the spinner holds:
      // those not deleted and checked.
      if (isEditing) {

        ArrayList<LocationListWrapper> list = new ArrayList<>();

        for (int i = 0; i < result.getLocationList().size(); i++) {
          if (!result.getLocationList().get(i).isDeleted() && result.getLocationList().get(i).isChecked()) {
            list.add(result.getLocationList().get(i));
          }
        }

        // Indexes in this filtered list line up with the spinner, since locationList keeps the
        // same entries in the same order before its hint entry.
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).getLocationId().equals(locationIdExtra)) {
            String ai = result.getLocationList().get(i).getLocationId();
            binding.typeSpinner.setSelection(i);
            break;
          }
        }
      }

      // Any location change clears the count, the availability lists and the calendar selection,
      // then requests timings with an empty date, whose reply onTimingLoaded handles.
      binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {

          timeLayout.setError(null);
          slotStatusView.setBackgroundResource(0);
          slotFull = false;

          binding.titleEdit.getText().clear();
          weekDays.clear();
          slotWiseDays.clear();
          appointmentDates.clear();
          binding.calendarView.clearSelection();
          binding.calendarView.invalidate();

          selectedLocation = (LocationListWrapper) locationList.get(position);
          locationId = ((LocationListWrapper) locationList.get(position)).getLocationId();

          // A location with a null id requests nothing.
          if (locationId != null) {
            if (NetworkUtils.isNetworkConnected()) {
              presenter.loadAppointmentTimings(doctorAssistantId, locationId, "");
            } else {
              EvravoAlertDialog.getInstance()
                  .onShowAlertDialog(NewClockAppointmentActivity.this,
                      NewClockAppointmentActivity.this.getString(R.string.network_error));
            }
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
      });
    }
  }

  /**
   * Handles both kinds of timings reply. One with no week days and type "1" stores the calendar
   * lists and starts AvailableDatesTask; any other fills the start picker from that day's
   * unexpired sub-slots, sets the slot-full state, the editing range and the duration spinner, and
   * attaches the start picker listener.
   */
  public void onTimingLoaded(AppointmentTimingResult result) {

    int dayWeekCount = result.getWeekDayList().size();
    String type = result.getType();

    if (result.getWeekDayList().size() == 0 && result.getType().equals("1")) {

      weekDays.clear();
      weekDays.addAll(result.getWeekDayList());
      slotWiseDays.clear();
      slotWiseDays = result.getLstSlotWiseDayList();
      appointmentDates.clear();
      appointmentDates = result.getAppointmentDateList();
      binding.calendarView.clearSelection();
      binding.titleEdit.setText("");
      selectedDay = null;
      maxDate = result.getMaximumDate();

      // initialLoad is false, so when the task finishes it auto-selects today, or the
      // appointment's day when editing, if that day is enabled.
      dateTask = new AvailableDatesTask(slotWiseDays, result.getWeekDayList(), result.getMaximumDate(),
          result.getAppointmentDateList(), false).executeOnExecutor(
          Executors.newSingleThreadExecutor());
    } else {

      if (result.getLstSubSlotList().size() > 0) {
        // Starts as the first sub-slot in the reply, expired or not; the branches below may
        // replace it.
        selectedFromTime = result.getLstSubSlotList().get(0).getFromTime();
        ArrayList<String> timeList = new ArrayList<>();
        subSlots = new ArrayList<>();
        ArrayList<String> endTimeList = new ArrayList<>();

        for (SubSlotListWrapper subSlotListWrapper : result.getLstSubSlotList()) {
          // Expired sub-slots are dropped, so indexes in subSlots can differ from those in the
          // reply list.
          if (!subSlotListWrapper.isValidityExpired()) {
            timeList.add(subSlotListWrapper.getFromTime());
            subSlots.add(subSlotListWrapper);
            endTimeList.add(subSlotListWrapper.getToTime());
          }
        }
        // With every sub-slot expired the list is empty, and setupTimeSlots puts back the
        // placeholder and sets subSlots to null.
        setupTimeSlots(timeList);

        if (isEditing) {
          for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).trim().equals(appointmentStartTime)) {

              startTime = timeList.get(i);
              // Finds the sub-slot that ends where the appointment starts, so index + slotCount is
              // the last booked one. With 9:00-9:15, 9:15-9:30, 9:30-9:45, 9:45-10:00, a start of
              // 9:30AM and 2 slots, index 1 gives endTime 10:00AM. For the first sub-slot indexOf
              // gives -1, which lands on the right entry too.
              int index = endTimeList.indexOf(startTime);

              selectedFromTime = appointmentStartTime;

              endTime = endTimeList.get(index + slotCount);

              // Points the picker at the appointment's start, resetting labels and range in the
              // same order as setupTimeSlots.
              binding.minutePicker.setValue(i);
              binding.minutePicker.setDisplayedValues(null);
              binding.minutePicker.setMinValue(0);
              binding.minutePicker.setMaxValue(timeList.size() - 1);
              binding.minutePicker.setDisplayedValues(
                  timeList.toArray(new String[timeList.size()]));
              binding.minutePicker.setWrapSelectorWheel(false);
              break;
            }
          }

          // Same index walk as the duration listener, but over the full reply list, expired
          // entries included.
          selectedSlots = new ArrayList<>();

          int allocatedSlot = 0;

          for (SubSlotListWrapper subSlotListWrapper : result.getLstSubSlotList()) {

            if (subSlotListWrapper.getFromTime().trim().equals(selectedFromTime.trim())) {
              selectedSlots.add(subSlotListWrapper);
              List<SubSlotListWrapper> copy = result.getLstSubSlotList();
              int slotSize = slotCount;
              int startCount = allocatedSlot;
              allocatedSlot = startCount + 1;
              for (int k = allocatedSlot; k < startCount + slotSize; k++) {
                selectedSlots.add(copy.get(k));
              }
              break;
            } else {
              allocatedSlot = allocatedSlot + 1;
            }
          }

          // Editing without an appointment id: the first start is chosen and marked Slot Full if
          // already booked.
          if (appointmentId.equals("")) {
            selectedFromTime = timeList.get(0);

            for (SubSlotListWrapper subSlotListWrapper : result.getLstSubSlotList()) {

              if (subSlotListWrapper.getFromTime().trim().equals(selectedFromTime.trim())
                  && subSlotListWrapper.isAllocated()) {
                binding.subtitleLabel.setText("");
                binding.titleEdit.setText("");
                timeLayout.setError("Slot Full");
                slotStatusView.setBackgroundResource(R.drawable.slot_full);
                slotFull = true;
                break;
              }
            }
          }

          // Setting the count runs the watcher while isEditing is still true, so it takes its
          // editing branches.
          for (int i = 0; i < result.getLstSubSlotList().size(); i++) {
            if (result.getLstSubSlotList().get(i).getFromTime().trim().equals(appointmentStartTime.trim())) {

              selectedSubSlot = result.getLstSubSlotList().get(i);

              String slotId = selectedSubSlot.toString();
              selectedFromTime = appointmentStartTime;
              binding.titleEdit.setText(String.valueOf(slotCount));
            }
          }
        } else if (!timeList.isEmpty()) {
          selectedFromTime = timeList.get(0);
          for (SubSlotListWrapper subSlotListWrapper : result.getLstSubSlotList()) {

            if (subSlotListWrapper.getFromTime().trim().equals(selectedFromTime.trim())
                && subSlotListWrapper.isAllocated()) {
              binding.subtitleLabel.setText("");
              binding.titleEdit.setText("");
              timeLayout.setError("Slot Full");
              slotStatusView.setBackgroundResource(R.drawable.slot_full);
              slotFull = true;
              break;
            }
          }
        }

        // Changing the start clears the slot-full state and any typed count, then marks the new
        // start full if a sub-slot starting at that exact text is allocated; in a reschedule, a
        // booked start inside the original appointment's start-to-end range is allowed.
        binding.minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
          @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            timeLayout.setError(null);
            slotStatusView.setBackgroundResource(0);
            slotFull = false;

            String startTime = timeList.get(newVal);
            selectedFromTime = startTime;

            if (!binding.titleEdit.getText().toString().trim().isEmpty()) {
              binding.titleEdit.getText().clear();
              binding.subtitleLabel.setText("");
            }

            SimpleDateFormat myFormat = new SimpleDateFormat("hh:mma");
            Date startDate = new Date();
            Date endDate = new Date();
            Date userSelectedDate = new Date();
            String apointmentstartTimestring = appointmentStartTime;

            try {

              // For a new booking these texts are unset, so parsing fails and all three dates stay
              // at now; only the reschedule branch reads them.
              startDate = myFormat.parse(appointmentStartTime);
              endDate = myFormat.parse(endTime);

              userSelectedDate = myFormat.parse(selectedFromTime);
            } catch (Exception e) {

              e.getMessage();
            }

            for (SubSlotListWrapper wrapper : result.getLstSubSlotList()) {

              boolean isGreen = false;
              if (wrapper.getFromTime().equals(startTime)) {
                isGreen = wrapper.isAllocated();
              }

              if (isGreen) {

                if (appointmentId.equals("")) {

                  binding.subtitleLabel.setText("");
                  binding.titleEdit.setText("");
                  timeLayout.setError("Slot Full");
                  slotStatusView.setBackgroundResource(R.drawable.slot_full);
                  slotFull = true;
                  break;
                } else {

                  // A booked slot outside the appointment being edited
                  if ((userSelectedDate.after(endDate)) || userSelectedDate.before(startDate)) {

                    binding.subtitleLabel.setText("");
                    binding.titleEdit.setText("");
                    timeLayout.setError("Slot Full");
                    slotStatusView.setBackgroundResource(R.drawable.slot_full);
                    slotFull = true;
                    break;
                  }
                }
              }
            }
          }
        });

        // The first reply sub-slot's length sets the duration step: 9:00AM to 9:15AM is 900,000
        // ms, 0 whole hours and 15 minutes, so steps of 15. Any failure here leaves the duration
        // spinner as it was.
        try {
          Date d1 = DateUtils.parseDate(result.getLstSubSlotList().get(0).getFromTime(), "h:mma");
          Date d2 = DateUtils.parseDate(result.getLstSubSlotList().get(0).getToTime(), "h:mma");

          long difference = d2.getTime() - d1.getTime();

          int days = (int) (difference / (1000 * 60 * 60));
          int min = (int) (difference / (1000 * 60)) % 60;

          setupDurationPicker(days * 60 + min);
        } catch (Exception e) {
          e.getMessage();
        }

      } else {

        // No sub-slots for the day: placeholder entry, cleared count and summary, and nothing left
        // to select.
        ArrayList<String> timeList = new ArrayList<>();
        timeList.add("No Time Slot");
        setupTimeSlots(timeList);

        binding.subtitleLabel.setText("");
        binding.titleEdit.setText("");

        if (subSlots != null) {
          subSlots = null;
          selectedSlots = null;
        }
      }
    }
  }

  /**
   * Fills the doctor spinner with the reply's doctors plus a Select Doctor entry last, adds a
   * disabled No Doctor Found entry when the reply is empty, then attaches the listener that
   * requests clinics for the chosen doctor.
   */
  public void onDoctorsLoaded(DoctorListResult result) {

    doctorList = new ArrayList<>();
    doctorList.addAll(result.getDoctorList());

    DoctorListWrapper wrapper = new DoctorListWrapper();
    wrapper.setFirstName("Select Doctor");
    doctorList.add(wrapper);

    if (doctorList.size() == 1) {
      DoctorListWrapper wrapper1 = new DoctorListWrapper();
      wrapper1.setFirstName("No Doctor Found");
      doctorList.add(wrapper1);
      binding.categorySpinner.setEnabled(false);
    } else {
      if (!EvraVoDoctorApplication.getRole().equals("2")) {
        binding.categorySpinner.setEnabled(true);
      }
    }
    ListItemAdapter adapter = new ListItemAdapter(NewClockAppointmentActivity.this.activity, doctorList
        , true);

    binding.categorySpinner.setAdapter(adapter);
    // The selection first goes to the adapter-count position, then to 0 below, since the list
    // holds at least the hint entry; editing then moves it to the matching doctor.
    if (!EvraVoDoctorApplication.getRole().equals("2")) {
      binding.categorySpinner.setSelection(adapter.getCount());
    } else {
      binding.categorySpinner.setSelection(0);
    }

    if (doctorList.size() > 0) {
      binding.categorySpinner.setSelection(0);
    }

    binding.categorySpinner.setOnTouchListener(new TouchDismissListener());
    // Splits DoctorName on a space into first and last name and selects the first doctor whose
    // trimmed names match both; with no match the selection stays at 0.
    if (isEditing) {
      int position1 = 0;
      for (int i = 0; i < doctorList.size(); i++) {

        // First and last name of the doctor being edited
        String[] separated =
            doctorName.split(" ");
        String first = separated[0].trim();
        String last = separated[1].trim();

        if ((doctorList.get(i).getFirstName().trim().equals(first.trim())) && (doctorList.get(i)
            .getLastName()
            .trim()
            .equals(last.trim()))) {
          position1 = i;
          break;
        }
      }
      binding.categorySpinner.setSelection(position1);
    }
    // A doctor change clears the count, calendar selection and every availability list, then
    // stores the doctor and requests its clinics; without a network only the alert follows the
    // clearing.
    binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {

        timeLayout.setError(null);
        slotStatusView.setBackgroundResource(0);
        slotFull = false;

        binding.titleEdit.getText().clear();
        binding.calendarView.clearSelection();
        binding.calendarView.invalidate();
        weekDays.clear();
        slotWiseDays.clear();
        appointmentDates.clear();
        bookedDates.clear();
        enabledDates.clear();
        if (NetworkUtils.isNetworkConnected()) {
          selectedDoctor = (DoctorListWrapper) doctorList.get(position);
          doctorAssistantId = ((DoctorListWrapper) doctorList.get(position)).getDoctorAssistantId();
          DoctorListWrapper wrapper = (DoctorListWrapper) doctorList.get(position);
          presenter.loadClinicsLocations(wrapper);
        } else {
          EvravoAlertDialog.getInstance()
              .onShowAlertDialog(NewClockAppointmentActivity.this,
                  NewClockAppointmentActivity.this.getString(R.string.network_error));
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 510 is the request code save uses; a successful booking closes this screen as well.
    if (requestCode == 510 && resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override public void onBackPressed() {
    AppUtils2.hideKeyboard(this);
    super.onBackPressed();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {

      case R.id.save_button:
        AppUtils2.hideKeyboard(NewClockAppointmentActivity.this);
        // The count must be a positive number; an empty field or 0 shows the alert.
        if (!TextUtils.isEmpty(binding.titleEdit.getText())) {
          if (!(Integer.valueOf(binding.titleEdit.getText().toString()) > 0)) {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(NewClockAppointmentActivity.this,
                    "Please fill all the details");
            return;
          }
        } else {
          EvravoAlertDialog.getInstance()
              .onShowAlertDialog(NewClockAppointmentActivity.this,
                  "Please fill all the details");
          return;
        }
        // Needs both a non-empty selectedSlots and a summary; the listeners clear one or both when
        // a choice stops being valid.
        if (selectedSlots != null && selectedSlots.size() != 0) {
          if (!TextUtils.isEmpty(binding.subtitleLabel.getText())) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("doctor_assistant", selectedDoctor);
            bundle.putString("clinic_location", selectedLocation.getLocation());
            // The time slot id and start come from the first selected sub-slot, the end from the
            // last one's toTime.
            bundle.putString("time_slot_id", selectedSlots.get(0).getTimeSlotId());
            bundle.putString("apointmentselecttimeslot", selectedSlots.get(0).getFromTime());
            bundle.putString("appintmentstarttime", selectedSlots.get(0).getFromTime());
            bundle.putString("endTime", selectedSlots.get(selectedSlots.size() - 1).getToTime());
            // noOfSlots is the typed count, read again from the field.
            bundle.putInt("noOfSlots", Integer.valueOf(binding.titleEdit.getText().toString().trim()));
            bundle.putSerializable("appointmentdatetime", binding.calendarView.getSelectedDate().getDate());

            // The cast holds because selectedSlots is only assigned ArrayList instances or null in
            // this class, and null was ruled out above.
            bundle.putParcelableArrayList("subslotlist", (ArrayList<? extends Parcelable>)selectedSlots);

            if(getIntent() != null){
              bundle.putString("PatientID", patientId);
              bundle.putString("emailID", emailId);
              bundle.putString("mbNumber", mbNumber);
              bundle.putString("PatientName", patientName);
            }

            Intent intent = new Intent(this, BookAppointmentActivity.class);
            intent.putExtra("AppointmentId", appointmentId);
            intent.putExtra("PatientId", patientIdExtra);
            intent.putExtra("Email", email);
            intent.putExtra("Remark", remark);
            intent.putExtra("bundleDATA", bundle);

            // Request code 510 is matched in onActivityResult.
            NewClockAppointmentActivity.this.startActivityForResult(intent, 510);
          } else {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(NewClockAppointmentActivity.this,
                    "Please fill all the details");
          }
        } else {

          EvravoAlertDialog.getInstance()
              .onShowAlertDialog(NewClockAppointmentActivity.this,
                  "Please fill all the details");
        }
        break;
      // Shows the header again and fades it in, moving it down by the clicked view's height.
      case R.id.close_icon:
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setAlpha(0);
        binding.headerLayout.animate()
            .translationY(v.getHeight())
            .alpha(1)
            .setListener(null);
        break;
      // Month navigation clicks the calendar's own previous button.
      case R.id.back_icon:
        prevButton.performClick();
        break;
      case R.id.next_icon:
        nextButton.performClick();
        break;
      default:
        break;
    }
  }

  @Override public void showMessage(int resId) {

  }

  @Override public void showError(String message) {

  }

  /**
   * Unless opened from the patient queue, posts an EventAppointmentCount on the default EventBus,
   * then cancels the latest date task, interrupting it if it is running.
   */
  @Override public void onDestroy() {

    if(!fromPatientQueue){
      org.greenrobot.eventbus.EventBus.getDefault().post(new EventAppointmentCount());
    }

    if (dateTask != null) {
      dateTask.cancel(true);
    }
    super.onDestroy();
  }

  @Override public void onPasswordChanged() {

  }

  /**
   * Puts back a disabled location spinner holding two "No Location Found" entries. The presenter
   * calls this when the clinics reply reports an error.
   */
  @Override public void hideLoader() {

    locationList = new ArrayList<>();

    LocationListWrapper wrapper = TrackerUtils.createLocation("No Location Found");

    LocationListWrapper wrapper2 = TrackerUtils.createLocation("No Location Found");
    locationList.add(wrapper);
    locationList.add(wrapper2);
    binding.typeSpinner.setEnabled(false);
    ListItemAdapter adapter =
        new ListItemAdapter(NewClockAppointmentActivity.this.activity, locationList, true);
    binding.typeSpinner.setAdapter(adapter);
    binding.typeSpinner.setSelection(adapter.getCount());
  }

  /**
   * Works out bookable and booked days off the main thread and colors them on the calendar. The
   * constructor groups each slot-wise entry's weekday list and date range under its index in
   * slotsByDay; doInBackground expands each weekday into dates and replaces enabledDates and
   * bookedDates, and onPostExecute decorates them and may auto-select a day.
   */
  private class AvailableDatesTask extends AsyncTask {

    String fromDate;
    /**
     * Shadows the activity's weekDays; only the constructor's argument ends up here.
     */
    List<Integer> weekDays;
    String toDate;
    boolean initialLoad;
    /**
     * Index i maps to a two-item list: the entry's weekday numbers, then its from and to dates as
     * dd-MMM-yyyy text.
     */
    HashMap<Integer, ArrayList<Object>> slotsByDay;

    public AvailableDatesTask(List<LstSlotWiseDayList> slotwiseDays, List<Integer> weekDaysList, String maxDate,
        List<AppointmentDateList> appointmentList, boolean initialload) {
      ArrayList<Object> list = new ArrayList<>();
      initialLoad = initialload;
      weekDays = weekDaysList;
      toDate = maxDate;
      slotsByDay = new HashMap<>();
      // This and the appointmentDates assignment write the activity's fields, since this class
      // declares neither.
      slotWiseDays = slotwiseDays;

      appointmentDates = appointmentList;

      int length1 = slotWiseDays.size();
      int length = AppUtils.NO_FLAGS;

      if (slotWiseDays != null) {
        for (int i = 0; i < slotWiseDays.size(); i++) {
          ArrayList<Object> dates = new ArrayList<>();
          ArrayList<String> dates1 = new ArrayList<>();
          dates1.add(slotWiseDays.get(i).getFromDate());
          dates1.add(slotWiseDays.get(i).getToDate());
          dates.add(slotWiseDays.get(i).getWeekDayList());
          dates.add(dates1);
          slotsByDay.put(i, dates);
        }
      }
      int length4 = slotsByDay.size();
      int length3 = AppUtils.NO_FLAGS;
    }

    /**
     * Runs on the executor thread and assigns the activity's enabledDates and bookedDates
     * directly.
     */
    @Override protected Object doInBackground(Object[] params) {

      enabledDates = new ArrayList<>();

      for (int j = 0; j < slotsByDay.size(); j++) {

        // Without a viewed month no dates are added for this entry.
        if (monthDay != null) {

          List<Date> list = new ArrayList<>();

          try {
            // Range limits in yyyy-MM-dd form; if reformatting fails, the earlier values stay in
            // fromDate and toDate.
            toDate = AppUtils.reformatDate((String) ((ArrayList) slotsByDay.get(j).get(1)).get(1), "dd-MMM-yyyy",
                "yyyy-MM-dd");
            fromDate = AppUtils.reformatDate((String) ((ArrayList) slotsByDay.get(j).get(1)).get(0), "dd-MMM-yyyy", "yyyy-MM"
                + "-dd");
          } catch (Exception e) {
            e.fillInStackTrace();
            int length1 = AppUtils.NO_FLAGS;
          }

          for (int dayInWeek : (List<Integer>) slotsByDay.get(j).get(0)) {
            new CalendarDay().getCalendar().clear();

            // instance = the CalendarDay for the month being viewed
            CalendarDay instance = monthDay;

            Calendar dayOfWeek = Calendar.getInstance();
            // Turns the weekday number into its full name in the default locale, so
            // Calendar.MONDAY, 2, gives Monday.
            dayOfWeek.set(Calendar.DAY_OF_WEEK, dayInWeek);
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
            String day_full_name = simpleDateformat.format(dayOfWeek.getTime());

            AppUtils.reformatDate(instance.getDate().toString(), "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd");
            int max = instance.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
            instance.getCalendar().add(Calendar.DAY_OF_MONTH, max - 1);

            // Every date from fromDate to toDate that falls on this day of the week
            List<Date> dateList = new ArrayList<>();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
              Date date = dateFormat.parse(fromDate);
              Date lastDate = dateFormat.parse(toDate);
              String nextDate;
              // Steps a day at a time until the first date with that name, then a week at a time
              // through toDate inclusive: a range starting on a Wednesday with Monday wanted
              // collects each Monday from its sixth day on.
              for (; !date.after(lastDate); date = dateFormat.parse(nextDate)) {
                String dayName = AppUtils.formatDate(date.getTime(), "EEEE");
                if (!dayName.startsWith(day_full_name) && !dayName.equalsIgnoreCase(day_full_name)) {
                  Calendar next = Calendar.getInstance();
                  next.setTime(date);
                  next.add(Calendar.DAY_OF_MONTH, 1);
                  nextDate = dateFormat.format(next.getTime());
                } else {
                  dateList.add(date);
                  Calendar next = Calendar.getInstance();
                  next.setTime(date);
                  next.add(Calendar.WEEK_OF_MONTH, 1);
                  nextDate = dateFormat.format(next.getTime());
                }
              }
            } catch (ParseException e) {
              e.fillInStackTrace();
              int length2 = AppUtils.NO_FLAGS;
            }

            // Drop the dates before today
            Iterator<Date> iterator = dateList.iterator();
            while (iterator.hasNext()) {
              Date date1 = iterator.next();
              date1.setSeconds(0);

              Calendar cal1 = Calendar.getInstance();
              cal1.set(Calendar.MILLISECOND, 0);
              String currentDate = dateFormat.format(cal1.getTime());

              try {
                Date currentDate_ = dateFormat.parse(currentDate);
                // Dates equal to today's midnight stay, so today counts as bookable.
                if (!(date1.after(currentDate_)) && date1.compareTo(currentDate_) != 0) {
                  iterator.remove();
                }
              } catch (ParseException e) {
                e.fillInStackTrace();
                int length2 = AppUtils.NO_FLAGS;
              }
            }

            // Dates from every weekday of every entry go into one list, whatever month is being
            // viewed.
            list.addAll(dateList);
            list.toString();
            int length1 = AppUtils.NO_FLAGS;

            instance.getCalendar().set(Calendar.DAY_OF_MONTH, instance.getCalendar().getActualMinimum(Calendar.DAY_OF_MONTH));
            instance.getCalendar().set(Calendar.MONTH, monthDay.getMonth());
          }

          list.size();
          int length2 = AppUtils.NO_FLAGS;

          for (Date availableDate : list) {

            CalendarDay calendarDay = CalendarDay.from(availableDate);
            enabledDates.add(calendarDay);
          }
        }
      }

      appointmentDates.size();
      int length3 = AppUtils.NO_FLAGS;

      // Each appointment date becomes a day in bookedDates; one that fails to parse is added as
      // null.
      bookedDates = new ArrayList<>();

      for (AppointmentDateList appointmentDatelist : appointmentDates) {

        CalendarDay calendarDay = null;

        try {
          calendarDay = CalendarDay.from(
              new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(appointmentDatelist.getAppointmentDate()));
        } catch (ParseException e) {
          e.fillInStackTrace();
          int length1 = AppUtils.NO_FLAGS;
        } catch (Exception e) {
          e.fillInStackTrace();
          int length2 = AppUtils.NO_FLAGS;
        }
        bookedDates.add(calendarDay);
      }
      return enabledDates;
    }

    /**
     * Runs on the main thread and is skipped when dateTask has been cancelled or the activity is
     * finishing.
     */
    @Override protected void onPostExecute(Object o) {
      List<CalendarDay> calendarDays = (List<CalendarDay>) o;
      super.onPostExecute(calendarDays);

      if (!dateTask.isCancelled() && !isFinishing()) {

        calendarDays.size();
        int length = AppUtils.NO_FLAGS;
        bookedDates.size();

        // Enabled days get the available color and booked days the booked color, each through a
        // new decorator.
        if (calendarDays.size() != 0) {
          binding.calendarView.addDecorator(
              new ColorDayDecorator(Color.parseColor("#669EF2"),calendarDays));
        }
        if (bookedDates.size() != 0) {
          binding.calendarView.addDecorator(
              new ColorDayDecorator(Color.parseColor("#ff2400"), bookedDates));
        }

        // The day to auto-select is today, or the appointment's day when editing.
        CalendarDay calendarDay = CalendarDay.today();
        enabledDates.size();

        String do2 = enabledDates.toString();
        String do1 = calendarDay.toString();
        if (isEditing) {

          Date newDate = null;
          try {
            newDate = new SimpleDateFormat("dd-MMM-yyyy").parse(appointmentDate);
            calendarDay = new CalendarDay(newDate);
            do1 = calendarDay.toString();
          } catch (ParseException e) {
            e.printStackTrace();
          }
        }

        // It is selected only when enabled and when this run started without initialLoad; a
        // month-change run, started with it set, selects nothing and just clears the flag.
        if (enabledDates.contains(calendarDay)) {
          if (initialLoad) {
            initialLoad = false;
          } else {
            int length1 = AppUtils.NO_FLAGS;
            // Selected as a tap selects it, since the handlers below read the calendar's selection.
            binding.calendarView.setSelectedDate(calendarDay);
            onDateSelected(binding.calendarView, calendarDay, true);
          }
        }
      }
    }
  }
}
