/*
 * Lets a doctor pick prescription remarks from a list and return them as one bulleted text to the
 * calling screen. init gives the adapter and the loader the same remarks list and starts loading.
 * It then wires three buttons: the image opens an add-remark dialog, previous closes without a
 * result, and next checks that a remark is selected before building the result. showRemarkDialog
 * sends the entered text to the server through a callback built on the shared loader, or shows a
 * connection alert when offline. hasSelectedRemark is the guard that keeps next from returning an
 * empty result.
 */
package apps.driefcasefordoctors.com.prescription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.model.DoctorPrescriptionRemark;
import apps.driefcasefordoctors.com.prescription.model.RequestInsertUpdatePrescriptionRemark;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import adapters.RemarkAdapter;
import adapters.RemarkSelectionListener;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.databinding.PrescriptionRemarkActivityBinding;
import app.prescription.ui.PrescriptionFragment;
import R.ResponseHelper;
import app.evravo.network.ApiClientProvider;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import java.util.ArrayList;

public class PrescriptionRemarkActivity extends BaseActivity implements RemarkSelectionListener{

    PrescriptionRemarkActivityBinding binding;
    PrescriptionRemarkLoader presenter;
    /**
     * The adapter and the next button share this list, and the next button reads each item's
     * isSelected flag, so a selection only counts when it is set on these same objects.
     */
    ArrayList<DoctorPrescriptionRemark> remarks=new ArrayList<>();
    ArrayList<DoctorPrescriptionRemark> selectedRemarks=new ArrayList<>();
    RemarkAdapter remarkAdapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.prescription_remark_activity;
    }

    @Override
    public final void init(ViewDataBinding bd) {
        binding= (PrescriptionRemarkActivityBinding) bd;
        EvraVoDoctorApplication.initAnalytics(this);
        // The activity is passed as the selection listener, and the remarks list is handed over by
        // reference rather than copied into the adapter.
        remarkAdapter = new RemarkAdapter(this, remarks, this);
        presenter=new PrescriptionRemarkLoader(this,this);
        presenter.loadPrescriptionRemarks();

        // Passing null opens the dialog blank, so saving it sends an empty ID instead of editing
        // an existing remark.
        binding.imageView.setOnClickListener(view -> showRemarkDialog(null));
        binding.prevButton.setOnClickListener(view -> finish());
        binding.nextButton.setOnClickListener(view -> {

            if(hasSelectedRemark()) {

                // IDs go into the list held on PrescriptionFragment, lowercased and trimmed so the
                // contains check matches the same ID in any case or spacing; an ID already present
                // is not added twice.
                ArrayList<String> selected = PrescriptionFragment.selectedRemarks;
                StringBuffer remarkText=new StringBuffer();
                boolean isFirst=false;
                for (int i = 0; i < remarks.size(); i++) {
                    if (remarks.get(i).isSelected()) {
                        if (!selected.contains(remarks.get(i).getDoctorPrescriptionRemarkID().toLowerCase().trim())) {
                            selected.add(remarks.get(i).getDoctorPrescriptionRemarkID().toLowerCase().trim());
                        }
                        // isFirst starts false and flips on the first selected remark, so only
                        // later remarks get a leading newline; selecting A and B gives "- A\n- B".
                        if(!isFirst) {
                            isFirst=true;
                            remarkText.append("- " + remarks.get(i).getRemarks() );
                        }
                        else {
                            remarkText.append("\n- " + remarks.get(i).getRemarks());
                        }
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("remark", remarkText.toString());

                // The result uses code 999 with the joined text under the extra key remark, so the
                // caller has to check for 999 rather than RESULT_OK.
                setResult(999, intent);
                finish();
            }
            else{
                // Nothing is returned and the screen stays open until at least one remark is
                // selected.
                EvravoAlertDialog.getInstance().onShowAlertDialog(this,"Select at least one Remark");
            }
        });
    }

    /**
     * A null remark shows an empty field and saves with an empty ID; a non-null remark prefills
     * its text and sends its ID, while the command type stays insert_prescription_remark in both
     * cases.
     */
    public final void showRemarkDialog(DoctorPrescriptionRemark remark) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.remark_dialog_view);
        EditText remarkField =  dialog.findViewById(R.id.remark);
        Button add =  dialog.findViewById(R.id.submit);
        Button cancel = dialog.findViewById(R.id.cancel);
        if(remark !=null){
            remarkField.setText(remark.getRemarks());
        }
        cancel.setOnClickListener(new DismissDialogClickListener(dialog));
        add.setOnClickListener(view -> {
            // An empty field only raises an alert and the dialog stays open so the text can still
            // be entered.
            if (MiscUtils.isTextEqual(remarkField, "")) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this, "Please enter remark ");
            } else {
                String doctorPrescriptionRemarkID = "";
                if (remark != null) {
                    doctorPrescriptionRemarkID = remark.getDoctorPrescriptionRemarkID();
                } else {
                    new DoctorPrescriptionRemark(EvraVoDoctorApplication.getDoctorId(), "", ResponseHelper.trimmedText(remarkField));
                }
                PrescriptionRemarkLoader loader = presenter;
                String remarkText = remarkField.getText().toString().trim();
                // When online, a loader dialog is shown, the request's Gson JSON is passed to
                // getClient, and the call is queued asynchronously with RemarkSaveCallback
                // wrapping the activity's loader.
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance().show();
                    RequestInsertUpdatePrescriptionRemark request = new RequestInsertUpdatePrescriptionRemark();
                    request.setCommandType("insert_prescription_remark");
                    request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                    request.setDoctorPrescriptionRemarkId(doctorPrescriptionRemarkID);
                    request.setDelete(false);
                    request.setRemark(remarkText);
                    ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request))
                            .insertUpdatePrescriptionRemark(request).enqueue(new RemarkSaveCallback(loader));
                } else {
                    EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                    Context context = loader.context;
                    // The loader's context is cast to Activity, so the loader has to be created
                    // with an Activity context, as it is in init.
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
                }
                // The dialog closes right after the request is queued or the offline alert is
                // shown, without waiting for the server reply.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns at the first selected item; an empty list returns false.
     */
    private boolean hasSelectedRemark() {
        for (DoctorPrescriptionRemark item : remarks) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

}
