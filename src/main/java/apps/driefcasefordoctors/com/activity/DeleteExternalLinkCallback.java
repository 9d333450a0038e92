/*
 * Handles the server's reply to a request to delete an external payment link. If the transport
 * fails, it shows a retry alert. If the HTTP status is successful, it parses the body as a delete
 * response and checks the response signature. It then either shows the server's error message or
 * passes the deleted link back to the payment settings screen.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;

import app.reports.UiHelper;
import app.evravo.network.RequestSigner;
import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.DeleteExternalLinkResponse;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DeleteExternalLinkCallback implements Callback<String> {
    /**
     * Supplies the context used for alerts and the listener, which the success path casts to
     * PaymentSettingActivity. Both must be those types, or the casts throw ClassCastException.
     */
    final ExternalLinkApi presenter;
    /**
     * The link the user confirmed for deletion, handed back unchanged with the "delete" action so
     * the screen knows which entry went away.
     */
    final ExternalLinkDataModel model;

    DeleteExternalLinkCallback(ExternalLinkApi presenter, ExternalLinkDataModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) presenter.context, "Could not delete the link. Please try again.");
    }

    @Override
    public final void onResponse(Call<String> rawResponse, Response<String> response) {
        String str = UiHelper.dismissLoaderAndGetBody(response);
        // A non-successful HTTP status ends here with no alert and no result; only the helper call
        // above has run.
        if (response.isSuccessful()) {
            new DeleteExternalLinkResponse();
            DeleteExternalLinkResponse response1 = new Gson().fromJson(response.body(), DeleteExternalLinkResponse.class);
            new Gson().toJson(response1);
            // When signature verification rejects the response, nothing is shown and handleResult
            // is never called.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (response1.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) presenter.context, response1.getMessage());
                } else {
                    ((PaymentSettingActivity) presenter.listener).handleResult("delete", model);
                }
            }
        }
    }
}
