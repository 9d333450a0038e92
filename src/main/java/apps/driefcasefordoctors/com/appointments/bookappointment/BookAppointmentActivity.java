/*
 * Screen that books or updates a doctor's appointment for a chosen time slot. init reads the slot,
 * doctor and patient details from the intent, builds the summary text and wires every listener,
 * and then asks AppointmentPresenter for settings that come back through setFeeInfo. The patient
 * is picked in one of three ways: a mobile number or email search, a multi-result dialog that
 * calls back into setPatientDetails, or a PatientCreateEvent posted on EventBus. The confirm
 * button opens a confirmation dialog, and only its completion callback sends addAppointment2. The
 * presenter replies through onAppointmentBooked, showError or showMessage, and these undo the busy
 * state set before sending.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import app.evravo.network.ApiClientProvider;

import R.BaseContract;
import R.CompletionCallback;
import R.ErrorView;

import apps.driefcasefordoctors.com.R;
import databinding.BookAppointmentBinding;


import app.callbacks2.ConfirmListener;

import apps.driefcasefordoctors.com.base.BaseActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.appointments.bookappointment.model.PatientCreateEvent;
import apps.driefcasefordoctors.com.appointments.listappointment.model.AppointmentBookEvent;
import apps.driefcasefordoctors.com.appointments.listappointment.model.EventAppointmentCount;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.DoctorListWrapper;
import apps.driefcasefordoctors.com.dialogs.ConfirmBookAppointmentDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.PatientQueueUserFoundMultipleDialog;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Serves as its own click listener, presenter view, error view and listener for the multi-patient
 * dialog, so presenters and dialogs call straight back into this instance.
 */
public class BookAppointmentActivity extends BaseActivity implements View.OnClickListener, BaseContract, PatientQueueUserFoundMultipleDialog.PataientDetailListener, ErrorView {
    BookAppointmentBinding binding;
    BookAppointmentActivity self;
    private Toolbar toolbar;
    private AppointmentPresenter presenter;
    private BookAppointmentDependencies formListPresenter;
    private DoctorListWrapper doctor;
    /**
     * Sent as the patient id only when the option check box is checked; the unchecked path sends
     * patientId instead.
     */
    private String patientUserId = "";
    /**
     * Filled once in init from the intent bundle and then passed unchanged to the booking request.
     */
    String doctorAssistantId; private String timeSlotId, appointmentDateTime, appointmentSummary;
    private String masterDoctorId;
    private String email;
    private ArrayList subSlotList;
    private String patientId, patientName, patientEmail;
    private int slotCount;
    private ConfirmBookAppointmentDialog confirmDialog = null;
    /**
     * Static, so all instances share one value; init overwrites it each time from the intent.
     */
    private static String appointmentId = "";

    /**
     * Fee flags and amount are written only by setFeeInfo and read by the fee check box listener
     * and by both booking calls.
     */
    private boolean feeShown;
    private boolean feeVisible;
    private boolean allowedForType2;
    private boolean allowedForType3;
    int fee;

    /**
     * Amount and note sent with the booking; setFeeInfo resets amountText to the fee, and
     * unchecking the fee box resets both.
     */
    String amountText = "";
    String amountNote = "";
    // Skips the first change event of the fee check box
    boolean ignoreNextCheck = true;
    ArrayList extraList = new ArrayList();
    static String emptyAppointmentId = "00000000-0000-0000-0000-000000000000";

