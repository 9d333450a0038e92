/*
 * Drives the appointment setup screen: a doctor spinner, a booking link with generate and copy
 * buttons, and the chosen doctor's time slots with edit and delete. For role "2" the spinner holds
 * only the signed-in user and is disabled; for any other role the doctor list is fetched and
 * DoctorListCallback passes it to onDoctorListLoaded. Choosing a doctor starts slot, link and
 * location requests whose callbacks write back through showSlots, showAppointmentLink and
 * onLocationIdReceived, and the generate button later sends the stored doctorAssistantId and
 * locationId. A SlotModel event from EventBus with toTime "YES" reloads the slots.
 */
package appointment.setup;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.ListItemAdapter;
import app.util2.NetworkUtils;
import app.reports.UiHelper;
import app.evravo.network.ApiClientProvider;
import app.databinding.LinearListBinding;
import app.callbacks2.ConfirmListener;
import app.callbacks2.PatientClickListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.CreateAppointmentUrlRequest;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.DeleteTimeSlotRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.SlotModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class AppointmentSetupFragment extends BaseBindingFragment implements NotesPresenter,
        PatientClickListener, AdapterView.OnItemSelectedListener, View.OnClickListener {
    LinearListBinding binding;
    private TextView toolbarTitle;
    /**
     * Rows currently shown; onItemClickListner and onSlotDeleted index into it by adapter
     * position, so it must stay the list the adapter was built from.
     */
    private ArrayList<SlotModel> slotList;
    private AppointmentPresenter presenter;
    /**
     * Holds the placeholder entry appended by setupDoctorSpinner, not the doctor the user chose.
     */
    private GetDoctorModel selectedDoctor;
    /**
     * Both are set to getActivity() in init; showErrorResId and showError do nothing while
     * activity is null.
     */
    private androidx.fragment.app.FragmentActivity activity, hostActivity;
    /**
     * Set when a delete is confirmed so that onSlotDeleted removes the same row when the reply
     * arrives.
     */
    private int selectedSlotPosition;
    private SlotAdapter slotAdapter;
    /**
     * doctorAssistantId and locationId are what the generate button sends;
     * selectedDoctorAssistantId is set only by a real spinner choice and gates the EventBus
     * reload.
     */
    private String doctorAssistantId, selectedDoctorAssistantId, locationId;
    ArrayList<GetDoctorModel> doctorList;
    /**
     * Last link accepted by showAppointmentLink; null until a reply with booking enabled arrives.
     */
    private String generatedLink;
    /**
     * True from a generate-button press until showAppointmentLink receives a disabled flag, so
     * only that reply raises the not-enabled alert.
     */
    private boolean isLinkGenerated = false;

    @Override
    public int getLayoutResId() {return R.layout.activity_document_upload;    }

    @Override
    public void init(ViewDataBinding binding) {
        this.binding = (LinearListBinding) binding;
        int retryCount = EvraVoDoctorApplication.retryCount;
        hostActivity = getActivity();
        activity = getActivity();
        slotList = new ArrayList<>();
        toolbarTitle = ((SettingActivity) getActivity()).getToolbar().findViewById(R.id.toolbar_title);
        presenter = new AppointmentPresenter(hostActivity, this);
        this.binding.logoImage.setOnClickListener(this);
        AppUtils.setSpinnerHeight(this.binding.typeSpinner);
        AppUtils.adjustDropDownOffset(this.binding.typeSpinner);

        // Role "2" skips the doctor-list request: the signed-in user becomes the only real entry
        // and the spinner is locked to it.
        if (!EvraVoDoctorApplication.getRole().equals("2")) {
            if (presenter.view != null) {
                if (NetworkUtils.isNetworkConnected()) {
                    // The loader stays up until DoctorListCallback dismisses it.
                    LoaderDialog.getInstance().show();
                    GetDoctorListRequestModel requestModel = new GetDoctorListRequestModel();
                    requestModel.setCommandType("api_doctor_list_for_time_slot");
                    requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                    requestModel.setLastCheckedDtm("");
                    Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getAppointmentDoctorList(requestModel);
                    final String result = new Gson().toJson(requestModel);
                    // DoctorListCallback reaches back through presenter.view to
                    // onDoctorListLoaded, which builds the spinner.
                    call.enqueue(new DoctorListCallback(presenter));
                } else {
                    LoaderDialog.getInstance().dismiss();
                    ((AppointmentSetupFragment) presenter.view).showErrorResId(R.string.network_error_message);
                }
            }
        } else {
            // This local shadows the field and is then stored into it, so setupDoctorSpinner's
            // loop over doctorList sees the same list it appends to.
            ArrayList<GetDoctorModel> doctorList = new ArrayList<>();
            GetDoctorModel doctorModel = new GetDoctorModel();
            doctorModel.setFirstName(EvraVoDoctorApplication.getFirstName());
            doctorModel.setLastName(EvraVoDoctorApplication.getLastName());
            doctorModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            doctorModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            doctorList.add(doctorModel);
            this.doctorList = doctorList;
            // Afterwards the list holds the user at index 0 and the placeholder at index 1.
            setupDoctorSpinner(doctorList);
            // Slots are requested for the user's own id, not through the empty-id master-doctor
            // path.
            presenter.loadDoctorSlots(EvraVoDoctorApplication.getDoctorId());
            this.binding.typeSpinner.setEnabled(false);
            this.binding.bottomLayout.setEnabled(false);
        }

        // Generates a link only while the link field is empty. It sends insert_appointmentapi_url
        // through CreateAppointmentUrlCallback and then at once asks for the link with
        // loadAppointmentUrl; both are asynchronous, so the field is set here to the previous
        // generatedLink and showAppointmentLink overwrites it when the reply arrives.
        this.binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String doctorAssistantId =  AppointmentSetupFragment.this.doctorAssistantId;
                String locationId =  AppointmentSetupFragment.this.locationId;
                // Set before the empty check, so a later disabled reply shows the alert even when
                // this press hit the already-generated branch.
                isLinkGenerated = true;
                if (UiHelper.textEquals(AppointmentSetupFragment.this.binding.titleText,"")) {
                    LoaderDialog.getInstance(presenter.context).show();
                    if (NetworkUtils.isNetworkConnected()) {
                        CreateAppointmentUrlRequest request = new CreateAppointmentUrlRequest();
                        request.setCommandType("insert_appointmentapi_url");
                        request.setDoctorAssistantId(AppointmentSetupFragment.this.doctorAssistantId);
                        request.setLocationId(AppointmentSetupFragment.this.locationId);
                        request.setCreatedBy(AppointmentSetupFragment.this.doctorAssistantId);
                        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).createAppointmentUrl(request);
                        new Gson().toJson(request);
                        // The locals captured above carry the same doctor id into
                        // CreateAppointmentUrlCallback.
                        call.enqueue(new CreateAppointmentUrlCallback(presenter, doctorAssistantId));
                    } else {
                        LoaderDialog.getInstance(presenter.context).dismiss();
                        ((AppointmentSetupFragment) presenter.view).showErrorResId(R.string.network_error_message);
                    }
                    // Runs in both branches above; without network its own check shows the network
                    // error again.
                    presenter.loadAppointmentUrl(AppointmentSetupFragment.this.doctorAssistantId);
                    AppointmentSetupFragment.this.binding.titleText.setText(generatedLink);
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Link generated already!");
                }
            }
        });

        // Copies the link field's current text to the system clipboard under the label "COPY"; an
        // empty field shows a prompt instead.
        this.binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppointmentSetupFragment.this.binding.titleText.getText().toString().equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) AppointmentSetupFragment.this.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("COPY", AppointmentSetupFragment.this.binding.titleText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(AppointmentSetupFragment.this.hostActivity, "Link copied", Toast.LENGTH_SHORT).show();
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Please generate the link to copy!");
                }
            }
        });
        // An empty listener still makes the view clickable, so taps on these layouts are consumed
        // here instead of reaching views beneath.
        this.binding.headerLayout.setOnClickListener(v -> {

        });

        this.binding.bodyLayout.setOnClickListener(v -> {

        });

    }

    /**
     * Appends the placeholder to the list passed in, so real doctors keep their indices and the
     * caller's list ends with the placeholder. Then installs the adapter, preselects the master
     * doctor, registers the selection handler and requests the link for the first entry.
     */
    private void setupDoctorSpinner(ArrayList<GetDoctorModel> nativeDoctorList) {
        // Placeholder entry for the spinner
        selectedDoctor = new GetDoctorModel();
        selectedDoctor.setFirstName("Select");
        selectedDoctor.setLastName("Doctor");
        selectedDoctor.setDoctorAssistantId("-1");
        nativeDoctorList.add(selectedDoctor);
        binding.subtitleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        final ListItemAdapter listItemAdapter = new ListItemAdapter(hostActivity, nativeDoctorList, true);
        this.binding.typeSpinner.setAdapter(listItemAdapter);
        // Iterates the field doctorList, which is the same object as nativeDoctorList in both
        // callers; if several entries match the master id, the last is selected, and with no match
        // the spinner stays at position 0.
        for (int i = 0; i < doctorList.size(); i++) {
            if (doctorList.get(i).getDoctorAssistantId().equals(EvraVoDoctorApplication.getMasterDoctorId())){
                this.binding.typeSpinner.setSelection(i);
            }
        }
        this.binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder id "-1" is ignored, so choosing it keeps the previous doctor's
                // slots, link and ids.
                if (!nativeDoctorList.get(position).getDoctorAssistantId().equals("-1")){
                    selectedDoctorAssistantId = nativeDoctorList.get(position).getDoctorAssistantId();
                    // Three requests start for the chosen doctor: slots, booking link and location
                    // list; the link field stays cleared until showAppointmentLink fills it.
                    AppointmentSetupFragment.this.presenter.loadDoctorSlots(nativeDoctorList.get(position).getDoctorAssistantId());
                    AppointmentSetupFragment.this.presenter.loadAppointmentUrl(selectedDoctorAssistantId);
                    AppointmentSetupFragment.this.binding.titleText.setText("");
                    if (NetworkUtils.isNetworkConnected()) {
                        GetLocationListRequestModel requestModel = new GetLocationListRequestModel();
                        requestModel.setCommandType("get_list_location");
                        requestModel.setDoctorAssistantId(selectedDoctorAssistantId);
                        requestModel.setLastCheckedDtm("");
                        requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getSlotLocationList(requestModel);
                        new Gson().toJson(requestModel);
                        // LocationListCallback passes the first location's id to
                        // onLocationIdReceived, which the generate button sends.
                        call.enqueue(new LocationListCallback(AppointmentSetupFragment.this.presenter));
                    } else {
                        ((AppointmentSetupFragment) AppointmentSetupFragment.this.presenter.view).showErrorResId(R.string.network_error_message);
                    }
                    // Assigned only after the requests are sent; from here on the generate button
                    // uses this doctor.
                    AppointmentSetupFragment.this.doctorAssistantId = selectedDoctorAssistantId;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Index 0 is the first real doctor, or the signed-in user for role "2"; only an empty
        // server list leaves the placeholder "-1" there.
        doctorAssistantId = nativeDoctorList.get(0).getDoctorAssistantId();
        presenter.loadAppointmentUrl(doctorAssistantId);
        binding.titleText.setText(generatedLink);
    }

    @Override
    public void showErrorResId(int resId) {
        try {
            if (AppointmentSetupFragment.this.isAdded() && activity!=null) {
                AppUtils2.showAlertAndFinish(getString(resId),activity);
            }
        } catch (Exception ex) {
            // fillInStackTrace only refreshes the exception's trace; nothing is logged.
            ex.fillInStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        try {
            if (AppointmentSetupFragment.this.isAdded() && activity!=null) {
                AppUtils2.showAlertAndFinish(message,activity);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void onItemClick(PatientListResponseModel.PatientList list, int position, int code) {

    }

    /**
     * The logo opens SetupAppointmentFragment with no timeSlotId argument, unlike a row tap in
     * onItemClickListner, over this list in the Settings container. The class's simple name is
     * used as the tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logo_image:
                if(NetworkUtils.isNetworkConnected()) {
                    SetupAppointmentFragment fragment = new SetupAppointmentFragment();
                    FragmentTransaction fragmentTransaction = AppointmentSetupFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.view_7f090190, fragment, SetupAppointmentFragment.class.getSimpleName());
                    fragmentTransaction.addToBackStack(SetupAppointmentFragment.class.getSimpleName());
                    fragmentTransaction.commitAllowingStateLoss();
                }else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),getString(R.string.network_error_message));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only isUserCanBookAppointment == 1 stores and shows the link on the light background. Any
     * other value clears the field and restores the default background; the alert appears only
     * when isLinkGenerated is set, e.g. pressing generate with booking off gives one alert, while
     * the load after a spinner change stays silent.
     */
    public void showAppointmentLink(String slotlink, int isUserCanBookAppointment) {
        if (isUserCanBookAppointment == 1) {
            this.generatedLink = slotlink;
            binding.titleText.setText(slotlink);
            binding.titleText.setBackground(getResources().getDrawable(R.drawable.button_background_light));
        } else {
            if (isLinkGenerated) {
                binding.titleText.setText("");
                binding.titleText.setBackground(getResources().getDrawable(R.drawable.button_background));
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),"Remote Appointment Setting not enabled!");
                isLinkGenerated = false;
            } else {
                binding.titleText.setText("");
                binding.titleText.setBackground(getResources().getDrawable(R.drawable.button_background));
                isLinkGenerated = false;
            }
        }
    }

    /**
     * Stores the server list as doctorList before setupDoctorSpinner appends the placeholder to
     * it, then loads slots with an empty id, which the presenter maps to the master doctor.
     */
    public void onDoctorListLoaded(ArrayList<GetDoctorModel> list) {
        doctorList = list;
        setupDoctorSpinner(list);
        presenter.loadDoctorSlots("");
    }

    /**
     * Stores the id that the generate button sends as the location.
     */
    public void onLocationIdReceived(String locationId) {
        this.locationId = locationId;
        int logLevel = AppUtils.logLevel;
    }

    /**
     * Builds a new adapter and layout manager on every non-empty call; an empty list hides the
     * RecyclerView and shows the footer text.
     */
    public void showSlots(ArrayList<SlotModel> slotList){
        this.slotList = slotList;
        if (slotList.size()>0){
            binding.listView.setVisibility(View.VISIBLE);
            binding.footerText.setVisibility(View.GONE);
            if (slotAdapter!=null) {
                slotAdapter = null;
            }
            slotAdapter = new SlotAdapter(slotList,this);
            LinearLayoutManager patientLayoutManager = new LinearLayoutManager(activity);
            binding.listView.setLayoutManager(patientLayoutManager);
            binding.listView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            binding.listView.setAdapter(slotAdapter);
            slotAdapter.notifyDataSetChanged();
        }else {
            binding.listView.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While this screen is resumed the toolbar shows the calendar title; onDestroyView restores
     * the setup-appointment title before the view goes.
     */
    @Override
    public void onResume() {
        super.onResume();
        toolbarTitle.setText(getActivity().getResources().getString(R.string.calendar_menu_title));
    }

    @Override
    public void onDestroyView() {
        toolbarTitle.setText(getActivity().getResources().getString(R.string.setup_appointment_menu_title));
        super.onDestroyView();
    }

    /**
     * Routes a row tap by the tapped view's id: the row container opens SetupAppointmentFragment
     * for that slot, and the action view asks for confirmation and deletes the slot.
     */
    @Override
    public void onItemClickListner(int position, int code) {
        switch (code){
            case R.id.slot_container:
                if (NetworkUtils.isNetworkConnected()) {
                    try {
                        Fragment addFragment;
                        addFragment = new SetupAppointmentFragment();
                        Bundle bundle = new Bundle();
                        // The editor gets the slot id under the key timeSlotId; the logo path
                        // passes none.
                        bundle.putString("timeSlotId", slotList.get(position).getTimeSlotId());
                        addFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // add keeps this fragment underneath, and the back-stack entry lets Back
                        // return to it.
                        fragmentTransaction.add(R.id.view_7f090190, addFragment, SetupAppointmentFragment.class.getSimpleName());
                        fragmentTransaction.addToBackStack(SetupAppointmentFragment.class.getSimpleName());
                        fragmentTransaction.commitAllowingStateLoss();
                    }catch (Exception ex){
                        ex.fillInStackTrace();
                    }
                }else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(),getString(R.string.network_error_message));
                }

                break;
            case R.id.slot_action_view:
                DeleteConfirmationDialog dialog = new DeleteConfirmationDialog(hostActivity, new ConfirmListener() {
                    @Override
                    public void onPositive() {
                        // Recorded only on confirmation; onSlotDeleted removes this index once
                        // DeleteSlotCallback reports success.
                        selectedSlotPosition = position;
                        SlotModel slotModel = slotList.get(position);
                        if (NetworkUtils.isNetworkConnected()) {
                            LoaderDialog.getInstance().show();
                            DeleteTimeSlotRequestModel requestModel = new DeleteTimeSlotRequestModel();
                            requestModel.setCommandType("api_delete_timeslot");
                            requestModel.setTimeSlotId(slotModel.getTimeSlotId());
                            requestModel.setUpdatedBy(EvraVoDoctorApplication.getDoctorId());
                            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).deleteAppoinmentTimeSlot(requestModel);
                            new Gson().toJson(requestModel);
                            int logLevel = AppUtils.logLevel;
                            call.enqueue(new DeleteSlotCallback(AppointmentSetupFragment.this.presenter));
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            ((AppointmentSetupFragment) AppointmentSetupFragment.this.presenter.view).showErrorResId(R.string.network_error_message);
                        }
                    }

                    @Override
                    public void onNegative() {

                    }
                },getString(R.string.confirm_delete_document));
                dialog.openDialog();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Delivered on the main thread while the fragment is registered. A toTime of "YES" in any case
     * reloads the slots, but only once a doctor has been chosen in the spinner.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SlotModel event) {
        if (event.getToTime().equalsIgnoreCase("YES")){
            if (selectedDoctorAssistantId!=null) {
                this.presenter.loadDoctorSlots(selectedDoctorAssistantId);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so events posted while stopped are not delivered
        // here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSlotDeleted() {
        slotList.remove(selectedSlotPosition);
        slotAdapter.notifyDataSetChanged();
        if (slotList.isEmpty()) {
            binding.listView.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.VISIBLE);
        }
        showErrorResId(R.string.appointment_slot_deleted);
    }
}
