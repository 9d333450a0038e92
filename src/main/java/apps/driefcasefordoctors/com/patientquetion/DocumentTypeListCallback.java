/*
 * Fills the document-type spinner on the doctor-patient-question screen from the server's document
 * type list. The reply is parsed and checked with RequestSigner, then turned into
 * DocumentTypeDetail entries placed after a "-- Select --" entry in the activity's documentTypes
 * list. The spinner is pointed at the type whose id matches the activity's documentTypeId, and the
 * content and footer are made visible. A failed call, an unsuccessful status, a rejected reply or
 * an exception during the build shows the request_fail alert, while an error reply shows the
 * server's message.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;

import app.reports.DocumentTypeAdapter;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.DocumentTypeDetail;
import apps.driefcasefordoctors.com.models.DocumentTypeListResponse;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DocumentTypeListCallback implements Callback<String> {
    final PatientFormContext holder;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        EvravoAlertDialog dismissLoaderAndGetAlertDialog = MiscUtils.dismissLoaderAndGetAlertDialog();
        PatientFormContext patientFormContext = this.holder;
        MiscUtilsKt.showAlertFromResource(patientFormContext.context, R.string.request_fail, dismissLoaderAndGetAlertDialog, (Activity) patientFormContext.context);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        LoaderDialog.getInstance().dismiss();
        String str = (String) response.body();
        response.code();
        if (response.isSuccessful()) {
            new DocumentTypeListResponse();
            DocumentTypeListResponse response2 = new Gson().fromJson(response.body(), DocumentTypeListResponse.class);
            new Gson().toJson(response2);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (response2.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.holder.context, response2.getMessage());
                    return;
                }
                // The listener in the shared holder is cast to DoctorPatientQuestionListActivity,
                // whose lists and binding are written directly below.
                DoctorPatientQuestionListActivity doctorPatientQuestionListActivity = (DoctorPatientQuestionListActivity) this.holder.callback;
                Objects.requireNonNull(doctorPatientQuestionListActivity);
                // Any exception while building the list or the spinner is printed and reported to
                // the user. The spinner is left as far as it got.
                try {
                    // Clearing first means a repeated reply replaces the entries rather than
                    // appending to them.
                    doctorPatientQuestionListActivity.documentTypes.clear();
                    DocumentTypeDetail documentTypeDetail = new DocumentTypeDetail();
                    documentTypeDetail.setDocumentType("-- Select --");
                    documentTypeDetail.setDocumentTypeId("0");
                    doctorPatientQuestionListActivity.documentTypes.add(documentTypeDetail);
                    // i holds the server-list index of the matching type. It stays 0 when nothing
                    // matches, and a later duplicate id overrides an earlier one.
                    int i = 0;
                    for (int i2 = 0; i2 < response2.getResult().getDocumentTypeList().size(); i2++) {
                        DocumentTypeDetail documentTypeDetail2 = new DocumentTypeDetail();
                        documentTypeDetail2.setDocumentType(response2.getResult().getDocumentTypeList().get(i2).getDocumentType());
                        documentTypeDetail2.setDocumentTypeId(response2.getResult().getDocumentTypeList().get(i2).getDocumentTypeId());
                        doctorPatientQuestionListActivity.documentTypes.add(documentTypeDetail2);
                        // Ids are compared trimmed and case-insensitively; a null id from the
                        // server throws here and is handled by the catch.
                        if (doctorPatientQuestionListActivity.documentTypeId != null && doctorPatientQuestionListActivity.documentTypeId.trim().equalsIgnoreCase(response2.getResult().getDocumentTypeList().get(i2).getDocumentTypeId().trim())) {
                            i = i2;
                        }
                    }
                    DocumentTypeAdapter documentTypeAdapter = new DocumentTypeAdapter(doctorPatientQuestionListActivity, doctorPatientQuestionListActivity.documentTypes);
                    // The flag is raised before setAdapter and setSelection, so it is already true
                    // when the spinner's selection changes below.
                    doctorPatientQuestionListActivity.ignoreSelection = true;
                    doctorPatientQuestionListActivity.binding.categorySpinner.setAdapter(documentTypeAdapter);
                    String str2 = doctorPatientQuestionListActivity.documentTypeId;
                    // The first spinner entry is the "-- Select --" placeholder
                    if (str2 == null || str2.trim().equals("") || doctorPatientQuestionListActivity.documentTypeId.trim().equals("0") || doctorPatientQuestionListActivity.documentTypeId.trim().equals("00000000-0000-0000-0000-000000000000")) {
                        // For these values i stays 0 unless a server id equals the stored one, so
                        // the placeholder at position 0 is picked.
                        doctorPatientQuestionListActivity.binding.categorySpinner.setSelection(i);
                    } else {
                        // Here i + 1 skips the placeholder. With documentTypeId "b" and server ids
                        // [a, b, c], i is 1 and position 2 selects "b"; with no match, position 1
                        // selects the first server type.
                        doctorPatientQuestionListActivity.binding.categorySpinner.setSelection(i + 1);
                    }
                    // 0 is View.VISIBLE, so the content and footer appear only after the spinner
                    // is ready.
                    doctorPatientQuestionListActivity.binding.contentLayout.setVisibility(0);
                    doctorPatientQuestionListActivity.binding.footerText.setVisibility(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    MiscUtilsKt.showAlertFromResource(this.holder.context, R.string.request_fail, EvravoAlertDialog.getInstance(), (Activity) this.holder.context);
                }
            } else {
                MiscUtilsKt.showAlertFromResource(this.holder.context, R.string.request_fail, EvravoAlertDialog.getInstance(), (Activity) this.holder.context);
            }
        } else {
            MiscUtilsKt.showAlertFromResource(this.holder.context, R.string.request_fail, EvravoAlertDialog.getInstance(), (Activity) this.holder.context);
        }
    }

    DocumentTypeListCallback(PatientFormContext holder2) {
        this.holder = holder2;
    }
}
