/*
 * Shows the questions of one doctor form in a RecyclerView, each row holding the question text, a
 * drag handle, a remove button and the question's choices laid out two per line. Reordering swaps
 * entries in the shared question list in place, and saveQuestionOrder posts the whole current
 * order to the server. Removal goes through a confirmation dialog and then a server call, and the
 * question is dropped locally only after a verified reply that reports no error. The choices map
 * and the running choiceNumber counter are shared by onBindViewHolder and addChoiceView, so choice
 * labels depend on the order of those calls.
 */
package app.doctor.forms;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionSortingModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestQuestionSortingModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestRemoveQuestion;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseRemoveQuestion;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.doctorform.FollowupDialog;
import app.doctorform.HolderBinder;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import R.UiHelper;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 *  Lists the questions of a doctor's form; rows can be reordered and removed,
 *  and each question shows its choices two per row.
 */
public final class DoctorQuestionAdapter extends RecyclerView.Adapter
        implements DragCallback.ItemMover {

    Context context;
    /**
     * Question models held by reference, so moves and removals change the caller's list directly.
     */
    List questions;
    private Activity activity;
    /**
     * Maps a question id to that question's list of choice models; rows read it when binding and
     * again when a choice is clicked.
     */
    HashMap choicesByQuestion;
    HolderBinder touchHandler;
    /**
     * Running label number for choices; reset to 1 before each question's choices are laid out and
     * raised by one per added cell, so a question with three choices shows 1), 2) and 3).
     */
    int choiceNumber=1;
    /**
     * Sent with every sort and remove request to name the form being edited.
     */
    private String formListId;
    FollowupDialog choiceListener;

    public DoctorQuestionAdapter(FollowupDialog choiceListener, Activity activity, Context context, List questions, HashMap choicesByQuestion, HolderBinder touchHandler, String formListId) {
        this.choiceListener=choiceListener;
        this.activity = activity;
        this.context=context;
        this.questions = questions;
        this.choicesByQuestion=choicesByQuestion;
        this.touchHandler=touchHandler;
        this.formListId=formListId;
    }

    /**
     * Resets the given row's background to white and posts the order of every question in the list
     * to the server.
     */
    public final void saveQuestionOrder(DoctorQuestionViewHolder h){
        h.root.setBackgroundColor(Color.WHITE);
        ArrayList sortingList = new ArrayList();
        // The header order list is sent empty; only the question order is filled in.
        ArrayList headerSortList = new ArrayList();
        for(int i=0; i<this.questions.size(); i++){
            DoctorQuestionModel question = (DoctorQuestionModel) this.questions.get(i);
            // Positions are 1-based list indexes, so a list A, B, C is sent as A=1, B=2, C=3.
            QuestionSortingModel sortingModel = new QuestionSortingModel(question.getQuestionId(), EvraVoDoctorApplication.getDoctorId(),  i+1);
            sortingList.add(sortingModel);
        }

        RequestQuestionSortingModel questionSortingModel = new RequestQuestionSortingModel();
        questionSortingModel.setCommandType("add_question_sortorder");
        questionSortingModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
        questionSortingModel.setQuestionHeaderSortOrderList(headerSortList);
        questionSortingModel.setQuestionSortOrderList(sortingList);
        questionSortingModel.setDoctorFormListId(this.formListId);
        // The reply goes to EmptyResponseCallback, which ignores it, so a failed save leaves no
        // sign in the UI.
        Call<String> api = ApiClientProvider.newInstance().getClient(new Gson().toJson(questionSortingModel)).questionSortingOrder(questionSortingModel);
        api.enqueue(new EmptyResponseCallback());
    }

    /**
     * Moves one entry by swapping neighbours step by step, shifting the entries in between by one
     * place. Moving from 0 to 2 in A, B, C swaps 0/1 then 1/2 to give B, C, A; moving from 2 to 0
     * gives C, A, B.
     */
    public final void moveQuestion(int fromPosition, int toPosition){
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.questions, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.questions, i, i - 1);
            }
        }
        // Only the move is announced, so the row is animated rather than the whole list rebound;
        // the server learns the new order only through saveQuestionOrder.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Asks the server to remove a question from this form and, after a verified reply without
     * error, drops every entry with that question id. Without a network connection nothing is
     * shown or sent.
     */
    public final void removeQuestion2(final DoctorQuestionModel doctorQuestion){
        if(NetworkUtils.isNetworkConnected()) {
            // onFailure dismisses this loader.
            LoaderDialog.getInstance(this.context).show();
            RequestRemoveQuestion requestRemoveQuestion = new RequestRemoveQuestion();
            requestRemoveQuestion.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            requestRemoveQuestion.setQuestionId(doctorQuestion.getQuestionId());
            requestRemoveQuestion.setCommandType("remove_question_by_doctorid");
            requestRemoveQuestion.setDoctorFormListid(this.formListId);
            Call<String> api = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestRemoveQuestion)).removeQuestion(requestRemoveQuestion);
            api.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Nothing further happens unless this helper returns true for the response.
                    if(UiHelper.dismissAndCheckSuccess(DoctorQuestionAdapter.this.context, response)) {
                        ResponseBaseModel responseBaseModel = new ResponseRemoveQuestion();
                        responseBaseModel = new Gson().fromJson((String) response.body(), ResponseRemoveQuestion.class);
                        // The message is shown only if RequestSigner accepts the raw response and
                        // body; otherwise the reply is dropped silently.
                        if(new RequestSigner().verifyResponse((retrofit2.Response<String>) response, response.body())) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(DoctorQuestionAdapter.this.activity, responseBaseModel.getMessage());
                            // The alert is shown either way, but the list changes only when the
                            // server reports no error.
                            if (!responseBaseModel.isError()) {
                                for (int i = 0; i < DoctorQuestionAdapter.this.questions.size(); i++) {
                                    DoctorQuestionModel questionAtI = (DoctorQuestionModel) DoctorQuestionAdapter.this.questions.get(i);
                                    // Entries are matched by question id, not by object identity.
                                    if (questionAtI.getQuestionId().equals(doctorQuestion.getQuestionId())) {
                                        DoctorQuestionAdapter.this.questions.remove(i);
                                    }
                                }
                                // A full refresh is used because the removed positions are not
                                // tracked.
                                DoctorQuestionAdapter.this.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(DoctorQuestionAdapter.this.context).dismiss();
                }
            });
        }
    }

    /**
     * Adds one choice cell to the row ll: a vertical wrapper with the given weight holding a
     * numbered TextView, tagged with its choice model. A weight of 0.5 gives each of two cells
     * half the row, and 1 fills the row for a lone choice.
     */
    public final void addChoiceView(LinearLayout ll, QuestionChoiceModel returnChoice, float weight) {
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parm.weight=weight;
        LinearLayout overallLl=new LinearLayout(this.context);
        overallLl.setLayoutParams(parm);
        overallLl.setOrientation(LinearLayout.VERTICAL);


        LinearLayout.LayoutParams parm6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView t=new TextView(this.context);
        t.setPadding(5, 10, 5, 10);
        t.setLayoutParams(parm6);

        // The label takes the shared counter, which is raised right after the cell is added.
        t.setText(choiceNumber+") "+returnChoice.getChoice());
        returnChoice.getChoice();
        overallLl.addView(t);

        ll.addView(overallLl);
        choiceNumber++;

        // The tag carries the model to the click handler, which also reads from it the question
        // text stored by onBindViewHolder.
        overallLl.setTag(returnChoice);
        overallLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionChoiceModel clickedQsuetionChoice = (QuestionChoiceModel) v.getTag();


                // Fetches every choice of the clicked choice's question, so the listener gets the
                // whole set and not only the clicked one.
                List choices=(List) choicesByQuestion.get(clickedQsuetionChoice.getQuestionId());

                DoctorQuestionAdapter.this.choiceListener.bindChoices(clickedQsuetionChoice.getQuestionChoiceId(), clickedQsuetionChoice.getQuestionId(), clickedQsuetionChoice.getTempQuestion(), (List) choices);
            }
        });
    }

    /**
     * Binds the question text and the drag and remove handlers, then rebuilds the choice block
     * from scratch.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoctorQuestionViewHolder questionViewHolder = (DoctorQuestionViewHolder) holder;
        DoctorQuestionModel question = (DoctorQuestionModel) questions.get(position);
        questionViewHolder.questionText.setText(question.getQuestion());
        // A fresh listener per bind ties the handle to the holder being bound now.
        questionViewHolder.dragHandle.setOnTouchListener(new ChoiceTouchListener(this, questionViewHolder));

        List choices = (List) choicesByQuestion.get(question.getQuestionId());

        // The remove button carries the question so the shared click listener knows which one to
        // confirm.
        questionViewHolder.removeButton.setTag(question);
        questionViewHolder.removeButton.setOnClickListener(new RemoveQuestionClickListener(this));

        // Clearing first keeps a recycled row's old choices from piling up; with a null or empty
        // choice list the container stays empty.
        questionViewHolder.choicesContainer.removeAllViews();
        ViewGroup choicesView = questionViewHolder.choicesContainer;
        String temp_question=question.getQuestion();
        /**
         *
         * Mutiple choices layout
         */
        if(choices!=null) {
            if (choices.size() > 0) {
                // Numbering restarts for every question.
                choiceNumber = 1;
                LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                LinearLayout l = new LinearLayout(this.context);
                l.setLayoutParams(parm);
                l.setOrientation(LinearLayout.VERTICAL);
                l.setBackground(this.context.getResources().getDrawable(R.drawable.test_title_gradient_bg));

                List returnChoices = new ArrayList();
                choices.size();
                int availableAnswers = AppUtils.logLevel;
                // Groups choices in pairs: the first of a pair waits in returnChoices, and the
                // second completes a horizontal row of two half-width cells. A choice left alone
                // at the end gets a full-width row, so three choices give one row with 1) and 2),
                // then one row with 3).
                for (int i = 0; i < choices.size(); i++) {

                    // An empty pending list means this choice starts a new pair; if it is also the
                    // last choice, it is placed alone.
                    if (returnChoices.size() == 0) {
                        returnChoices.add(choices.get(i));
                        if (i == choices.size() - 1) {
                            LinearLayout.LayoutParams parm6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LinearLayout ll = new LinearLayout(this.context);
                            ll.setLayoutParams(parm);
                            ll.setOrientation(LinearLayout.VERTICAL);
                            ll.setWeightSum(1);

                            QuestionChoiceModel returnChoice = (QuestionChoiceModel) returnChoices.get(0);
                            // The question text is stored on the choice so the click handler can
                            // pass it along.
                            returnChoice.setTempQuestion(temp_question);

                            availableAnswers = AppUtils.logLevel;

                            addChoiceView(ll, returnChoice, 1f);
                            l.addView(ll);
                            returnChoices = new ArrayList();
                        }
                    } else {
                        returnChoices.add(choices.get(i));

                        // A second pending choice completes the pair.
                        if (returnChoices.size() % 2 == 0) {
                            LinearLayout.LayoutParams parm6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LinearLayout ll = new LinearLayout(this.context);
                            ll.setLayoutParams(parm);
                            ll.setOrientation(LinearLayout.HORIZONTAL);
                            ll.setWeightSum(1);

                            QuestionChoiceModel returnChoice = (QuestionChoiceModel) returnChoices.get(0);
                            returnChoice.setTempQuestion(temp_question);

                            availableAnswers = AppUtils.logLevel;
                            addChoiceView(ll, returnChoice, 0.5f);

                            /**
                             * Second Answer
                             */
                            returnChoice = (QuestionChoiceModel) returnChoices.get(1);
                            returnChoice.setTempQuestion(temp_question);

                            addChoiceView(ll, returnChoice, 0.5f);
                            l.addView(ll);

                            returnChoices = new ArrayList();
                        } else if (i == choices.size() - 1) {
                            LinearLayout.LayoutParams parm6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LinearLayout ll = new LinearLayout(this.context);
                            ll.setLayoutParams(parm);
                            ll.setOrientation(LinearLayout.VERTICAL);
                            ll.setWeightSum(1);

                            QuestionChoiceModel returnChoice = (QuestionChoiceModel) returnChoices.get(0);
                            returnChoice.setTempQuestion(temp_question);

                            availableAnswers = AppUtils.logLevel;

                            addChoiceView(ll, returnChoice, 1f);
                            l.addView(ll);
                            returnChoices = new ArrayList();
                        }
                    }
                }

                // All rows go into one vertical block with a gradient background, which becomes
                // the container's only child.
                choicesView.addView(l);

                return;
            }

            return;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, leaving RecyclerView to attach the row itself.
        DoctorQuestionViewHolder viewHolder = new DoctorQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_question_item, parent, false));
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    /**
     * Caches the views of one question row; root is the whole item view, whose background
     * saveQuestionOrder resets.
     */
    public final class DoctorQuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView questionText;
        ImageView dragHandle;
        LinearLayout choicesContainer;
        ImageView removeButton;
        View root;

        public DoctorQuestionViewHolder(View view) {
            super(view);

            root=view;
            this.questionText = view.findViewById(R.id.question);
            this.dragHandle = view.findViewById(R.id.drag_handle);
            this.choicesContainer = view.findViewById(R.id.choicesContainer);
            this.removeButton = view.findViewById(R.id.removeButton);
        }
    }
}
