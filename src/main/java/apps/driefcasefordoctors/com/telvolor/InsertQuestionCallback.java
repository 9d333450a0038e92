/*
 * Callback for the insert-question request. A successful reply is parsed with Gson and checked by
 * RequestSigner. Only when verified does it show the server's message in the shared alert and call
 * clearAll on the AddMelreRoQuestion behind the listener.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;

import listeners.BindingInitializer;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.InsertMelreRoQuestionDetailsResponser;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the insert-question reply by showing the server message and clearing the
 * AddMelreRoQuestion form.
 */
final  class InsertQuestionCallback implements Callback<String> {
     final MelreRoSearcher owner;
  final   BindingInitializer listener;
    InsertQuestionCallback(MelreRoSearcher owner, BindingInitializer listener) {
        this.owner=owner;
        this.listener=listener;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            InsertMelreRoQuestionDetailsResponser responseModel = new InsertMelreRoQuestionDetailsResponser();
            responseModel = new Gson().fromJson(response.body(), InsertMelreRoQuestionDetailsResponser.class);
            owner.buildGson().toJson(responseModel);


            RequestSigner signer = new RequestSigner();
            // The message is shown and the form cleared whatever the reply's error flag says.
            if (signer.verifyResponse(response, response.body())) {
                // owner.context is cast to Activity, so the searcher must be built with an
                // Activity context.
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) owner.context, responseModel.getMessage());
                ((AddMelreRoQuestion) listener).clearAll();
            }

        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {

    }
}
