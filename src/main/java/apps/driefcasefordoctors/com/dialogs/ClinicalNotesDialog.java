/*
 * Shows a full-screen dialog with one clinical note's date, complaints, observation and diagnosis,
 * lets the user edit them, and sends the edits to the server. openDialog() must run before
 * onClick() or dismiss(), because it creates mDialog and binds the text fields that onClick()
 * reads. The observation field starts with "title:value" lines built from the observation and
 * tracker lists, followed by the note's own observation text; on edit that prefix is stripped back
 * off before saving. updateClinicalNote() sends the request asynchronously. When the response is
 * successful and its signature verifies, it shows the server's message, and if that message is not
 * an error it also writes the document model to the local message store.
 */
package apps.driefcasefordoctors.com.dialogs;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.MiscUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.RequestUpdateClinicalNote;
import apps.driefcasefordoctors.com.dashboard.model.ResponseUpdateClinicalNote;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.ClinicalNoteObservationResponseModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.NetworkUtils;

import app.callbacks2.ConfirmListener;

public class ClinicalNotesDialog implements View.OnClickListener {
    private Dialog mDialog;

    private Context mContext;
    private DocumentModel mDocumentModel;
    /**
     * Bound to the dialog's views in openDialog(), so they are null until it has run.
     */
    TextView txtComplaintsData, txtObservationData, txtDiagnosisData;

    /**
     * Left null by the shorter constructor; openDialog() skips a null list, so no generated lines
     * come from it.
     */
    ArrayList<ClinicalNoteObservationResponseModel.ClinicalNoteObservationWrapper.ClinicalNotesObservation> clinicalNotesObservations;

    ArrayList<ClinicalNoteObservationResponseModel.ClinicalNoteObservationWrapper.ClinicalNotesTracker> clinicalNotesTrackers;

    /** The "title:value" lines openDialog() puts ahead of the note's own observation text. */
    private String generatedObservationLines = "";



    /**
     * The observation and tracker lists stay null, so the observation field shows only the note's
     * own text.
     */
    public ClinicalNotesDialog(Context context, final ConfirmListener listener, DocumentModel documentModel) {
        mContext = context;
        mDocumentModel = documentModel;

    }


    public ClinicalNotesDialog(Context context, final ConfirmListener listener, DocumentModel documentModel,
                               ArrayList<ClinicalNoteObservationResponseModel.ClinicalNoteObservationWrapper.ClinicalNotesObservation> observations,
                               ArrayList<ClinicalNoteObservationResponseModel.ClinicalNoteObservationWrapper.ClinicalNotesTracker> trackers) {
        mContext = context;
        mDocumentModel = documentModel;
        clinicalNotesObservations = observations;
        clinicalNotesTrackers = trackers;

    }


