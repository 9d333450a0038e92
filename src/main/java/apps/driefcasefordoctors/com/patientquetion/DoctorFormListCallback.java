/*
 * Handles the doctor's form list for the download-patient-form screen and then chains the next
 * request. A verified, non-error reply is copied into DoctorFormModel objects, stored on the
 * DownloadPatientFormActivity and shown through a spinner adapter. Only then, if the network is
 * up, the loader is shown again and the full patient list is requested, with PatientListCallback
 * taking over. The patient list is therefore fetched only after the form list has arrived, and a
 * failure along the way stops the chain.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;

import app.doctor.forms.DoctorFormSpinnerAdapter;
import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.PatientListRequestModel;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListResponse;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorFormListCallback implements Callback<String> {
    final DownloadPatientFormLoader owner;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        DownloadPatientFormLoader downloadFormLoader = this.owner;
        // On failure the loader tied to the owner's context is dismissed and the request_fail
        // alert is shown; the context must be an Activity for the cast.
        LoaderDialog.getInstance(downloadFormLoader.context).dismiss();
        MiscUtilsKt.showAlertFromResource(downloadFormLoader.context, R.string.request_fail, EvravoAlertDialog.getInstance(), (Activity) downloadFormLoader.context);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The helper passed as an argument runs before the check, whatever the check returns; only
        // a response that passes goes on to parsing.
        if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(this.owner.context))) {
            new DoctorFormListResponse();
            DoctorFormListResponse response2 = new Gson().fromJson(response.body(), DoctorFormListResponse.class);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (response2.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, response2.getMessage());
                    return;
                }
                ArrayList<DoctorFormModel> formList = new ArrayList<>();
                // Each server entry is copied field by field (id, name, active flag) into a fresh
                // list, so an empty server list yields an empty spinner.
                for (int i = 0; i < response2.getResult().getDoctorFormList().size(); i++) {
                    formList.add(new DoctorFormModel(response2.getResult().getDoctorFormList().get(i).getFormId(), response2.getResult().getDoctorFormList().get(i).getFormName(), response2.getResult().getDoctorFormList().get(i).getIsActive()));
                }
                // The owner's view is cast to DownloadPatientFormActivity, so this callback works
                // only for that screen.
                DownloadPatientFormActivity downloadPatientFormActivity = (DownloadPatientFormActivity) this.owner.view;
                downloadPatientFormActivity.formList = formList;
                DoctorFormSpinnerAdapter formSpinnerAdapter = new DoctorFormSpinnerAdapter(downloadPatientFormActivity, downloadPatientFormActivity, formList);
                downloadPatientFormActivity.binding.countrySpinner.setAdapter(formSpinnerAdapter);
                DownloadPatientFormLoader downloadFormLoader = downloadPatientFormActivity.presenter;
                // A missing presenter fails here with a NullPointerException, before any request
                // is built.
                Objects.requireNonNull(downloadFormLoader);
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance(downloadFormLoader.context).show();
                    PatientListRequestModel patientListRequestModel = new PatientListRequestModel();
                    // The command is sent with the doctor id held by EvraVoDoctorApplication and
                    // an empty last-checked time.
                    patientListRequestModel.setCommandType("get_all_patient_list");
                    patientListRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getDoctorId());
                    patientListRequestModel.setLastCheckedDtm("");
                    // The client is built from the JSON form of the same request model that is
                    // then passed to getPatientList.
                    Call<String> patientListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(patientListRequestModel)).getPatientList(patientListRequestModel);
                    new Gson().toJson(patientListRequestModel);
                    patientListCall.enqueue(new PatientListCallback(downloadFormLoader));
                } else {
                    // Without a connection the patient list is not requested and the request_fail
                    // alert is shown; the form spinner set above stays in place.
                    MiscUtilsKt.showAlertFromResource(downloadFormLoader.context, R.string.request_fail, EvravoAlertDialog.getInstance(), (Activity) downloadFormLoader.context);
                }
            }
        }
    }

    DoctorFormListCallback(DownloadPatientFormLoader owner2) {
        this.owner = owner2;
    }
}
