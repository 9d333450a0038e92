/*
 * Fragment form that creates or edits a recurring appointment slot from a doctor, a location, a
 * slot length, a date range, a time range, weekday toggles and a per-slot head count. On start it
 * loads three lists: doctors at once, locations after one second and slot lengths after two. Each
 * setter appends a placeholder and sets a loaded flag, and notifyIfLoaded then either closes the
 * loader or fetches the slot being edited so populateFromTimeSlot can fill the form. Day toggles,
 * time picks and spinner changes re-set firstInput's own text, which re-runs its TextWatcher to
 * validate and rebuild weekDayModels and the summary. The save button validates again and calls
 * the presenter's create or update, chosen by the button label.
 */
package appointment.setup;

import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetTimeSlotByIDResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.SlotModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.TimeLenghtSlotResponseModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.WeekDayModelWithString;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.ConfirmListener;
import app.databinding.BaseFormBinding;
import R.UiHelper;
import R.ResponseHelper;
import app.util.MiscUtils;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.ListItemAdapter;
import patientqueue.PatientQueueFragment;
import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Form for creating a time slot, or editing one when a "timeSlotId" argument is present.
 * firstSpinner lists doctors, secondSpinner locations and thirdSpinner slot lengths. Each list
 * ends with a "Select ..." placeholder entry.
 */
public class SetupAppointmentFragment extends BaseBindingFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, ConfirmListener, AppointmentSlotView {
    /**
     * Both time pickers open at this calendar's hour and minute; the to-time handler writes the
     * stored from time into it, so later pickers open at that time.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Each flag mirrors whether the matching selectedWeekDays entry is non-null, and onClick reads
     * it to choose between selecting and deselecting that day.
     */
    private boolean sundaySelected;
    private boolean mondaySelected;
    private boolean tuesdaySelected;
    private boolean wednesdaySelected;
    private boolean thursdaySelected;
    private boolean fridaySelected;
    private boolean saturdaySelected;
    /**
     * Non-null entries are the selected days, and each stored string must equal a WeekDay constant
     * name because the firstInput watcher passes it to WeekDay.valueOf. The array is null until
     * onStart creates it on a new form or populateFromTimeSlot creates it on an edit.
     */
    private String[] selectedWeekDays; // Indexed Sun..Sat
    /**
     * Selected day names joined with a slash, rebuilt by the firstInput watcher on each successful
     * run.
     */
    private String weekDaysText;

    BaseFormBinding binding;
    /**
     * Activity cached in init for adapters, dialogs and the clipboard; getSafeContext falls back
     * to it when the fragment is detached.
     */
    private FragmentActivity context;
    private Typeface typeface;

    private ArrayList<GetDoctorModel> doctorList;
    private ArrayList<GetLocationListResponseModel.LocationList> locationList;
    private ArrayList<TimeLenghtSlotResponseModel.LstLenghOfTimeslot> timeSlotLengthList;

    private AppointmentSlotPresenter presenter;

    private String doctorAssistantId;
    private String locationId;
    /**
     * Checked-day models for the save request, rebuilt on each successful watcher run and null
     * until the first one.
     */
    private ArrayList<WeekDayModelWithString> weekDayModels;

    /**
     * Id of the slot being edited, read from the arguments; null means a new slot, and onResume
     * and notifyIfLoaded branch on it.
     */
    private String selectedTimeSlotId;
    /**
     * Each flag is set by its list setter, and notifyIfLoaded acts only when all three are set,
     * whatever order the lists arrive in.
     */
    private boolean locationsLoaded, doctorsLoaded, timeSlotsLoaded;

    /**
     * Title view in the host activity's toolbar, which other screens share, so onDestroyView puts
     * its text back.
     */
    private TextView toolbarTitle;

    /**
     * From time as picked, in 24-hour form; the to-time handler copies it into calendar.
     */
    private int selectedHour;
    private int selectedMinute;
    /**
     * Set in onPause so the next onStart skips reloading and keeps the form as the user left it.
     */
    private boolean dayStateChanged;


