/*
 * Retrofit callback for a request that saves a new sort order of questions. It reacts only to a
 * verified error reply, by showing the server's message. A successful save changes nothing on
 * screen. A failed call shows the network-error string.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoItemSortOrderResponse;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class MelreRoItemSortOrderCallback implements Callback<String> {
    MelreRoItemSortOrderCallback(MelreRoQuestionsLoader loader) {
        this.owner = loader;
    }

    final MelreRoQuestionsLoader owner;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The HTTP status is checked directly here, not through UiHelper.dismissAndCheckSuccess as
        // in the delete callbacks.
        if (response.isSuccessful()) {
            MelreRoItemSortOrderResponse mResponse = new MelreRoItemSortOrderResponse();
            MelreRoItemSortOrderResponse responseModel = new Gson().fromJson(response.body(), MelreRoItemSortOrderResponse.class);
            String strtemp1 = new Gson().toJson(responseModel);
            boolean verifyResponse = new RequestSigner().verifyResponse(response, response.body());
            // Both conditions must hold, so a verified success and any unverified reply both leave
            // the screen untouched.
            if (verifyResponse && responseModel.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseModel.getMessage());
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        Context context = this.owner.context;
        // Uses the owner's context both to resolve the string resource and, cast to Activity, to
        // host the alert.
        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
    }
}
