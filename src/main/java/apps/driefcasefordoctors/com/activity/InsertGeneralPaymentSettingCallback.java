/*
 * Handles the reply to saving general payment settings. It calls UiHelper.dismissLoaderAndGetBody,
 * and for a successful HTTP response parses the body as a DeleteExternalLinkResponse. It acts only
 * if RequestSigner verifies the response: a verified error shows the server message, and a
 * verified success reports "InsertGeneralpaymentSetting" to the holder's listener, which is cast
 * to PaymentSettingActivity.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.DeleteExternalLinkResponse;

import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.util2.MiscUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class InsertGeneralPaymentSettingCallback implements Callback<String> {
    final ExternalLinkApi holder;

    InsertGeneralPaymentSettingCallback(ExternalLinkApi holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        String responseData = UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            DeleteExternalLinkResponse model = new DeleteExternalLinkResponse();

            model = new Gson().fromJson(response.body(), DeleteExternalLinkResponse.class);
            Gson gson = new Gson();
            String json = gson.toJson(model);

            RequestSigner requestSigner = new RequestSigner();
            boolean isVerified = requestSigner.verifyResponse(response, response.body());
            // If verification fails, there is no alert and no listener call.
            if (isVerified) {
                if (model.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) holder.context, model.getMessage());
                } else {
                    ((PaymentSettingActivity) (holder.listener)).handleResult("InsertGeneralpaymentSetting", null);
                }
            }
        }
    }

    /**
     * Shows the exception's localized message, or toString() when that is null, through the dialog
     * returned by MiscUtils.dismissLoaderAndGetAlertDialog.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) holder.context,
                t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString());
    }
}
