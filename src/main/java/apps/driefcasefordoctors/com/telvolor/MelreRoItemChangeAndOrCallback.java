/*
 * Retrofit callback for a request that switches one question option between "and" and "or". The
 * option model is held here and changed locally only after a verified, non-error reply. The change
 * is then redrawn through the activity's adapter. Error replies show the server message, and
 * failed calls show the network-error string.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoItemChangeAndOrResponse;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class MelreRoItemChangeAndOrCallback implements Callback<String> {
    MelreRoItemChangeAndOrCallback(MelreRoQuestionsLoader loader, MelreRoQuestionOptionDetailsModel model) {
        this.owner = loader;
        this.model = model;
    }

    /**
     * The same option object that the adapter displays, so changing it here changes the row once
     * the adapter is notified.
     */
    final MelreRoQuestionOptionDetailsModel model;
    final MelreRoQuestionsLoader owner;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Uses MiscUtilsKt.dismissLoaderAndCheck for the response check, not UiHelper.
        if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
            MelreRoItemChangeAndOrResponse mResponse = new MelreRoItemChangeAndOrResponse();
            MelreRoItemChangeAndOrResponse responseModel = new Gson().fromJson(response.body(), MelreRoItemChangeAndOrResponse.class);
            String strtemp1 = new Gson().toJson(responseModel);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (responseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseModel.getMessage());
                } else {
                    // For example, a stored andOr of " and" trims to "and" and becomes "or", while
                    // any other value, including "AND" or "or", becomes "and".
                    TelvoLorActivity activity = (TelvoLorActivity) this.owner.view;
                    // toggle the option between "and" and "or"
                    this.model.setAndOr(this.model.getAndOr().trim().equals("and") ? "or" : "and");
                    // activity.disposable is the MelreRoQuestionAdapter that
                    // MelreRoQuestionsLoader stores when it binds the list, so the redraw uses the
                    // adapter that holds this model.
                    activity.disposable.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        Context context = this.owner.context;
        // Shows the network-error string, with owner.context serving both as the resource source
        // and as the host Activity.
        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
    }
}
