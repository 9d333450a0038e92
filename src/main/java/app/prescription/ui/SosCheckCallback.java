/*
 * Handles the reply to an SOS-medicine check. The body is parsed with Gson and verified with
 * RequestSigner. When the reply is not flagged as an error, its SOS flag is passed to
 * setSosChecked on the presenter's view, cast to PrescriptionFragment. Unverified replies, error
 * replies and failed calls leave the view unchanged.
 */
package app.prescription.ui;

import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.prescription.model.CheckIsSOSMedicineResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SosCheckCallback implements Callback<String> {
    final MedicationPresenter presenter;

    @Override
    public void onResponse(Call<String> call, Response<String> rawResponse) {
        String originalResponse = rawResponse.body();
        CheckIsSOSMedicineResponse response = new CheckIsSOSMedicineResponse();
        response = new Gson().fromJson(rawResponse.body(), CheckIsSOSMedicineResponse.class);
        RequestSigner signer = new RequestSigner();
        // Verification uses the raw response together with its body text.
        if (signer.verifyResponse(rawResponse, rawResponse.body())) {
            if (!response.isError()) {
                ((PrescriptionFragment) presenter.view).setSosChecked(response.getResult().getIsSOS());
            }
        }
    }

    SosCheckCallback(MedicationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
