/*
 * Handles the reply to adding a payment link. It calls UiHelper.dismissLoaderAndGetBody on every
 * response, then acts only when the HTTP call succeeded and RequestSigner verifies the response. A
 * verified error is shown as an alert, using fixed text for codes 102, 105 and 106 and the
 * server's message otherwise. A verified success reports "AddLink" to the holder's listener, which
 * is cast to PaymentSettingActivity.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.DeleteExternalLinkResponse;

import app.evravo.network.RequestSigner;
import app.reports.UiHelper;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AddPaymentLinkCallback implements Callback<String> {
    final ExternalLinkApi holder;

    AddPaymentLinkCallback(ExternalLinkApi holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Runs before the success check, so it also runs for failed HTTP responses.
        String responseData = UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            DeleteExternalLinkResponse model = new DeleteExternalLinkResponse();
            model = new Gson().fromJson(response.body(), DeleteExternalLinkResponse.class);
            Gson gson = new Gson();
            String json = gson.toJson(model);
            RequestSigner requestSigner = new RequestSigner();
            // If verification fails, no alert is shown and the listener is not called.
            boolean isVerified = requestSigner.verifyResponse(response, response.body());
            if (isVerified) {
                if (model.isError()) {
                    // For example, errorCode 105 shows "Verification Code Expired."; an unlisted
                    // code such as 110 shows model.getMessage().
                    if (model.getErrorCode() == 102) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(((Activity) holder.context), "Please enter valid OTP.");
                    } else if (model.getErrorCode() == 105) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(((Activity) holder.context), "Verification Code Expired.");
                    } else if (model.getErrorCode() == 106) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(((Activity) holder.context), "Payment Link is already verified.");
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(((Activity) holder.context), model.getMessage());
                    }
                } else {
                    ((PaymentSettingActivity) (holder.listener)).handleResult("AddLink",null);
                }
            }
        }
    }

    /**
     * Network failures produce no alert and no call to the listener.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }
}
