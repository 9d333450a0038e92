/*
 * Runs the patient queue screen for the current clinic location: it lists the doctors in a
 * horizontal row, shows the selected doctor's queue in a swipe list, and turns row swipes, row
 * buttons, the search field and the toolbar into screens, dialogs and presenter calls. Loading is
 * handed to a PatientQueuePresenterImpl built on this fragment, and the overridden view methods
 * take the results. Fields such as pendingDoctorSelection, prescriptionRequested and
 * selectedDoctorId carry state from a tap to the later callback that acts on it. Each queue load
 * also re-attaches the search watcher after five seconds and may raise a password or mobile
 * verification prompt.
 */
package patientqueue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.agora.videochat.VideoChatViewActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import androidx.core.app.SwipeCallback;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.dashboard.model.AssignDoctorToPatientRequest;
import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientQueueModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.dialogs.ConfirmClearQueueDialog;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.PatientQueueUserFoundMultipleDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.dialogs.WorkLocationDialog;
import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.documentupload.DocumentUpload;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.login.model.MobileLoginResonseModel;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import apps.driefcasefordoctors.com.verificationcode.model.VerificationResendRequestModel;

import app.adapter.DoctorListAdapter;
import app.adapter.LocationAdapter;
import app.adapter.PatientQueueAdapter;
import app.ui.MiscUtilsKt;
import app.util.MiscUtils;
import app.callbacks2.ConfirmListener;
import app.callbacks2.PatientClickListener;
import app.databinding.BaseListBinding;
import R.ResponseHelper;
import app.evravo.network.ApiClientProvider;
import adapters.DoctorSpinnerAdapter;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.DateUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Call;

