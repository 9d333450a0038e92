/*
 * Handles the reply to a doctor-question request for a PatientQuetionListActivity. It dismisses
 * the loader, parses the body with Gson and checks the signature with RequestSigner. On success,
 * each returned question becomes a DoctorQuestionModel, which is appended to the activity's
 * questions list and also grouped by header id into local tables. Choices are grouped by question
 * id. The activity's list then backs a DoctorQuestionDragAdapter on its list view. A failed call,
 * or a reply carrying an error flag, shows an alert instead.
 */
package apps.driefcasefordoctors.com.patientquetion;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseDoctorQuestionListWithChoice;

import app.doctor.forms.DoctorQuestionDragAdapter;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DoctorQuestionsCallback implements Callback<String> {
    /**
     * The activity whose questions list is appended to, never cleared here, so each successful
     * reply adds its questions after any already present.
     */
    final PatientQuetionListActivity activity;

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // The loader is dismissed first so the spinner closes whatever the outcome of the call.
        LoaderDialog.getInstance(this.activity).dismiss();
        // A fixed message is shown rather than the throwable's text.
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Unable to load questions. Please try again.");
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Dismissal comes before the success check, so a non-2xx reply also closes the loader;
        // such a reply then returns with no alert.
        LoaderDialog.getInstance(this.activity).dismiss();
        if (response.isSuccessful()) {
            ResponseDoctorQuestionListWithChoice responseDoctorQuestionListWithChoice = new ResponseDoctorQuestionListWithChoice();
            // The empty instance made above is replaced by the parsed one; parsing happens before
            // the signature check.
            responseDoctorQuestionListWithChoice = (ResponseDoctorQuestionListWithChoice) new Gson().fromJson(response.body(), ResponseDoctorQuestionListWithChoice.class);
            // A reply whose signature does not verify is dropped without any message, even though
            // it parsed.
            if (!new RequestSigner().verifyResponse(response, response.body())) {
                return;
            }
            if (responseDoctorQuestionListWithChoice.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, responseDoctorQuestionListWithChoice.getMessage());
                return;
            } else if (responseDoctorQuestionListWithChoice.getResult() == null) {
                return;
            } else {
                // Header ids in first-seen order; the three tables below map header id to header
                // name, header id to its questions, and question id to its choices.
                ArrayList<String> arrayList = new ArrayList<>();
                Hashtable<String, String> hashtable = new Hashtable<>();
                Hashtable<String, List<DoctorQuestionModel>> hashtable2 = new Hashtable<>();
                Hashtable<String, List<QuestionChoiceModel>> hashtable3 = new Hashtable<>();
                ArrayList<ResponseDoctorQuestionListWithChoice.DoctorQuestionListWithChoiceWrapper.DoctorQuestionList> arrayList2 = responseDoctorQuestionListWithChoice.getResult().getQuestionDetailsList();
                // group questions by header; header names are recorded the first time a header is seen
                for (int i = 0; i < arrayList2.size(); i++) {
                    DoctorQuestionModel doctorQuestionModel = new DoctorQuestionModel(arrayList2.get(i).getQuestionId(), arrayList2.get(i).getQuestionName(), arrayList2.get(i).getHeaderName(), arrayList2.get(i).getQuestionHeadersId(), arrayList2.get(i).getQuestionTypeId());
                    this.activity.questions.add(doctorQuestionModel);
                    List<DoctorQuestionModel> arrayList3;
                    // Example: Q1(h1), Q2(h2), Q3(h1) gives order [h1, h2] and groups {h1: [Q1,
                    // Q3], h2: [Q2]}; the header name is stored only on Q1 and Q2. Hashtable
                    // rejects null keys and values, so a null header id or header name throws
                    // NullPointerException.
                    if (hashtable2.get(arrayList2.get(i).getQuestionHeadersId()) != null) {
                        arrayList3 = hashtable2.get(arrayList2.get(i).getQuestionHeadersId());
                    } else {
                        hashtable.put(arrayList2.get(i).getQuestionHeadersId(), arrayList2.get(i).getHeaderName());
                        arrayList3 = new ArrayList<>();
                    }
                    arrayList3.add(doctorQuestionModel);
                    // Putting an existing list back under the same key is harmless, since it is
                    // the same list object.
                    hashtable2.put(arrayList2.get(i).getQuestionHeadersId(), arrayList3);
                    // contains is a linear scan, so keeping the order list distinct costs time
                    // proportional to the number of headers for each question.
                    if (!arrayList.contains(arrayList2.get(i).getQuestionHeadersId())) {
                        arrayList.add(arrayList2.get(i).getQuestionHeadersId());
                    }
                }
                ArrayList<ResponseDoctorQuestionListWithChoice.DoctorQuestionListWithChoiceWrapper.QuestionChoiceList> arrayList4 = responseDoctorQuestionListWithChoice.getResult().getQuestionChoiceList();
                for (int i2 = 0; i2 < arrayList4.size(); i2++) {
                    QuestionChoiceModel questionChoiceModel = new QuestionChoiceModel(arrayList4.get(i2).getQuestionId(), arrayList4.get(i2).getQuestionChoiceId(), arrayList4.get(i2).getChoice());
                    // Choices for the same question id collect in one list in reply order, e.g.
                    // c1(q5), c2(q5) gives {q5: [c1, c2]}.
                    List<QuestionChoiceModel> arrayList5 = hashtable3.get(arrayList4.get(i2).getQuestionId()) != null ? hashtable3.get(arrayList4.get(i2).getQuestionId()) : new ArrayList<>();
                    arrayList5.add(questionChoiceModel);
                    hashtable3.put(arrayList4.get(i2).getQuestionId(), arrayList5);
                }
                // An adapter is only set when there is at least one question, so an empty reply
                // leaves any earlier adapter on the list view.
                if (this.activity.questions.size() > 0) {
                    DoctorQuestionDragAdapter questionAdapter = new DoctorQuestionDragAdapter(this.activity, this.activity.questions);
                    this.activity.binding.listView.setAdapter(questionAdapter);
                }
                hashtable2.size();
            }
        }
    }

    DoctorQuestionsCallback(PatientQuetionListActivity patientQuetionListActivity) {
        this.activity = patientQuetionListActivity;
    }
}
