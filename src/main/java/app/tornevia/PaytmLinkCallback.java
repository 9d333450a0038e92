/*
 * Handles the payment link reply. Once MiscUtilsKt.dismissLoaderAndCheck passes and the signature
 * verifies, the parsed message goes to the fragment: as an error when flagged, otherwise as a
 * payment-link result or as an error, depending on mode.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PaytmPaymentLinkResponse;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PaytmLinkCallback implements Callback<String> {

    /**
     * The only constructor sets this to 2, which sends a non-error reply to showPaymentLinkResult.
     */
    final int mode;
    final TorneViaPresenter presenter;

    /**
     * Network failures are ignored here.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The body is read only when this check passes.
        if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
            PaytmPaymentLinkResponse model = new PaytmPaymentLinkResponse();
            model = new Gson().fromJson(response.body(), PaytmPaymentLinkResponse.class);
            new Gson().toJson(model);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                // A flagged error goes to the fragment's own error display rather than a shared
                // alert dialog.
                if (model.isError()) {
                    TorneViaView view = presenter.view;
                    String message = model.getMessage();
                    ((PatientDocumentsFragment) view).showErrorMessage(message);
                } else {
                    if (mode == 2) {
                        TorneViaView view = presenter.view;
                        String message = model.getMessage();
                        ((PatientDocumentsFragment) view).showPaymentLinkResult(message);
                    } else {
                        TorneViaView view = presenter.view;
                        String message = model.getMessage();
                        ((PatientDocumentsFragment) view).showErrorMessage(message);
                    }
                }
            }
        }
    }

    PaytmLinkCallback(TorneViaPresenter presenter) {
        this.presenter = presenter;
        mode = 2;
    }
}
