/*
 * Retrofit callback for a request that deletes one question, working through the
 * MelreRoQuestionsLoader whose context and view it borrows. An HTTP reply that passes
 * UiHelper.dismissAndCheckSuccess is parsed with Gson into a DeleteQuestionResponse and checked
 * with RequestSigner.verifyResponse. Only a verified reply is acted on: its message is shown, and
 * a non-error reply also reloads the questions. A failed call dismisses the loader dialog and
 * shows the network-error string.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.model.DeleteQuestionResponse;
import app.evravo.network.RequestSigner;
import R.UiHelper;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to deleting a question. On success it reloads the questions through the
 * activity's loader using the static TelvoLorActivity.melreRoId, so that id must still name the
 * open form.
 */
final class DeleteQuestionCallback implements Callback<String> {
    /**
     * Keeps the loader so that later callbacks can reach its context, which is cast to Activity
     * for alerts, and its view, which is cast to TelvoLorActivity.
     */
    DeleteQuestionCallback(MelreRoQuestionsLoader loader) {
        this.owner = loader;
    }

    final MelreRoQuestionsLoader owner;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Nothing happens when this helper returns false.
        if (UiHelper.dismissAndCheckSuccess(owner.context, response)) {
            DeleteQuestionResponse mResponse = new DeleteQuestionResponse();
            DeleteQuestionResponse responseModel = new Gson().fromJson(response.body(), DeleteQuestionResponse.class);
            String strtemp1 = new Gson().toJson(responseModel);
            // The raw body string is verified together with the response, and nothing is shown
            // when verification fails.
            boolean verifyResponse = new RequestSigner().verifyResponse(response, response.body());
            if (verifyResponse) {
                if (responseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseModel.getMessage());
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseModel.getMessage());
                    ((TelvoLorActivity) this.owner.view).presenter.loadMelreRoQuestions(TelvoLorActivity.melreRoId);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // A failed call shows no server message, so the loader dialog is closed here before the
        // generic alert.
        LoaderDialog.getInstance(this.owner.context).dismiss();
        MiscUtilsKt.showAlertFromResource(this.owner.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) this.owner.context);
    }
}