    /**
     * Counts non-null selectedWeekDays entries; the result is 0 while the array is still null.
     */
    private int countSelectedDays() {
        int count = 0;
        if (selectedWeekDays != null) {
            for (String selectedWeekDay : selectedWeekDays) {
                if (selectedWeekDay != null) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Each list setter calls this, and only the call that finds all three lists loaded does
     * anything: in edit mode it fetches the stored slot once every spinner has its list, otherwise
     * it closes the loader.
     */
    private void notifyIfLoaded() {
        if (doctorsLoaded && locationsLoaded && timeSlotsLoaded) {
            if (selectedTimeSlotId != null) {
                presenter.fetchTimeSlotById(selectedTimeSlotId);
            } else {
                LoaderDialog.getInstance().dismiss();
            }
        }
    }

    /**
     * Checks the form in screen order, shows one alert for the first problem and returns false.
     * Spinner positions index straight into the lists, so a placeholder is recognised by its text.
     * If any list is still empty, which holds only before its setter has run, it returns false
     * without an alert.
     */
    private boolean validateInput() {
        if (doctorList.size() > 0 && locationList.size() > 0 && timeSlotLengthList.size() > 0) {
            // When every field is still empty, one generic message is shown instead of the doctor
            // error.
            if ((doctorList.get(binding.firstSpinner.getSelectedItemPosition()).getFirstName() + " "
                    + doctorList.get(binding.firstSpinner.getSelectedItemPosition()).getLastName()).trim().equals("Select Doctor")
                    && locationList.get(binding.secondSpinner.getSelectedItemPosition()).getLocation().equals("Select Location")
                    && timeSlotLengthList.get(binding.thirdSpinner.getSelectedItemPosition()).getLengthOfTimeSlot().equals("Select minutes")
                    && TextUtils.isEmpty(binding.thirdOptionText.getText().toString().trim())
                    && TextUtils.isEmpty(binding.fourthOptionText.getText().toString().trim())
                    && TextUtils.isEmpty(binding.firstOptionText.getText().toString().trim())
                    && TextUtils.isEmpty(binding.secondOptionText.getText().toString().trim())
                    && MiscUtils.isTextEmpty(binding.firstInput)) {
                showMessage(R.string.please_fill_required_details);
                return false;
            }
            if ((doctorList.get(binding.firstSpinner.getSelectedItemPosition()).getFirstName() + " "
                    + doctorList.get(binding.firstSpinner.getSelectedItemPosition()).getLastName()).trim().equals("Select Doctor")) {
                showError(getString(R.string.please_select_value, "Doctor"));
                return false;
            } else if (locationList.get(binding.secondSpinner.getSelectedItemPosition()).getLocation().equals("Select Location")) {
                showError(getString(R.string.please_select_value, "Location"));
                return false;
            } else if (TextUtils.isEmpty(binding.firstOptionText.getText().toString().trim())) {
                showError(getString(R.string.please_select_value, "From Validity Date"));
                return false;
            } else if (TextUtils.isEmpty(binding.secondOptionText.getText().toString().trim())) {
                showError(getString(R.string.please_select_value, "To Validity Date"));
                return false;
            } else {

                // Display dates are converted to the yyyy-MM-dd form that the formatter below
                // parses.
                String startDateStr = AppUtils2.toApiDate(binding.firstOptionText.getText().toString().trim()); // Start date
                String endDateStr = AppUtils2.toApiDate(binding.secondOptionText.getText().toString().trim()); // End date

                // Parse the dates into Date objects for comparison
                Date startDate = new Date();
                Date endDate = new Date();
                // If either string fails to parse, the exception is swallowed and the order check
                // is skipped, so validation moves on to the times. Equal start and end dates pass
                // because before is strict.
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    startDate = formatter.parse(startDateStr);
                    endDate = formatter.parse(endDateStr);
                    if (endDate.before(startDate)) {

                        showError(getString(R.string.please_enter_valid_value, "Slot Validity date selected"));
                        return false;
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }

                if (TextUtils.isEmpty(binding.thirdOptionText.getText().toString().trim())) {
                    showError(getString(R.string.please_select_value, "From Time"));
                    return false;
                } else if (TextUtils.isEmpty(binding.fourthOptionText.getText().toString().trim())) {
                    showError(getString(R.string.please_select_value, "To Time"));
                    return false;
                } else if (timeSlotLengthList.get(binding.thirdSpinner.getSelectedItemPosition()).getLengthOfTimeSlot().equals("Select minutes")) {
                    showError(getString(R.string.please_select_value, "Length Of Time Slot"));
                    return false;
                } else {
                    String fromTimeStr = binding.thirdOptionText.getText().toString();
                    String toTimeStr = binding.fourthOptionText.getText().toString();
                    String lengthOfOneSlotStr = timeSlotLengthList.get(binding.thirdSpinner.getSelectedItemPosition()).getLengthOfTimeSlot();

                    SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);

                    boolean toFlag = false;
                    int length;

                    try {
                        Date fromTime = format.parse(fromTimeStr);
                        Date toTime = format.parse(toTimeStr);

                        // Both times parse onto the same day, so the gap is in minutes within one
                        // day. Example: 09:00 AM to 10:00 AM with length "30" gives 60, and 30 <=
                        // 60 passes. A to-time before the from-time gives a negative gap and fails. A parse
                        // failure or a non-numeric length leaves toFlag false, which shows the
                        // conflict error below.
                        long diffInMillis = toTime.getTime() - fromTime.getTime();
                        long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis);
                        // Slot length is given in minutes
                        length = Integer.parseInt(lengthOfOneSlotStr);

                        if (length <= diffInMinutes) {
                            toFlag = true;
                        }

                    } catch (ParseException parseException) {
                        parseException.fillInStackTrace();

                    } catch (Exception e) {
                        e.fillInStackTrace();

                    }

                    if (!toFlag) {
                        showError("Difference in Select time conflicts the Length Of Time Slot");
                        return false;
                    }
                    // Reached only once the time gap fits the slot length; the head count must
                    // parse to a positive integer.
                    if (MiscUtils.isTextEmpty(binding.firstInput)) {
                        showError(getString(R.string.please_select_value, "Max. Number Of People per Time Slot"));
                        return false;
                    } else if (Integer.parseInt(binding.firstInput.getText().toString().trim()) <= 0) {
                        showError(getString(R.string.please_enter_valid_value, "Max. Number Of People per Time Slot"));
                        return false;
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }


    /**
     * Resets the three lists and starts their loads. Each setter sets its loaded flag and calls
     * notifyIfLoaded, so the loader closes or the edit fetch starts only after the last list is
     * in.
     */
    private void loadInitialData() {
        doctorList = new ArrayList<>();
        locationList = new ArrayList<>();
        timeSlotLengthList = new ArrayList<>();
        // Any role other than "2" fetches doctors. Role "2" builds a one-doctor list from the
        // application's stored first name, last name and ids, then locks the doctor spinner so
        // that doctor cannot be changed.
        if (!EvraVoDoctorApplication.getRole().equals("2"))
            presenter.fetchDoctorList();
        else {
            // No doctor request is made on this path, so the loader is shown and closed on a fixed
            // one-second timer.
            LoaderDialog.getInstance(getActivity()).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoaderDialog.getInstance(getActivity()).dismiss();
                }
            }, 1000);
            ArrayList<GetDoctorModel> doctorList = new ArrayList<>();
            GetDoctorModel getDoctorModel;
            getDoctorModel = new GetDoctorModel();
            getDoctorModel.setFirstName(EvraVoDoctorApplication.getFirstName());
            getDoctorModel.setLastName(EvraVoDoctorApplication.getLastName());
            getDoctorModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            getDoctorModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            doctorList.add(getDoctorModel);
            setDoctorList(doctorList);
            binding.firstSpinner.setEnabled(false);
            binding.firstSpinnerRow.setEnabled(false);
        }
        // The delays count from this call on the main-thread handler, so in edit mode both fetches
        // begin after onStart has stored selectedTimeSlotId.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                    presenter.fetchLocationList();

            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                    presenter.fetchSlotDurations();

            }
        }, 2000);

    }


    /**
     * Day toggles in Sun..Sat order: firstDetailValue to seventhDetailValue.
     */
    private void bindClickListeners() {
        binding.firstDetailValue.setOnClickListener(this);
        binding.secondDetailValue.setOnClickListener(this);
        binding.thirdDetailValue.setOnClickListener(this);
        binding.fourthDetailValue.setOnClickListener(this);
        binding.fifthDetailValue.setOnClickListener(this);
        binding.sixthDetailValue.setOnClickListener(this);
        binding.seventhDetailValue.setOnClickListener(this);
    }

    /**
     * Selected look: the value text takes the selected colour and the label turns white;
     * unhighlightDay restores the unselected colours for both.
     */
    private void highlightDay(TextView sections, TextView sectionTitles) {
        sections.setTextColor(getResources().getColor(R.color.selected_day_text));
        sectionTitles.setTextColor(getResources().getColor(R.color.white));

    }

    private void applyTypeface() {
        binding.secondDetailValue.setTypeface(typeface);
        binding.thirdDetailValue.setTypeface(typeface);
        binding.fourthDetailValue.setTypeface(typeface);
        binding.fifthDetailValue.setTypeface(typeface);
        binding.sixthDetailValue.setTypeface(typeface);
        binding.seventhDetailValue.setTypeface(typeface);
        binding.firstDetailValue.setTypeface(typeface);
        binding.firstSpinnerText.setTypeface(typeface);

        binding.secondSpinnerText.setTypeface(typeface);
        binding.thirdSpinnerText.setTypeface(typeface);
    }

    private void unhighlightDay(TextView sections, TextView sectionTitles) {
        sections.setTextColor(getResources().getColor(R.color.unselected_day_text));
        sectionTitles.setTextColor(getResources().getColor(R.color.unselected_day_label));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_new_appointment_slot;
    }

    /**
     * One-time view setup. The host must be a SettingActivity, since its toolbar is cast and
     * reused. The firstOptionRow picker fills firstOptionText (from date) and secondOptionRow fills
     * secondOptionText (to date). The lists start empty so validateInput can call size() before any data
     * arrives.
     */
    @Override
    public final void init(ViewDataBinding dataBinding) {
        typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        context = getActivity();
        this.binding = (BaseFormBinding) dataBinding;
        View toolbarView = ((SettingActivity) getActivity()).getToolbar();
        toolbarTitle = toolbarView.findViewById(R.id.toolbarTitle);
        TextView actionButton = toolbarView.findViewById(R.id.menu);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        this.binding.firstOptionValue.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        this.binding.secondOptionValue.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // Each row opens a date dialog whose initializer sets the earliest selectable date to one
        // second before now.
        AppUtils2.setupDatePickerWithCallback(getActivity(), this.binding.firstOptionRow, this.binding.firstOptionText, new FromDateInitializer());
        AppUtils2.setupDatePickerWithCallback(getActivity(), this.binding.secondOptionRow, this.binding.secondOptionText, new ToDateInitializer());

        presenter = new AppointmentSlotPresenter(this);

        locationList = new ArrayList<>();
        doctorList = new ArrayList<>();
        timeSlotLengthList = new ArrayList<>();

        // The time rows and the save button go through onClick; onStart attaches the day toggles
        // separately through bindClickListeners.
        this.binding.thirdOptionRow.setOnClickListener(this);
        this.binding.fourthOptionRow.setOnClickListener(this);
        this.binding.firstButton.setOnClickListener(this);
        // firstInput holds the max number of people per slot. Every change to it rebuilds
        // weekDayModels and the summary in secondInput. Other handlers call setText(getText()) on it
        // only to re-run this watcher. Save sends weekDayModels, so they are current only if this
        // ran after the last form change.
        this.binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty count clears the summary without validating, so re-runs triggered
                // before the count is entered never raise alerts.
                if (!TextUtils.isEmpty(s)) {
                    // validateInput shows its alert on failure, so once a count is entered, each
                    // day, time or spinner change on an incomplete form shows an alert and clears
                    // the summary.
                    if (validateInput()) {
                        weekDayModels = new ArrayList<>();
                        StringBuilder combinedDays = new StringBuilder();
                        if (selectedWeekDays != null) {
                            for (String week : selectedWeekDays) {
                                if (week != null) {
                                    WeekDayModelWithString weekDayModel = new WeekDayModelWithString();
                                    combinedDays.append(week).append("/");
                                    weekDayModel.setChecked(true);
                                    // Ordinal of the matching WeekDay constant, from Sun = 0 to
                                    // Sat = 6; for example, Thurs gives 4 and the short code Th.
                                    int day = WeekDay.valueOf(week).ordinal();
                                    String shortDay;
                                    switch (day) {
                                        case 0:
                                            shortDay = "S";
                                            break;
                                        case 1:
                                            shortDay = "M";
                                            break;
                                        case 2:
                                            shortDay = "T";
                                            break;
                                        case 3:
                                            shortDay = "W";
                                            break;
                                        case 4:
                                            shortDay = "Th";
                                            break;
                                        case 5:
                                            shortDay = "F";
                                            break;
                                        case 6:
                                            shortDay = "Sa";
                                            break;
                                        default:
                                            shortDay = null;
                                            break;
                                    }
                                    weekDayModel.setWeekDay(shortDay);
                                    weekDayModels.add(weekDayModel);
                                }
                            }
                        }
                        // Drops the trailing slash, so Mon/Wed/ becomes Mon/Wed.
                        if (combinedDays.length() != 0) {
                            combinedDays.setLength(combinedDays.length() - 1);
                        }
                        weekDaysText = combinedDays.toString();
                        String selectedDayTxt = weekDaysText;
                        String fromTime = binding.thirdOptionText.getText().toString().trim();
                        String toTime = binding.fourthOptionText.getText().toString().trim();
                        String doctorName = doctorList.get(binding.firstSpinner.getSelectedItemPosition()).getFullName();
                        String locationName = locationList.get(binding.secondSpinner.getSelectedItemPosition()).getLocation();
                        // Example: Mon/Wed, 09:00 AM - 10:00 AM, then a new line with "for", the
                        // doctor's full name, "at" and the location name followed by "clinic".
                        String slotTxt = selectedDayTxt + ", " + fromTime + " - " + toTime + "\n for " + doctorName + " at " + locationName + " clinic";
                        binding.secondInput.setText(slotTxt.trim());
                    } else {
                        binding.secondInput.getText().clear();
                    }
                } else {
                    binding.secondInput.getText().clear();
                }
            }
        });
        // Each of these touch listeners hides the keyboard and returns false, so the view still
        // handles the touch as usual.
        this.binding.firstSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils2.hideKeyboard(getActivity());
                return false;
            }
        });
        this.binding.fourthOptionRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils2.hideKeyboard(getActivity());
                return false;
            }
        });
        this.binding.thirdOptionRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils2.hideKeyboard(getActivity());
                return false;
            }
        });
        this.binding.secondSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils2.hideKeyboard(getActivity());
                return false;
            }
        });
        this.binding.thirdSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils2.hideKeyboard(getActivity());
                return false;
            }
        });
        // Only when PatientQueueFragment.locationCount is exactly 1, ScrollDownRunnable runs on
        // the scroll view 100 ms later.
        if (PatientQueueFragment.locationCount == 1)
            this.binding.scrollView.postDelayed(new ScrollDownRunnable(this), 100L);
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String doctorId = doctorAssistantId;
                String locationIdValue = locationId;
                // If footerText has text, the "already generated" alert is shown; if it is empty,
                // it is only set to null here.
                if (app.reports.UiHelper.textEquals(binding.footerText, "")) {
                    binding.footerText.setText(null);
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Url generated already!");
                }
            }
        });
        // Copies footerText to the clipboard only when it is non-empty.
        binding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.footerText.getText().toString().equals("")) {
                    // Gets a handle to the clipboard service.
                    ClipboardManager clipboard = (ClipboardManager)
                            context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("COPY", binding.footerText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show();
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please generate the link to copy!");
                }
            }
        });
    }

    @Override
    public final void hideLoader() {
        LoaderDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public final void showMessage(int message) {
        // Any exception from building or showing the alert is caught and dropped, so callers such
        // as validateInput still return normally.
        try {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(message));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        // All seven day cases follow one pattern. A day is deselected only while another stays
        // selected, and selected only while one is already selected; then the firstInput watcher
        // is re-run. Only Monday may be selected from zero, which lets onStart's Monday click seed
        // new forms, and once a day is chosen at least one stays selected.
        switch (view.getId()) {
            case R.id.fourth_detail_value:
                if (wednesdaySelected) {
                    if (countSelectedDays() > 1) {
                        wednesdaySelected = false;
                        unhighlightDay(binding.fourthDetailValue, binding.fourthDetailLabel);
                        // Index 3 is Wednesday in the Sun..Sat array, and the stored string must
                        // match the WeekDay constant.
                        selectedWeekDays[3] = null;
                    }
                } else {
                    if (countSelectedDays() >= 1) {
                        wednesdaySelected = true;
                        highlightDay(binding.fourthDetailValue, binding.fourthDetailLabel);
                        selectedWeekDays[3] = "Wed";
                    }
                }
                // Re-runs the firstInput watcher so the summary and weekDayModels reflect the new
                // day set.
                binding.firstInput.setText(binding.firstInput.getText());
                break;

            case R.id.seventh_detail_value:
                if (saturdaySelected) {
                    if (countSelectedDays() > 1) {
                        saturdaySelected = false;
                        unhighlightDay(binding.seventhDetailValue, binding.seventhDetailLabel);
                        selectedWeekDays[6] = null;
                    }
                } else {
                    if (countSelectedDays() >= 1) {
                        saturdaySelected = true;
                        highlightDay(binding.seventhDetailValue, binding.seventhDetailLabel);
                        selectedWeekDays[6] = "Sat";
                    }
                }
                binding.firstInput.setText(binding.firstInput.getText());
                break;
            case R.id.third_detail_value:
                if (tuesdaySelected) {
                    if (countSelectedDays() > 1) {
                        tuesdaySelected = false;
                        unhighlightDay(binding.thirdDetailValue, binding.thirdDetailLabel);
                        selectedWeekDays[2] = null;
                    }
                } else {
                    if (countSelectedDays() >= 1) {
                        tuesdaySelected = true;
                        highlightDay(binding.thirdDetailValue, binding.thirdDetailLabel);
                        selectedWeekDays[2] = "Tues";
                    }
                }
                binding.firstInput.setText(binding.firstInput.getText());
                break;
            case R.id.fifth_detail_value:
                if (thursdaySelected) {
                    if (countSelectedDays() > 1) {
                        thursdaySelected = false;
                        unhighlightDay(binding.fifthDetailValue, binding.fifthDetailLabel);
                        selectedWeekDays[4] = null;
                    }
                } else {
                    if (countSelectedDays() >= 1) {
                        thursdaySelected = true;
                        highlightDay(binding.fifthDetailValue, binding.fifthDetailLabel);
                        selectedWeekDays[4] = "Thurs";
                    }
                }
                binding.firstInput.setText(binding.firstInput.getText());
                break;
            case R.id.first_detail_value:
                if (sundaySelected) {
                    if (countSelectedDays() > 1) {
                        sundaySelected = false;
                        unhighlightDay(binding.firstDetailValue, binding.firstDetailLabel);
                        selectedWeekDays[0] = null;
                    }
                } else {
                    if (countSelectedDays() >= 1) {
                        sundaySelected = true;
                        highlightDay(binding.firstDetailValue, binding.firstDetailLabel);
                        selectedWeekDays[0] = "Sun";
                    }
                }
                binding.firstInput.setText(binding.firstInput.getText());
                break;
            case R.id.second_detail_value:
                if (mondaySelected) {
                    if (countSelectedDays() > 1) {
                        mondaySelected = false;
                        unhighlightDay(binding.secondDetailValue, binding.secondDetailLabel);
                        selectedWeekDays[1] = null;
                    }
                } else {
                    // The added zero test makes this condition always true, so Monday is the one
                    // day that can be selected when no day is.
                    if (countSelectedDays() >= 1 || countSelectedDays() == 0) {
                        mondaySelected = true;
                        highlightDay(binding.secondDetailValue, binding.secondDetailLabel);
                        selectedWeekDays[1] = "Mon";
                    }
                }
                binding.firstInput.setText(binding.firstInput.getText());
                break;
            case R.id.sixth_detail_value:
                if (fridaySelected) {
                    if (countSelectedDays() > 1) {
                        fridaySelected = false;
                        unhighlightDay(binding.sixthDetailValue, binding.sixthDetailLabel);
                        selectedWeekDays[5] = null;
                    }
                } else {
                    if (countSelectedDays() >= 1) {
                        fridaySelected = true;
                        highlightDay(binding.sixthDetailValue, binding.sixthDetailLabel);
                        selectedWeekDays[5] = "Fri";
                    }
                }
                binding.firstInput.setText(binding.firstInput.getText());
                break;
            case R.id.from_time:
                // The tag only chooses the handler branch; both branches open at calendar's
                // current hour and minute.
                showTimePicker(binding.thirdOptionText, "from_time");
                break;
            case R.id.to_time:
                // With no from time, the to-time picker does not open and the From Time alert is
                // shown instead.
                if (!binding.thirdOptionText.getText().toString().isEmpty()) showTimePicker(binding.fourthOptionText, "to_time");
                else showError(getString(R.string.please_select_value, "From Time"));
                break;
            case R.id.first_button:
                if (validateInput()) {
                    // Mode is read from the button label. onResume sets it to the update text only
                    // when selectedTimeSlotId is set, so that label sends an update carrying the
                    // id, and any other label sends a create.
                    if (!binding.firstButton.getText().toString().equals(getString(R.string.update))) {
                        // Ids come from the selected list entries; for the slot length, the
                        // entry's id is sent rather than its minutes text.
                        presenter.createTimeSlot(doctorList.get(binding.firstSpinner.getSelectedItemPosition()).getDoctorAssistantId(),
                                locationList.get(binding.secondSpinner.getSelectedItemPosition()).getLocationId(),
                                app.reports.UiHelper.getTrimmedText(binding.thirdOptionText), app.reports.UiHelper.getTrimmedText(binding.fourthOptionText),
                                timeSlotLengthList.get(binding.thirdSpinner.getSelectedItemPosition()).getLengthOfTimeSlotId(), weekDayModels, ResponseHelper.trimmedText(binding.firstInput), app.reports.UiHelper.getTrimmedText(binding.firstOptionText), app.reports.UiHelper.getTrimmedText(binding.secondOptionText));
                    } else {
                        presenter.updateTimeSlot(doctorList.get(binding.firstSpinner.getSelectedItemPosition()).getDoctorAssistantId(),
                                locationList.get(binding.secondSpinner.getSelectedItemPosition()).getLocationId(),
                                app.reports.UiHelper.getTrimmedText(binding.thirdOptionText), app.reports.UiHelper.getTrimmedText(binding.fourthOptionText),
                                timeSlotLengthList.get(binding.thirdSpinner.getSelectedItemPosition()).getLengthOfTimeSlotId(), weekDayModels, ResponseHelper.trimmedText(binding.firstInput), app.reports.UiHelper.getTrimmedText(binding.firstOptionText), app.reports.UiHelper.getTrimmedText(binding.secondOptionText), selectedTimeSlotId);
                    }
                }
                break;

        }
    }

    @Override
    public final void onDestroyView() {
        // The toolbar belongs to the host activity, so its title is set back to the setup title as
        // this view goes away.
        toolbarTitle.setText(getActivity().getResources().getString(R.string.appointment_setup_title));
        super.onDestroyView();
    }

    /**
     * The ConfirmListener callbacks need no action on this screen, so all three are empty.
     */
    @Override
    public final void onPositive() {

    }

    @Override
    public final void onPasswordChanged() {

    }

    @Override
    public final void onNegative() {

    }


    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only spinners whose list has at least one real entry get this listener. Every change
        // re-runs the firstInput watcher to refresh the summary, and a doctor change also updates
        // doctorAssistantId and clears footerText.
        switch (parent.getId()) {
            case R.id.first_spinner:
                binding.firstInput.setText(binding.firstInput.getText());
                doctorAssistantId = doctorList.get(binding.firstSpinner.getSelectedItemPosition()).getDoctorAssistantId();
                binding.footerText.setText("");
                break;
            case R.id.second_spinner:
                binding.firstInput.setText(binding.firstInput.getText());
                break;
            case R.id.third_spinner:
                binding.firstInput.setText(binding.firstInput.getText());
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        dayStateChanged = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // In edit mode the save button label becomes the update text, which onClick checks to
        // choose update over create.
        if (selectedTimeSlotId == null) {
            toolbarTitle.setText(getActivity().getResources().getString(R.string.add_time_slot_title));
            binding.firstButton.setVisibility(View.VISIBLE);
        } else {
            binding.firstButton.setText(getString(R.string.update));
            toolbarTitle.setText(getActivity().getResources().getString(R.string.edit_time_slot_title));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (dayStateChanged)
            // Coming back from pause: keep the current form state
            dayStateChanged = false;
        else {
            // With arguments, the form is in edit mode. Days stay unset until
            // populateFromTimeSlot, and the id is stored after the loads start; because the
            // location and length fetches are delayed, notifyIfLoaded still sees it.
            if (getArguments() != null) {
                applyTypeface();
                loadInitialData();
                bindClickListeners();
                selectedTimeSlotId = getArguments().getString("timeSlotId");
            } else {
                applyTypeface();
                new ArrayList<>(7);
                // New form: seven empty day slots, and every day except Monday is drawn
                // unselected; Monday is left for the click below.
                selectedWeekDays = new String[7];
                binding.firstDetailValue.setTextColor(getResources().getColor(R.color.unselected_day_text));
                binding.firstDetailLabel.setTextColor(getResources().getColor(R.color.unselected_day_label));
                binding.thirdDetailValue.setTextColor(getResources().getColor(R.color.unselected_day_text));
                binding.thirdDetailLabel.setTextColor(getResources().getColor(R.color.unselected_day_label));
                binding.fourthDetailValue.setTextColor(getResources().getColor(R.color.unselected_day_text));
                binding.fourthDetailLabel.setTextColor(getResources().getColor(R.color.unselected_day_label));
                binding.fifthDetailValue.setTextColor(getResources().getColor(R.color.unselected_day_text));
                binding.fifthDetailLabel.setTextColor(getResources().getColor(R.color.unselected_day_label));
                binding.sixthDetailValue.setTextColor(getResources().getColor(R.color.unselected_day_text));
                binding.sixthDetailLabel.setTextColor(getResources().getColor(R.color.unselected_day_label));
                binding.seventhDetailValue.setTextColor(getResources().getColor(R.color.unselected_day_text));
                binding.seventhDetailLabel.setTextColor(getResources().getColor(R.color.unselected_day_label));
                bindClickListeners();
                loadInitialData();
            }
            // Spinner height and drop-down offset are adjusted in both modes.
            AppUtils.setSpinnerHeight(binding.firstSpinner);
            AppUtils.setSpinnerHeight(binding.secondSpinner);
            AppUtils.setSpinnerHeight(binding.thirdSpinner);
            AppUtils.adjustDropDownOffset(binding.firstSpinner);
            AppUtils.adjustDropDownOffset(binding.secondSpinner);
            AppUtils.adjustDropDownOffset(binding.thirdSpinner);
            // New forms start with Monday selected; this click passes because Monday's branch
            // accepts zero selected days.
            if (getArguments() == null) binding.secondDetailValue.performClick();
        }
    }

    /**
     * Opens a 12-hour TimePickerDialog and writes the chosen time into textView as hour:minute
     * followed by AM or PM, the shape validateInput parses with hh:mm a. The from branch also
     * keeps the 24-hour pick in selectedHour and selectedMinute. Both branches end by re-running
     * the firstInput watcher.
     */
    private void showTimePicker(TextView textView, final String tagName) {
        final int[] hour = {0};
        final int minute;
        if (tagName.equals("to_time")) {
            hour[0] = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else {
            hour[0] = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                if (tagName.equals("to_time")) {
                    Calendar endTime = Calendar.getInstance();
                    // startTime is the calendar field itself, so these sets move it to the stored
                    // from time, and later pickers open there.
                    Calendar startTime = calendar; // Use the custom calendar
                    startTime.set(Calendar.HOUR_OF_DAY, SetupAppointmentFragment.this.selectedHour);
                    startTime.set(Calendar.MINUTE, SetupAppointmentFragment.this.selectedMinute);
                    endTime.set(Calendar.HOUR_OF_DAY, selectedHour);
                    endTime.set(Calendar.MINUTE, selectedMinute);
                    // Converts 24-hour to 12-hour: 13:05 gives 1 and shows 01:05 PM; 0:30 gives 0
                    // and shows 12:30 AM; 12:00 gives 0 and shows 12:00 PM.
                    hour[0] = selectedHour % 12;
                    String time = String.format("%02d:%02d %s", (hour[0] == 0) ? 12 : hour[0], selectedMinute, (selectedHour < 12) ? "AM" : "PM");
                    textView.setText(time);
                } else {
                    // Stored before the parameter is rewritten below, so these fields keep 24-hour
                    // values.
                    SetupAppointmentFragment.this.selectedHour = selectedHour;
                    SetupAppointmentFragment.this.selectedMinute = selectedMinute;
                    String format;
                    // Example: 0 becomes 12 AM, 12 stays 12 PM, 15 becomes 3 PM and 9 stays 9 AM.
                    if (selectedHour == 0) {
                        selectedHour += 12;
                        format = "AM";
                    } else if (selectedHour == 12) {
                        format = "PM";
                    } else if (selectedHour > 12) {
                        selectedHour -= 12;
                        format = "PM";
                    } else {
                        format = "AM";
                    }
                    // Hours and minutes of 9 or less go through UiHelper.appendIndex with a "0"
                    // prefix; larger values are used as they are.
                    String hour = (selectedHour <= 9) ? UiHelper.appendIndex("0", selectedHour) : String.valueOf(selectedHour);
                    String min = (selectedMinute <= 9) ? UiHelper.appendIndex("0", selectedMinute) : String.valueOf(selectedMinute);
                    textView.setText(hour + ":" + min + " " + format);

                }

                // Re-runs the firstInput watcher so the summary picks up the new time.
                binding.firstInput.setText(binding.firstInput.getText());
            }
        }, hour[0], minute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    @Override
    public final void showError(String error) {
        try {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), error);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Returns the attached activity, or the activity cached by init when detached; the result is
     * null if init never ran.
     */
    public final Context getSafeContext() {
        Context context = null;
        if (getActivity() == null) {
            context = this.context;
        } else {
            context = getActivity();
        }

        return context;
    }

    /**
     * Copies the given doctors, appends the "Select Doctor" placeholder at the end and fills the
     * first spinner. The selection always ends at index 0, which is the first real doctor or, with
     * an empty input, the placeholder. Example: two doctors make a three-entry list, so the
     * selection goes to 2 and then back to 0.
     */
    public final void setDoctorList(ArrayList<GetDoctorModel> doctorList) {
        if (this.doctorList == null) this.doctorList = new ArrayList<>();
        this.doctorList.clear();
        this.doctorList.addAll(doctorList);
        GetDoctorModel getDoctorModel;
        getDoctorModel = new GetDoctorModel();
        getDoctorModel.setFirstName("Select Doctor");
        getDoctorModel.setLastName("");
        this.doctorList.add(getDoctorModel);
        doctorsLoaded = true;
        // With only the placeholder in the list, the spinner is disabled and never gets this
        // listener.
        if (this.doctorList.size() > 1) binding.firstSpinner.setOnItemSelectedListener(this);
        else binding.firstSpinner.setEnabled(false);
        ListItemAdapter ad = new ListItemAdapter(context, this.doctorList, true);
        binding.firstSpinner.setAdapter(ad);
        binding.firstSpinner.setSelection(this.doctorList.size() == 1 ? 0 : this.doctorList.size() - 1);
        if (EvraVoDoctorApplication.getRole().equals("2"))
            binding.firstSpinner.setSelection(0);
        if (this.doctorList.size() > 0)
            binding.firstSpinner.setSelection(0);
        // Index 0 always exists because the placeholder was appended, even for an empty input.
        doctorAssistantId = this.doctorList.get(0).getDoctorAssistantId();
        binding.footerText.setText(null);
        notifyIfLoaded();
    }

    /**
     * Follows the doctor setter, except that the selection is left on the "Select minutes"
     * placeholder with id -1. A new form therefore always needs a length picked by hand. Example:
     * four lengths make five entries, and index 4 is selected.
     */
    public final void setTimeSlotLengthList(ArrayList<TimeLenghtSlotResponseModel.LstLenghOfTimeslot> timeSlotLengthList) {
        if (this.timeSlotLengthList == null) this.timeSlotLengthList = new ArrayList<>();
        this.timeSlotLengthList.clear();
        this.timeSlotLengthList.addAll(timeSlotLengthList);
        // LstLenghOfTimeslot is an inner class, so it is created through an instance of
        // TimeLenghtSlotResponseModel.
        TimeLenghtSlotResponseModel.LstLenghOfTimeslot lstLenghOfTimeslot = new TimeLenghtSlotResponseModel().new LstLenghOfTimeslot();
        lstLenghOfTimeslot.setLengthOfTimeSlot("Select minutes");
        lstLenghOfTimeslot.setLengthOfTimeSlotId("-1");
        this.timeSlotLengthList.add(lstLenghOfTimeslot);
        timeSlotsLoaded = true;
        if (this.timeSlotLengthList.size() > 1) binding.thirdSpinner.setOnItemSelectedListener(this);
        else binding.thirdSpinner.setEnabled(false);
        ListItemAdapter ad = new ListItemAdapter(context, this.timeSlotLengthList, true);
        binding.thirdSpinner.setAdapter(ad);
        binding.thirdSpinner.setSelection(this.timeSlotLengthList.size() == 1 ? 0 : this.timeSlotLengthList.size() - 1);
        notifyIfLoaded();
    }

    /**
     * Filters the input into the list, appends "Select Location" with id -1, and ends on index 0
     * the way setDoctorList does.
     */
    public final void setLocationList(ArrayList<GetLocationListResponseModel.LocationList> locationList) {
        if (this.locationList == null) this.locationList = new ArrayList<>();
        this.locationList.clear();
        // Skip deleted locations and consecutive duplicates by locationId
        int j = 0;
        for (int i = 0; i < locationList.size(); i++) {
            if (!Boolean.parseBoolean(locationList.get(i).getIsDeleted())) {
                if (i == 0) this.locationList.add(locationList.get(i));
                else if (j != 0) {
                    if (!this.locationList.get(j - 1).getLocationId().equals(locationList.get(i).getLocationId())) {
                        this.locationList.add(locationList.get(i));
                    } else continue;
                } else this.locationList.add(locationList.get(i));
                j++;
            }
        }
        GetLocationListResponseModel.LocationList locationWithDefaultValue = new GetLocationListResponseModel().new LocationList();
        locationWithDefaultValue.setLocation("Select Location");
        locationWithDefaultValue.setLocationId("-1");
        this.locationList.add(locationWithDefaultValue);
        locationsLoaded = true;
        if (this.locationList.size() > 1) binding.secondSpinner.setOnItemSelectedListener(this);
        else binding.secondSpinner.setEnabled(false);
        ListItemAdapter ad = new ListItemAdapter(context, this.locationList, true);
        binding.secondSpinner.setAdapter(ad);
        binding.secondSpinner.setSelection(this.locationList.size() == 1 ? 0 : this.locationList.size() - 1);
        if (this.locationList.size() > 0)
            binding.secondSpinner.setSelection(0);
        // Index 0 is the first kept location, or the placeholder when none were kept.
        locationId = this.locationList.get(0).getLocationId();
        notifyIfLoaded();
    }

    /**
     * Fills the form from a fetched slot. The days go into selectedWeekDays first, so each
     * performClick below finds a day already selected and passes the select check; the clicks then
     * set the day flags and highlight the toggles. Day codes run from 1 for Sunday to 7 for
     * Saturday.
     */
    public final void populateFromTimeSlot(GetTimeSlotByIDResponseModel.Result details) {
        try {
            if (selectedWeekDays == null) {
                selectedWeekDays = new String[7]; // Initialize the array with 7 elements (Sun to Sat)
            }
            for (int i = 0; i < details.getLstWeekDay().size(); i++) {
                String weekDayValue = details.getLstWeekDay().get(i).getWeekDay();
                if (weekDayValue.equals("1")) selectedWeekDays[0] = "Sun";
                else if (weekDayValue.equals("2")) selectedWeekDays[1] = "Mon";
                else if (weekDayValue.equals("3")) selectedWeekDays[2] = "Tues";
                else if (weekDayValue.equals("4")) selectedWeekDays[3] = "Wed";
                else if (weekDayValue.equals("5")) selectedWeekDays[4] = "Thurs";
                else if (weekDayValue.equals("6")) selectedWeekDays[5] = "Fri";
                else if (weekDayValue.equals("7")) selectedWeekDays[6] = "Sat";
            }
            new Gson().toJson(details.getLstWeekDay());
            if (details.getLstWeekDay() != null) {
                for (int i = 0; i < details.getLstWeekDay().size(); i++) {
                    String day = details.getLstWeekDay().get(i).getWeekDay();
                    if (day.equals("1")) binding.firstDetailValue.performClick();
                    else if (day.equals("2")) binding.secondDetailValue.performClick();
                    else if (day.equals("3")) binding.thirdDetailValue.performClick();
                    else if (day.equals("4")) binding.fourthDetailValue.performClick();
                    else if (day.equals("5")) binding.fifthDetailValue.performClick();
                    else if (day.equals("6")) binding.sixthDetailValue.performClick();
                    else if (day.equals("7")) binding.seventhDetailValue.performClick();
                }
            }

            // Times pass through AppUtils.convertTo12HourTime before display, and dates are set as
            // received.
            if (details.getToTime() != null)
                binding.fourthOptionText.setText(AppUtils.convertTo12HourTime(details.getToTime()));
            if (details.getFromTime() != null)
                binding.thirdOptionText.setText(AppUtils.convertTo12HourTime(details.getFromTime()));
            if (details.getFromDate() != null)
                binding.firstOptionText.setText(details.getFromDate());
            if (details.getToDate() != null)
                binding.secondOptionText.setText(details.getToDate());
            if (details.getLocationId() != null) {
                // This loop and the two below stop before the last entry, the placeholder. With no
                // match, the selection set by the list setter stays.
                for (int i = 0; i < locationList.size() - 1; i++) {
                    if (locationList.get(i).getLocationId().equals(details.getLocationId())) {
                        binding.secondSpinner.setSelection(i);
                        break;
                    }
                }
            }
            if (details.getDoctorAssistantId() != null) {
                for (int i = 0; i < doctorList.size() - 1; i++) {
                    if (doctorList.get(i).getDoctorAssistantId().equals(details.getDoctorAssistantId())) {
                        binding.firstSpinner.setSelection(i);
                        break;
                    }
                }
            }
            if (details.getLengthOfTimeSlotId() != null) {
                for (int i = 0; i < timeSlotLengthList.size() - 1; i++) {
                    if (timeSlotLengthList.get(i).getLengthOfTimeSlotId().equals(details.getLengthOfTimeSlotId())) {
                        binding.thirdSpinner.setSelection(i);
                        break;
                    }
                }
            }
            if (details.getMaxNoOfPeople() != null) {
                // Set last, so the watcher this triggers sees the days, times, dates and spinner
                // selections already filled in.
                binding.firstInput.setText(details.getMaxNoOfPeople());
            }
            // The doctor cannot be changed on an existing slot.
            binding.firstSpinner.setEnabled(false);
            LoaderDialog.getInstance().dismiss();
        } catch (Exception e) {
            e.fillInStackTrace();
            LoaderDialog.getInstance().dismiss();
        }
    }

    /**
     * Posts a SlotModel with toTime set to YES on the default EventBus before showing the alert,
     * and goes back when the alert is confirmed.
     */
    public final void showSuccessDialog(String msg) {
        SlotModel slotModel = new SlotModel();
        slotModel.setToTime("YES");
        EventBus.getDefault().post(slotModel);
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), msg, new ConfirmListener() {
            @Override
            public void onPositive() {
                getActivity().onBackPressed();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Constant order gives the ordinals Sun 0 to Sat 6 that the watcher maps to short codes, and
     * the names must match the strings stored in selectedWeekDays.
     */
    enum WeekDay {
        Sun, Mon, Tues, Wed, Thurs, Fri, Sat
    }
}
