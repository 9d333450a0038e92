/*
 * Screen for managing the masters stored under type code 2, built the same way as the
 * investigation screen. On init the presenter loads the list and calls back into showList,
 * removeItem, onAddSuccess or the error methods. The action button and list rows open an edit
 * dialog that saves through the presenter, or yes/no dialogs for a change or a delete. The list is
 * reloaded from the presenter after an add succeeds and after a change dialog is answered no.
 */
package app.bramebex.ui;

import adapters.MedicationAdapter;
import app.databinding.ButtonListBinding2;
import app.callbacks2.ConfirmListener;
import app.util2.MiscUtils;
import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList;

import java.util.ArrayList;

public class MedicationFragment extends BaseBindingFragment implements View.OnClickListener, AlertDismissListener, ErrorHandler {

    /**
     * Set in init from the base class's binding; the other methods rely on init having run first.
     */
    private ButtonListBinding2 binding;
    private FragmentActivity activity;
    /**
     * Null until the first showList callback, so removeItem must not run before the list has
     * loaded.
     */
    private MedicationAdapter adapter;
    private DialogConfirmListener presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.medication_setting;
    }

    @Override
    public void init(ViewDataBinding binding) {
        this.binding = (ButtonListBinding2) binding;
        activity = getActivity();
        // The presenter reports back to this fragment through the ErrorHandler callbacks, and
        // every call here passes type code 2.
        presenter = new DialogConfirmListener(this);
        this.binding.actionButton.setOnClickListener(this);
        presenter.loadMasters(2);

    }


    @Override
    public void showError(String e) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, e);
    }

    @Override
    public void showList(ArrayList<PrescriptionSettingMasterList> investigationModelArrayList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        // A fresh adapter wraps each loaded list, so a reload or search result replaces the rows
        // entirely.
        adapter = new MedicationAdapter(investigationModelArrayList, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSearch(String s) {
        presenter.searchMasters(s, 2);
    }

    @Override
    public void onNegative() {
        presenter.loadMasters(2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_button) {
            // The empty name leaves the dialog heading at its layout default, so it reads as
            // adding rather than editing.
            showEditDialog("", "00000000-0000-0000-0000-000000000000");
        }
    }

    public void confirmChange(String title, String id) {
        // Passing this fragment as the listener sends a no answer to onNegative; the id is passed
        // through untouched.
        YesNoDialog noDialog = new YesNoDialog(activity, this, UiHelper.concatThree(
                "Are you sure you want to make it ", title, "?"), id);
        noDialog.openDialog();
    }

    public void confirmDelete(PrescriptionSettingMasterList investigationAdapter) {
        // Unlike the investigation screen, a null id is not checked here, only a null row.
        if (investigationAdapter == null) return;
        String title = ObservationUtils.newBuilder("Do you want to delete '")
                .append(investigationAdapter.getName())
                .append("'?")
                .toString();
        new YesNoDialog(activity, new ConfirmListener() {
            @Override
            public void onPositive() {
                // The flags are false then true here, the mirror of the investigation screen's
                // delete call.
                presenter.deleteMaster(investigationAdapter, false, true);
            }

            @Override
            public void onNegative() {
            }
        }, title)
                .openDialog();
    }

    @Override
    public void removeItem(PrescriptionSettingMasterList investigationModel) {
        ArrayList<PrescriptionSettingMasterList> investigationModelArrayList = adapter.getItems();
        // An empty or missing list returns at once, because no row can match.
        if (investigationModelArrayList == null || investigationModelArrayList.size() <= 0)
            return;
        int size = investigationModelArrayList.size();
        for (int i = 0; i < size; i++) {
            PrescriptionSettingMasterList o = investigationModelArrayList.get(i);
            // Trimmed, case-insensitive id match: "x9 " equals "X9".
            if (o.getId().trim().equalsIgnoreCase(investigationModel.getId().trim())) {
                investigationModelArrayList.remove(i);
                adapter.notifyDataSetChanged();
                // Returning straight after the removal stops the loop before it reaches the stale
                // size bound.
                return;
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
        // Only a non-empty name, meaning an existing entry, switches the heading to "Edit Master".
        if (name.length() != 0)
            textView.setText("Edit Master");
        editText.setText(name);
        // Cancel uses DismissClickListener, which in fact calls cancel on the dialog just as
        // CancelClickListener does.
        button1.setOnClickListener(new DismissClickListener(dialog));
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title shows an alert and keeps the dialog open; nothing is sent to the
                // presenter.
                if (MiscUtils.isTextEqual(editText, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Title");
                    return;
                }
                presenter.saveMaster(id, editText.getText().toString(), 2);
                // The dialog closes once the request is made; whether it worked arrives later
                // through onAddSuccess or an error callback.
                dialog.cancel();
            }
        });
        dialog.show();

    }

    @Override
    public void showErrorResource(int message) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, getString(message));
    }

    @Override
    public void onAddSuccess() {
        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Medication added successfully");
        presenter.loadMasters(2);
    }
}
