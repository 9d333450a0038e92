/*
 * Shows the doctor's patient list from the local database and keeps it in step with the server.
 * init wires the host toolbar, adapter and listeners, loads database page 1 at once, and, if
 * online, runs ClearPatientCacheTask, which then starts FetchPatientListService. The service
 * reports through onReceiveResult, which either asks for the next window of records or stores the
 * last-checked time and stops. PatientListScrollListener reads and writes pageNumber, maxPage and
 * loading directly to load further database pages, and the presenter feeds rows back through
 * addPatients and setTotalCount. Typing filters the adapter locally, while the search button sends
 * a server search through the presenter.
 */
package app.patientlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.UserFoundDialog;
import apps.driefcasefordoctors.com.dialogs.UserFoundMulipleDialog;
import apps.driefcasefordoctors.com.dialogs.UserFoundMulipleNewDialog;
import apps.driefcasefordoctors.com.documentupload.DocumentUpload;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;
import apps.driefcasefordoctors.com.patientlist.FetchPatientListService;
import apps.driefcasefordoctors.com.patientlist.model.ClearData;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.receivers.ConnectivityReciever;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.ConfirmListener;
import app.callbacks2.OnResultCountListener;
import app.callbacks2.PatientClickListener;
import app.databinding.FragmentPatientListBinding;
import androidx.core.app.SwipeCallback;
import app.util2.AppUtils2;
import R.UiHelper;
import app.util.MiscUtils;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientListFragment extends BaseBindingFragment implements PatientSearchResultView,
        PatientClickListener, ConnectivityReciever.ConnectivityReceiverListener, UserFoundDialog.PataientDetailListener, View.OnClickListener, SearchView.OnQueryTextListener, OnResultCountListener, UserFoundMulipleDialog.PataientDetailListener,
        UserFoundMulipleNewDialog.PataientDetailListener, DownloadResultReceiver.Receiver {
    /**
     * Taken from the host activity's toolbar, not this fragment's layout, so onDestroyView must
     * hide it again.
     */
    private TextView toolbarCountView;
    private FragmentActivity context;
    private PatientListAdapter adapter;
    /**
     * Package-private so ClearPatientCacheTask can show the sync progress through it.
     */
    FragmentPatientListBinding binding;
    PatientListPresenterImpl presenter;
    /**
     * Grows with each batch passed to addPatients; its size decides the empty state and whether
     * updateListState reloads a page or only recounts.
     */
    ArrayList<PatientListResponseModel.PatientList> patients;
    /**
     * Null until initDownloadReceiver runs; it is put into every service intent so results come
     * back to onReceiveResult.
     */
    private DownloadResultReceiver downloadReceiver;

    /*Variables for pagging limit*/
    int startLimit = 0;
    /**
     * startLimit and endLimit bound the server window sent to the service; onReceiveResult shifts
     * both by 200 while more records remain.
     */
    int endLimit = 200;
    /**
     * Database page, starting at 1; the scroll listener increments it before each further load.
     */
    int pageNumber = 1;
    /**
     * Upper bound on pageNumber for scroll paging, recomputed in setTotalCount from the total
     * patient count.
     */
    int maxPage = 1;
    /**
     * True while a database page request is outstanding; set by the scroll listener and cleared in
     * addPatients, so only one page is requested at a time.
     */
    boolean loading = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_patient_list;
    }

    @Override
    public void init(ViewDataBinding binding) {
        this.binding = (FragmentPatientListBinding) binding;
        // context is assigned inline here and reused later for the adapter, intents and dialogs.
        EvraVoDoctorApplication.initAnalytics(this.context = getActivity());
        // Paired with the unregister in onDestroyView; without it the fragment would keep
        // receiving ClearData events after its view is gone.
        EventBus.getDefault().register(this);
        // The host must be a NavigationActivity, otherwise this cast throws ClassCastException.
        View toolbar = ((NavigationActivity) getActivity()).getToolbar();
        this.binding.searchButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        this.binding.searchButton.setOnClickListener(this);
        presenter = new PatientListPresenterImpl(this);

        toolbarCountView = toolbar.findViewById(R.id.count);
        TextView titleTv = toolbar.findViewById(R.id.title);
        TextView filter = toolbar.findViewById(R.id.filter);
        TextView calendar = toolbar.findViewById(R.id.calendar);
        filter.setVisibility(View.GONE);
        calendar.setVisibility(View.GONE);
        titleTv.setText(getActivity().getResources().getString(R.string.patients));
        toolbarCountView.setVisibility(View.VISIBLE);
        toolbarCountView.setText("0");
        toolbarCountView.setTextColor(Color.WHITE);
        toolbarCountView.setTextSize(16);
        patients = new ArrayList<>();
        adapter = new PatientListAdapter(context, this, this);
        this.binding.patientListView.setAdapter(adapter);

        this.binding.clearSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PatientListFragment.this.binding.searchInput.getText().clear();
                // Besides clearing the text, this reruns the cache task, which restarts the sync
                // service.
                new ClearPatientCacheTask(PatientListFragment.this).execute("");

            }
        });

        String checkDate = EvraVoDoctorApplication.getLastCheckedDtmPatientList();
        // Cached rows are requested before any network sync, so the list can fill while offline.
        presenter.loadPatientsFromDb(pageNumber);

        if (NetworkUtils.isNetworkConnected()) {
            new ClearPatientCacheTask(this).execute("");
        } else {
            // When offline, only the alert is shown: the receiver is not created and no sync
            // starts.
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getContext().getResources().getString(R.string.no_network));
        }


        this.binding.addPatientButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, AddEditPatientActivity.class);
                PatientListFragment.this.startActivity(intent);
            }
        });

        this.binding.patientListView.setSwipeCallback(new SwipeCallback() {
            @Override
            public int getSwipeType(int position) {
                return 3;
            }

            @Override
            public void onStartOpen(int position) {
                // Starting to open a row's swipe navigates to patient info. position indexes the
                // adapter's displayed, possibly filtered list, not patients. Any exception, such
                // as an out-of-range position, is logged and swallowed.
                try {
                    PatientListFragment.this.binding.searchInput.clearFocus();
                    String patientName = adapter.getDisplayedPatients().get(position).getFirstName() + " " + adapter.getDisplayedPatients().get(position).getLastName();
                    Intent intent = new Intent(getActivity(), PatientInfoActivity.class);
                    intent.putExtra("PatientName", patientName);
                    intent.putExtra("abha_address", adapter.getDisplayedPatients().get(position).getABHAAddress() != null ? adapter.getDisplayedPatients().get(position).getABHAAddress() : "");
                    startActivity(intent);
                    String abhaAddress = adapter.getDisplayedPatients().get(position).getABHAAddress();
                    // The selected patient id is stored application-wide for the opened screen to
                    // use.
                    EvraVoDoctorApplication.setPatientId(adapter.getDisplayedPatients().get(position).getPatientId());
                } catch (Exception e) {
                    AppUtils.logInfo("PatientListFragment onClickFrontView error: " + AppUtils.getStackTraceString(e), "");
                }

            }

            @Override
            public void onSwipeCompleted() {

            }

            @Override
            public void onSwipeEnded() {

            }

            @Override
            public void onChoiceStarted() {

            }

            @Override
            public void onItemsChanged() {
            }

            @Override
            public void onStartClose() {

            }

            @Override
            public void onChoiceEnded() {

            }

            @Override
            public void onOffsetChanged() {

            }

            @Override
            public void onSwipeStarted() {

            }
        });

        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke against rows already in the adapter; this never calls
                // the server.
                adapter.getFilter().filter(s);

            }

        });

        this.binding.patientListView.setOnScrollListener(new PatientListScrollListener(this));
    }

    /**
     * patientsInfo must not be null, since its size is read without a check.
     */
    public void addPatients(ArrayList<PatientListResponseModel.PatientList> patientsInfo) {
        LoaderDialog.getInstance(getActivity()).dismiss();
        int n = patientsInfo.size();
        // Appended rather than replaced, so each database page accumulates onto the earlier ones.
        patients.addAll(patientsInfo);
        if (this.patients != null && this.patients.size() > 0) {
            if (patientsInfo.size() > 0) {
                // The adapter receives the whole accumulated list, and only when this batch added
                // rows.
                this.adapter.setPatients(this.patients);
            }
            for (int i = 0; i < this.patients.size(); i++) {
                if (this.patients.get(i).getFirstName().trim().equalsIgnoreCase("Blank Appointment")) {

                } else {

                }
            }
            presenter.countPatients();
        }
        if (patients.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.patientListView.setVisibility(View.GONE);
        } else {
            binding.patientListView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
        // Clearing the flag lets the scroll listener request the next page.
        loading = false;
    }

    public void clearSearch() {
        presenter.resetPatients();
        binding.searchInput.getText().clear();
    }

    public void onPasswordChanged() {
        LoaderDialog.getInstance(getActivity()).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.password_changed));
        if (patients.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.patientListView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.patientListView.setVisibility(View.VISIBLE);
        }
        presenter.countPatients();

    }

    /**
     * View.VISIBLE is 0, so passing 0 shows the empty view and hides the list, and any other value
     * does the reverse.
     */
    public void updateEmptyState(int visibility) {
        if (visibility == 0) {
            if (this.binding.emptyView.getVisibility() == View.GONE)
                this.binding.emptyView.setVisibility(View.VISIBLE);
            if (this.binding.patientListView.getVisibility() == View.VISIBLE)
                this.binding.patientListView.setVisibility(View.GONE);
        } else {
            if (this.binding.emptyView.getVisibility() == View.VISIBLE)
                this.binding.emptyView.setVisibility(View.GONE);
            if (this.binding.patientListView.getVisibility() == View.GONE)
                this.binding.patientListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the clicked child view id; most actions first close the swiped row.
     */
    public void onItemClick(PatientListResponseModel.PatientList model, int position, int id) {
        switch (id) {
            case R.id.iv_appt_list_call:
                this.binding.patientListView.closeItem(position);
                Intent intent = new Intent(getActivity(), RecyclerAppointmentActivity.class);
                intent.putExtra("PatientID", model.getPatientId());
                intent.putExtra("emailID", model.getEmail());
                intent.putExtra("mbNumber", model.getMobileNumber());
                intent.putExtra("PatientName", model.getFirstName() + " " + model.getLastName());
                startActivity(intent);
                return;
            case R.id.iv_pay_now:
                this.binding.patientListView.closeItem(position);
                return;
            case R.id.tv_secondary_action:
                new DeleteConfirmationDialog(this.context, new ConfirmListener() {
                    public void onPositive() {
                        PatientListFragment.this.binding.patientListView.closeItem(position);
                        // The patient is looked up again from the displayed list when the dialog
                        // is confirmed, not taken from model.
                        PatientListResponseModel.PatientList patient = PatientListFragment.this.adapter.getDisplayedPatients().get(position);
                        presenter.deletePatient2(patient);

                    }

                    public void onNegative() {
                    }
                }, PatientListFragment.this.getString(R.string.delete_patient_message)).openDialog();
                return;
            case R.id.iv_diagnosis_plan:
                this.binding.patientListView.closeItem(position);
                intent = new Intent(getActivity(), PrescriptionActivity.class);
                intent.putExtra("patientId", model.getPatientId());
                startActivity(intent);
                return;
            case R.id.tv_primary_action:
                // The primary action opens the swipe row instead of closing it.
                this.binding.patientListView.openItem(position);
                return;
            case R.id.iv_rx:
                this.binding.patientListView.closeItem(position);
                intent = new Intent(getActivity(), PrescriptionActivity.class);
                intent.putExtra("patientId", model.getPatientId());
                startActivity(intent);
                return;
            case R.id.iv_appt_list_video_call:
                this.binding.patientListView.closeItem(position);
                intent = new Intent(getActivity(), DocumentUpload.class);
                intent.putExtra("patientId", model.getPatientId());
                startActivity(intent);
                return;
            default:
        }
    }

    /**
     * A null result does nothing. A result that is not yet a patient opens the add/edit screen
     * with the member data, and an existing patient opens patient info; the return keeps the two
     * paths exclusive.
     */
    public void setPatientDetails(PatientSearchResponseModel.MemberList data, boolean isToAddMember) {
        if (data != null) {
            this.binding.searchInput.clearFocus();
            this.binding.searchInput.getText().clear();
            if (!data.isPatient()) {
                Intent intent = new Intent(getActivity(), AddEditPatientActivity.class);
                intent.putExtra("pateintuserfound", data);
                intent.putParcelableArrayListExtra("assignpermissnlist", null);
                intent.putExtra("isToAddMember", isToAddMember);
                startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(getActivity(), PatientInfoActivity.class);
            intent2.putExtra("PatientName", data.getFirstName() + " " + data.getLastName());
            intent2.putExtra("abha_address", data.getAbhaAddress() != null ? data.getAbhaAddress() : "");
            EvraVoDoctorApplication.setPatientId(data.getPatientId());
            startActivity(intent2);
            String abhaAddress = data.getAbhaAddress();
            int flags = AppUtils.NO_FLAGS;

        }
    }

    public void showError(String data) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), data);
    }

    public void showMessage(int resourceId) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(resourceId));
    }

    public void hideLoader() {
        LoaderDialog.getInstance(getActivity()).dismiss();
    }


    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    /**
     * Acts only when the clicked view's id is R.id.load.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.load) {
            AppUtils2.hideKeyboardForView(getActivity(), binding.searchInput);
            if (TextUtils.isDigitsOnly(binding.searchInput.getText().toString().trim())) {

            }

            // Validation order: empty text alerts, fewer than three trimmed characters alerts,
            // otherwise the trimmed text is searched.
            if (MiscUtils.isTextEmpty(binding.searchInput)) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.email_field_is_empty));
            } else if (UiHelper.trimmedLength(binding.searchInput) < 3) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter minimum three latters");
            } else {


                // The visibility here comes from the adapter count before the search result
                // arrives.
                if (binding.patientListView.getAdapter().getCount() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.patientListView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.patientListView.setVisibility(View.VISIBLE);
                }
                if (!MiscUtils.isTextEmpty(binding.searchInput)) {
                    presenter.searchPatients(binding.searchInput.getText().toString().trim());

                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.email_field_is_empty));
                }
            }
        }
    }

    /**
     * The toolbar belongs to the activity and outlives this view, so the count is hidden here, and
     * EventBus is unregistered to match init.
     */
    public void onDestroyView() {
        super.onDestroyView();
        LoaderDialog.getInstance(getActivity()).dismiss();
        toolbarCountView.setVisibility(View.INVISIBLE);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearData e) {
        if (e.isClearData()) {
            binding.searchInput.getText().clear();
            binding.searchInput.clearFocus();
        }
    }

    /**
     * Returning false leaves submit handling to the SearchView.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returning true marks the change as handled after filtering the adapter locally.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void setTotalCount(int count) {
        // Any exception while updating is swallowed, leaving maxPage unchanged.
        try {
            toolbarCountView.setText(count + "");
            // 100 patients per page
            maxPage = (int) Math.ceil((double)count/ 100);
            int flags = AppUtils.NO_FLAGS;
        } catch (Exception ex) {

        }
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void showMultipleUsersDialog(List<PatientSearchResponseModel.MemberList> lst, String searchString) {
        // lst must be an ArrayList at runtime, or this cast throws ClassCastException.
        new UserFoundMulipleNewDialog(context, this, (ArrayList<PatientSearchResponseModel.MemberList>) lst, searchString).openDialog();
    }

    @Override
    public void onItemClickListner(int patientId, int isReletedPatient) {

    }

    @Override
    public void showAddPatientConfirmDialog(int flag) {
        new ConfirmForDeleteDialog(context, new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
            @Override
            public void shouldDelete(boolean shouldDelete) {
                Intent intent = new Intent(getActivity(), AddEditPatientActivity.class);
                if (TextUtils.isDigitsOnly(binding.searchInput.getText().toString().trim())) {
                    intent.putExtra("mbNumber", binding.searchInput.getText().toString().trim());
                } else {
                    intent.putExtra("appointmentEmail", binding.searchInput.getText().toString().trim());
                }
                startActivity(intent);
            }
        }, getString(R.string.patient_not_found), getString(R.string.add_child), getString(R.string.confirm_delete), getString(R.string.cancel), "").openDialog();

    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Results arrive on the handler thread chosen in initDownloadReceiver. A null bundle is
        // logged and ignored.
        AppUtils.logInfo("get_all_patient_list: resultData---> " + resultData, "");
        if (resultData != null) {
            AppUtils.logInfo("get_all_patient_list: resultData.getBoolean(isError)---> " + resultData.getBoolean("isError"), "");
            // On error, the message is shown, the list is refreshed from what is already stored,
            // and the progress is hidden.
            if (resultData.getBoolean("isError")) {
                String msg = resultData.getString("msg");
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), resultData.getString("msg"));
                updateListState();
                binding.syncProgress.setVisibility(View.GONE);
            } else {
                int totalRecord = resultData.getInt("totalRecord");
                boolean isPulledAllRecords = resultData.getBoolean("isPulledAllRecords", false);
                // Fetch the next batch of 200 records while more are available
                if (endLimit < totalRecord) {
                    startLimit = endLimit;
                    endLimit = endLimit + 200;
                    AppUtils.logInfo("get_all_patient_list: getAllDataFromDB ", "");
                    updateListState();
                    startPatientListService();
                } else if (isPulledAllRecords) {
                    binding.syncProgress.setVisibility(View.GONE);
                } else {
                    updateListState();
                    int page = resultData.getInt("totalRecord");
                    // Once stored, a non-empty value stops ClearPatientCacheTask from emptying the
                    // table on later runs.
                    EvraVoDoctorApplication.setLastCheckedDtmPatientList(resultData.getString("lastCheckedDtm"));
                    String dtm = EvraVoDoctorApplication.getLastCheckedDtmPatientList();
                    binding.syncProgress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * If rows are already loaded, only the count is refreshed. Otherwise the current database
     * page is loaded again.
     */
    public void updateListState() {
        // Called after each service batch and on error, so stored rows show up or the count
        // refreshes.
        if (patients != null && patients.size() != 0)
            presenter.countPatients();
        else
            presenter.loadPatientsFromDb(pageNumber);
    }

    void startPatientListService() {
        // Failures, such as a null activity after detach, are only printed, so no sync starts.
        try {
            Intent intent = new Intent(getContext(), FetchPatientListService.class);
            intent.putExtra("receiver", downloadReceiver);
            intent.putExtra("startLimit", startLimit);
            intent.putExtra("endLimit", endLimit);
            getActivity().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void initDownloadReceiver() {
        // The no-argument Handler binds to the calling thread's looper. Called from onPostExecute,
        // that is the main thread, so onReceiveResult can update views.
        downloadReceiver = new DownloadResultReceiver(new Handler());
        downloadReceiver.setReceiver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
