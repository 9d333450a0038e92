/*
 * Screen for managing one list of prescription-setting masters, all under type code 1. On init it
 * asks the presenter to load the masters, and the presenter calls back into showList, removeItem,
 * onAddSuccess or the error methods. The add button and list rows open dialogs: an edit dialog
 * that saves through the presenter, and yes/no dialogs that confirm a change or a delete. After an
 * add succeeds, or a change dialog answers no, the whole list is reloaded from the presenter.
 */
package app.bramebex.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.InvestigationAdapter;
import app.databinding.ButtonRecyclerBinding;
import app.callbacks2.ConfirmListener;
import app.util2.MiscUtils;
import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList;

import java.util.ArrayList;

public class InvestigationFragment extends BaseBindingFragment implements View.OnClickListener, AlertDismissListener, ErrorHandler {

    /**
     * Cast from the base class's binding in init; every other method assumes init has already run.
     */
    private ButtonRecyclerBinding binding;
    /**
     * Stays null until the presenter's first showList callback, and is replaced on each reload.
     */
    public InvestigationAdapter adapter;
    private FragmentActivity activity;
    private DialogConfirmListener presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.investigation_setting;
    }

    @Override
    public void init(ViewDataBinding binding) {
        this.binding = (ButtonRecyclerBinding) binding;
        activity = getActivity();
        // The presenter keeps this fragment as its callback target, so results arrive through the
        // ErrorHandler methods below.
        presenter = new DialogConfirmListener(this);
        this.binding.button.setOnClickListener(this);
        presenter.loadMasters(1);
    }

    @Override
    public void showError(String e) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, e);
    }

    @Override
    public void showList(ArrayList<PrescriptionSettingMasterList> investigationModelArrayList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new InvestigationAdapter(investigationModelArrayList, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSearch(String s) {
        presenter.searchMasters(s, 1);
    }

    @Override
    public void onNegative() {
        presenter.loadMasters(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // Opens the edit dialog with an empty name, so its heading keeps the layout's default
            // text.
            showEditDialog("", "00000000-0000-0000-0000-000000000000");
        }
    }

    @Override
    public void showErrorResource(int message) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, getString(message));
    }

    /**
     * This fragment is the listener here, so a no answer lands in onNegative above; the id is
     * handed to YesNoDialog unchanged.
     */
    public void confirmChange(String title, String id) {
        new YesNoDialog(activity, this, UiHelper.concatThree(
                "Are you sure you want to make it ", title, "?"), id)
                .openDialog();
    }

    public void confirmDelete(PrescriptionSettingMasterList investigationAdapter) {
        // Rows without an id are skipped, because removeItem later matches rows only by id.
        if (investigationAdapter == null || investigationAdapter.getId() == null)
            return;
        String title = ObservationUtils.newBuilder("Do you want to delete '")
                .append(investigationAdapter.getName())
                .append("'?")
                .toString();
        new YesNoDialog(activity, new ConfirmListener() {
            @Override
            public void onPositive() {
                // The two flags passed here are the reverse of those in the medication screen's
                // delete call.
                presenter.deleteMaster(investigationAdapter, true, false);
            }

            @Override
            public void onNegative() {
            }
        }, title)
                .openDialog();
    }

    @Override
    public void removeItem(PrescriptionSettingMasterList investigationModel) {
        if (adapter.getItems() != null) {
            ArrayList<PrescriptionSettingMasterList> investigationModelArrayList = adapter.getItems();
            int size = investigationModelArrayList.size();
            // Ids match after trimming and ignoring case, so " AB1" matches "ab1".
            for (int i = 0; i < size; i++) {
                PrescriptionSettingMasterList investigationModel1 = investigationModelArrayList.get(i);
                if (investigationModel1.getId().trim().equalsIgnoreCase(investigationModel.getId().trim())) {
                    investigationModelArrayList.remove(i);
                    adapter.notifyDataSetChanged();
                    // The loop bound size was read before the removal, so going on past it could
                    // index beyond the shortened list; only the first match is removed.
                    break;
                }
            }
        }
    }

    public void showEditDialog(String name, String id) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.edit_dialog);
        Button button1 = dialog.findViewById(R.id.cancel);
        Button button2 = dialog.findViewById(R.id.save);
        final EditText editText = dialog.findViewById(R.id.masterName);
        TextView textView = dialog.findViewById(R.id.edit_text);
        editText.setText(name);
        // Only a non-empty name, meaning an existing entry, changes the heading to "Edit Master".
        if (name.length() != 0)
            textView.setText("Edit Master");
        button1.setOnClickListener(new CancelClickListener(dialog));
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title shows an alert and returns early, leaving the dialog open so the
                // user can type one.
                if (MiscUtils.isTextEqual(editText, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Title");
                    return;
                }
                presenter.saveMaster(id, editText.getText().toString(), 1);
                // The dialog closes straight after the save request; success is reported later
                // through onAddSuccess.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onAddSuccess() {
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Investigation added successfully");
        presenter.loadMasters(1);
    }
}
