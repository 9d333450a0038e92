/*
 * Fills a PatientQuestionSelectionActivity's headers list from a signed question-header reply and
 * binds that list to the header spinner through an OptionSpinnerAdapter. The loader is dismissed
 * on every outcome. A failed call shows the throwable's message, and a reply with its error flag
 * set shows the server message.
 */
package apps.driefcasefordoctors.com.patientquetion;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseQuetionHeadersModel;

import app.doctor.forms.OptionSpinnerAdapter;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class HeaderListCallback implements Callback<String> {
    /**
     * The activity whose headers list is appended to and whose header spinner gets the adapter.
     */
    final PatientQuestionSelectionActivity activity;

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(this.activity).dismiss();
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, String.valueOf(t.getMessage()));
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        LoaderDialog.getInstance(this.activity).dismiss();
        // A non-2xx reply returns here with no alert.
        if (response.isSuccessful()) {
            ResponseQuetionHeadersModel responseQuetionHeadersModel = new ResponseQuetionHeadersModel();
            responseQuetionHeadersModel = (ResponseQuetionHeadersModel) new Gson().fromJson(response.body(), ResponseQuetionHeadersModel.class);
            // A reply whose signature does not verify is ignored silently.
            if (!new RequestSigner().verifyResponse(response, response.body())) {
                return;
            }
            if (responseQuetionHeadersModel.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, responseQuetionHeadersModel.getMessage());
                return;
            } else if (responseQuetionHeadersModel.getResult() == null) {
                return;
            } else {
                // Each header becomes an OptionBean of name and id, appended to the existing list,
                // which is never cleared here.
                for (int i = 0; i < responseQuetionHeadersModel.getResult().QuestionHeaderList.size(); i++) {
                    ArrayList<OptionBean> arrayList = this.activity.headers;
                    arrayList.add(new OptionBean(responseQuetionHeadersModel.getResult().QuestionHeaderList.get(i).getHeaderName(), responseQuetionHeadersModel.getResult().QuestionHeaderList.get(i).getQuestionHeadersId()));
                }
                PatientQuestionSelectionActivity patientQuestionSelectionActivity = this.activity;
                patientQuestionSelectionActivity.getResources();
                // The adapter wraps the activity's shared headers list, so the spinner shows every
                // entry in it, including any added by earlier replies.
                OptionSpinnerAdapter headerAdapter = new OptionSpinnerAdapter(patientQuestionSelectionActivity, patientQuestionSelectionActivity.headers);
                this.activity.binding.headerSpinner.setAdapter(headerAdapter);
            }
        }
    }

    HeaderListCallback(PatientQuestionSelectionActivity patientQuestionSelectionActivity) {
        this.activity = patientQuestionSelectionActivity;
    }
}
