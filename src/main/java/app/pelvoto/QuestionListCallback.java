/*
 * Handles the reply to the question request started in MedicalQuestionFragment.init and turns it
 * into the fragment's tables. After dismissing the loader and checking the response with
 * RequestSigner, it rebuilds three tables: questions grouped by header, choices grouped by
 * question, and answers split into choice and text answers. It then gives the fragment a new
 * adapter over these tables. It queues each answered choice of a question with one of three fixed
 * type ids into pendingChoices, and calls loadFollowupQuestions when anything was queued. On a
 * failed call it only dismisses the loader and shows the error message.
 */
package app.pelvoto;

import android.content.Context;

import apps.driefcasefordoctors.com.dashboard.model.QuestionIdChoiceIdModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseDoctorQuestionListWithChoiceList;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Callback handler for getting doctor questions and answers.
 */
final class QuestionListCallback implements Callback<String> {
    /**
     * Fragment whose package-private fields this callback reads and replaces.
     */
    final MedicalQuestionFragment fragment;

    QuestionListCallback(MedicalQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The loader shown in init is closed before any check, so it closes on every reply.
        LoaderDialog.getInstance(fragment.getActivity()).dismiss();
        
        if (response.isSuccessful()) {
            ResponseDoctorQuestionListWithChoiceList modelResponse = new ResponseDoctorQuestionListWithChoiceList();
            modelResponse = new Gson().fromJson(response.body(), ResponseDoctorQuestionListWithChoiceList.class);
            
            // Gson returns null for an empty body, so only a parsed model goes on.
            if (modelResponse != null) {
                
                String jsonString = new Gson().toJson(modelResponse);
                // The reply is used only when verifyResponse accepts it. If the server sets its
                // error flag, the message is shown as an alert and no data is loaded.
                boolean isValid = new RequestSigner().verifyResponse(response, response.body());
                
                if (isValid) {
                    if (modelResponse.isError()) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), modelResponse.getMessage());
                    } else {
                        // An empty or missing question list leaves the fragment's tables as they
                        // were.
                        if (modelResponse.getResult() != null && modelResponse.getResult().DoctorQuestionList != null && modelResponse.getResult().DoctorQuestionList.size() > 0) {
                            MedicalQuestionFragment.doctorFormListId = modelResponse.getResult().DoctorQuestionList.get(0).getDoctorFormListId();
                            // The header, question and choice tables are replaced rather than
                            // cleared, so the adapter built in init keeps its own empty tables.
                            fragment.headerIds = new ArrayList();
                            fragment.headerNames = new Hashtable();
                            fragment.headerQuestions = new Hashtable();
                            fragment.questionChoices = new Hashtable();
                            
                            // Process questions
                            ArrayList<ResponseDoctorQuestionListWithChoiceList.DoctorQuestionListWithChoiceWrapper.DoctorQuestionList> questions =
                                    modelResponse.getResult().getQuestionDetailsList();
                            
                            // Groups questions by header id in reply order. headerNames is set
                            // when a header is first seen, and headerIds keeps each header once.
                            // For example, questions in headers H1, H2, H1 give headerIds [H1,
                            // H2], and H1's list holds the first and third questions.
                            for (int i = 0; i < questions.size(); i++) {
                                String qId = questions.get(i).getQuestionId();
                                String qName = questions.get(i).getQuestionName();
                                String headerName = questions.get(i).getHeaderName();
                                String headerId = questions.get(i).getQuestionHeadersId();
                                String qTypeId = questions.get(i).getQuestionTypeId();
                                
                                DoctorQuestionModel model = new DoctorQuestionModel(qId, qName, headerName, headerId, qTypeId);
                                List<DoctorQuestionModel> questionsForHeader;
                                
                                if (fragment.headerQuestions.get(questions.get(i).getQuestionHeadersId()) != null) {
                                    questionsForHeader = (ArrayList) fragment.headerQuestions.get(questions.get(i).getQuestionHeadersId());
                                } else {
                                    fragment.headerNames.put(questions.get(i).getQuestionHeadersId(), questions.get(i).getHeaderName());
                                    questionsForHeader = new ArrayList<>();
                                }
                                
                                questionsForHeader.add(model);
                                fragment.headerQuestions.put(questions.get(i).getQuestionHeadersId(), questionsForHeader);
                                fragment.questionTypes.put(questions.get(i).getQuestionId(), questions.get(i).getQuestionTypeId());
                                
                                if (!fragment.headerIds.contains(questions.get(i).getQuestionHeadersId())) {
                                    fragment.headerIds.add(questions.get(i).getQuestionHeadersId());
                                }
                            }
                            
                            // Process question choices
                            ArrayList<ResponseDoctorQuestionListWithChoiceList.DoctorQuestionListWithChoiceWrapper.QuestionChoiceList> choices =
                                    modelResponse.getResult().getQuestionChoiceList();
                            
                            // Groups choices by question id, keeping reply order within each
                            // question.
                            for (int i = 0; i < choices.size(); i++) {
                                String questionId = choices.get(i).getQuestionId();
                                String choiceId = choices.get(i).getQuestionChoiceId();
                                String choice = choices.get(i).getChoice();
                                
                                QuestionChoiceModel choiceModel = new QuestionChoiceModel(questionId, choiceId, choice);
                                List<QuestionChoiceModel> choicesForQuestion;
                                
                                if (fragment.questionChoices.get(choices.get(i).getQuestionId()) != null) {
                                    choicesForQuestion = (List) fragment.questionChoices.get(choices.get(i).getQuestionId());
                                } else {
                                    choicesForQuestion = new ArrayList<>();
                                }
                                
                                choicesForQuestion.add(choiceModel);
                                fragment.questionChoices.put(choices.get(i).getQuestionId(), choicesForQuestion);
                            }
                            
                            // Process answers
                            Hashtable textAnswers = new Hashtable();
                            Hashtable choiceAnswers = new Hashtable();
                            fragment.textAnswers = new Hashtable();
                            fragment.choiceAnswers = new Hashtable();
                            
                            ArrayList<ResponseDoctorQuestionListWithChoiceList.DoctorQuestionListWithChoiceWrapper.QuestionAnswerList> answers =
                                    modelResponse.getResult().getQuestionAnswerList();
                            
                            // An answer whose choice id is non-empty and differs from the fixed id
                            // goes into the choice table, and several answers for one question
                            // build one list. Any other answer is stored as text, and a later text
                            // answer for the same question replaces the earlier one.
                            for (int i = 0; i < answers.size(); i++) {
                                if (!answers.get(i).getQuestionChoiceId().equals("00000000-0000-0000-0000-000000000000") &&
                                    !answers.get(i).getQuestionChoiceId().equals("")) {
                                    ArrayList choiceIds;
                                    if (choiceAnswers.get(answers.get(i).getQuestionId()) != null) {
                                        choiceIds = (ArrayList) choiceAnswers.get(answers.get(i).getQuestionId());
                                    } else {
                                        choiceIds = new ArrayList();
                                    }
                                    choiceIds.add(answers.get(i).getQuestionChoiceId());
                                    choiceAnswers.put(answers.get(i).getQuestionId(), choiceIds);
                                    // The fragment's table gets the same list object as the local
                                    // table, so both see later additions.
                                    fragment.choiceAnswers.put(answers.get(i).getQuestionId(), choiceIds);
                                } else {
                                    textAnswers.put(answers.get(i).getQuestionId(), answers.get(i).getAnswer());
                                    fragment.textAnswers.put(answers.get(i).getQuestionId(), answers.get(i).getAnswer());
                                }
                            }
                            
                            // The adapter is given the local answer tables, while the follow-up
                            // code below reads the fragment's tables.
                            if (fragment.headerQuestions.size() > 0) {
                                fragment.getActivity();
                                fragment.adapter = new PatientMedicalInfoAdapter(
                                        fragment.getContext(),
                                        fragment.headerIds,
                                        fragment.headerQuestions,
                                        fragment.headerNames,
                                        fragment.questionChoices,
                                        choiceAnswers,
                                        textAnswers);
                                fragment.questionList.setAdapter(fragment.adapter);
                                
                                if (fragment.headerIds.size() > 0) {
                                    fragment.headerIds.size();
                                    
                                    // Check for follow-up questions
                                    for (int i = 0; i < fragment.headerIds.size(); i++) {
                                        List<DoctorQuestionModel> headerQuestionList = (List) fragment.headerQuestions.get(fragment.headerIds.get(i));
                                        
                                        for (int j = 0; j < headerQuestionList.size(); j++) {
                                            DoctorQuestionModel question = headerQuestionList.get(j);
                                            
                                            // Only questions with one of these three type ids have
                                            // their answered choices queued for follow-up loading.
                                            if (question.getQuestonTypeId().equals("82c18610-da58-4e14-898b-5ea79813c84b") ||
                                                question.getQuestonTypeId().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076") ||
                                                question.getQuestonTypeId().equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0")) {
                                                
                                                if (fragment.choiceAnswers.get(question.getQuestionId()) != null) {
                                                    List<String> selectedChoiceIds = (List) fragment.choiceAnswers.get(question.getQuestionId());
                                                    
                                                    for (int k = 0; k < selectedChoiceIds.size(); k++) {
                                                        String choiceId = selectedChoiceIds.get(k).toString();
                                                        QuestionIdChoiceIdModel item = new QuestionIdChoiceIdModel(
                                                                question.getQuestionId(),
                                                                choiceId
                                                        );
                                                        fragment.pendingChoices.add(item);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    
                                    if (fragment.pendingChoices.size() > 0) {
                                        fragment.pendingChoices.size();
                                        // Starts the sequential follow-up chain at the fragment's
                                        // current currentIndex.
                                        fragment.loadFollowupQuestions();
                                    } else {
                                        // With nothing to follow up, the adapter is built again
                                        // over the same tables and set on the list.
                                        fragment.getActivity();
                                        Context ctx = fragment.getContext();
                                        fragment.adapter = new PatientMedicalInfoAdapter(
                                                ctx,
                                                fragment.headerIds,
                                                fragment.headerQuestions,
                                                fragment.headerNames,
                                                fragment.questionChoices,
                                                choiceAnswers,
                                                textAnswers);
                                        fragment.questionList.setAdapter(fragment.adapter);
                                    }
                                }
                                
                                fragment.headerQuestions.size();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Shows the throwable's own message, unlike the fixed texts used by the other failure
        // handlers in this flow.
        LoaderDialog.getInstance(fragment.getActivity()).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), t.getMessage());
    }
}
