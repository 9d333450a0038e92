/*
 * Turns a signed patient-list reply into PatientModel entries for the download-form screen. The
 * filtered result replaces the activity's allPatients list. A failed call dismisses the loader and
 * shows the no-internet string. A reply with its error flag set shows the server message.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.PatientModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;

import app.evravo.network.RequestSigner;
import R.UiHelper;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the patient-list reply for a DownloadPatientFormLoader. The result is stored on the loader's
 * view, so that view must be a DownloadPatientFormActivity or the cast throws.
 */
final class PatientListCallback implements Callback<String> {
    /**
     * Supplies both the context for dialogs and the view that receives the patient list.
     */
    final DownloadPatientFormLoader loader;

    @Override // retrofit2.Callback
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        Context context2 = this.loader.context;
        LoaderDialog.getInstance(context2).dismiss();
        // Every call failure is reported as no internet, whatever the throwable was; the context
        // is cast to Activity.
        MiscUtilsKt.showAlertFromResource(context2, R.string.error_no_internet, instance, (Activity) context2);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<String> call, Response<String> response) {
        PatientListResponseModel model;
        response.toString();
        // Work continues only when UiHelper.dismissAndCheckSuccess returns true; loader dismissal
        // on this path is left to that call.
        if (UiHelper.dismissAndCheckSuccess(this.loader.context, response)) {
            new PatientListResponseModel();
            model = (PatientListResponseModel) new Gson().fromJson(response.body(), PatientListResponseModel.class);
            RequestSigner signer = new RequestSigner();
            // Gson yields null for an empty body, so a null model, like a signature mismatch, ends
            // processing without any message.
            if (!signer.verifyResponse(response, response.body()) || model == null) {
                return;
            }
            if (!model.isError()) {
                ArrayList<PatientModel> patientList = new ArrayList<>();
                for (int i = 0; i < model.getResult().getPatientList().size(); i++) {
                    // skip deleted patients and the placeholder patient used for blank appointments
                    if (!model.getResult().getPatientList().get(i).isDeleted() && !"blankappointment@app.example".equalsIgnoreCase(model.getResult().getPatientList().get(i).getEmail())) {
                        // The deleted flag passed here is false for every entry that reaches this
                        // point, because deleted patients are filtered out above.
                        PatientModel patientModel = new PatientModel(model.getResult().getPatientList().get(i).getPatientId(),
                                model.getResult().getPatientList().get(i).getFirstName(),
                                model.getResult().getPatientList().get(i).getLastName(),
                                model.getResult().getPatientList().get(i).isDeleted());
                        patientList.add(patientModel);
                    }
                }
                ((DownloadPatientFormActivity) this.loader.view).allPatients = patientList;
                // Assigning the new list replaces any earlier one rather than appending to it; the
                // alert below is reached only when the error flag is set.
                return;
            }
            // The server's message is shown; the context is cast to Activity for the dialog.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.loader.context, model.getMessage());
        }
    }

    PatientListCallback(DownloadPatientFormLoader downloadFormLoader) {
        this.loader = downloadFormLoader;
    }
}
