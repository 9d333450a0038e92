/*
 * Turns the top-investigation reply into a list of Details and stores it in the allDetails field
 * of InvestigationFragment. The reply is handled only when
 * MiscUtilsKt.dismissLoaderAndCheck(response) returns true. It is then parsed and logged with its
 * request, and kept only if the signature verifies and the error flag is clear. Network failures
 * are ignored, so allDetails keeps whatever it held.
 */
package app.investigation;

import app.util2.AppUtils;

import apps.driefcasefordoctors.com.prescription.model.Details;
import apps.driefcasefordoctors.com.prescription.model.TopInvestigationRequest;
import apps.driefcasefordoctors.com.prescription.model.TopInvestigationResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class TopInvestigationCallback implements Callback<String> {
    final InvestigationPresenter presenter;
    /**
     * The sent request, kept for the response log entry.
     */
    final TopInvestigationRequest request;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
            TopInvestigationResponse topInvestigationResponse = new TopInvestigationResponse();
            topInvestigationResponse = new Gson().fromJson((String) response.body(), TopInvestigationResponse.class);
            new Gson().toJson(topInvestigationResponse);
            AppUtils.logApiResponse(response.code(), "Old API: get_top_investigation Response", new Gson().toJson(this.request), new Gson().toJson(topInvestigationResponse), "get_top_investigation", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
            // verifyResponse is evaluated first; when it returns false, isError() is never called
            // and allDetails is not touched.
            if (new RequestSigner().verifyResponse(response, (String) response.body()) && !topInvestigationResponse.isError()) {
                ArrayList<Details> arrayList = new ArrayList<>();
                int i = 0;
                while (i < topInvestigationResponse.getResult().getTopInvestigationList().size()) {
                    // Each entry keeps its investigation and its comment. i is incremented before
                    // setId, so ids start at 1: for three entries the ids are 1, 2 and 3, in
                    // server order.
                    Details details = new Details(topInvestigationResponse.getResult().getTopInvestigationList().get(i).getInvestigation(), topInvestigationResponse.getResult().getTopInvestigationList().get(i).getComment());
                    i++;
                    details.setId(i);
                    arrayList.add(details);
                }
                ((InvestigationFragment) this.presenter.view).allDetails = arrayList;
            }
        }
    }

    TopInvestigationCallback(InvestigationPresenter presenter, TopInvestigationRequest request) {
        this.presenter = presenter;
        this.request = request;
    }
}
