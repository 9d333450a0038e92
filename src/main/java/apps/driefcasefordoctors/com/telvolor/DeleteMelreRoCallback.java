/*
 * Handles the reply to a delete request, whose body arrives as a raw JSON string. A network
 * failure shows a connection-error alert. A successful response is parsed into
 * DeleteMelreRoResponse and checked with RequestSigner. Its message is then shown in an alert, and
 * a non-error result also makes the owning MelreRoListLoader reload its list.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.DeleteMelreRoResponse;

import com.google.gson.Gson;

import app.evravo.network.RequestSigner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.MiscUtilsKt;

final class DeleteMelreRoCallback implements Callback<String> {

    /**
     * Supplies the context for alerts and the list reload. Its context must be an Activity,
     * because both handlers cast it to one.
     */
    final MelreRoListLoader owner;

    DeleteMelreRoCallback(MelreRoListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog dialog = EvravoAlertDialog.getInstance();
        Context context = this.owner.context;

        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, dialog, (Activity) context);
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            ResponseBaseModel model = (ResponseBaseModel)(new DeleteMelreRoResponse());
            model = (ResponseBaseModel)(new Gson()).fromJson(response.body(), DeleteMelreRoResponse.class);
            String text;
            text = (new Gson()).toJson(model);


            // Only handle responses that pass verification
            if ((new RequestSigner()).verifyResponse(response, response.body())) {

                // The inherited error flag picks the branch. Both branches show the server
                // message, but only the success branch reloads the list, so an error leaves the
                // current list untouched.
                if (model.isError()) {
                    text = model.getMessage();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.owner.context, text);
                } else {

                    text = model.getMessage();

                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.owner.context, text);

                    this.owner.loadMelreRoList();
                }

            }
        }

    }


}
