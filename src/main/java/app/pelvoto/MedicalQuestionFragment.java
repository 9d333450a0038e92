/*
 * Shows a patient's medical-information questions grouped under headers in an expandable list,
 * loads follow-up questions for answered choices, and sends the patient's answers back. init
 * builds an adapter over empty tables and requests all questions with their answers.
 * QuestionListCallback then fills the shared tables (headerIds, headerQuestions, questionChoices,
 * choiceAnswers and others) and queues answered choices in pendingChoices. loadFollowupQuestions
 * works through pendingChoices one request at a time, with currentIndex as its cursor, splicing
 * follow-up questions into headerQuestions and refreshing the adapter. Choices picked and text
 * typed in the adapter are sent with the add_question_answer command, and SaveAnswerCallback
 * reports the result.
 */
package app.pelvoto;

import app.util2.NetworkUtils;
import app.util2.AppUtils2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.MedicalHistoryActivity;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.model.QuestionAnswerModel;
import apps.driefcasefordoctors.com.dashboard.model.QuestionIdChoiceIdModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestDoctorQuestionAnswerModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestFollowupQuestionModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponseFollowupQuestionModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientMedicalInformationFragment.model.PatientMedicalInfoRequest;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.ExpandableListBinding2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalQuestionFragment extends BaseBindingFragment {

    ExpandableListView questionList;
    Context context;
    PatientMedicalInfoAdapter adapter;
    /**
     * Form list id sent with the follow-up and save requests. It is static, so every instance
     * shares it, and QuestionListCallback overwrites it with the first question's form list id
     * whenever it gets a non-empty list.
     */
    static String doctorFormListId = "00000000-0000-0000-0000-000000000000";
    /**
     * Header ids in the order their first question arrived; the adapter is given this same list.
     */
    ArrayList headerIds = new ArrayList();
    /**
     * Queue of (question id, choice id) pairs whose follow-up questions still need loading.
     * loadFollowupQuestions reads the pair at currentIndex and may insert new pairs after it.
     */
    ArrayList pendingChoices = new ArrayList();
    Hashtable headerNames = new Hashtable();
    /**
     * Header id to its ordered list of DoctorQuestionModel; follow-up questions are spliced into
     * these lists.
     */
    Hashtable headerQuestions = new Hashtable();
    /**
     * Question id to its list of QuestionChoiceModel, extended with the choices of loaded
     * follow-up questions.
     */
    Hashtable questionChoices = new Hashtable();
    /**
     * Key questionId|choiceId to the ids of the follow-up questions that choice brought in; handed
     * to the adapter as followupQuestions.
     */
    Hashtable followupAnswers = new Hashtable();
    Hashtable questionTypes = new Hashtable();
    /**
     * Question id to typed answer text, and on the next line question id to the list of answered
     * choice ids, both as loaded from the server.
     */
    Hashtable textAnswers = new Hashtable();
    Hashtable choiceAnswers = new Hashtable();
    /**
     * Position in pendingChoices of the pair whose follow-ups are being loaded.
     */
    int currentIndex = 0;

    // Loads the follow-up questions of the answered choice at currentIndex, then moves on to the next pending choice.
    public final void loadFollowupQuestions() {
        // The pair is read before the connectivity check, so currentIndex must be inside
        // pendingChoices. When offline, no request is made and no later pair is loaded.
        QuestionIdChoiceIdModel item = (QuestionIdChoiceIdModel) pendingChoices.get(currentIndex);

        if (NetworkUtils.isNetworkConnected()) {
            final String questionId = item.getQuestionId();
            final String choiceId = item.getChoiceId();
            LoaderDialog.getInstance(getActivity()).show();

            RequestFollowupQuestionModel modelValue = new RequestFollowupQuestionModel();
            modelValue.setCommandType("get_question_details_by_choiceid");
            modelValue.setQuestionChoiceId(choiceId);
            modelValue.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            modelValue.setQuestionId(questionId);
            modelValue.setDoctorFormListId(doctorFormListId);
            modelValue.setUpdatedDtm("");

            // The JSON form of the request is given to getClient when the call is built; init and
            // the save click do the same for their requests.
            String verificationStringKey = new Gson().toJson(modelValue);
            ApiClientProvider client = ApiClientProvider.newInstance();
            Call<String> call = client.getClient(verificationStringKey).getFollowupQuestion(modelValue);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance(getActivity()).dismiss();

                    if (response.isSuccessful()) {
                        ResponseFollowupQuestionModel responseModel = new ResponseFollowupQuestionModel();
                        responseModel = new Gson().fromJson(response.body(), ResponseFollowupQuestionModel.class);
                        String jsonString = new Gson().toJson(responseModel);
                        // Results are applied only when verifyResponse accepts the response and
                        // its body.
                        boolean checkTransaction = new RequestSigner().verifyResponse(response, response.body());

                        if (checkTransaction) {
                            if (responseModel.isError() == false && responseModel.getResult() != null) {
                                List<DoctorQuestionModel> doctorQuestionList = new ArrayList<>();
                                List<String> followupQuestionIds = new ArrayList<>();

                                // Each follow-up detail becomes a DoctorQuestionModel with an
                                // empty header name, and its id is collected for followupAnswers.
                                for (int i = 0; i < responseModel.getResult().getQuestionDetailsList().size(); i++) {
                                    DoctorQuestionModel model = new DoctorQuestionModel(
                                            responseModel.getResult().getQuestionDetailsList().get(i).getQuestionId(),
                                            responseModel.getResult().getQuestionDetailsList().get(i).getQuestion(),
                                            "",
                                            responseModel.getResult().getQuestionDetailsList().get(i).getQuestionHeaderid(),
                                            responseModel.getResult().getQuestionDetailsList().get(i).getQuestionTypeId()
                                    );
                                    doctorQuestionList.add(model);
                                    followupQuestionIds.add(model.getQuestionId());
                                }

                                // Follow-ups are merged into the header list named by the first
                                // follow-up question's header id.
                                if (doctorQuestionList.size() > 0) {
                                    DoctorQuestionModel firstModel = doctorQuestionList.get(0);
                                    String headerIdCheck = firstModel.getQuestionHeaderId();
                                    List<DoctorQuestionModel> questions = (ArrayList) headerQuestions.get(headerIdCheck);
                                    List<DoctorQuestionModel> updatedQuestionList = new ArrayList();
                                    // New pending pairs go right after the current one, so
                                    // follow-ups of follow-ups load before the rest of the queue.
                                    // With [A, B] at index 0, an answered follow-up choice A1
                                    // gives [A, A1, B], and A1 is loaded next.
                                    int index = currentIndex + 1;

                                    // Rebuilds the header list with the follow-ups placed right
                                    // after the parent question. For example, [Q1, Q2, Q3] with
                                    // parent Q2 and follow-ups F1, F2 becomes [Q1, Q2, F1, F2,
                                    // Q3].
                                    for (int j = 0; j < questions.size(); j++) {
                                        DoctorQuestionModel currentQuestion = (DoctorQuestionModel) questions.get(j);
                                        if (currentQuestion.getQuestionId().equals(questionId)) {
                                            updatedQuestionList.add(currentQuestion);
                                            for (int k = 0; k < doctorQuestionList.size(); k++) {
                                                DoctorQuestionModel newQuestion = (DoctorQuestionModel) doctorQuestionList.get(k);
                                                updatedQuestionList.add(newQuestion);
                                            }
                                        } else {
                                            DoctorQuestionModel otherQuestion = (DoctorQuestionModel) questions.get(j);
                                            updatedQuestionList.add(otherQuestion);
                                        }
                                    }

                                    // Adds each returned choice to questionChoices under its
                                    // question, creating that question's list on first use.
                                    for (int c = 0; c < responseModel.getResult().getChoiceList().size(); c++) {
                                        QuestionChoiceModel choiceModel = new QuestionChoiceModel(
                                                responseModel.getResult().getChoiceList().get(c).getQuestionId(),
                                                responseModel.getResult().getChoiceList().get(c).getChoiceId(),
                                                responseModel.getResult().getChoiceList().get(c).getChoice()
                                        );
                                        if (questionChoices.get(responseModel.getResult().getChoiceList().get(c).getQuestionId()) != null) {
                                            List<QuestionChoiceModel> cList = (List) questionChoices.get(responseModel.getResult().getChoiceList().get(c).getQuestionId());
                                            cList.add(choiceModel);
                                        } else {
                                            List<QuestionChoiceModel> cList = new ArrayList<>();
                                            cList.add(choiceModel);
                                            questionChoices.put(responseModel.getResult().getChoiceList().get(c).getQuestionId(), cList);
                                        }

                                        // A returned choice that the patient already picked,
                                        // according to choiceAnswers, is queued for its own
                                        // follow-up load.
                                        if (choiceAnswers.get(responseModel.getResult().getChoiceList().get(c).getQuestionId()) != null) {
                                            List<String> answerList = (List<String>) choiceAnswers.get(responseModel.getResult().getChoiceList().get(c).getQuestionId());

                                            for (int ci = 0; ci < answerList.size(); ci++) {
                                                String answerChoiceId = answerList.get(ci).toString();
                                                if (answerChoiceId.equals(choiceModel.getQuestionChoiceId())) {
                                                    QuestionIdChoiceIdModel pendingItem = new QuestionIdChoiceIdModel(
                                                            responseModel.getResult().getChoiceList().get(c).getQuestionId(), answerChoiceId
                                                    );
                                                    pendingChoices.add(index, pendingItem);
                                                    index++;
                                                }
                                            }
                                        }
                                    }
                                    // Records which follow-up questions this question and choice
                                    // brought in, then stores the rebuilt header list.
                                    followupAnswers.put(questionId + "|" + choiceId, followupQuestionIds);
                                    headerQuestions.put(firstModel.getQuestionHeaderId(), updatedQuestionList);
                                }
                                // The adapter gets the whole key map and is redrawn, even when the
                                // response held no follow-up questions.
                                adapter.followupQuestions = followupAnswers;
                                adapter.notifyDataSetChanged();
                            }
                            // Advances the cursor and recurses from inside the callback, so
                            // requests run one after another until currentIndex passes the last
                            // pending pair.
                            currentIndex++;
                            if (currentIndex <= pendingChoices.size() - 1) {
                                loadFollowupQuestions();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(getActivity()).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please check your internet connection!");
                    // A failed call shows an alert but still moves on to the next pending pair.
                    currentIndex++;
                    if (currentIndex <= pendingChoices.size() - 1) {
                        loadFollowupQuestions();
                    }
                }
            });
        }
    }

    public MedicalQuestionFragment() {
    }

    ExpandableListBinding2 binding;

    /**
     * Binds the views, sets keyboard behaviour, starts the question load and wires the two click
     * handlers. The adapter built here has empty tables and is replaced once QuestionListCallback
     * has data.
     */
    @Override
    public void init(ViewDataBinding viewBinding) {
        context = getContext();
        binding = (ExpandableListBinding2) viewBinding;

        EvraVoDoctorApplication.initAnalytics(getActivity());

        RelativeLayout emptyLayout = binding.emptyLayout;
        questionList = binding.groupList;

        AppUtils2.applyTypeface(emptyLayout, EvraVoDoctorApplication.getSecondaryTypeface());
        // Resizes the window for the soft keyboard and asks for the keyboard to be shown when the
        // window gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        getActivity();
        Context adapterContext = getContext();
        ArrayList initialHeaderIds = new ArrayList();
        Hashtable initialHeaderQuestions = new Hashtable();
        Hashtable initialHeaderNames = new Hashtable();
        Hashtable initialQuestionChoices = new Hashtable();
        Hashtable initialChoiceAnswers = new Hashtable();
        Hashtable initialTextAnswers = new Hashtable();
        adapter = new PatientMedicalInfoAdapter(adapterContext, initialHeaderIds, initialHeaderQuestions, initialHeaderNames, initialQuestionChoices, initialChoiceAnswers, initialTextAnswers);

        LoaderDialog.getInstance(getActivity()).show();
        PatientMedicalInfoRequest model = new PatientMedicalInfoRequest();
        model.setCommandType("get_all_questions_with_answer_medical_information");
        model.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        model.setUserId(EvraVoDoctorApplication.getPatientId());

        String verificationStringKey = new Gson().toJson(model);
        ApiClientProvider client = ApiClientProvider.newInstance();
        Call<String> call = client.getClient(verificationStringKey).getPatientQuestionList(model);

        // QuestionListCallback fills the fragment's tables and starts any follow-up loading; the
        // loader shown above is dismissed there.
        call.enqueue(new QuestionListCallback(this));

        // Collects the adapter's selected choices and typed answers and sends them with
        // add_question_answer. Nothing is sent when both tables are empty.
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hashtable selectedChoices = adapter.selectedChoices;
                Hashtable answers = adapter.answers;
                ArrayList<QuestionAnswerModel> modelValue = new ArrayList<>();

                int selCount = selectedChoices.size();
                int ansCount = answers.size();
                if (selectedChoices.size() > 0 || answers.size() > 0) {

                    // Adds one entry per selected choice id, with empty text. For example, Q1 with
                    // [c1, c2] gives (Q1, c1, "") and (Q1, c2, "").
                    for (Enumeration questionKeys = selectedChoices.keys(); questionKeys.hasMoreElements();) {
                        List<String> items = null;
                        String questionId = questionKeys.nextElement().toString();
                        if (choiceAnswers.size() > 0 && choiceAnswers.get(questionId) != null) {
                            items = (ArrayList) choiceAnswers.get(questionId);
                        }

                        List<String> selItems = (ArrayList) selectedChoices.get(questionId);
                        for (int i = 0; i < selItems.size(); i++) {
                            QuestionAnswerModel question = new QuestionAnswerModel(
                                    questionId,
                                    selItems.get(i).toString(),
                                    ""
                            );
                            modelValue.add(question);
                        }
                    }

                    // Adds one entry per typed answer, with a fixed choice id and trimmed text, so
                    // " yes " is sent as "yes".
                    for (Enumeration questionKeys = answers.keys(); questionKeys.hasMoreElements();) {
                        String questionId = questionKeys.nextElement().toString();
                        QuestionAnswerModel question = new QuestionAnswerModel(
                                questionId,
                                "00000000-0000-0000-0000-000000000000",
                                answers.get(questionId).toString().trim()
                        );
                        modelValue.add(question);
                    }

                    // When offline, the user only gets an alert and the collected list is dropped.
                    if (NetworkUtils.isNetworkConnected()) {
                        LoaderDialog.getInstance(getActivity()).show();
                        RequestDoctorQuestionAnswerModel model = new RequestDoctorQuestionAnswerModel();
                        model.setCommandType("add_question_answer");
                        model.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                        model.setUserId(EvraVoDoctorApplication.getPatientId());
                        model.setQuestionAnswerList(modelValue);
                        model.setDoctorFormListId(doctorFormListId);
                        model.setSaveMedicalInfo(true);

                        // HTML escaping is off, so characters such as < or & in typed answers stay
                        // literal in the JSON given to getClient.
                        String originalJson = new GsonBuilder().disableHtmlEscaping().create().toJson(model);

                        ApiClientProvider client = ApiClientProvider.newInstance();
                        Call<String> call = client.getClient(originalJson).addDoctorQuestionAnswerList(model);

                        call.enqueue(new SaveAnswerCallback(MedicalQuestionFragment.this));
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please check your internet connection!");
                    }
                }
            }
        });

        binding.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MedicalHistoryActivity from the fragment's context.
                Intent intent = new Intent(context, MedicalHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_patient_medical_info;
    }
}
