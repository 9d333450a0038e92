/*
 * Handles the reply to a follow-up request for one picked choice and merges it into
 * PatientMedicalInfoAdapter's shared maps. A successful body is parsed with Gson and only used
 * when RequestSigner.verifyResponse accepts it. The returned questions are spliced into the
 * question group of the first one's header, right after the question that was answered. The
 * returned choices are filed by question id in choicesByQuestion, and the new question ids are
 * stored in followupQuestions under "questionId|choiceId". Stale selections or answers of those
 * questions are dropped, and the adapter is redrawn to show the result.
 */
package app.pelvoto;


import app.evravo.network.RequestSigner;
import R.ResponseHelper;

import apps.driefcasefordoctors.com.dashboard.model.ResponseFollowupQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AddedSignatureCallback implements Callback<String> {
    final PatientMedicalInfoAdapter adapter;
    /**
     * choiceId and questionId together form the followupQuestions key; questionId also marks where
     * in the group the follow-ups are inserted.
     */
    final String choiceId;
    final String questionId;

    /**
     * A failed call leaves the adapter's maps and its rows unchanged.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx reply is ignored entirely, with no redraw.
        if (response.isSuccessful()) {
            ResponseFollowupQuestionModel reponseFollowupQuestionModel=new ResponseFollowupQuestionModel();
            Gson gson=new Gson();
            reponseFollowupQuestionModel=gson.fromJson(response.body(), ResponseFollowupQuestionModel.class);
            RequestSigner signer = new RequestSigner();
            // When the check fails the parsed reply is discarded and nothing is redrawn.
            boolean verifyResponse = signer.verifyResponse(response, response.body());
         if (verifyResponse)
            {
                // An error reply only redraws, leaving every map as it was.
                if (reponseFollowupQuestionModel.isError()) {
                    adapter.notifyDataSetChanged();
                } else if (reponseFollowupQuestionModel.getResult() != null) {
                    ArrayList<DoctorQuestionModel> list = new ArrayList<DoctorQuestionModel>();

                    ArrayList<String> ids = new ArrayList<String>();
                    // Each returned question becomes a DoctorQuestionModel with an empty third
                    // field. Its id is collected for followupQuestions.
                    for (int i = 0; i < reponseFollowupQuestionModel.getResult().getQuestionDetailsList().size(); i++) {
                        DoctorQuestionModel quesmodel = new DoctorQuestionModel(
                                ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(reponseFollowupQuestionModel, i)).getQuestionId(),
                                ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(reponseFollowupQuestionModel, i)).getQuestion(),
                                "",
                                ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(reponseFollowupQuestionModel, i)).getQuestionHeaderid(),
                                ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(reponseFollowupQuestionModel, i)).getQuestionTypeId()
                        );

                        list.add(quesmodel);

                        ids.add(quesmodel.getQuestionId());

                        // Stale answers of a follow-up question are dropped before it is shown again
                        if(adapter.selectedChoices.get(quesmodel.getQuestionId())!=null){
                            adapter.selectedChoices.remove(quesmodel.getQuestionId());
                        }else if(adapter.answers.get(quesmodel.getQuestionId())!=null){
                            // This branch runs only when selectedChoices has no entry, so a
                            // question holding both a stored choice and an answer keeps its
                            // answer.
                            adapter.answers.remove(quesmodel.getQuestionId());
                        }
                    }



                    List<DoctorQuestionModel> currentList;

                    // An empty question list adds no choices and leaves followupQuestions
                    // unchanged; the list is only redrawn.
                    if (list.size() > 0) {
                        // The group is chosen by the first follow-up's header alone, even if later
                        // ones carry other header ids.
                        DoctorQuestionModel firstQuestion = list.get(0);
                        // All follow-ups go into the group of the first one's header. That group
                        // must already be in questionsByGroup, otherwise currentList is null.
                        currentList = (ArrayList) adapter.questionsByGroup.get(firstQuestion.getQuestionHeaderId());


                        // A new list is built and stored in place of the group at the end, so the
                        // old list object is left unchanged.
                        List<DoctorQuestionModel> allQuestions = new ArrayList<DoctorQuestionModel>();

                        // Follow-up questions are inserted right after the question that triggered them
                        for (int i = 0; i < currentList.size(); i++) {
                            DoctorQuestionModel model = currentList.get(i);

                            // Example: group [A, B, C], trigger B, follow-ups [X, Y] gives [A, B,
                            // X, Y, C]. If the trigger is not in the group, no question is
                            // inserted, though choices and followupQuestions are still stored.
                            if (model.getQuestionId().equals(questionId)) {

                                allQuestions.add(model);

                                // If questionId appears more than once in the group, the
                                // follow-ups are inserted after each occurrence.
                                for (int j = 0; j < list.size(); j++) {
                                    allQuestions.add(list.get(j));
                                }
                            } else {
                                allQuestions.add(model);
                            }
                        }

                        // Choices are handled only when at least one question came back. Each is
                        // appended to its question's list with no check for one already present,
                        // so a repeated reply adds the same choices again.
                        for (int p = 0; p < reponseFollowupQuestionModel.getResult().getChoiceList().size(); p++) {
                            QuestionChoiceModel questionChoiceModel = new QuestionChoiceModel(
                                    ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) reponseFollowupQuestionModel.getResult().getChoiceList().get(p)).getQuestionId(),
                                    ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) reponseFollowupQuestionModel.getResult().getChoiceList().get(p)).getChoiceId(),
                                    ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) reponseFollowupQuestionModel.getResult().getChoiceList().get(p)).getChoice());
                            if (adapter.choicesByQuestion.get(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) reponseFollowupQuestionModel.getResult().getChoiceList().get(p)).getQuestionId()) != null) {
                                ((List) adapter.choicesByQuestion.get(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) reponseFollowupQuestionModel.getResult().getChoiceList().get(p)).getQuestionId())).add(questionChoiceModel);
                            } else {
                                // The first choice for a question starts its list.
                                ArrayList<QuestionChoiceModel> ary = new ArrayList<QuestionChoiceModel>();
                                ary.add(questionChoiceModel);
                                adapter.choicesByQuestion.put(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) reponseFollowupQuestionModel.getResult().getChoiceList().get(p)).getQuestionId(), ary);
                            }
                        }



                        ids.toString();
                        // Example: questionId q1 and choiceId c2 give the key q1|c2, mapped to the
                        // new ids; an earlier entry under the same key is replaced.
                        adapter.followupQuestions.put(questionId + "|" + choiceId, ids);

                        adapter.questionsByGroup.put(firstQuestion.getQuestionHeaderId(), allQuestions);
                    }
                    // Reached for any verified non-error reply with a result, including one whose
                    // question list is empty.
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * str is stored as questionId and str2 as choiceId. Passing them swapped would file the
     * follow-ups under the wrong key and look for the wrong trigger question.
     */
    AddedSignatureCallback(PatientMedicalInfoAdapter adapter, String str, String str2) {
        this.adapter = adapter;
        this.questionId = str;
        this.choiceId = str2;
    }
}
