/*
 * Save handler for the edit-question dialog built by EditQuestionClickListener. It closes the
 * dialog and rejects blank text with an alert. Otherwise it sends an update with the question id
 * and the trimmed text, and UpdateQuestionCallback reports the result to the activity's presenter.
 * When no network is detected it shows a connection-error alert instead.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.ui.MiscUtilsKt;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.UpdateQuestionRequest;
import app.util2.NetworkUtils;
import app.doctorform.QuestionEventListener;
import R.ResponseHelper;
import app.evravo.network.ApiClientProvider;

import com.google.gson.Gson;

final class SaveQuestionClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;
    final Dialog dialog;
    final EditText questionText;
    final DoctorQuestionModel questionModel;

    SaveQuestionClickListener(QuestionListAdapter adapter, Dialog dialog, EditText questionText, DoctorQuestionModel questionModel) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.questionText = questionText;
        this.questionModel = questionModel;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The dialog is closed before validation, so a blank entry also closes it and the user
        // must reopen the editor after the alert. Text made only of whitespace counts as blank
        // because of trim().
        if (questionText.getText().toString().trim().isEmpty()) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) adapter.activity, "Please Enter Question");
        } else {
            QuestionEventListener listener = adapter.eventListener;
            String questionId = questionModel.getQuestionId();
            String questionName = ResponseHelper.trimmedText(questionText);
            // The adapter's event listener must be a DoctorPatientQuestionListActivity, or this
            // cast throws. Its presenter supplies the context for the loader and the alerts, and
            // it receives the update result.
            PatientFormContext presenter = ((DoctorPatientQuestionListActivity) listener).presenter;
            if (NetworkUtils.isNetworkConnected()) {
                LoaderDialog.getInstance(presenter.context).show();
                UpdateQuestionRequest request = new UpdateQuestionRequest();
                request.setCommandType("update_question_details_by_questionid");
                request.setQuestionId(questionId);
                request.setQuestionName(questionName);
                new Gson().toJson(request);
                // The request JSON is passed to getClient, and the same request object is sent as
                // the body of updateQuestion.
                ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).updateQuestion(request).enqueue(new UpdateQuestionCallback(presenter));
            } else {
                EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                Context context = presenter.context;
                // The presenter's context must be an Activity for this cast to succeed.
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
            }
        }
    }
}
