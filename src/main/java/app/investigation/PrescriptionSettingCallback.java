/*
 * Handles the reply to the prescription-setting master request sent by
 * InvestigationPresenter.loadBrameBex. It parses the body into a
 * GetInvestMedicMasterResponseModel, logs the request and response as a pair, and verifies the
 * signature. On a clean reply it passes the master list to the fragment's favourite spinner. Each
 * path closes the shared LoaderDialog; unsuccessful replies are split into 401 and other statuses,
 * and both close the loader.
 */
package app.investigation;

import app.util2.AppUtils;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PrescriptionSettingCallback implements Callback<String> {
    /**
     * The request that was sent, kept only to log it next to its response.
     */
    final GetInvestMedicMasterRequestModel model;
    final InvestigationPresenter presenter;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        LoaderDialog.getInstance().dismiss();
        Objects.requireNonNull(this.presenter.view);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            response.toString();
            GetInvestMedicMasterResponseModel getInvestMedicMasterResponseModel = new GetInvestMedicMasterResponseModel();
            getInvestMedicMasterResponseModel = new Gson().fromJson((String) response.body(), GetInvestMedicMasterResponseModel.class);
            boolean verifyResponse = new RequestSigner().verifyResponse(response, (String) response.body());
            // Logged before verification, so replies that fail the signature check still appear in
            // the log with their status code.
            AppUtils.logApiResponse(response.code(), "Old API: get_eprescription_setting_master Response", new Gson().toJson(this.model), new Gson().toJson(getInvestMedicMasterResponseModel), "get_eprescription_setting_master", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
            if (verifyResponse) {
                if (getInvestMedicMasterResponseModel != null) {
                    // Only a verified, non-null reply with the error flag clear reaches the
                    // spinner; getResult() must then be present.
                    if (!getInvestMedicMasterResponseModel.isError()) {
                        LoaderDialog.getInstance().dismiss();
                        InvestigationView investigationView = this.presenter.view;
                        ArrayList<GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList> prescriptionSettingMasterLists = getInvestMedicMasterResponseModel.getResult().getPrescriptionSettingMasterLists();
                        ((InvestigationFragment) investigationView).setupFavouriteSpinner(prescriptionSettingMasterLists);
                        return;
                    }
                    // The server reported an error, so the loader closes and the spinner is left
                    // unchanged.
                    LoaderDialog.getInstance().dismiss();
                    InvestigationView investigationView2 = this.presenter.view;
                    getInvestMedicMasterResponseModel.getMessage();

                    Objects.requireNonNull(investigationView2);

                } else {
                    LoaderDialog.getInstance().dismiss();
                }
                return;
            }
            // The signature check failed, so the payload is dropped.
            LoaderDialog.getInstance().dismiss();
            Objects.requireNonNull(this.presenter.view);
        } else if (response.code() == 401) {
            LoaderDialog.getInstance().dismiss();
            Objects.requireNonNull(this.presenter.view);
        } else {
            LoaderDialog.getInstance().dismiss();
        }
    }

    /**
     * Created by loadBrameBex with the presenter and the request it just enqueued.
     */
    PrescriptionSettingCallback(InvestigationPresenter presenter, GetInvestMedicMasterRequestModel getInvestMedicMasterRequestModel) {
        this.presenter = presenter;
        this.model = getInvestMedicMasterRequestModel;
    }
}
