/*
 * Shows a dialog of follow-up questions for one answer choice of a doctor form, and lets the user
 * switch choices inside it. loadQuestionByChoice sends a request for the questions and choices
 * tied to a choice. It turns a verified response into a question list and a map of choices keyed
 * by question id, then opens the dialog through showDialog. In the dialog, picking another spinner
 * choice calls loadFollowupQuestions, which fetches again and swaps the list's adapter and drag
 * helper. showDialog assigns questionText, choiceSpinner, questionList and layoutManager, so
 * bindChoices, loadFollowupQuestions and bindHolder only work after it has run.
 */
package app.doctorform;

import app.doctor.forms.DoctorQuestionAdapter;
import app.doctor.forms.DragCallback;
import app.doctor.forms.QuestionChoiceAdapter;
import app.util2.NetworkUtils;
import app.util.MiscUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import R.ResponseHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.RequestFollowupQuestionModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponseFollowupQuestionModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapters built here get this instance as their HolderBinder, so a row can ask the dialog to
 * start dragging it through bindHolder.
 */
public final class FollowupDialog implements HolderBinder {
    /**
     * Holds the ItemTouchHelper (not a layout manager) that drives drag reordering of
     * questionList. It is null until showDialog runs, and it is replaced each time
     * loadFollowupQuestions installs a new adapter.
     */
    ItemTouchHelper layoutManager;
    // Suppresses the reload triggered by the initial programmatic spinner selection
    boolean ignoreSelection = false;
    /**
     * These views belong to the most recent dialog built by showDialog; calling showDialog again
     * points them at the new dialog.
     */
    TextView questionText;
    Spinner choiceSpinner;
    RecyclerView questionList;
    /**
     * The id is sent in every request and handed to every DoctorQuestionAdapter created here.
     */
    private String formListId;
    private Activity activity;
    private Context context;

    /**
     * context is used to build and inflate the Dialog; activity is used for the loader, alerts and
     * adapters.
     */
    public FollowupDialog(Context context, Activity activity, String formListId) {
        this.activity = activity;
        this.context = context;
        this.formListId = formListId;
    }

