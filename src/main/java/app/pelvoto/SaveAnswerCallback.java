/*
 * Handles the reply to the add_question_answer request sent from MedicalQuestionFragment's save
 * click: it dismisses the loader and, when RequestSigner accepts the response, shows the server's
 * message in an alert whether or not the error flag is set.
 */
package app.pelvoto;

import apps.driefcasefordoctors.com.dashboard.model.ResponseQuestionAnswerModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Callback handler for saving answers to server.
 */
final class SaveAnswerCallback implements Callback<String> {
    final MedicalQuestionFragment fragment;

    SaveAnswerCallback(MedicalQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        LoaderDialog.getInstance(fragment.getActivity()).dismiss();
        
        if (response.isSuccessful()) {
            ResponseQuestionAnswerModel modelResponse = new ResponseQuestionAnswerModel();
            modelResponse = new Gson().fromJson(response.body(), ResponseQuestionAnswerModel.class);
            
            boolean isValid = new RequestSigner().verifyResponse(response, response.body());
            
            // A reply that is unsuccessful or fails verification closes the loader and shows no
            // alert.
            if (isValid) {
                if (modelResponse.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), modelResponse.getMessage());
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), modelResponse.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(fragment.getActivity()).dismiss();
        // Every failed call shows the same fixed message, whatever the throwable was.
        EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), "Unauthorized Access!");
    }
}
