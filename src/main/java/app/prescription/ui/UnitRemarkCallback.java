/*
 * Turns a unit-remark search reply into suggestions for the prescription screen. The body is
 * parsed with Gson and verified with RequestSigner. When the reply is not flagged as an error,
 * each entry's remark text is wrapped in a UnitRemarkModel, keeping server order. The list is then
 * passed to setUnitSuggestions on the presenter's view, cast to PrescriptionFragment. Unverified
 * replies, error replies and failed calls leave the suggestions untouched.
 */
package app.prescription.ui;

import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.prescription.model.SearchUnitRemarkResponse;
import apps.driefcasefordoctors.com.prescription.model.UnitRemarkModel;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UnitRemarkCallback implements Callback<String> {
    final MedicationPresenter presenter;

    @Override
    public void onResponse(Call<String> call, Response<String> rawResponse) {
        String originalResponse = rawResponse.body();
        SearchUnitRemarkResponse unitRemarkResponse = new SearchUnitRemarkResponse();
        unitRemarkResponse = new Gson().fromJson(rawResponse.body(), SearchUnitRemarkResponse.class);
        RequestSigner signer = new RequestSigner();
        if (signer.verifyResponse(rawResponse, rawResponse.body())) {
            ArrayList<UnitRemarkModel> remarks = new ArrayList<>();
            if (!unitRemarkResponse.isError()) {
                // An empty remark list still reaches setUnitSuggestions, as an empty list.
                for (int i = 0; i < unitRemarkResponse.getResult().getUnitRemarkList().size(); i++) {
                    remarks.add(new UnitRemarkModel(unitRemarkResponse.getResult().getUnitRemarkList().get(i).getUntiRemark()));
                }
                remarks.size();
                ((PrescriptionFragment) presenter.view).setUnitSuggestions(remarks);
            }
        }
    }

    /**
     * A failed call does nothing, so no suggestions are changed.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }

    UnitRemarkCallback(MedicationPresenter presenter) {
        this.presenter = presenter;
    }
}