    /**
     * Each text argument must be non-null because isEmpty() is called on it, and an empty value is
     * sent as "". mContext must be an Activity, since every alert casts it.
     */
    private void updateClinicalNote(String Complaint, String Observation, String Diagnosis, String clinicalNoteId, String patientId) {

        if ((NetworkUtils.isNetworkConnected())) {
            RequestUpdateClinicalNote mModel = new RequestUpdateClinicalNote();
            mModel.setCommandType("update_clinical_note");
            mModel.setClinicalNote("");
            mModel.setPatientId(patientId);
            mModel.setClinicalNoteId(clinicalNoteId);
            if (!Complaint.isEmpty()) {
                mModel.setComplaint(Complaint);
            } else {
                mModel.setComplaint("");
            }
            if (!Observation.isEmpty()) {
                mModel.setObservation(Observation);
            } else {
                mModel.setObservation("");
            }
            if (!Diagnosis.isEmpty()) {
                mModel.setDiagnosis(Diagnosis);
            } else {
                mModel.setDiagnosis("");
            }
            mModel.setPatientId(patientId);
            mModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());

            // The model's JSON is handed to getClient() as well as sent as the request body, so
            // both are built from the same filled model.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(mModel)).updateClinicalNote(mModel);

            String rawData = new Gson().toJson(mModel);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String responseString = response.toString();
                    // The server's message is shown only when the HTTP status is successful and the
                    // signature check on the body passes; otherwise a generic alert is shown.
                    if (response.isSuccessful()) {
                        ResponseUpdateClinicalNote mClinicalNoteResponse = new ResponseUpdateClinicalNote();
                        mClinicalNoteResponse = (new Gson().fromJson(response.body(), ResponseUpdateClinicalNote.class));
                        RequestSigner requestSigner = new RequestSigner();
                        // Verification uses both the raw response and its body string; a body that
                        // parses but fails this check still gets the generic alert.
                        boolean verifyResponse = requestSigner.verifyResponse(response, response.body());
                        if (verifyResponse) {
                            if (mClinicalNoteResponse.isError()) {
                                MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) mContext, mClinicalNoteResponse.getMessage());
                            } else {
                                MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) mContext, mClinicalNoteResponse.getMessage());
                                // The model was already updated by onClick() before the request,
                                // so the stored copy holds the edited text, saved as a one-element
                                // list under the current patient id.
                                ArrayList<DocumentModel> documentModelDocNotes = new ArrayList<>();
                                documentModelDocNotes.add(mDocumentModel);
                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addDocumentList(documentModelDocNotes, EvraVoDoctorApplication.getPatientId());
                            }
                        } else {
                            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) mContext, "Something went wrong!");
                        }
                    } else {
                        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) mContext, "Something went wrong!");
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) mContext, "Something went wrong!");
                }
            });
        } else {
            // With no connection no request is built, the local store is left alone, and only an
            // alert is shown.
            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) mContext, "Please check your internet connection.");
        }

    }

    /**
     * Dispatch goes by view id. Ok, Cancel and Delete only hide the keyboard and close the dialog.
     * Edit sends the update and leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the content container only hides the keyboard.
            case R.id.rlClinicalNotes:
                AppUtils2.hideKeyboardFromContext(mContext);
                break;
            case R.id.btnCancel:
                AppUtils2.hideKeyboardFromContext(mContext);
                dismiss();
                break;
            case R.id.btnOk:
               AppUtils2.hideKeyboardFromContext(mContext);
                dismiss();
                break;
            case R.id.btnDelete:
                AppUtils2.hideKeyboardFromContext(mContext);
                dismiss();
                break;
            case R.id.btnEdit:
                // The local model takes the edited text before the request is sent. A failed
                // request leaves these edits in memory but not in the local store.
                // The observation saved is the edit field without the leading "title:value" lines
                // that openDialog() built from observations and trackers, which are kept apart.
                String observation = txtObservationData.getText().toString();
                // Example: if the generated prefix is "BP:120/80\n" and the field reads
                // "BP:120/80\nMild fever", then "Mild fever" is saved. If the user changed the
                // prefix lines, the check fails and the whole field, generated lines included, is
                // saved.
                if (observation.startsWith(generatedObservationLines)) {
                    observation = observation.substring(generatedObservationLines.length());
                }
                mDocumentModel.setComplaints(txtComplaintsData.getText().toString());
                mDocumentModel.setObservation(observation);
                mDocumentModel.setDiagnosis(txtDiagnosisData.getText().toString());
                updateClinicalNote(txtComplaintsData.getText().toString(),
                        observation,
                        txtDiagnosisData.getText().toString(), mDocumentModel.getId(), EvraVoDoctorApplication.getPatientId());
                break;
        }
    }


    /**
     * Throws if openDialog() has not run, because mDialog is still null then.
     */
    public void dismiss() {
        mDialog.dismiss();
    }


    /**
     * Builds a new Dialog on each call. With a null context it returns without showing anything.
     */
    public void openDialog() {
        if (mContext == null) {
            return;
        }
        mDialog = new Dialog(mContext, R.style.PauseDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.clinical_notes_view_edit);

        // Pan mode keeps the focused field visible above the keyboard, and the keyboard starts
        // hidden.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.colorAlpha40);
        RelativeLayout mRelativeLayout = mDialog.findViewById(R.id.rlClinicalNotes);
        mRelativeLayout.setOnClickListener(this);
        int marginWidth = mContext.getResources().getDisplayMetrics().widthPixels * 10 / 100;
        int noFlags = AppUtils.NO_FLAGS;
        int marginHeight = mContext.getResources().getDisplayMetrics().heightPixels * 10 / 100;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mRelativeLayout.getLayoutParams());
        // Each margin is 10% of the screen dimension, using integer math. For example, a screen
        // 1080 px wide and 1920 px tall gives 108 px on the left and right and 192 px on the top
        // and bottom.
        layoutParams.setMargins(mContext.getResources().getDisplayMetrics().widthPixels * 10 / 100, mContext.getResources().getDisplayMetrics().heightPixels * 10 / 100, mContext.getResources().getDisplayMetrics().widthPixels * 10 / 100, mContext.getResources().getDisplayMetrics().heightPixels * 10 / 100);
        mRelativeLayout.setLayoutParams(layoutParams);

        TextView mTxtCancel = mDialog.findViewById(R.id.btnCancel);
        mTxtCancel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        TextView txtDate = mDialog.findViewById(R.id.txtDate);
        TextView txtComplaints = mDialog.findViewById(R.id.txtComplaints);
        txtComplaintsData = mDialog.findViewById(R.id.txtComplaintsData);
        TextView txtObservations = mDialog.findViewById(R.id.txtObservationData);
        txtObservationData = mDialog.findViewById(R.id.txtObservationDataEdit);
        TextView txtDiagnosis = mDialog.findViewById(R.id.txtDiagnosis);
        txtDiagnosisData = mDialog.findViewById(R.id.txtDiagnosisDataEdit);

        Button btnDelete = mDialog.findViewById(R.id.btnDelete);
        Button btnEdit = mDialog.findViewById(R.id.btnEdit);
        Button btnOk = mDialog.findViewById(R.id.btnOk);

        txtDate.setText(mDocumentModel.getDocumentDate());
        txtComplaintsData.setText(mDocumentModel.getComplaints());
        if (clinicalNotesObservations != null) {
            for (int j = 0; j < clinicalNotesObservations.size(); j++) {
                // One "title:value" line is added for each observation, in list order.
                txtObservationData.append(clinicalNotesObservations.get(j).getObservationTitle()+":"+clinicalNotesObservations.get(j).getObservationValues()+ "\n");
            }
        }

        if (clinicalNotesTrackers != null) {
            for (int j = 0; j < clinicalNotesTrackers.size(); j++) {
                // In the tracker value, '#' is turned into '/' and '$' is dropped. For example,
                // "120#80$" shows as "120/80".
                txtObservationData.append(clinicalNotesTrackers.get(j).getHealthParameterKey()+":"+clinicalNotesTrackers.get(j).getHealthDetailValue().replace("#","/").replace("$","") + "\n");
            }
        }

        // Captured before the note's own observation is appended, so it holds exactly the
        // generated prefix. It is "" when both lists are null or empty, and then onClick() keeps
        // the whole field.
        generatedObservationLines = txtObservationData.getText().toString();
        // An exception from appending the note's observation is swallowed, and the field keeps
        // only the generated lines.
        try {
            txtObservationData.append(mDocumentModel.getObservation());
        } catch (Exception ex) {
            txtObservationData.append("");
        }

        txtDiagnosisData.setText(mDocumentModel.getDiagnosis());
        btnDelete.setOnClickListener(this);
        mTxtCancel.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is also set to MATCH_PARENT, so the translucent background covers the whole
        // screen around the inset container.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mDialog.show();

    }

}
