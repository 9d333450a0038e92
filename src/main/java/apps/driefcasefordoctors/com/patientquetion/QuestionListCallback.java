/*
 * Loads a form's questions and their answer choices into the question-list activity and shows them
 * in an expandable list. A verified, non-error reply with a result replaces four structures on the
 * activity. sectionKeys holds header ids in first-seen order, headingsByKey maps each header id to
 * its questions, questionsByKey maps each header id to its header name, and answersByKey maps each
 * question id to its choices. QuestionExpandableAdapter then receives all four together.
 */
package apps.driefcasefordoctors.com.patientquetion;

import app.doctor.forms.QuestionExpandableAdapter;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseDoctorQuestionListWithChoice;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class QuestionListCallback implements Callback<String> {
    final DoctorQuestionListActivty activity;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        LoaderDialog.getInstance(this.activity).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Unable to load questions. Please check your connection and try again.");
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The loader is dismissed before the status check, so it closes for every reply.
        LoaderDialog.getInstance(this.activity).dismiss();
        if (response.isSuccessful()) {
            new ResponseDoctorQuestionListWithChoice();
            ResponseDoctorQuestionListWithChoice response2 = new Gson().fromJson(response.body(), ResponseDoctorQuestionListWithChoice.class);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (response2.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, response2.getMessage());
                    return;
                }
                if (response2.getResult() != null) {
                    // Fresh collections are created on each load, so earlier questions and choices
                    // are dropped rather than merged.
                    this.activity.sectionKeys = new ArrayList<>();
                    this.activity.questionsByKey = new Hashtable<>();
                    this.activity.headingsByKey = new Hashtable<>();
                    this.activity.answersByKey = new Hashtable<>();
                    // Hashtable rejects null keys and values, so a question with a null header id
                    // or header name, or a choice with a null question id, throws at put.
                    for (int i = 0; i < response2.getResult().getQuestionDetailsList().size(); i++) {
                        DoctorQuestionModel doctorQuestionModel = new DoctorQuestionModel(response2.getResult().getQuestionDetailsList().get(i).getQuestionId(), response2.getResult().getQuestionDetailsList().get(i).getQuestionName(), response2.getResult().getQuestionDetailsList().get(i).getHeaderName(), response2.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId(), response2.getResult().getQuestionDetailsList().get(i).getQuestionTypeId());
                        ArrayList arrayList;
                        // Questions are grouped by header id. For questions q1, q2, q3 under
                        // headers A, B, A, the result is sectionKeys [A, B] and headingsByKey A ->
                        // [q1, q3], B -> [q2].
                        if (this.activity.headingsByKey.get(response2.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId()) != null) {
                            arrayList = (ArrayList) this.activity.headingsByKey.get(response2.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId());
                        } else {
                            // First question of a header: remember the header's name
                            this.activity.questionsByKey.put(response2.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId(), response2.getResult().getQuestionDetailsList().get(i).getHeaderName());
                            arrayList = new ArrayList();
                        }
                        arrayList.add(doctorQuestionModel);
                        this.activity.headingsByKey.put(response2.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId(), arrayList);
                        // The contains check keeps sectionKeys free of duplicates while preserving
                        // first-seen order.
                        if (!this.activity.sectionKeys.contains(response2.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId())) {
                            this.activity.sectionKeys.add(response2.getResult().getQuestionDetailsList().get(i).getQuestionHeadersId());
                        }
                    }
                    for (int i2 = 0; i2 < response2.getResult().getQuestionChoiceList().size(); i2++) {
                        QuestionChoiceModel questionChoiceModel = new QuestionChoiceModel(response2.getResult().getQuestionChoiceList().get(i2).getQuestionId(), response2.getResult().getQuestionChoiceList().get(i2).getQuestionChoiceId(), response2.getResult().getQuestionChoiceList().get(i2).getChoice());
                        // Choices are grouped the same way by question id; a choice whose question
                        // id matches no question is still stored.
                        List arrayList2 = this.activity.answersByKey.get(response2.getResult().getQuestionChoiceList().get(i2).getQuestionId()) != null ? (List) this.activity.answersByKey.get(response2.getResult().getQuestionChoiceList().get(i2).getQuestionId()) : new ArrayList();
                        arrayList2.add(questionChoiceModel);
                        this.activity.answersByKey.put(response2.getResult().getQuestionChoiceList().get(i2).getQuestionId(), arrayList2);
                    }
                    // The adapter is set only when at least one header was found; with no
                    // questions the list keeps its previous adapter.
                    if (this.activity.headingsByKey.size() > 0) {
                        this.activity.questionList.setAdapter(new QuestionExpandableAdapter(this.activity.getApplicationContext(), this.activity.sectionKeys, this.activity.headingsByKey, this.activity.questionsByKey, this.activity.answersByKey));
                    }
                }
            }
        }
    }

    QuestionListCallback(DoctorQuestionListActivty activity2) {
        this.activity = activity2;
    }
}
