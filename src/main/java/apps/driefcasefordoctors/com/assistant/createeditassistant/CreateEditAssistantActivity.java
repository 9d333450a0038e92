/*
 * Screen for creating or editing an assistant. init sets up the doctor-linkage grid, requests
 * junior doctors and picks the mode from the "masterAssistantId" extra. A missing or empty id
 * loads permission choices (create, mode 1); any other id loads that assistant (edit, mode 2).
 * showDoctorList and showPermissions fill the two grids, and the message and error methods show an
 * alert that finishes the screen. The action button checks the mobile field, then sends trimmed
 * form values and selected doctor ids to presenter.validateInput. submitAssistant requires at
 * least one checked permission, then calls add or update according to mode.
 */
package apps.driefcasefordoctors.com.assistant.createeditassistant;

import app.util2.AppUtils2;
import app.util2.MiscUtils;
import app.callbacks2.PatientClickListener;
import app.databinding.FormBindingBase;
import permissions.AssistantView;
import permissions.PermissionAdapter;
import R.ResponseHelper;
import R.UiHelper;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.doctor.model.DoctorLinkageModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

public class CreateEditAssistantActivity extends BaseActivity implements AssistantView, View.OnClickListener, PatientClickListener {


    private CreateEditAssistantPresenter presenter;
    private ArrayList<PermissionModel> permissionList;
    /**
     * 1 means create and 2 means edit; it is set only in init, before the header title is chosen.
     */
    private int mode = 1;
    FormBindingBase binding;
    private String masterAssistantId;
    /**
     * This list instance is handed to doctorAdapter, so showDoctorList refills it in place rather
     * than replacing it, keeping the adapter's view of the data current.
     */
    private ArrayList<DoctorLinkageModel> doctorLinkages = new ArrayList<>();
    private DoctorLinkageAdapter doctorAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_edit_assistant;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        binding = (FormBindingBase) viewDataBinding;
        AppUtils2.applyTypeface(binding.rootLayout, EvraVoDoctorApplication.getSecondaryTypeface());
        presenter = new CreateEditAssistantPresenter(this);
        doctorLinkages = new ArrayList<>();
        doctorAdapter = new DoctorLinkageAdapter(doctorLinkages);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        binding.listView.setLayoutManager(mLayoutManager);
        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setAdapter(doctorAdapter);
        presenter.loadJuniorDoctors();
        EvraVoDoctorApplication.initAnalytics(this);
        binding.actionButton.setOnClickListener(this);
        Intent obj = getIntent();
        // The loader stays up until showPermissions, showDoctorList or one of the error methods
        // dismisses it.
        LoaderDialog.getInstance().show();
        masterAssistantId = obj.getStringExtra("masterAssistantId");
        // A null extra and an empty string both mean create mode; the case-insensitive compare
        // with "" is just an emptiness check.
        if (masterAssistantId == null || masterAssistantId.equalsIgnoreCase("")) {
            presenter.loadPermissions();
        } else {
            // edit mode
            mode = 2;
            presenter.loadAssistant(masterAssistantId);
        }

        ViewGroup viewGroup = findViewById(R.id.header_layout);

        TextView closeButton = viewGroup.findViewById(R.id.header_close_button);
        TextView title = viewGroup.findViewById(R.id.header_layout_title);


        // Must run after the mode branch above, since the title depends on mode being set to 2 for
        // an existing assistant.
        if (mode == 1) {
            title.setText(this.getString(R.string.navbar_title_create_assistant));
        } else {
            title.setText(this.getString(R.string.navbar_title_edit_assistant));
        }
        closeButton.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new CloseButtonListener(this));
    }

    public void showMessage(String message) {
        AppUtils2.showAlertAndFinish( message, this);
        LoaderDialog.getInstance(this).dismiss();
    }

    public void showGenericError() {
        AppUtils2.showAlertAndFinish( getResources().getString(R.string.error_message_server_generic), this);
        LoaderDialog.getInstance(this).dismiss();
    }

    public void showErrorMessage() {
        LoaderDialog.getInstance(this).dismiss();
        AppUtils2.showAlertAndFinish( getResources().getString(R.string.invalid_credentials), this);
    }

    /**
     * Unlike the other message methods, this one does not touch the loader dialog.
     */
    public void showPasswordRequirement() {
        AppUtils2.showAlertAndFinish( "Password is required to have minimum 8 characters with atleast 1 number", this);
    }

     @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_button) {
            // binding.cityEdit is validated as the mobile number and later passed as the sixth
            // argument to validateInput.
            if (MiscUtils.isTextEqual(binding.cityEdit, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Enter Mobile number");
                return;
            } else if (UiHelper.trimmedLength(binding.cityEdit) != 10) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please Enter valid Mobile number");
                return;
            }
            // The selected ids come from the adapter's live list, which it rebuilds on every
            // checkbox click and bind.
            presenter.validateInput(mode, ResponseHelper.trimmedText(binding.phoneEdit), ResponseHelper.trimmedText(binding.addressEdit), ResponseHelper.trimmedText(binding.zipEdit), ResponseHelper.trimmedText(binding.nameEdit), ResponseHelper.trimmedText(binding.emailEdit), ResponseHelper.trimmedText(binding.cityEdit), doctorAdapter.getSelectedDoctorIds());
        }
    }


    @Override
    public void onItemClick(PatientListResponseModel.PatientList patientList, int linkedPatientId, int position) {
    }

    /**
     * Moves focus to the permission grid.
     */
    @Override
    public void onItemClick() {
        binding.secondListView.requestFocus();
    }

    @Override
    public void onItemClickListner(int position, int id) {
    }

    /**
     * Each call builds a new PermissionAdapter over the given list and replaces any adapter
     * already on the second grid.
     */
    public void showPermissions(ArrayList<PermissionModel> permissions) {
        LoaderDialog.getInstance().dismiss();
        permissionList = permissions;
        PermissionAdapter adapter = new PermissionAdapter(permissionList, this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        binding.secondListView.setLayoutManager(mLayoutManager);
        binding.secondListView.setHasFixedSize(true);
        binding.secondListView.setItemAnimator(new DefaultItemAnimator());
        binding.secondListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void showDoctorList(ArrayList<DoctorLinkageModel> doctorLinkages) {
       LoaderDialog.getInstance().dismiss();
        this.doctorLinkages.clear();
        // Copies into the shared list instead of reassigning it, because doctorAdapter holds a
        // reference to this instance.
        this.doctorLinkages.addAll(doctorLinkages);
        doctorAdapter.notifyDataSetChanged();
    }

    public void  submitAssistant() {
        boolean isEnabled = false;
        // A null or empty permission list leaves isEnabled false, so the alert fires; for example,
        // with 3 permissions and none checked, the user sees "Please select Rights".
        if (permissionList != null && permissionList.size() > 0) {
            for (int index = 0; index < permissionList.size(); index++) {
                if (permissionList.get(index).isChecked()) {
                    isEnabled = true;
                }
            }
        }
        if (!isEnabled) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please select Rights");
            return;
        }

        // The loader is shown only after validation passes, so an early return never leaves it on
        // screen.
        LoaderDialog.getInstance(this).show();
        if (mode == 1) {
            // The full permission and doctor lists are passed, checked and unchecked alike.
            presenter.addAssistant(permissionList, doctorLinkages);
        } else {
            presenter.updateAssistant(masterAssistantId, permissionList, doctorLinkages);
        }
    }
}