    public static String getEmptyAppointmentId() {
        return emptyAppointmentId;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_book_appointment;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onPasswordChanged() {

    }

    @Override
    public final void init(ViewDataBinding viewDataBinding) {
        binding = (BookAppointmentBinding) viewDataBinding;
        self = this;
        presenter = new AppointmentPresenter(this);
        formListPresenter = new BookAppointmentDependencies(this, this, this);
        EvraVoDoctorApplication.initAnalytics(this);

        // The toolbar is looked up by view id rather than through the binding; its left action
        // acts as back and its right action is hidden.
        toolbar = findViewById(R.id.top_divider);
        TextView titletxt = toolbar.findViewById(R.id.toolbar_title);
        TextView actionbarlogo = toolbar.findViewById(R.id.toolbar_action_left);
        TextView backbutton = toolbar.findViewById(R.id.toolbar_action_right);
        titletxt.setText(getString(R.string.drawer_appointments));
        actionbarlogo.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        actionbarlogo.setVisibility(View.VISIBLE);
        actionbarlogo.setOnClickListener(v -> onBackPressed());

        backbutton.setVisibility(View.GONE);
        AppUtils2.setupHideKeyboardOnTouch(toolbar, self);
        binding.subtitleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        binding.subtitleText.setOnClickListener(this);
        binding.tertiaryButton.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);

        if (getIntent() != null) {
            // The id counts only if the extra exists and is longer than five characters; for
            // example "AB12" (length 4) falls back to the default id, which means a new booking.
            appointmentId = getIntent().hasExtra("AppointmentId") && getIntent().getStringExtra("AppointmentId").length() > 5 ? getIntent().getStringExtra("AppointmentId") : "00000000-0000-0000-0000-000000000000";
            // If no PatientId extra is given, both patientId and patientUserId get the same fresh
            // random UUID, so neither is ever empty at this point.
            patientId = patientUserId = getIntent().getStringExtra("PatientId") != null ? getIntent().getStringExtra("PatientId") : UUID.randomUUID().toString();
            email = getIntent().getStringExtra("Email");

            Bundle bundle = getIntent().getBundleExtra("bundleDATA");
            // The bundle and its "doctor_assistant" parcelable are read without checks, so a
            // caller must always supply them.
            doctor = bundle.getParcelable("doctor_assistant");
            doctorAssistantId = doctor.getDoctorAssistantId();
            masterDoctorId = doctor.getMasterDoctorId();

            if (doctor != null) {
                binding.statusText.setText(doctor.getFullName());
            }
            timeSlotId = bundle.getString("time_slot_id");
            slotCount = bundle.getInt("noOfSlots");
            subSlotList = bundle.getParcelableArrayList("subslotlist");

            binding.hintText.setText(bundle.getString("clinic_location"));

            // The date is formatted as weekday followed by day-month-year, and this string begins
            // both appointmentSummary and appointmentDateTime.
            String date = AppUtils.formatDate((Date) bundle.getSerializable("appointmentdatetime"), "EEEE, dd-MMM-yyyy");
            String strstarttime = bundle.getString("appintmentstarttime");
            String strendtime = bundle.getString("endTime");
            String strslottime = bundle.getString("apointmentselecttimeslot");

            // Insert a space before the trailing AM/PM marker
            String starttime = strstarttime.substring(0, strstarttime.length() - 2) + " " + strstarttime.substring(strstarttime.length() - 2, strstarttime.length());
            // Each time string must have at least two characters, or substring throws.
            String endtime = strendtime.substring(0, strendtime.length() - 2) + " " + strendtime.substring(strendtime.length() - 2, strendtime.length());
            String slottime = strslottime.substring(0, strslottime.length() - 2) + " " + strslottime.substring(strslottime.length() - 2, strslottime.length());

            // Worked example: a start of "10:30AM" and an end of "11:00AM" give "<date>, 10:30 AM
            // to 11:00 AM"; appointmentDateTime uses only the selected slot time.
            appointmentSummary = date + ", " + starttime.trim() + " to " + endtime.trim();
            appointmentDateTime = date + ", " + slottime;
            binding.noteText.setText(appointmentSummary);

            // Bundle values override the intent's PatientId only when present, so patientUserId
            // keeps the intent value.
            if (bundle.getString("PatientID") != null)
                patientId = bundle.getString("PatientID");
            if (bundle.getString("PatientName") != null) {
                // A "Blank Appointment" patient name is replaced by the word "Name", which also
                // becomes patientName.
                if (bundle.getString("PatientName").trim().equalsIgnoreCase("Blank Appointment"))
                    binding.secondEditText.setText("Name");
                else
                    binding.secondEditText.setText(bundle.getString("PatientName"));
                patientName = binding.secondEditText.getText().toString().trim();
            }
            if (bundle.getString("emailID") != null)
                patientEmail = bundle.getString("emailID");

        }
        // Any id other than the default set above means an existing appointment, so the button
        // text changes to update wording.
        if (!appointmentId.equals("00000000-0000-0000-0000-000000000000"))
            binding.valueText.setText("Update Appointment");

        // Checking the option switches to the remark layout and prefills it from the intent's
        // "Remark" extra if that is non-blank; the confirm handler reads this same box to choose
        // which booking request to send.
        binding.optionCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.detailLayout.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("Remark") != null && !getIntent().getStringExtra("Remark").trim().isEmpty()) {
                    binding.searchEditText.setText(getIntent().getStringExtra("Remark").trim());
                }
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.detailLayout.setVisibility(View.GONE);
            }
        });

        // Returning false lets the default IME "next" handling still move focus after the keyboard
        // is hidden.
        binding.firstEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    AppUtils2.hideKeyboardFromContext(self);
                }
                return false;
            }
        });


        binding.secondaryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first stops a second loader from stacking before the
                        // cancelable one is shown.
                        LoaderDialog.getInstance(formListPresenter.activity).dismiss();
                        LoaderDialog.getInstance(formListPresenter.activity).showcancelable();
                        // The form-list request is only sent when a network is present;
                        // DoctorFormListCallback gets formListPresenter to handle the reply.
                        if (NetworkUtils.isNetworkConnected()) {
                            DoctorFormListRequest request = new DoctorFormListRequest();
                            request.setCommandType("get_doctor_form_list");
                            request.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                            Call<String> doctorFormList = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getDoctorFormList(request);
                            new Gson().toJson(request);
                            doctorFormList.enqueue(new DoctorFormListCallback(formListPresenter));
                        }
                    }
                }
        );

        binding.agreeCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {

            // Returns before any fee logic, so the first toggle after init opens no dialog unless
            // setFeeInfo has already cleared the flag.
            if (ignoreNextCheck) {
                ignoreNextCheck = false;
                return;
            }

            // Role "2" needs allowedForType2, role "3" needs allowedForType3, and any other role
            // needs only feeShown; in every case nothing happens unless the fee is shown.
            if (EvraVoDoctorApplication.getRole().equals("2")) {
                if (feeShown) {
                    if (allowedForType2) {
                        showFeeDialog(b);
                    }
                }
            } else if (EvraVoDoctorApplication.getRole().equals("3")) {
                if (feeShown) {
                    if (allowedForType3) {
                        showFeeDialog(b);
                    }
                }
            } else {
                if (feeShown) {
                    showFeeDialog(b);
                }
            }
        });
        // Runs last so all views and listeners exist before the reply reaches setFeeInfo.
        presenter.getTeleconsultingSetting2(doctorAssistantId);
    }

    /**
     * The alert shows the server message; only the positive button posts the count refresh and
     * booked-date events, sets RESULT_OK and closes, while the negative button leaves the screen
     * open.
     */
    public final void onAppointmentBooked(String appointmentDate, String message) {
        LoaderDialog.getInstance(this).dismiss();
        binding.progressBar.setVisibility(View.GONE);
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, message, new ConfirmListener() {
            @Override
            public void onPositive() {
                EventBus.getDefault().post(new EventAppointmentCount());
                AppointmentBookEvent event = new AppointmentBookEvent();
                event.setAppontdate(appointmentDate);
                EventBus.getDefault().post(event);
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onNegative() {
            }
        });
    }

    /**
     * Checking opens a fee dialog prefilled with the current amountText, and its buttons are
     * handled by AmountClearListener and AmountConfirmListener; unchecking restores the fee, for
     * example a fee of 500 gives amountText "500", an empty note and the label "(500 Rs.)".
     */
    public final void showFeeDialog(boolean b) {
        if (b) {
            Dialog d = new Dialog(self);
            d.setContentView(R.layout.payment_amount_dialog);
            EditText amount = d.findViewById(R.id.payment_amount_input);
            EditText note = d.findViewById(R.id.payment_note_input);
            Button cancel = d.findViewById(R.id.save_button_3);
            Button suggest = d.findViewById(R.id.suggest_button);

            amount.setText(amountText);

            cancel.setOnClickListener(new AmountClearListener(this,amount,d));
            suggest.setOnClickListener(new AmountConfirmListener(this, amount, note, d));

            d.show();
        } else {
            amountText = "" + fee;
            amountNote = "";
            binding.labelText.setText("(" + fee + " Rs.)");
        }
    }

    /**
     * Note the order: the third argument is the role-3 permission and the fourth is the role-2
     * permission.
     */
    public final void setFeeInfo(boolean visible, boolean shown, boolean three, boolean two, int amount) {
        this.feeVisible = visible;
        this.feeShown = shown;
        this.allowedForType3 = three;
        this.allowedForType2 = two;
        this.fee = amount;

        // amountText is reset to the fee on every call, discarding any amount entered earlier.
        amountText = "" + fee;

        if (!feeVisible) {
            binding.actionLayout.setVisibility(View.GONE);
        } else {
            binding.actionLayout.setVisibility(View.VISIBLE);
            // With the fee row visible, the next check box change is handled at once instead of
            // being skipped.
            ignoreNextCheck = false;
        }
        if (feeShown) {
            // Label format here is " (Rs. 500)" for a fee of 500, which differs from the format
            // used after unchecking.
            binding.labelText.setText(" (Rs. " + fee + ")");
        }
    }

    @Override
    public final void showError(String msg) {
        binding.progressBar.setVisibility(View.GONE);
        binding.primaryButton.setEnabled(true);
        LoaderDialog.getInstance(this).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, msg);
    }

    @Override
    public final void showMessage(int resId) {
        binding.progressBar.setVisibility(View.GONE);
        binding.primaryButton.setEnabled(true);
        LoaderDialog.getInstance(this).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(resId));
    }

    @Override
    public final void onBackPressed() {
        AppUtils2.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case R.id.second_text_view_4:
                onBackPressed();
                break;
            // Validation chain: digit-only input must match the mobile pattern and be exactly 10
            // characters once trimmed; input containing "@" must be a valid email; anything else
            // is searched as typed.
            case R.id.done_button: {
                AppUtils2.hideKeyboard(this);
                if (!TextUtils.isEmpty(binding.firstEditText.getText())) {
                    if (TextUtils.isDigitsOnly(binding.firstEditText.getText().toString().trim())) {
                        // The pattern is tested on the untrimmed text and allows spaces around the
                        // number; "+91" forms never reach it, because isDigitsOnly rejects "+".
                        if (binding.firstEditText.getText().toString().matches("(?:\\s+|)((0|(?:(\\+|)91))(?:\\s|-)*(?:(?:\\d(?:\\s|-)*\\d{9})|(?:\\d{2}(?:\\s|-)*\\d{8})|(?:\\d{3}(?:\\s|-)*\\d{7}))|\\d{10})(?:\\s+|)")) {
                            // Example: "09876543210" matches the pattern through its leading 0 but
                            // is 11 characters long, so it is rejected; "9876543210" is searched.
                            if (binding.firstEditText.getText().toString().trim().length() == 10) {
                                presenter.searchPatient(doctorAssistantId, masterDoctorId, binding.firstEditText.getText().toString().trim());
                            } else {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.enter_valid_mobile_number));
                            }
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.enter_valid_mobile_number));
                        }
                    } else if (binding.firstEditText.getText().toString().trim().indexOf("@") != -1) {
                        if (AppUtils.isValidEmail(binding.firstEditText.getText().toString().trim())) {

                            presenter.searchPatient(doctorAssistantId, masterDoctorId, binding.firstEditText.getText().toString().trim());
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.enter_valid_email));
                        }
                    } else {
                        presenter.searchPatient(doctorAssistantId, masterDoctorId, binding.firstEditText.getText().toString().trim());
                    }
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(self, getString(R.string.enter_search_text));
                }
                break;
            }
            case R.id.first_button_3: {
                // Checked option: books with a remark and patientUserId and sends the flag true,
                // without needing a selected patient.
                if (binding.optionCheckBox.isChecked()) {
                    String msg = " Appointment on \n" + appointmentSummary + "\n for " + doctor.getFullName() + " at " + binding.hintText.getText().toString() + " Clinic?";
                    confirmDialog = new ConfirmBookAppointmentDialog(self, new CompletionCallback() {
                        @Override
                        public void onComplete() {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // Disabling the button before the request blocks duplicate bookings
                            // until a reply re-enables it or closes the screen.
                            binding.primaryButton.setEnabled(false);
                            presenter.addAppointment2(appointmentId,
                                    doctor.getDoctorAssistantId(), patientUserId, appointmentSummary,
                                    timeSlotId, slotCount, subSlotList, appointmentDateTime,
                                    true, binding.searchEditText.getText().toString().trim(), binding.agreeCheckBox.isChecked(),
                                    amountText, amountNote, feeShown);

                            confirmDialog.dismissDialog();
                        }
                    }, msg);
                    confirmDialog.openDialog();
                } else {

                    // Unchecked option needs a patient id and a non-empty name field; a missing
                    // patientEmail falls back to the intent email or to "", so trim() has a value.
                    if (patientId != null && !TextUtils.isEmpty(binding.secondEditText.getText())) {
                        if (patientEmail == null) {
                            patientEmail = email != null ? email : "";
                        }
                        String msg = patientName + " (" + patientEmail.trim() + ") on \n" + appointmentSummary + "\n for " + doctor.getFullName() + " at " + binding.hintText.getText().toString() + " Clinic?";
                        confirmDialog = new ConfirmBookAppointmentDialog(self, new CompletionCallback() {
                            @Override
                            public void onComplete() {
                                binding.progressBar.setVisibility(View.VISIBLE);
                                binding.primaryButton.setEnabled(false);
                                // Same request as the checked branch, but with patientId, the flag
                                // false and an empty remark.
                                presenter.addAppointment2(appointmentId,
                                        doctor.getDoctorAssistantId(), patientId, appointmentSummary,
                                        timeSlotId, slotCount, subSlotList, appointmentDateTime,
                                        false, "", binding.agreeCheckBox.isChecked(),
                                        amountText, amountNote, feeShown);
                                confirmDialog.dismissDialog();
                            }
                        }, msg);
                        confirmDialog.openDialog();
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please fill all details");
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Runs on the main thread because it writes to views; it replaces the selected patient with
     * the one in the event and clears the search box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatientCreateEvent(PatientCreateEvent updateEvent) {
        // Initial and first name are joined with no separator, and a single space goes before the
        // last name.
        patientName = updateEvent.getmInitial() + updateEvent.getmFirstName() + " " + updateEvent.getmLastName();
        binding.secondEditText.setText(patientName);
        binding.firstEditText.getText().clear();
        patientId = updateEvent.getmPatientModel().getResult().getPatientId();
        patientEmail = updateEvent.getmEmail();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Flattens the search result into one list for the dialog: each master is copied into a
     * MemberList marked as master, followed by its members and then a dummy entry holding the
     * member count. For example, masters A and B where A has two members give [A, a1, a2,
     * dummy(2), B, dummy(0)].
     */
    public final void showMultipleUsersDialog(PatientSearchResponseModel patientSearchResponseModel) {
        ArrayList mArray = new ArrayList();
        for (int i = 0; i < patientSearchResponseModel.getResult().getMasterList().size(); i++) {
            String mainid = patientSearchResponseModel.getResult().getMasterList().get(i).getUserMemberId();
            String mainemail = patientSearchResponseModel.getResult().getMasterList().get(i).getEmail();
            String mainmb = patientSearchResponseModel.getResult().getMasterList().get(i).getMobileNumber();
            // master
            PatientSearchResponseModel.MemberList mParentPatientModel = new PatientSearchResponseModel.MemberList();
            mParentPatientModel.setFirstName(patientSearchResponseModel.getResult().getMasterList().get(i).getFirstName());
            mParentPatientModel.setLastName(patientSearchResponseModel.getResult().getMasterList().get(i).getLastName());
            mParentPatientModel.setEmail(patientSearchResponseModel.getResult().getMasterList().get(i).getEmail());
            mParentPatientModel.setBirthDate(patientSearchResponseModel.getResult().getMasterList().get(i).getBirthDate());
            mParentPatientModel.setBloodGroup(patientSearchResponseModel.getResult().getMasterList().get(i).getBloodGroup());
            mParentPatientModel.setCTGender(patientSearchResponseModel.getResult().getMasterList().get(i).getCTGender());
            mParentPatientModel.setMobileNumber(patientSearchResponseModel.getResult().getMasterList().get(i).getMobileNumber());
            mParentPatientModel.setPatientProfile(patientSearchResponseModel.getResult().getMasterList().get(i).getPatientProfile());
            mParentPatientModel.setUserMemberId(patientSearchResponseModel.getResult().getMasterList().get(i).getUserMemberId());
            mParentPatientModel.setMemberOfUserId(patientSearchResponseModel.getResult().getMasterList().get(i).getMemberOfUserId());
            mParentPatientModel.setPatient(patientSearchResponseModel.getResult().getMasterList().get(i).getIsPatient());
            mParentPatientModel.setPatientId(patientSearchResponseModel.getResult().getMasterList().get(i).getPatientId());
            mParentPatientModel.setPatientProfile(patientSearchResponseModel.getResult().getMasterList().get(i).getPatientProfile());
            mParentPatientModel.setIntegrated(patientSearchResponseModel.getResult().getMasterList().get(i).getIsIntegrated());
            mParentPatientModel.setMaster(true);
            mArray.add(mParentPatientModel);
            // Members of master
            ArrayList childarray = new ArrayList();
            for (int j = 0; j < patientSearchResponseModel.getResult().getMemberList().size(); j++) {
                // Members are matched to a master by memberOfUserId; members matching no master
                // are left out of the list.
                if (mainid.equals(patientSearchResponseModel.getResult().getMemberList().get(j).getMemberOfUserId())) {
                    // Writes the master's email and mobile onto the member objects in the response
                    // itself, not onto copies.
                    patientSearchResponseModel.getResult().getMemberList().get(j).setMasterEmail(mainemail);
                    patientSearchResponseModel.getResult().getMemberList().get(j).setMasterMBNumber(mainmb);
                    childarray.add(patientSearchResponseModel.getResult().getMemberList().get(j));
                }
            }
            // Dummy entry closing the family group of this master
            PatientSearchResponseModel.MemberList mnewDummyPatientModel = new PatientSearchResponseModel.MemberList();
            mnewDummyPatientModel.setDummy(true);
            mnewDummyPatientModel.setMemberOfUserId(mainid);
            mnewDummyPatientModel.setMasterEmail(mainemail);
            mnewDummyPatientModel.setMasterMBNumber(mainmb);
            mnewDummyPatientModel.setFamilymemberCount(childarray.size());
            childarray.add(mnewDummyPatientModel);
            mArray.addAll(childarray);
        }

        boolean mobileList = false, emailList = false;
        String mobileNo = "", emailId = "";

        // Repeats the search validation to tell the dialog whether the query was a mobile number
        // or an email; any other text leaves both flags false and both values empty.
        if (TextUtils.isDigitsOnly(binding.firstEditText.getText().toString().trim())) {
            if (binding.firstEditText.getText().toString().matches("(?:\\s+|)((0|(?:(\\+|)91))(?:\\s|-)*(?:(?:\\d(?:\\s|-)*\\d{9})|(?:\\d{2}(?:\\s|-)*\\d{8})|(?:\\d{3}(?:\\s|-)*\\d{7}))|\\d{10})(?:\\s+|)")) {
                if (binding.firstEditText.getText().toString().trim().length() == 10) {
                    emailList = false;
                    mobileList = true;
                    mobileNo = binding.firstEditText.getText().toString().trim();
                }
            }
        } else {
            if (AppUtils.isValidEmail(binding.firstEditText.getText().toString().trim())) {
                mobileList = false;
                emailList = true;
                emailId = binding.firstEditText.getText().toString().trim();
            }
        }
        PatientQueueUserFoundMultipleDialog patientQueueUserFoundMultipleDialog = new PatientQueueUserFoundMultipleDialog(self, self, mArray, patientSearchResponseModel.getMessage());

        patientQueueUserFoundMultipleDialog.setIsOpenFromAppoitment(true);
        patientQueueUserFoundMultipleDialog.setIsEmailId(emailList);
        patientQueueUserFoundMultipleDialog.setEmailid(emailId);
        patientQueueUserFoundMultipleDialog.setIsMobileNo(mobileList);
        patientQueueUserFoundMultipleDialog.setMobileNo(mobileNo);
        patientQueueUserFoundMultipleDialog.openDialog();
    }

    @Override
    public final void setPatientDetails(PatientSearchResponseModel.MemberList mResultMaster, boolean isToAddMember, boolean isPatientQueue) {
        // A null selection is ignored; a record that is already a patient fills the fields here,
        // and any other record opens the add-patient screen instead.
        if (mResultMaster != null) {
            if (mResultMaster.isPatient()) {
                patientId = mResultMaster.getPatientId();
                patientEmail = mResultMaster.getEmail();
                // Gender code 1 gives "Mr. ", 2 gives "Ms. ", and any other number gives no title;
                // the code must be numeric text, or Integer.valueOf throws.
                patientName = ((Integer.valueOf(mResultMaster.getCTGender()) == 1) ? "Mr. " : (Integer.valueOf(mResultMaster.getCTGender()) == 2) ? "Ms. " : "") + mResultMaster.getFirstName() + " " + mResultMaster.getLastName();
                binding.secondEditText.setText(patientName);
                binding.firstEditText.getText().clear();
            } else {
                Intent intentAddMember = new Intent(self, AddEditPatientActivity.class);
                intentAddMember.putExtra("pateintuserfound", mResultMaster);
                intentAddMember.putExtra("isToAddMember", isToAddMember);
                intentAddMember.putExtra("isAddedPatientQueue", false);
                intentAddMember.putExtra("seletedDoctorAssisId", doctorAssistantId);
                // Sends the current search text so the add-patient screen can use it; nothing on
                // this screen changes until a PatientCreateEvent arrives.
                intentAddMember.putExtra("appointmentEmail", binding.firstEditText.getText().toString().trim());
                intentAddMember.putExtra("intent_is_from_appointment", true);
                startActivity(intentAddMember);
            }
        }
    }
}