public class PatientQueueFragment extends BaseBindingFragment implements PatientClickListener, PatientQueueView,
        View.OnClickListener,PatientQueueUserFoundMultipleDialog.PataientDetailListener, SwipeRefreshLayout.OnRefreshListener ,
        PatientListItemListener {
    /**
     * Id of the doctor whose queue is shown. It stays null until onDoctorListLoaded or
     * refreshSelectedDoctor sets it, and the search icon path refuses to search while it is null.
     */
    public String selectedDoctorId = null;
    public String selectedDoctorName = null;
    PatientQueueAdapter patientQueueAdapter;
    /**
     * Index into the doctor list of the doctor to show. onDoctorListLoaded reads it whenever the
     * list has more than one entry, so it must stay below that list's size; refreshSelectedDoctor
     * moves it to the tapped position.
     */
    int selectedDoctorIndex = 0;
    /**
     * Position of the doctor tapped in the horizontal row, held until refreshSelectedDoctor reads
     * it.
     */
    private int selectedPosition;
    private DoctorListAdapter doctorAdapter;
    /**
     * Patient whose prescription opens once the permission result arrives; set only by the note
     * button.
     */
    private String selectedPatientId;
    /**
     * True from a tap on a doctor until refreshSelectedDoctor switches the queue to that doctor.
     * While false, refreshSelectedDoctor reloads the doctor list instead.
     */
    private boolean pendingDoctorSelection = false;
    /**
     * Set only by the note button and read by onPermissionsLoaded. Every other row button clears
     * it, so a permission result that arrives after another tap opens nothing.
     */
    boolean prescriptionRequested = false;
    /**
     * Filled by setLoginInfo and compared, trimmed and lower-cased, with "false"; only that value
     * enables the mobile verification prompt and the OTP dialog.
     */
    private String mobileVerifiedStatus = "";

    String mobileNumber = "";

    /**
     * Compared with the numeric role; the verification prompts appear only when the two match.
     */
    int storedUserId = 0;
    private TextView toolbarLeftView;
    TextView locationText;
    private TextView toolbarExtraView;
    String userId;
    BaseListBinding binding;
    /**
     * Static, so it is shared by every instance; init fills it from
     * WorkLocationDialog.getAllLocationList only when the user is logged out.
     */
    public static int locationCount;


    /**
     * Opens the work location dialog and then registers a ReloadFragmentListener built on the
     * given fragment. It is static and takes the fragment as an argument, so both toolbar views
     * share the same lambda body.
     */
    static void showWorkLocationDialog(PatientQueueFragment patientQueueFragment) {
        WorkLocationDialog workLocationDialog = new WorkLocationDialog(patientQueueFragment.getActivity(), 1);
        workLocationDialog.openDialog();
        workLocationDialog.setCustomAlertDialogListener(new ReloadFragmentListener(patientQueueFragment));


    }



    /**
     * Created when the fragment object is constructed, before init binds any view, with this
     * fragment as its view.
     */
    PatientQueuePresenterImpl presenter = new PatientQueuePresenterImpl(this);

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_patient_queue;
    }

    Dialog mobileVerifyDialog;

    @Override
    public void init(ViewDataBinding viewBinding) {
        // binding, toolbarLeftView and locationText are assigned only here, and onResume and the
        // callbacks use them, so init must run before any of those.
        binding = (BaseListBinding) viewBinding;
        EvraVoDoctorApplication.initAnalytics(getActivity());

        doctorAdapter = new DoctorListAdapter(getActivity());

        // Doctors are laid out side by side in one horizontal, non-reversed row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        userId = EvraVoDoctorApplication.getClinicLocationId();
        AppUtils.quitHandlerThread();
        if (getArguments() != null) {
            getArguments().getBoolean("askUserToCreateHFR", false);
        }
        binding.recyclerView.setAdapter(doctorAdapter);

        // A doctor tap does not load a queue directly. It records the position, flags a pending
        // selection and calls the presenter's login: mobile login when a location is stored and
        // the login type is "mobile", plain login otherwise. refreshSelectedDoctor later consumes
        // the flag.
        doctorAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pendingDoctorSelection = true;
                selectedPosition = position;
                if (!EvraVoDoctorApplication.getClinicLocationId().equalsIgnoreCase("") && EvraVoDoctorApplication.getUserLoginWith().trim().equals("mobile")) {
                    String loginMobile = EvraVoDoctorApplication.getMobileNumber();
                    presenter.loginWithMobile(getContext(), loginMobile);


                } else {
                    presenter.login();
                }

            }
        });



        // Opens the add-patient screen and hands it the search text. Digits only are sent as the
        // mobile number and anything else as the email. TextUtils.isDigitsOnly returns true for an
        // empty string, so an empty field is sent as an empty mobile number. The selected doctor
        // is passed along with it.
        binding.countText.setOnClickListener(view -> {
            EvraVoDoctorApplication.setPatientRequest(null);
            Intent intent = new Intent(getActivity(), AddEditPatientActivity.class);
            if (TextUtils.isDigitsOnly(binding.searchField.getText().toString().trim())) {
                String mobileNumber = binding.searchField.getText().toString().trim();
                intent.putExtra("mbNumber", mobileNumber);
            } else {
                intent.putExtra("appointmentEmail", binding.searchField.getText().toString().trim());
            }

            intent.putExtra("seletedDoctorAssisId", selectedDoctorId);
            intent.putExtra("isAddedPatientQueue", true);
            startActivity(intent);
        });

        // When logged in, locations are fetched for the doctor. When logged out, only the static
        // count is taken from the dialog's stored list.
        if (!EvraVoDoctorApplication.isLoggedOut()) {
            presenter.fetchLocations(EvraVoDoctorApplication.getDoctorId());
        } else {
            locationCount= WorkLocationDialog.getAllLocationList();
        }

        patientQueueAdapter = new PatientQueueAdapter(getActivity(), this, this);
        binding.swipeListView.setAdapter(patientQueueAdapter);

        // Casts the host to NavigationActivity. The toolbar views belong to the host rather than
        // to this layout, which is why onResume shows them again.
        View toolBarViewHolder = ((NavigationActivity) getActivity()).getToolbar();
        binding.footerText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());


        TextView title = toolBarViewHolder.findViewById(R.id.headerText);

        toolbarLeftView = toolBarViewHolder.findViewById(R.id.leftIcon);
        locationText = toolBarViewHolder.findViewById(R.id.location);

        title.setText(getActivity().getResources().getString(R.string.patient_dashboard_title));
        toolbarLeftView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        locationText.setText(EvraVoDoctorApplication.getClinicLocation());
        toolbarLeftView.setVisibility(View.VISIBLE);
        locationText.setVisibility(View.VISIBLE);
        // Both the left icon and the location text open the same work location dialog.
        toolbarLeftView.setOnClickListener(view -> PatientQueueFragment.showWorkLocationDialog(PatientQueueFragment.this));
        locationText.setOnClickListener(view -> PatientQueueFragment.showWorkLocationDialog(PatientQueueFragment.this));

        toolbarExtraView = toolBarViewHolder.findViewById(R.id.toolbarExtra);

        binding.iconView.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.swipeListView.closeOpenedItems();
        // Of these callbacks only onStartOpen, onSwipeStarted and onSwipeEnded do anything; the rest are left empty.
        binding.swipeListView.setSwipeCallback(new SwipeCallback() {
            // Shared by onSwipeStarted and onSwipeEnded to turn the refresh layout off and back on.
            private void changeHender(boolean enabled) {
                binding.refreshLayout.setEnabled(enabled);
            }

            @Override
            public int getSwipeType(int state) {
                return 3;
            }

            @Override
            public void onStartClose() {

            }

            @Override
            public void onChoiceStarted() {

            }

            @Override
            public void onChoiceEnded() {
            }

            @Override
            public void onItemsChanged() {
            }

            @Override
            public void onOffsetChanged() {


            }

            @Override
            public void onSwipeCompleted() {

            }

            // Runs when a row starts to open by swipe, and only for a position the adapter has a
            // patient for. A dummy patient opens the appointment editor by its queue id. A real
            // patient opens the patient info screen with "first last" as the name and the ABHA
            // address, or "" when it is null, and the patient id is stored app-wide.
            @Override
            public void onStartOpen(int position) {
                if (patientQueueAdapter != null) {
                    if (patientQueueAdapter.getPatient(position) != null) {
                        if (patientQueueAdapter.getPatient(position).isDummyPatient()) {
                            presenter.openAppointmentForEdit(patientQueueAdapter.getPatient(position).getQueueId());
                        } else {
                            Intent intent = new Intent(getActivity(), PatientInfoActivity.class);
                            intent.putExtra("PatientName", patientQueueAdapter.getPatient(position).getFirstName() + " " + patientQueueAdapter.getPatient(position).getLastName());

                            intent.putExtra("abha_address", patientQueueAdapter.getPatient(position).getABHAAddress()!=null?patientQueueAdapter.getPatient(position).getABHAAddress():"");

                            startActivity(intent);

                            patientQueueAdapter.getPatient(position).getABHAAddress();

                            EvraVoDoctorApplication.setPatientId(patientQueueAdapter.getPatient(position).getPatientId());

                        }

                    }
                }

            }

            // Pull-to-refresh is turned off while a row is swiped and turned back on afterwards,
            // so the swipe gesture is not also taken as a refresh.
            @Override
            public void onSwipeStarted() {
                changeHender(false);

            }

            @Override
            public void onSwipeEnded() {
                changeHender(true);

            }
        });

        binding.contentLayout.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), VideoChatViewActivity.class));
        });
        // Giving the header layout a click listener makes it clickable, so taps on it are consumed
        // by the layout and go no further.
        binding.headerLayout.setOnClickListener(new NoOpClickListener());

        // Keeps locationId in step with the location spinner. showAssignDoctorLayout replaces
        // locationList and the spinner's adapter together, so index i matches; choosing the
        // placeholder sets locationId to "0".
        binding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                locationId = locationList.get(i).getLocationId();
                String clinicLocationId = locationId;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // When the session flag is set, each init asks the yes/no question shown in the dialog,
        // and AddLocationDialogListener handles the answer.
        if (EvraVoDoctorApplication.isSessionFlag()) {
            AddLocationDialogListener addLocationDialogListener = new AddLocationDialogListener(this);
            Context context = getContext();
            new YesNoDialog(context, addLocationDialogListener, "Do you want to create HFR?").openDialog();
        }


    }

    @Override
    public void onRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // With no clinic location there is nothing to load, so the spinner shows and is hidden
        // after 500 ms. With a location, the selected doctor's queue reloads and the spinner stays
        // until showPatientQueue or showErrorAlert stops it.
        if (!EvraVoDoctorApplication.getClinicLocationId().equalsIgnoreCase("")) {
            presenter.loadPatientQueue(selectedDoctorId);
            binding.refreshLayout.setRefreshing(true);
        } else {
            binding.refreshLayout.setRefreshing(true);
            new Handler().postDelayed(() -> binding.refreshLayout.setRefreshing(false), 500L);
        }
    }

    /**
     * Handles the two views init registered this fragment for: the footer text and the search
     * icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.footerText:
                // A hidden list means no queue is on screen, so clearing is refused. Otherwise the
                // clear runs only on the dialog's positive answer, for the stored location and the
                // selected doctor.
                if (binding.swipeListView.getVisibility() == View.GONE) {
                    showErrorAlert(getString(R.string.select_doctor_error));
                } else {
                    new ConfirmClearQueueDialog(getActivity(), "Clear Queue",
                            getResources().getString(R.string.confirm_clear_queue, selectedDoctorName),
                            "Cleared Successfully", "Yes", "No",
                            new ConfirmListener() {
                                @Override
                                public void onPositive() {
                                    presenter.deleteAllPatientQueue(EvraVoDoctorApplication.getClinicLocationId(), selectedDoctorId);
                                }

                                @Override
                                public void onNegative() {
                                }
                            }).openDialog();
                }

                break;
            case R.id.icon:
                // Digit-only text and other text pass the same checks: a doctor must be selected
                // and the field must not be empty. The field loses focus and the keyboard is
                // hidden before either check.
                boolean b = TextUtils.isDigitsOnly(binding.searchField.getText().toString().trim());
                binding.searchField.clearFocus();
                AppUtils2.hideKeyboard(getActivity());
                if (!b) {
                    if (selectedDoctorId == null) {
                        showErrorAlert(getString(R.string.select_doctor_error));
                    } else {
                        if (!MiscUtils.isTextEmpty(binding.searchField)) {
                            presenter.searchPatient(ResponseHelper.trimmedText(binding.searchField), selectedDoctorId);
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.no_empty));
                        }
                    }
                } else {
                    if (selectedDoctorId == null) {
                        showErrorAlert(getString(R.string.select_doctor_error));
                    } else {
                        if (!MiscUtils.isTextEmpty(binding.searchField)) {


                            presenter.searchPatient(ResponseHelper.trimmedText(binding.searchField), selectedDoctorId);
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.no_empty));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns without doing anything when the fragment has no context. It also stops a running
     * refresh spinner, so a failed load does not leave it spinning.
     */
    public void showErrorAlert(String message) {
        if (getContext() == null)
            return;
        EvraVoDoctorApplication.initAnalytics(getContext());
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), message);
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Asks the user to confirm logout; LogoutDialogListener, holding this fragment, takes the
     * answer.
     */
    public void showConfirmAlert() {
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.confirm_logout),
                new LogoutDialogListener(this));
    }

    public void showToolbarViews() {
        toolbarLeftView.setVisibility(View.VISIBLE);
        locationText.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the permission result that the note button asked for. The loader is always
     * dismissed, but the rest runs only when prescriptionRequested is set, and the flag is cleared
     * first so one result opens at most one screen. A permission named exactly "All" opens the
     * prescription for selectedPatientId; any other result shows a toast.
     */
    public void onPermissionsLoaded(ArrayList<PermissionModel> permissions) {
        LoaderDialog.getInstance(getActivity()).dismiss();
        if (prescriptionRequested) {
            boolean hasFullAccess = false;
            prescriptionRequested = false;
            for (PermissionModel permission : permissions) {
                if ("All".equals(permission.getPermissionName())) {
                    hasFullAccess = true;
                    break;
                }
            }
            if (hasFullAccess) {
                Intent intent = new Intent(getActivity(), PrescriptionActivity.class);
                intent.putExtra("patientId", selectedPatientId);
                startActivity(intent);
                return;
            }
            AppUtils2.showToast("You don't have access to create Prescription", getActivity());
        }
    }

    /**
     * clickType is the id of the view tapped inside the row at position. Every branch except
     * note_layout and default clears prescriptionRequested.
     */
    @Override
    public void onItemClickListner(int position, int clickType) {
        switch (clickType) {
            // Tapping the name opens the row's swipe actions rather than acting on the patient.
            case R.id.txt_pat_name_content:
                binding.swipeListView.openItem(position);
                prescriptionRequested = false;
                break;
            // Opens the appointment screen for this patient with its id, email, mobile and full
            // name, marked as coming from the queue.
            case R.id.details_layout:
                binding.swipeListView.closeItem(position);
                ResponsePatientQueueModel.PatientQueueListWrapper.PatientList data = patientQueueAdapter.getPatient(position);
                Intent intent = new Intent(getActivity(), RecyclerAppointmentActivity.class);
                intent.putExtra("PatientID", data.getPatientId());
                intent.putExtra("emailID", data.getEmail());
                intent.putExtra("mbNumber", data.getMobileNumber());
                intent.putExtra("PatientName", data.getFirstName() + " " + data.getLastName());
                intent.putExtra("fromPQ", true);
                startActivity(intent);
                prescriptionRequested = false;
                break;
            case R.id.note_layout:
                // Opens the prescription only after the permissions have been checked
                prescriptionRequested = true;
                binding.swipeListView.closeItem(position);
                selectedPatientId = patientQueueAdapter.getPatient(position).getPatientId();
                presenter.loadPermissions();
                break;
            // Asks for confirmation before removing the entry. DeletePatientListener keeps the
            // patient and its position for when the user confirms.
            case R.id.chat_layout:
                binding.swipeListView.closeItem(position);
                ResponsePatientQueueModel.PatientQueueListWrapper.PatientList sectionItems = patientQueueAdapter.getPatient(position);
                DeletePatientListener deletePatientListener = new DeletePatientListener(this, sectionItems, position);
                new DeleteConfirmationDialog(getActivity(),
                        deletePatientListener, getString(R.string.delete_patient_queue_msg)).openDialog();

                prescriptionRequested = false;
                break;
            // Opens the prescription screen directly, without the permission check the note button
            // makes.
            case R.id.report_layout:
                binding.swipeListView.closeItem(position);
                Intent prscIntent = new Intent(getActivity(), PrescriptionActivity.class);
                prscIntent.putExtra("patientId", patientQueueAdapter.getPatient(position).getPatientId());
                startActivity(prscIntent);
                prescriptionRequested = false;
                break;
            case R.id.record_layout:
                binding.swipeListView.closeItem(position);
                Intent uploadIntent = new Intent(getActivity(), DocumentUpload.class);
                uploadIntent.putExtra("seletedDocAssisId", selectedDoctorId);
                uploadIntent.putExtra("docAssisName", selectedDoctorName);
                uploadIntent.putExtra("patientId", patientQueueAdapter.getPatient(position).getPatientId());
                String abhaNumber = patientQueueAdapter.getPatient(position).getABHAAddress();
                AppUtils.logToStream("PatientQueueFragment: abhaAddress: " + abhaNumber, patientQueueAdapter.getPatient(position).getPatientId());

                // The ABHA address is passed only when it is non-blank and not "NA" in any case.
                // For example " na " is trimmed and upper-cased to "NA" and left out; the value is
                // logged either way.
                if (abhaNumber != null && abhaNumber.trim().length() > 0 && !abhaNumber.trim().toUpperCase().equals("NA")) {
                    uploadIntent.putExtra("abha_address", patientQueueAdapter.getPatient(position).getABHAAddress());
                }
                startActivity(uploadIntent);
                prescriptionRequested = false;
                break;

            // Only closes the row.
            case R.id.call_layout:
                binding.swipeListView.closeItem(position);
                prescriptionRequested = false;
                break;
            default:
                break;
        }
    }



    /**
     * The local database entry is deleted before the adapter removes the row, because after
     * removal position would point at the next patient. When the list becomes empty, the empty
     * container replaces it.
     */
    public void removePatientFromQueue(int position) {

        MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        messagesDataSource.deletePatientQueue(patientQueueAdapter.getPatient(position));
        patientQueueAdapter.removePatient(position);
        if (patientQueueAdapter.getCount() <= 0) {
            binding.container.setVisibility(View.VISIBLE);
            binding.swipeListView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills and shows the assign-doctor panel for one patient. Doctors come from the local
     * database, and a placeholder is put at index 0. Choosing a doctor resets and reloads the
     * location spinner, and the primary button sends the assignment.
     */
    public void showAssignDoctorLayout(ResponsePatientQueueModel.PatientQueueListWrapper.PatientList patient) {
        ArrayList<GetDoctorListResponseModel.DoctorList> doctors = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance())
                .getDocotorList(0);
        doctorList = doctors;
        if (doctors != null && doctors.size() > 0) {
            // The currently selected doctor is not offered as a target
            for (int i = 0; i < doctorList.size(); i++) {
                // Ids are compared case-insensitively, with only the list side trimmed, and just
                // the first match is removed. selectedDoctorId must be non-null by the time this
                // runs.
                if (selectedDoctorId.equalsIgnoreCase(doctorList.get(i).getDoctorAssistantId().trim())) {
                    doctorList.remove(i);
                    break;
                }
            }
        }
        // The placeholder has id "0", which the primary button treats as "no doctor chosen".
        GetDoctorListResponseModel.DoctorList selectDoctorOption = new GetDoctorListResponseModel().new DoctorList();
        selectDoctorOption.setFirstName("-- Select --");
        selectDoctorOption.setLastName("");
        selectDoctorOption.setDoctorAssistantId("0");
        doctorList.add(0, selectDoctorOption);
        binding.emptyText.setText(patient.getFirstName() + " " + patient.getLastName());
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.titleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        binding.subtitleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // Each doctor choice resets the location spinner to just the placeholder and calls
        // loadLocations for that doctor. The placeholder doctor clears locationId instead of
        // loading.
        binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                assignedDoctorId = doctorList.get(i).getDoctorAssistantId();
                LocationResponseModel.LocationList selectLocationOption = new LocationResponseModel().new LocationList();
                selectLocationOption.setLocation("-- Select --");
                selectLocationOption.setLocationId("0");
                ArrayList<LocationResponseModel.LocationList> locations = new ArrayList<>();
                locations.add(selectLocationOption);
                locationList = locations;
                LocationAdapter locationAdapter = new LocationAdapter(getContext(), locations);
                binding.secondSpinner.setAdapter(locationAdapter);
                loadLocations(assignedDoctorId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        DoctorSpinnerAdapter doctorSpinnerAdapter = new DoctorSpinnerAdapter(getContext(), doctorList);
        binding.firstSpinner.setAdapter(doctorSpinnerAdapter);
        binding.secondaryButton.setOnClickListener(view -> binding.headerLayout.setVisibility(View.GONE));
        // Rejects the placeholder doctor, then builds the assignment with the current locationId.
        // The request is logged through a Gson that keeps null fields, then enqueued with
        // AssignDoctorCallback handling the reply. When offline, the no-connection alert shows
        // instead.
        binding.primaryButton.setOnClickListener(view -> {
            if (assignedDoctorId.equals("0")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please select Doctor");
                return;
            }
            AssignDoctorToPatientRequest request = new AssignDoctorToPatientRequest();
            request.setPatientId(patient.getPatientId().trim());
            request.setQueueId(patient.getQueueId());
            request.setDoctorAssistantId(assignedDoctorId);
            request.setLocationId(locationId);
            request.setCommandType("assign_doctor_to_patient");
            Context context = getContext();
            if (NetworkUtils.isNetworkConnected()) {
                LoaderDialog.getInstance().show();
                Gson gson = new GsonBuilder().serializeNulls().create();
                gson.toJson(request);
                presenter.logRequest(0, "PatientQueuePresenterImpl: assign_doctor_to_patient Reqs", gson.toJson(request), "",
                        "old api assign_doctor_to_patient", "Request");
                ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).assignDotorToPatient(request)
                        .enqueue(new AssignDoctorCallback(presenter, request, context));
            } else {
                // The context is cast to Activity, so it must be the host activity.
                MiscUtilsKt.showAlertFromResource(context, R.string.no_internet_connection, EvravoAlertDialog.getInstance(), (Activity) context);
            }
        });
    }

    /**
     * Only acts while mobileVerifiedStatus is "false". Builds a full-screen dialog on a
     * transparent background: cancel goes to DismissDialogsListener, and submit goes to
     * VerifyOtpClickListener with the OTP field and verificationCode. An exception while building
     * it is printed and no dialog is shown.
     */
    public void showVerifyMobileDialog(String verificationCode) {
        if (mobileVerifiedStatus.trim().toLowerCase().equals("false")) {
            try {
                mobileVerifyDialog = new Dialog(getContext());
                mobileVerifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mobileVerifyDialog.setContentView(R.layout.verify_mobile_dialog);
                mobileVerifyDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

                ViewGroup form = mobileVerifyDialog.findViewById(R.id.inForm);
                AppUtils2.applyTypeface(form, EvraVoDoctorApplication.getSecondaryTypeface());

                EditText otpField = mobileVerifyDialog.findViewById(R.id.otpField);
                ProgressBar progressBar = mobileVerifyDialog.findViewById(R.id.progressBar);
                TextView submit = mobileVerifyDialog.findViewById(R.id.submit);
                TextView cancel = mobileVerifyDialog.findViewById(R.id.cancel);
                submit.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                cancel.setOnClickListener(new DismissDialogsListener(this));
                submit.setOnClickListener(new VerifyOtpClickListener(this, otpField, verificationCode));

                // The window's current attributes are copied and then set to match parent in both
                // directions, so the dialog fills the screen.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = mobileVerifyDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                mobileVerifyDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a loaded queue and then runs the login prompts. A non-empty list replaces the
     * adapter's patients and shows the list. An empty list shows the empty container and leaves
     * the adapter as it was. At most one of the password and mobile prompts can appear per call.
     */
    @Override
    public void showPatientQueue(ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> list) {
        list.size();
        // Any load ends a running pull-to-refresh.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }

        if (list.size() > 0) {
            // Set before the search is cleared, so the filter that the clearing starts reads this list.
            patientQueueAdapter.setPatients(list);
            binding.searchField.clearFocus();
            binding.searchField.setText("");
            if (binding.swipeListView.getVisibility() == View.GONE) {
                binding.swipeListView.setVisibility(View.VISIBLE);
            }


            if (binding.container.getVisibility() == View.VISIBLE) {
                binding.container.setVisibility(View.GONE);
            }
        } else {
            binding.swipeListView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
        // Each load starts a new five-second task that re-attaches the search watcher.
        DelayTask delayTask = new DelayTask();
        delayTask.execute("");
        AppUtils.logToStream("EvraVoDoctorApplication.isRegisterWithHpId(): " + (EvraVoDoctorApplication.isSessionFlag() + " | isVerified: " + (mobileLoginResonseModel != null ? mobileLoginResonseModel.getResult().getLoginDetail().isVerified() : "mobileLoginResonseModel: null")), "");


        // The password check comes first. Without the session flag, a login model whose detail is
        // unverified opens the password dialog and ends here, so the mobile prompt is not raised
        // on the same load.
        if (!EvraVoDoctorApplication.isSessionFlag()  ) {
            if (mobileLoginResonseModel != null && !mobileLoginResonseModel.getResult().getLoginDetail().isVerified() ) {
                showPasswordResetDialog();
                return;
            }
        }


        // The mobile prompt needs status "false" and a role equal to storedUserId, where an empty
        // role counts as 0. It shows when getElapsedMinutes returns 0 (no stored time, or a time
        // that cannot be read) or at least 120. Example: with stored time T, a load at T+62 gives
        // 62 and no prompt; at T+125 it gives 125 and the prompt shows.
        if (mobileVerifiedStatus.trim().toLowerCase().equals("false") &&Integer.parseInt( (EvraVoDoctorApplication.getRole().trim().length()>0)?EvraVoDoctorApplication.getRole().trim():"0")==storedUserId) {
            int elapsedTime = getElapsedMinutes("mobile");
            if (elapsedTime == 0 || elapsedTime >= 120) {
                YesNoDialog yesNoDialog = new YesNoDialog(getContext(), new ResendOtpListener(PatientQueueFragment.this
                ), "Your mobile number " + mobileNumber + " is not verified\nPlease verify it");


                yesNoDialog.setPositiveBtnText("Verify");

                yesNoDialog.openDialog();

                // The check time is stored from DateUtils.getTimeTwoMinutesAgo. Any failure here
                // is swallowed and the older time stays.
                try {
                    EvraVoDoctorApplication.setUserMobileVerificationCheckedTime(DateUtils.getTimeTwoMinutesAgo());
                } catch (Exception e) {

                }

            }
        }

        }


    /**
     * Empties the adapter and shows the empty container in place of the list.
     */
    @Override
    public void clearQueue() {
        patientQueueAdapter.clearPatients();
        binding.container.setVisibility(View.VISIBLE);
        binding.swipeListView.setVisibility(View.GONE);

    }

    /**
     * Offers a password update with the registered email. It returns when there is no login model
     * or when the role, with empty counting as 0, differs from storedUserId. It opens only when
     * the email check time is absent, unreadable or at least 120 minutes old.
     */
    @Override
    public void showPasswordResetDialog() {

        if (mobileLoginResonseModel == null) {

            return;
        }

            int role=Integer.parseInt( (EvraVoDoctorApplication.getRole().trim().length()>0)?EvraVoDoctorApplication.getRole().trim():"0");


        if (role!=storedUserId)
            return;
            int elapsedTime = getElapsedMinutes("email");

            if (elapsedTime == 0 || elapsedTime >= 120) {
                passwordDialog = new Dialog(getContext());
                passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                passwordDialog.setContentView(R.layout.update_password_dialog);
                passwordDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

                ViewGroup v = passwordDialog.findViewById(R.id.inForm);
                AppUtils2.applyTypeface(v, EvraVoDoctorApplication.getSecondaryTypeface());

                EditText emailRegister = passwordDialog.findViewById(R.id.registerEmail);
                EditText newPassword = passwordDialog.findViewById(R.id.newPassword);
                EditText confirmPassword = passwordDialog.findViewById(R.id.confirmPassword);
                TextView cancel = passwordDialog.findViewById(R.id.cancel);
                TextView Edit = passwordDialog.findViewById(R.id.submit);
                // The email comes from the login model and is shown disabled, so it cannot be
                // edited.
                emailRegister.setText(mobileLoginResonseModel.getResult().getLoginDetail().getEmail().trim());
                emailRegister.setEnabled(false);

                CheckBox checkbox = passwordDialog.findViewById(R.id.checkbox);
                checkbox.setOnCheckedChangeListener(new PasswordVisibilityListener(newPassword, confirmPassword));

                cancel.setOnClickListener(v12 -> {
                    if (passwordDialog != null)
                        passwordDialog.dismiss();
                });

                // The checks run in order and stop at the first failure: new password not empty,
                // confirmation not empty, the two equal (the confirmation trimmed), then the
                // pattern.
                Edit.setOnClickListener(v1 -> {
                    if (app.util2.MiscUtils.isTextEqual(newPassword, "")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Password");
                        return;
                    }
                    if (app.util2.MiscUtils.isTextEqual(confirmPassword, "")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Confirm Password");
                        return;
                    }
                    if (!ResponseHelper.trimmedText(newPassword).equals(confirmPassword.getText().toString().trim())) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Password and Confirm Password must be the same");
                        return;
                    }
                    String pass = ResponseHelper.trimmedText(newPassword);
                    // Requires at least one letter, one digit and one symbol from the listed set;
                    // allows only letters, digits and those symbols; and needs at least 8
                    // characters. Examples: "abc12345" fails for lack of a symbol, "abc1234!"
                    // passes, "abc 123!" fails because a space is not allowed, and "a1!" is too
                    // short.
                    final String PASSWORD_PATTERN =
                            "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$";
                    Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
                    boolean valid = pattern.matcher(pass).matches();
                    if (!valid) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getContext().getResources().getString(R.string.password_error_message));
                        return;
                    }
                    // The new password is written into the login model and, with the email, handed
                    // to ResendVerificationCodeCallback. The request itself carries only the
                    // doctor id and the command type.
                    mobileLoginResonseModel.getResult().getLoginDetail().setPasword(newPassword.getText().toString().trim());
                    Context context = getContext();
                    String email = ResponseHelper.trimmedText(emailRegister);
                    String password = ResponseHelper.trimmedText(newPassword);
                    if (NetworkUtils.isNetworkConnected()) {
                        Activity activity = (Activity) context;
                        LoaderDialog.getInstance(activity).dismiss();
                        LoaderDialog.getInstance(activity).show();
                        VerificationResendRequestModel requestModel = new VerificationResendRequestModel();
                        requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                        requestModel.setCommandType("send_verification_code");
                        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).onResendVerifyCode(requestModel);
                        new Gson().toJson(requestModel);
                        presenter.logRequest(0, "PatientQueuePresenterImpl:old api send_verification_code Reqs",
                                new Gson().toJson(requestModel), "", "send_verification_code", "Request");
                        call.enqueue(new ResendVerificationCodeCallback(presenter, requestModel, context, email, password));
                    } else {
                        MiscUtilsKt.showAlertFromResource(context, R.string.no_internet_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                    }

                });

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = passwordDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                passwordDialog.show();
                // Storing the email check time starts the 120-minute wait before this dialog can
                // open again.
                try {
                    EvraVoDoctorApplication.setUserEmailVerificationCheckedTime(DateUtils.getTimeTwoMinutesAgo());
                } catch (Exception e) {

                }
            }
        }



    /**
     * Stores the values the verification prompts compare: the status against "false", storedUserId
     * against the role, and the number shown in the messages.
     */
    @Override
    public void setLoginInfo(String mobileVerifiedStatus, String mobileNumber, int storedUserId) {
        this.mobileVerifiedStatus = mobileVerifiedStatus;
        this.mobileNumber = mobileNumber;
        this.storedUserId = storedUserId;
    }

    /**
     * Picks the doctor whose queue to show, then loads that queue. When online, the presenter
     * loads it. When offline, the cached queue for selectedDoctorId is read from the local
     * database and shown at once. An empty list hides the doctor row and the queue.
     */
    @Override
    public void onDoctorListLoaded(ArrayList<GetDoctorListResponseModel.DoctorList> list) {

        if (list.size() > 0) {
            if (binding.recyclerView.getVisibility() == View.GONE) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            HashMap<String, String> doctorDetails = new HashMap<>();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    doctorDetails.put(list.get(i).getDoctorAssistantId().toLowerCase(), list.get(i).getFirstName() + " " + list.get(i).getLastName());
                }
            }

            // With several doctors the remembered selectedDoctorIndex picks one; with exactly one,
            // index 0 is used. Names set here have no "Dr. " prefix, unlike the ones from
            // refreshSelectedDoctor.
            if (list.size() > 1) {
                selectedDoctorId = list.get(selectedDoctorIndex).getDoctorAssistantId();

                selectedDoctorName = "" + list.get(selectedDoctorIndex).getFirstName() + " " + list.get(selectedDoctorIndex).getLastName();

                // The offline read uses selectedDoctorId, which was just set from the same list
                // entry.
                if (NetworkUtils.isNetworkConnected()) {
                    presenter.loadPatientQueue(list.get(selectedDoctorIndex).getDoctorAssistantId());
                } else {
                    MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
                    ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> patientLists = messagesDataSource.getPatientQueueList(selectedDoctorId);
                    showPatientQueue(patientLists);
                }

                doctorAdapter.setDoctors(list);
                doctorAdapter.notifyDataSetChanged();
            } else {
                selectedDoctorId = list.get(0).getDoctorAssistantId();
                selectedDoctorName = "" + list.get(0).getFirstName() + " " + list.get(0).getLastName();
                if (NetworkUtils.isNetworkConnected()) {
                    presenter.loadPatientQueue(list.get(0).getDoctorAssistantId());
                } else {
                    MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
                    ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> patientLists = messagesDataSource.getPatientQueueList(selectedDoctorId);
                    showPatientQueue(patientLists);
                }
                doctorAdapter.setDoctors(list);
                doctorAdapter.notifyDataSetChanged();

            }
        } else {

            binding.recyclerView.setVisibility(View.GONE);
            binding.swipeListView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Consumes a pending doctor tap: takes the doctor at selectedPosition from the adapter, loads
     * its queue, remembers the position as selectedDoctorIndex and clears the flag.
     */
    @Override
    public void refreshSelectedDoctor() {
        if (pendingDoctorSelection) {

            doctorAdapter.getDoctor(selectedPosition).getDoctorAssistantId();

            selectedDoctorId = doctorAdapter.getDoctor(selectedPosition).getDoctorAssistantId();
            // The name here gets a "Dr. " prefix.
            selectedDoctorName = "Dr. " + doctorAdapter.getDoctor(selectedPosition).getFirstName() + " " + doctorAdapter.getDoctor(selectedPosition).getLastName();

            presenter.loadPatientQueue(selectedDoctorId);
            selectedDoctorIndex = selectedPosition;
            pendingDoctorSelection = false;
        } else {
            // With no pending tap, the doctor list reloads, passing the current index and id.
            presenter.loadDoctorList(selectedDoctorIndex, selectedDoctorId);
        }
    }

    /**
     * Builds the success or failure message around mobileNumber. The OTP dialog is dismissed only
     * when the user confirms the alert, and only if it was ever created.
     */
    @Override
    public void showMobileVerifiedResult(boolean isVerified) {
        String message = "Mobile number " + mobileNumber + " is verified successfully";

        if (!isVerified) {
            message = "Verification for mobile number " + mobileNumber + " is failed";
        }

        new ShowAlertDialog(getContext(), message, new ConfirmListener() {
            @Override
            public void onPositive() {
                if (mobileVerifyDialog != null) {
                    mobileVerifyDialog.dismiss();
                }
            }

            @Override
            public void onNegative() {
            }
        }).openDialog();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on every return to the screen. It shows the toolbar views again, registers the refresh
     * listener, hides the toolbar extra view and refreshes the location text before choosing how
     * to log in.
     */
    @Override
    public void onResume() {
        super.onResume();
        toolbarLeftView.setVisibility(View.VISIBLE);
        locationText.setVisibility(View.VISIBLE);
        binding.refreshLayout.setOnRefreshListener(this);
        if (toolbarExtraView != null) {
            if (toolbarExtraView.getVisibility() == View.VISIBLE) {
                toolbarExtraView.setVisibility(View.GONE);
            }
        }

        String loginWith = EvraVoDoctorApplication.getUserLoginWith();
        locationText.setText(EvraVoDoctorApplication.getClinicLocation());
        // There are three cases. A stored location with mobile login uses mobile login; a stored
        // location alone uses plain login; no location shows the manage-locations text and the
        // empty container and loads nothing.
        if (!EvraVoDoctorApplication.getClinicLocationId().equalsIgnoreCase("") && EvraVoDoctorApplication.getUserLoginWith().trim().equals("mobile")) {

            String loginMobile = EvraVoDoctorApplication.getMobileNumber();
            presenter.loginWithMobile(getContext(), loginMobile);
        } else if (!EvraVoDoctorApplication.getClinicLocationId().equalsIgnoreCase("")) {
            presenter.login();
        } else {
            locationText.setText(getString(R.string.manage_work_locaton));
            binding.container.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.swipeListView.setVisibility(View.GONE);
        }


    }

    /**
     * Takes a search match. A null record does nothing. A record that is already a patient is
     * added to the selected doctor's queue. Otherwise the search is cleared and the add-patient
     * screen opens with the record, the add-member flag and the selected doctor.
     */
    @Override
    public void setPatientDetails(PatientSearchResponseModel.MemberList patientRecords, boolean isToAddMember, boolean isMleBalnk) {
        if (patientRecords != null) {
            if (patientRecords.isPatient()) {
                presenter.addPatientToQueue(patientRecords.getPatientId(), selectedDoctorId);
            } else {
                binding.searchField.clearFocus();
                binding.searchField.setText("");
                Intent i = new Intent(getActivity(), AddEditPatientActivity.class);
                i.putExtra("pateintuserfound", patientRecords);
                i.putExtra("isToAddMember", isToAddMember);
                i.putExtra("isAddedPatientQueue", true);
                i.putExtra("seletedDoctorAssisId", selectedDoctorId);
                startActivity(i);
            }
        }
    }

    /**
     * Minutes since the stored check time: the email time when fro3 is "email", the mobile time
     * for any other value. It returns 0 when no time is stored or when reading or parsing fails,
     * which callers treat the same as "due".
     */
    public int getElapsedMinutes(String fro3) {

        int minuts = 0;
        try {


            String lasttime = EvraVoDoctorApplication.getUserMobileVerificationCheckedTime();
            if (fro3.equals("email")) {
                lasttime = EvraVoDoctorApplication.getUserEmailVerificationCheckedTime();
            }
            if (lasttime != null && lasttime.trim().length() > 0) {


                String date2 = DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss");

                Date time2 = null;
                Date time1 = null;
                try {

                    time2 = DateUtils.parseDate(date2, "dd-MM-yyyy HH:mm:ss");
                    time1 = DateUtils.parseDate(lasttime, "dd-MM-yyyy HH:mm:ss");

                    // The difference is taken in whole seconds, then whole minutes by integer
                    // division, so 179 seconds give 2. A stored time later than now gives a
                    // negative value, which neither equals 0 nor reaches 120.
                    int seconds = (int) ((time2.getTime() - time1.getTime()) / 1000);
                    minuts = seconds / 60;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minuts;
    }

    // Attaches the search watcher after a five second delay.
    class DelayTask extends AsyncTask<String, Void, String> {
        final PatientQueueFragment fragment = PatientQueueFragment.this;

        /**
         * Runs off the main thread. An interrupted or failed sleep just returns early.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                Thread.sleep(5000);
            } catch (Exception e) {

            }
            return null;
        }

        /**
         * Runs on the main thread after the sleep, where the search field can be changed.
         */
        @Override
        protected void onPostExecute(String status) {

            super.onPostExecute(status);
            if (searchTextWatcher != null) {
                binding.searchField.removeTextChangedListener(searchTextWatcher);
            }
            // The new watcher is given this task, whose fragment field points back at the
            // enclosing fragment.
            searchTextWatcher = new SearchTextWatcher(DelayTask.this);
            binding.searchField.addTextChangedListener(searchTextWatcher);
        }
    }

    /**
     * The password dialog, kept in a field so its cancel button can dismiss it.
     */
    Dialog passwordDialog;


    ShowOtpDialog otpDialog;
    /**
     * The login result. Its verified flag and email drive showPasswordResetDialog, and while it is
     * null that dialog never opens.
     */
    MobileLoginResonseModel mobileLoginResonseModel;

    /**
     * The search watcher currently attached, so a later load replaces it instead of adding another.
     */
    SearchTextWatcher searchTextWatcher;

    /**
     * Doctors offered in the assign panel, with the placeholder at index 0; the first spinner's
     * index reads into it.
     */
    ArrayList<GetDoctorListResponseModel.DoctorList> doctorList;
    String assignedDoctorId = "";
    /**
     * The location sent with an assignment. It is "" when the placeholder doctor is chosen and "0"
     * when the placeholder location is.
     */
    String locationId = "";

    /**
     * Choices for the location spinner, reset to just the placeholder on each doctor choice.
     */
    ArrayList<LocationResponseModel.LocationList> locationList = new ArrayList<>();


    /**
     * A doctor id of "0" after trimming (the placeholder) clears the location; any other id asks
     * the presenter for that doctor's locations.
     */
    public void loadLocations(String doctorId) {
        if (doctorId.trim().equals("0")) {
            locationId = "";
        } else {

            presenter.loadLocationList(doctorId);
        }
    }

    /**
     * Both overloads are left empty; this screen takes no action on these listener calls.
     */
    @Override
    public void onItemClick() {

    }

    @Override
    public void onItemClick(PatientListResponseModel.PatientList patientList, int position, int buttonId) {

    }

}
