/*
 * Activity that lists the investigations of one prescription setting and lets the user add
 * entries, delete them or change their status through dialogs. init reads the setting id and title
 * from the launching intent, creates a PrescriptionSettingPresenter bound to this activity and
 * asks it to load the investigations. The presenter answers through the view methods here, and
 * showInvestigationList builds the adapter that later removals act on. Saves, status changes and
 * deletions go back through the same presenter, and error callbacks show their text in an
 * EvravoAlertDialog.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.models.MedicineTimeInterval;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import adapters.InvestigationListAdapter;
import app.bramebex.ui.ErrorHandler;
import app.bramebex.ui.PrescriptionSettingView;
import app.databinding.ListPanelBindingBase;
import app.callbacks2.ConfirmListener;
import app.reports.UiHelper;
import app.prescription.callbacks.ObservationUtils;
import app.util2.MiscUtils;
import R.ResponseHelper;

import java.util.ArrayList;

public class InvestigationSettingListActivity extends BaseActivity implements View.OnClickListener, PrescriptionSettingView , ErrorHandler {

    /**
     * Cast in init to the layout's binding class; the title, subtitle, back image and recycler
     * view are reached through it.
     */
    private ListPanelBindingBase binding;
    private InvestigationSettingListActivity activity;
    private PrescriptionSettingPresenter presenter;
    /**
     * Read from the intent extra "Id"; the load, save and status requests made here all carry it.
     */
    String settingId;
    /**
     * Null until the first showInvestigationList call, which removeInvestigation relies on.
     */
    private InvestigationListAdapter adapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_patient_information;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void init(ViewDataBinding binding) {
        // The cast requires the binding created for getLayoutResId's layout to be a
        // ListPanelBindingBase.
        this.binding = (ListPanelBindingBase) binding;
        this.activity = this;
        this.binding.subtitleView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        this.binding.subtitleView.setVisibility(View.VISIBLE);
        // The subtitle works as the add button and the image as back; both are handled in onClick.
        this.binding.subtitleView.setOnClickListener(this);
        this.binding.imageView.setOnClickListener(this);
        this.settingId = this.getIntent().getStringExtra("Id");
        this.binding.titleView.setText(this.getIntent().getStringExtra("title"));
        this.presenter = new PrescriptionSettingPresenter(this);
        this.presenter.loadInvestigationDetails(this.settingId);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.imageView:
                this.finish();
                break;
            case R.id.subtitleView:
                // The subtitle opens a blank edit dialog for the current setting.
                showEditDialog("","","00000000-0000-0000-0000-000000000000",this.settingId);
                break;
            default:
                return;
        }
    }

    /**
     * The medication and time-interval view callbacks are left empty, so any such data sent to
     * this screen is dropped.
     */
    @Override
    public final void showTimeIntervals(final ArrayList<MedicineTimeInterval> intervals) {
    }

    @Override
    public final void showMedications(final ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingDetailMedicationList> medicationList, final ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingMedicationTimesList> timesList) {
    }

    @Override
    public final void updateInvestigationStatus(final String status) {
        // Forwards the new status with this screen's setting id and the constant 3.
        this.presenter.saveInvestMediActiveInactive2(status, this.settingId, 3);
    }

    @Override
    public final void removeInvestigation(final String investigationId) {
        // Removes the first item whose InvestigationDetailsID matches after trimming both sides,
        // ignoring case, then refreshes the adapter; for example " ab12 " matches "AB12". With no
        // match or an empty list nothing changes.
        final ArrayList<GetInvestigationListResponseModel.Result.InvestMediDetails> arrayList = this.adapter.getItems();
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); ++i) {
                if (arrayList.get(i).InvestigationDetailsID.trim().equalsIgnoreCase(investigationId.trim())) {
                    arrayList.remove(i);
                    this.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public final void showInvestigationList(final ArrayList<GetInvestigationListResponseModel.Result.InvestMediDetails> list) {
        // Each call builds a new layout manager and adapter, replacing the previous list instead
        // of merging into it.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        this.binding.recyclerView.setLayoutManager(mLayoutManager);
        this.adapter = new InvestigationListAdapter(list, this);
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    public final void confirmStatusChange(final String title, final String currentStatus) {
        // For the title "Active" the prompt reads "Are you sure you want to make it Active?"; the
        // activity itself is handed to the dialog along with currentStatus.
        new YesNoDialog((Activity)this.activity, this, UiHelper.concatThree("Are you sure you want to make it ", title, "?"), currentStatus).openDialog();
    }

    public final void confirmDelete(final GetInvestigationListResponseModel.Result.InvestMediDetails setting) {
        // A null setting opens no dialog; the prompt quotes the trimmed title, and only a positive
        // answer calls deleteSetting with the item's id.
        if (setting != null) {
            new YesNoDialog((Activity)this.activity, (ConfirmListener)new ConfirmListener() {
                @Override
                public void onPositive() {
                    InvestigationSettingListActivity.this.presenter.deleteSetting(setting.getInvestigationDetailsID(), true, false);
                }

                @Override
                public void onNegative() {
                }
            }, ObservationUtils.newBuilder("Do you want to delete '").append(setting.getInvestigationTitle().trim()).append("'?").toString()).openDialog();
        }
    }

    @Override
    public final void onNegative() {
        // Reloads the investigation list for the current setting through the presenter.
        this.presenter.loadInvestigationDetails(this.settingId);
    }

    @Override
    public void onTimeIntervalSelected(MedicineTimeInterval interval) {

    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void showErrorResId(final int resId) {
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.activity, this.getString(resId));
    }

    @Override
    public final void showError(final String error) {
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.activity, error);
    }

    /**
     * Shows a plain dialog prefilled with the title and description; the cancel button closes it
     * without saving, and the save button requires a title.
     */
    public final void showEditDialog(final String title, final String description, final String investigationId, final String settingId) {

        Dialog dialog;
        Button button;
        Button button2;
        EditText editText;
        EditText editText2;

        dialog=new Dialog(this.activity);
        dialog.setContentView(R.layout.investigation_detail_dialog);
        button= dialog.findViewById(R.id.button2);
        button2= dialog.findViewById(R.id.button3);
        editText= dialog.findViewById(R.id.title_edit_txt);
        editText2= dialog.findViewById(R.id.desc_edit_txt);
        editText.setText(title);
        editText2.setText(description);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the title field compares equal to an empty string, the alert is shown and
                // the return keeps the dialog open.
                if (MiscUtils.isTextEqual(editText, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(
                            InvestigationSettingListActivity.this, "Please enter Title");
                    return;
                }
                // Both texts are read through ResponseHelper.trimmedText and sent with the
                // investigation and setting ids.
                presenter.saveInvestigationDetails2(ResponseHelper.trimmedText(editText), ResponseHelper.trimmedText(editText2), investigationId, settingId);

                // The dialog closes as soon as the save request is handed to the presenter, before
                // any reply arrives.
                dialog.cancel();
            }
        });

        dialog.show();
    }
}