    /**
     * Opens the dialog for a tapped choice; choiceModelList is the full set of sibling choices,
     * which fills the spinner. When there is no network the method does nothing and shows no
     * message.
     */
    public final void loadQuestionByChoice(final QuestionChoiceModel choiceModel, final List<QuestionChoiceModel> choiceModelList) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this.activity).show();
            RequestFollowupQuestionModel questionFollowupModel = new RequestFollowupQuestionModel();
            questionFollowupModel.setCommandType("get_question_details_by_choiceid");
            // Both the choice id and its question id come from the tapped model, and the same
            // command is used by loadFollowupQuestions.
            questionFollowupModel.setQuestionChoiceId(choiceModel.getQuestionChoiceId());
            questionFollowupModel.setQuestionId(choiceModel.getQuestionId());
            questionFollowupModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            questionFollowupModel.setUpdatedDtm("");
            questionFollowupModel.setDoctorFormListId(this.formListId);
            Gson gson1 = new Gson();
            // The request's JSON text is handed to getClient, while the model object itself is
            // passed as the call body.
            String floatingValue = gson1.toJson(questionFollowupModel);
            ApiClientProvider.newInstance().getClient(floatingValue).getFollowupQuestion(questionFollowupModel).enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Nothing further happens unless MiscUtils.dismissAndCheckSuccess returns true
                    // for this response.
                    if (MiscUtils.dismissAndCheckSuccess(FollowupDialog.this.activity, response)) {
                        ResponseFollowupQuestionModel questionFollowupModel;
                        questionFollowupModel = new ResponseFollowupQuestionModel();
                        Gson gson = new Gson();
                        questionFollowupModel = gson.fromJson(response.body(), ResponseFollowupQuestionModel.class);
                        // The parsed model is acted on only when verifyResponse accepts the
                        // response; if it does not, the dialog is not opened and no alert is
                        // shown.
                        boolean isResponseValid = new RequestSigner().verifyResponse(response, response.body());
                        if (isResponseValid) {
                            // A server-side error shows its message in an alert and no dialog
                            // opens; a null result, with no error, is ignored silently.
                            if (questionFollowupModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(FollowupDialog.this.activity, questionFollowupModel.getMessage());
                            } else if (questionFollowupModel.getResult() != null) {
                                HashMap<String, List<QuestionChoiceModel>> choiceModelHashMap = new HashMap();
                                HashMap<String, String> question_arr_model = new HashMap();
                                List<DoctorQuestionModel> doctorQuestionModelList = new ArrayList();

                                int k;
                                // Builds one DoctorQuestionModel per returned question, with an
                                // empty third argument. It also records question id to question
                                // text so each choice can be labelled below; if a question id
                                // repeats, the later text wins in the map.
                                for (k = 0; k < questionFollowupModel.getResult().getQuestionDetailsList().size(); ++k) {
                                    DoctorQuestionModel model = new DoctorQuestionModel(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestionId(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestion(), "", ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestionHeaderid(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestionTypeId());
                                    doctorQuestionModelList.add(model);
                                    question_arr_model.put(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) questionFollowupModel.getResult().getQuestionDetailsList().get(k)).getQuestionId(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestion());
                                }

                                questionFollowupModel.getResult().getChoiceList().size();

                                // Groups choices by their question id while keeping response
                                // order. For example, choices (q1,c1), (q1,c2), (q2,c3) give
                                // {q1:[c1,c2], q2:[c3]}. Each choice must name a question id
                                // present in the question list, because a missing id makes the
                                // lookup return null and toString throws.
                                for (int choiceIndex = 0; choiceIndex < questionFollowupModel.getResult().getChoiceList().size(); ++choiceIndex) {
                                    QuestionChoiceModel doctorQuestionChoiceModel = new QuestionChoiceModel(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getChoiceId(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getChoice());
                                    doctorQuestionChoiceModel.setTempQuestion(question_arr_model.get(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId()).toString());
                                    if (choiceModelHashMap.get(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId()) != null) {
                                        List<QuestionChoiceModel> answersList = choiceModelHashMap.get(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId());
                                        answersList.add(doctorQuestionChoiceModel);
                                        answersList.size();
                                    } else {
                                        List<QuestionChoiceModel> answersList = new ArrayList();
                                        answersList.add(doctorQuestionChoiceModel);
                                        choiceModelHashMap.put(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId(), answersList);
                                    }
                                }

                                // The tapped choice's id selects the spinner entry, and its
                                // tempQuestion becomes the bold heading.
                                FollowupDialog.this.showDialog(choiceModel.getQuestionChoiceId(), choiceModel.getTempQuestion(), choiceModelList, doctorQuestionModelList, choiceModelHashMap);
                            }
                        }
                    }

                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    // A transport failure only dismisses the loader; the user sees no alert.
                    LoaderDialog.getInstance(FollowupDialog.this.activity).dismiss();
                }
            });
        }
    }

    /**
     * Refreshes the list inside an already open dialog for the given question and choice ids,
     * rather than opening a new dialog. It therefore relies on showDialog having set questionList
     * and layoutManager.
     */
    public final void loadFollowupQuestions(final String questionId, String choiceId) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this.activity).show();
            RequestFollowupQuestionModel questionFollowupModel = new RequestFollowupQuestionModel();
            questionFollowupModel.setCommandType("get_question_details_by_choiceid");
            questionFollowupModel.setQuestionChoiceId(choiceId);
            questionFollowupModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            questionFollowupModel.setQuestionId(questionId);
            questionFollowupModel.setDoctorFormListId(this.formListId);


            questionFollowupModel.setUpdatedDtm("");
            Gson gson1 = new Gson();
            String floatingValue = gson1.toJson(questionFollowupModel);

            ApiClientProvider.newInstance().getClient(floatingValue).getFollowupQuestion(questionFollowupModel).enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtils.dismissAndCheckSuccess(FollowupDialog.this.activity, response)) {
                        ResponseFollowupQuestionModel questionFollowupModel;
                        questionFollowupModel = new ResponseFollowupQuestionModel();
                        Gson gson = new Gson();
                        questionFollowupModel = gson.fromJson(response.body(), ResponseFollowupQuestionModel.class);
                        boolean isResponseValid = new RequestSigner().verifyResponse(response, response.body());
                        if (isResponseValid) {
                            if (questionFollowupModel.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(FollowupDialog.this.activity, questionFollowupModel.getMessage());
                                // On a server error, the list is replaced with an adapter over an
                                // empty list and map, so questions from the previously selected
                                // choice do not stay on screen; the drag helper is left as it was.
                                DoctorQuestionAdapter questionAdapter = new DoctorQuestionAdapter(FollowupDialog.this, FollowupDialog.this.activity, FollowupDialog.this.context, new ArrayList(), new HashMap(), FollowupDialog.this, FollowupDialog.this.formListId);
                                FollowupDialog.this.questionList.setAdapter(questionAdapter);
                                questionAdapter.notifyDataSetChanged();
                            } else if (questionFollowupModel.getResult() != null) {
                                // Builds the question list and the choice map the same way
                                // loadQuestionByChoice does, including the need for every choice's
                                // question id to appear among the questions.
                                HashMap<String, List<QuestionChoiceModel>> choiceModelHashMap = new HashMap();
                                HashMap<String, String> question_arr_model = new HashMap();
                                List<DoctorQuestionModel> doctorQuestionModelList = new ArrayList();

                                int k;
                                for (k = 0; k < questionFollowupModel.getResult().getQuestionDetailsList().size(); ++k) {
                                    DoctorQuestionModel model = new DoctorQuestionModel(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestionId(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestion(), "", ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestionHeaderid(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestionTypeId());
                                    doctorQuestionModelList.add(model);
                                    question_arr_model.put(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) questionFollowupModel.getResult().getQuestionDetailsList().get(k)).getQuestionId(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.QuestionList) ResponseHelper.getQuestionAt(questionFollowupModel, k)).getQuestion());
                                }


                                for (int choiceIndex = 0; choiceIndex < questionFollowupModel.getResult().getChoiceList().size(); ++choiceIndex) {
                                    QuestionChoiceModel doctorQuestionChoiceModel = new QuestionChoiceModel(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getChoiceId(), ((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getChoice());
                                    doctorQuestionChoiceModel.setTempQuestion(question_arr_model.get(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId()).toString());
                                    if (choiceModelHashMap.get(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId()) != null) {
                                        List<QuestionChoiceModel> answersList = choiceModelHashMap.get(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId());
                                        answersList.add(doctorQuestionChoiceModel);
                                    } else {
                                        List<QuestionChoiceModel> answersList = new ArrayList();
                                        answersList.add(doctorQuestionChoiceModel);
                                        choiceModelHashMap.put(((ResponseFollowupQuestionModel.FollowupQuestionWrapper.ChoiceList) questionFollowupModel.getResult().getChoiceList().get(choiceIndex)).getQuestionId(), answersList);
                                    }
                                }

                                DoctorQuestionAdapter questionAdapter = new DoctorQuestionAdapter(FollowupDialog.this, FollowupDialog.this.activity, FollowupDialog.this.context, doctorQuestionModelList, choiceModelHashMap, FollowupDialog.this, FollowupDialog.this.formListId);
                                DragCallback simpleItemTouchCallback = new DragCallback(questionAdapter);
                                // The old helper is detached before a new one is made for the new
                                // adapter, so drag gestures reach only the current adapter and no
                                // stale helper stays attached to the RecyclerView.
                                FollowupDialog.this.layoutManager.attachToRecyclerView(null);
                                FollowupDialog.this.layoutManager = new ItemTouchHelper(simpleItemTouchCallback);
                                FollowupDialog.this.layoutManager.attachToRecyclerView(FollowupDialog.this.questionList);
                                FollowupDialog.this.questionList.setAdapter(questionAdapter);
                                questionAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }

                @Override
                public final void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(FollowupDialog.this.activity).dismiss();
                }
            });
        }
    }

    /**
     * Re-points the open dialog's heading and spinner at a new set of choices, preselects the
     * entry whose id equals choiceId, and loads that choice's follow-ups. choiceId must not be
     * null because equals is called on it.
     */
    public final void bindChoices(String choiceId, String questionId, String parentQuestion, final List<QuestionChoiceModel> choiceModels) {
        this.questionText.setText(parentQuestion);
        QuestionChoiceAdapter adapter = new QuestionChoiceAdapter(this.activity, choiceModels);
        this.choiceSpinner.setAdapter(adapter);
        // Selects the first matching choice; if none matches, the spinner keeps its default
        // position.
        for (int i = 0; i < choiceModels.size(); ++i) {
            QuestionChoiceModel choiceModel = choiceModels.get(i);
            if (choiceId.equals(choiceModel.getQuestionChoiceId())) {
                this.choiceSpinner.setSelection(i);
                break;
            }
        }

        // A later change of spinner entry reloads follow-ups for the chosen entry's question and
        // choice ids; unlike showDialog, this listener has no ignoreSelection check.
        this.choiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                QuestionChoiceModel choiceModel = choiceModels.get(position);
                FollowupDialog.this.loadFollowupQuestions(choiceModel.getQuestionId(), choiceModel.getQuestionChoiceId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Loads follow-ups straight from the passed ids instead of waiting for a spinner callback.
        this.loadFollowupQuestions(questionId, choiceId);
    }

    /**
     * Builds a new Dialog on each call, binds the instance fields to its views, fills the spinner
     * with choiceModels and the list with the given questions and choice map, then shows it.
     */
    public final void showDialog(String choiceId, String boldQuestion, List<QuestionChoiceModel> choiceModels, List<DoctorQuestionModel> doctorQuestionModels, HashMap<String, List<QuestionChoiceModel>> choiceModelMap) {
        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        Dialog dialog = new Dialog(this.context);

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.dialog_followup_question, null, false);
        dialog.setContentView(view);
        dialog.setTitle("Followup Question");
        this.questionText = dialog.findViewById(R.id.txt_question);
        this.questionText.setText(boldQuestion);
        TextView btnReset = dialog.findViewById(R.id.btn_reset_followup);
        btnReset.setTypeface(typeface);
        this.questionList = dialog.findViewById(R.id.rcl_question_list);
        this.choiceSpinner = dialog.findViewById(R.id.spn_followup_choices);
        QuestionChoiceAdapter adapter = new QuestionChoiceAdapter(this.activity, choiceModels);
        this.choiceSpinner.setAdapter(adapter);
        DoctorQuestionAdapter questionAdapter = new DoctorQuestionAdapter(this, this.activity, this.context, doctorQuestionModels, choiceModelMap, this, formListId);

        // ignoreSelection is set only when a match is found. Without a match, the spinner's first
        // automatic selection callback (position 0) goes through and triggers a load.
        for (int i = 0; i < choiceModels.size(); ++i) {
            QuestionChoiceModel choiceModel = choiceModels.get(i);
            if (choiceId.equals(choiceModel.getQuestionChoiceId())) {
                this.ignoreSelection = true;
                this.choiceSpinner.setSelection(i);
                break;
            }
        }

        this.choiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the first callback after the flag was set is skipped. For example, opening
                // on the entry at index 2 skips the initial callback for index 2, and a later pick
                // of index 0 loads its follow-ups.
                if (!FollowupDialog.this.ignoreSelection) {
                    QuestionChoiceModel choiceModel = choiceModels.get(position);
                    FollowupDialog.this.loadFollowupQuestions(choiceModel.getQuestionId(), choiceModel.getQuestionChoiceId());
                }

                // Cleared after every callback, whether or not it was skipped, so later user picks
                // always load.
                FollowupDialog.this.ignoreSelection = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The drag helper must exist before any row can call bindHolder, so it is created and
        // attached when the dialog is built.
        DragCallback simpleItemTouchCallback = new DragCallback(questionAdapter);
        this.layoutManager = new ItemTouchHelper(simpleItemTouchCallback);
        this.layoutManager.attachToRecyclerView(this.questionList);
        this.questionList.setAdapter(questionAdapter);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public final void bindHolder(RecyclerView.ViewHolder holder) {
        // Delegates to whichever ItemTouchHelper is current; this throws if showDialog has not
        // run, because layoutManager is still null.
        this.layoutManager.startDrag(holder);
    }
}
