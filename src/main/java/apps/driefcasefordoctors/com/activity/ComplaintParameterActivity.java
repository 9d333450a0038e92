/*
 * Lets the doctor review and edit complaint parameters taken from
 * NotesFragment.getComplaintDetails(). An add/edit dialog creates new complaint titles or sets a
 * value on an existing entry, which marks it selected. A delete dialog hands removal to
 * DeleteComplaintParameterClickListener, and onComplaintSelected drops an entry by ID. The next
 * button finishes only when every selected entry has a non-blank value. The hidden title view asks
 * ComplaintParamListLoader for the server list, and onComplaintListLoaded copies matching values
 * into the local entries.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.ComplaintParamListResponse;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.ButtonListBinding;
import app.prescription.callbacks.NotesFragment;
import app.prescription.callbacks.ObservationUtils;
import app.reports.ComplaintAdapter;
import app.reports.ComplaintSelectionCallback;
import R.ResponseHelper;
import app.util2.AppUtils2;
import app.util2.MiscUtils;

import java.util.ArrayList;
import java.util.UUID;

public class ComplaintParameterActivity extends BaseActivity implements ComplaintSelectionCallback {

    /**
     * Self-reference used by the anonymous listeners, where this would mean the listener.
     */
    ComplaintParameterActivity activity;

    ButtonListBinding binding;
    ComplaintAdapter adapter;

    /**
     * The list the adapter displays; entries are matched by their trimmed complaintDetailsID.
     */
    ArrayList<ComplaintParameterDetail> complaintParameters;
    /**
     * Holds the dialog most recently opened by onComplaintEdit; the cancel and save handlers close
     * whatever this field refers to when they are clicked.
     */
    Dialog dialog;

    /**
     * Its results come back through onComplaintListLoaded.
     */
    ComplaintParamListLoader presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.complaint_parameter_activity;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        binding = (ButtonListBinding) viewDataBinding;
        this.activity = this;
        RelativeLayout toolbarLayout = binding.toolbarLayout;
        EvraVoDoctorApplication.initAnalytics(this);
        AppUtils2.applyTypeface(toolbarLayout, EvraVoDoctorApplication.getSecondaryTypeface());

        presenter = new ComplaintParamListLoader(activity, this);

        // This list may be null. In that case no adapter is attached until an entry is added.
        this.complaintParameters = NotesFragment.getComplaintDetails();
        if (complaintParameters != null) {
            adapter = new ComplaintAdapter(activity, complaintParameters, this);
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            binding.itemList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
            binding.itemList.setAdapter(adapter);
        }
        // Passing null opens the dialog in add mode.
        binding.logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComplaintEdit(null);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only selected entries need a value. The first selected entry whose value is blank after
        // trimming triggers an alert and stops the check. For example, a selected "Fever" with
        // value "  " shows: Please enter value for 'Fever'. An empty or null list finishes at
        // once.
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isValueMissing = false;
                if (complaintParameters != null && complaintParameters.size() > 0) {
                    for (int i = 0; i < complaintParameters.size(); i++) {
                        ComplaintParameterDetail data = complaintParameters.get(i);
                        if (data.isSelcted() && data.getComplaintValue().trim().equals("")) {
                            isValueMissing = true;
                            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, ObservationUtils.newBuilder("Please enter value for '").append(complaintParameters.get(i).getComplaintTitle().trim()).append("'").toString());
                            break;
                        }
                    }
                }
                if(!isValueMissing) {
                    finish();
                }
            }
        });

        // While hidden the title view cannot be tapped, so the fetch below is not reachable by
        // touch.
        binding.titleView.setVisibility(View.GONE);
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fetchComplaintParamList();
            }
        });


    }

    /**
     * Deselects the given object, then removes the first list entry whose trimmed ID matches
     * ignoring case. Breaking right after the removal avoids the index shift that remove causes.
     * The passed object is deselected even when no entry matches.
     */
    @Override
    public void onComplaintSelected(ComplaintParameterDetail complaint) {
        complaint.setSelcted(false);
        String detailId = complaint.getComplaintDetailsID().trim();
        if (complaintParameters != null) {
            for (int i = 0; i < complaintParameters.size(); i++) {
                ComplaintParameterDetail pc = complaintParameters.get(i);
                String id = pc.getComplaintDetailsID().trim();
                if (id.equalsIgnoreCase(detailId)) {
                    complaintParameters.remove(i);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null complaint means add mode: the value field is hidden, the title is editable, and
     * saving appends a new entry. A non-null complaint means edit mode: the title is prefilled and
     * locked, and the value field shows the current value.
     */
    @Override
    public void onComplaintEdit(ComplaintParameterDetail complaint) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_complaint_parameter_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup dialogContainer = dialog.findViewById(R.id.dialogContainer);
        AppUtils2.applyTypeface(dialogContainer, EvraVoDoctorApplication.getSecondaryTypeface());
        EditText titleField = dialog.findViewById(R.id.title_input);
        EditText valueField = dialog.findViewById(R.id.value_view);
        valueField.setVisibility(View.GONE);
        Button cancelButton = dialog.findViewById(R.id.cancel_button);
        Button saveButton = dialog.findViewById(R.id.save_button);
        if (complaint != null) {
            valueField.setVisibility(View.VISIBLE);
            valueField.setText(complaint.getComplaintValue());
            titleField.setText(complaint.getComplaintTitle());
            titleField.setEnabled(false);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title blocks saving in both modes; the early return also skips the
                // notify at the end.
                if (MiscUtils.isTextEqual(titleField, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please enter complaint");
                    return;
                } else {
                    AppUtils2.hideKeyboard(activity);
                    // In edit mode a blank value clears the entry and deselects it; otherwise the
                    // trimmed value is stored and the entry is selected.
                    if (complaint != null) {
                        if (MiscUtils.isTextEqual(valueField, "")) {
                            complaint.setComplaintValue("");
                            complaint.setSelcted(false);
                        } else {
                            complaint.setComplaintValue(valueField.getText().toString().trim());
                            complaint.setSelcted(true);
                        }
                        titleField.setEnabled(true);
                        dialog.dismiss();
                    } else if (complaint == null) {
                        // New entries get a random UUID as their ID, an empty value, and the
                        // added-new-title flag.
                        String id = UUID.randomUUID().toString();
                        ComplaintParameterDetail newComplaint = new ComplaintParameterDetail(id, ResponseHelper.trimmedText(titleField), "");
                        newComplaint.setAddedNewComplaintTitle(true);
                        // If init found no list, the first added entry creates the list and
                        // attaches the adapter here.
                        if (complaintParameters == null) {
                            complaintParameters = new ArrayList<>();
                            adapter = new ComplaintAdapter(activity, complaintParameters, ComplaintParameterActivity.this);
                            binding.itemList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                            binding.itemList.setAdapter(adapter);
                        }
                        complaintParameters.add(newComplaint);
                        dialog.dismiss();
                    }
                }
                // Runs after both add and edit saves so the list shows the new or changed entry.
                adapter.notifyDataSetChanged();
            }
        });
        // Copies the window's current attributes so that only width and height change, making the
        // dialog fill the screen.
        final WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        p.copyFrom(window.getAttributes());
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
        dialog.show();
    }

    /**
     * Opens a full-screen confirmation that names the complaint. Cancel only dismisses the dialog;
     * the delete listener receives this activity, the complaint and the dialog to act on.
     */
    @Override
    public void onComplaintRemove(ComplaintParameterDetail complaint) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_complaint_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup dialogContainer = dialog.findViewById(R.id.dialogContainer);
        AppUtils2.applyTypeface(dialogContainer, EvraVoDoctorApplication.getSecondaryTypeface());
        // For example, a complaint titled Cough gives: ...delete parameter 'Cough'?
        String message = "This field will be permanently deleted.\nDo you really want to delete parameter '"+complaint.getComplaintTitle()+"'?";
        TextView messageView = dialog.findViewById(R.id.message);
        messageView.setText(message);
        Button cancelButton = dialog.findViewById(R.id.cancel_delete_button);
        Button deleteButton = dialog.findViewById(R.id.delete_button);

        // Closes this local dialog, not the add/edit dialog held in the field.
        cancelButton.setOnClickListener(new DialogDismissListener(dialog));
        deleteButton.setOnClickListener(new DeleteComplaintParameterClickListener(this, complaint, dialog));

        final WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        p.copyFrom(window.getAttributes());
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Merges server values into the local entries. For each local entry, the first server item
     * whose ID matches after lowercasing and trimming marks it selected and copies its trimmed
     * value. For example, local " ABC " matches server "abc" with value " 5 ", giving selected
     * with value "5". Local entries without a match keep their state, and unmatched server items
     * are ignored.
     */
    @Override
    public void onComplaintListLoaded(ComplaintParamListResponse result) {
        // Nothing changes, and no refresh happens, when either list is null or empty;
        // result.getResult() itself must be non-null.
        if(result.getResult().getComplaintParamList()!=null && result.getResult().getComplaintParamList().size()>0 && complaintParameters!=null && complaintParameters.size()>0){
            for(int i=0;i<complaintParameters.size();i++){
                ComplaintParameterDetail pc = complaintParameters.get(i);
                for(int j=0;j<result.getResult().getComplaintParamList().size();j++) {
                        if (pc.getComplaintDetailsID().toLowerCase().trim().equals(result.getResult().getComplaintParamList().get(j).getComplaintDetailsID().toLowerCase().trim())) {
                            pc.setSelcted(true);
                            pc.setComplaintValue(result.getResult().getComplaintParamList().get(j).getComplaintValues().trim());
                            break;
                        }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
