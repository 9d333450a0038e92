/*
 * Loads the questions under one header for a PatientQuestionSelectionActivity and shows them in
 * its recycler view. Each returned question becomes a PatientQuestionModel carrying its selected
 * flag and the header id given at construction. A fresh PatientQuestionAdapter,
 * LinearLayoutManager and DefaultItemAnimator are then set on the view. The loader is dismissed on
 * every outcome. A failure shows the throwable's message, or its toString when the message is
 * null.
 */
package apps.driefcasefordoctors.com.patientquetion;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.PatientQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponsePatientQuestionListByHeader;

import app.doctor.forms.PatientQuestionAdapter;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class QuestionsByHeaderCallback implements Callback<String> {
    /**
     * The header id is not read from the reply; it is stamped onto each model so every question
     * records the header it was loaded for.
     */
    final String headerId;

    final PatientQuestionSelectionActivity activity;

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(this.activity).dismiss();
        // Falling back to toString means the alert always gets non-null text from this path.
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, t.getMessage() != null ? t.getMessage() : t.toString());
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        LoaderDialog.getInstance(this.activity).dismiss();
        // A non-2xx reply returns here with no alert.
        if (response.isSuccessful()) {
            ResponsePatientQuestionListByHeader responsePatientQuestionListByHeader = new ResponsePatientQuestionListByHeader();
            responsePatientQuestionListByHeader = (ResponsePatientQuestionListByHeader) new Gson().fromJson(response.body(), ResponsePatientQuestionListByHeader.class);
            // A reply whose signature does not verify is ignored silently.
            if (!new RequestSigner().verifyResponse(response, response.body())) {
                return;
            }
            if (responsePatientQuestionListByHeader.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, responsePatientQuestionListByHeader.getMessage());
                return;
            } else if (responsePatientQuestionListByHeader.getResult() == null) {
                return;
            } else {
                // A new list is built for each reply, so the recycler view shows only this
                // header's questions and not earlier ones.
                ArrayList<PatientQuestionModel> arrayList = new ArrayList<>();
                ArrayList<ResponsePatientQuestionListByHeader.PatientQuestionListByHeaderWrapper.PatientQuestionListByHeader> arrayList2 = responsePatientQuestionListByHeader.getResult().getQuestionDetailsList();
                for (int i = 0; i < arrayList2.size(); i++) {
                    // Example: a question q1 with isSelected true, loaded for header h3, becomes a
                    // model holding q1, its name, its type id, h3 and true.
                    arrayList.add(new PatientQuestionModel(arrayList2.get(i).getQuestionId(), arrayList2.get(i).getQuestionName(), arrayList2.get(i).getQuestionTypeId(), this.headerId, arrayList2.get(i).isSelected()));
                }
                PatientQuestionSelectionActivity patientQuestionSelectionActivity = this.activity;
                // rootLayout is handed to the adapter along with the activity, which is
                // passed twice.
                PatientQuestionAdapter adapter = new PatientQuestionAdapter(patientQuestionSelectionActivity, patientQuestionSelectionActivity, arrayList, patientQuestionSelectionActivity.binding.rootLayout);
                // The layout manager uses the application context; the view is set up again on
                // each reply before the adapter is attached.
                this.activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
                this.activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                this.activity.binding.recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * The header id is fixed per instance, so each header request needs its own callback.
     */
    QuestionsByHeaderCallback(PatientQuestionSelectionActivity patientQuestionSelectionActivity, String str) {
        this.activity = patientQuestionSelectionActivity;
        this.headerId = str;
    }

}
