/*
 * Handles the reply to the medication-detail request that
 * MedicationPresenter.fetchMedicationDetails sends. A successful body is parsed with Gson and
 * checked with RequestSigner. If the check passes and the reply is not flagged as an error, the
 * detail-medication list and the medication-times list go to the PrescriptionFragment held in the
 * presenter's view field. Failures, unverified replies, 401 and other HTTP errors only close the
 * loader dialog.
 */
package app.prescription.ui;

import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListResponseModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class MedicationListCallback implements Callback<String> {
    /**
     * Only its view field is read here, and it is cast to PrescriptionFragment, so the presenter
     * must have been built with that fragment.
     */
    final MedicationPresenter presenter;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Transport or conversion failure: the loader shown before the request is closed and
        // nothing is passed to the view.
        LoaderDialog.getInstance().dismiss();
        Objects.requireNonNull(presenter.view);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> rawResponse) {
        GetMedicationListResponseModel response = null;
        if (rawResponse.isSuccessful()) {
            rawResponse.toString();
            response = new GetMedicationListResponseModel();

            // Gson returns null for a null or empty body, which is why the parsed model is
            // null-checked below before use.
            response = new Gson().fromJson(rawResponse.body(), GetMedicationListResponseModel.class);

            RequestSigner signer = new RequestSigner();
            // The signer is given both the raw response and its body text; a reply that fails this
            // check is never passed to the view.
            if (signer.verifyResponse(rawResponse, rawResponse.body())) {
                if (response != null) {
                    if (!response.isError()) {
                        LoaderDialog.getInstance().dismiss();
                        // Both lists come from the same result object and are handed over in this
                        // order: detail medications first, then their times.
                        ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingDetailMedicationList> detailMedicationLists = response.getResult()
                                .getPrescriptionSettingDetailMedicationLists();
                        ArrayList<GetMedicationListResponseModel.Result.PrescriptionSettingMedicationTimesList> medicationTimesLists = response.getResult()
                                .getPrescriptionSettingMedicationTimesLists();
                        ((PrescriptionFragment) presenter.view).loadBrameBex(detailMedicationLists,
                                medicationTimesLists);
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        PrescriptionView view = presenter.view;
                        response.getMessage();
                        Objects.requireNonNull(view);
                    }
                }
            } else {
                LoaderDialog.getInstance().dismiss();
                Objects.requireNonNull(presenter.view);
            }
        } else if (rawResponse.code() == 401) {
            LoaderDialog.getInstance().dismiss();
            Objects.requireNonNull(presenter.view);
        } else {
            // Any other unsuccessful HTTP status just closes the loader.
            LoaderDialog.getInstance().dismiss();
        }
    }

    MedicationListCallback(MedicationPresenter presenter) {

        this.presenter = presenter;
    }
}
