/*
 * Handles the reply that lists follow-up question choices for AddQuetionActivity. A successful
 * reply is parsed from JSON. Only if RequestSigner accepts it is each choice string passed to
 * activity.addOptionRow, in list order. Unsuccessful or rejected replies only close the loader,
 * and a network failure also shows a short toast.
 */
package apps.driefcasefordoctors.com.activity;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseFollowupQuestionChoiceListModel;

import app.evravo.network.RequestSigner;

import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class FollowupChoiceCallback implements Callback<String> {
    final AddQuetionActivity activity;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed first, so the loader closes for every response, including unsuccessful ones.
        LoaderDialog.getInstance(activity).dismiss();

        if (response.isSuccessful()) {
            ResponseFollowupQuestionChoiceListModel resposeQuetionTypeModel =
                    new ResponseFollowupQuestionChoiceListModel();
            resposeQuetionTypeModel =
                    new Gson().fromJson(response.body(),
                            ResponseFollowupQuestionChoiceListModel.class);
            if (new RequestSigner().verifyResponse(response,
                    response.body())) {
                // This expects getResult() to be non-null; a null choice list adds no rows.
                if (resposeQuetionTypeModel.getResult().getQuestionChoiceList() != null) {
                    ArrayList<ResponseFollowupQuestionChoiceListModel
                            .FollowupQuestionChoiceListWrapper
                            .FollowupQuestionChoiceList> followupQuestionChoiceListList = resposeQuetionTypeModel
                            .getResult().getQuestionChoiceList();
                    for (int i = 0; i < followupQuestionChoiceListList.size()
                    ; i++) {
                        String choice = followupQuestionChoiceListList.get(i).getChoice();
                        // One row is added per choice, in the order the server sent them.
                        activity.addOptionRow(choice);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(activity).dismiss();
        // Here a toast, rather than an alert dialog, reports the failure.
        Toast.makeText(activity, "Unable to load choices. Please try again.",
                Toast.LENGTH_SHORT).show();
    }

    FollowupChoiceCallback(AddQuetionActivity addQuetionActivity) {
        this.activity = addQuetionActivity;
    }
}
