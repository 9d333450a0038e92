/*
 * RecyclerView adapter that shows one row per section key, each row listing that section's
 * questions and, for three question type ids, their choices laid out two per row. Its data lives
 * in hashtables passed in by the caller: sectionKeys gives the row order, headerTitles maps a key
 * to its title, questionsByHeader maps a key to its question list, and choicesByQuestion maps a
 * question id to its choices. The adapter keeps these by reference and edits them in place. Row
 * widgets get listener classes from this package that call back into the adapter for editing,
 * removal and dragging. removeQuestion and saveSortOrder send Retrofit requests built from the
 * current lists; removal changes the local list and redraws only after a verified success.
 */
package apps.driefcasefordoctors.com.patientquetion;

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
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.HeaderSortingModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionSortingModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestQuestionSortingModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestRemoveQuestion;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseRemoveQuestion;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.NetworkUtils;
import app.doctorform.FollowupDialog;
import app.doctorform.HolderBinder;
import app.doctorform.QuestionEventListener;
import R.UiHelper;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Item count equals the number of section keys, so each adapter position is an index into
 * sectionKeys.
 */
public final class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder> implements SwipeReorderCallback.ReorderableAdapter {
    public float touchX;

    public float touchY;

    /**
     * Receives the holder whose drag handle was pressed, through ViewHolderTouchListener, on the
     * finger-down event.
     */
    final HolderBinder dragCallback;

    /**
     * Holds the views of one question_list_item row: the section title, the container that
     * onBindViewHolder refills with question blocks, and the drag handle.
     */
    public final class QuestionViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        private TextView questionText;
        LinearLayout choicesContainer;
        ImageView dragHandle;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            questionText = itemView.findViewById(R.id.questionText);
            dragHandle = itemView.findViewById(R.id.dragHandle);
            choicesContainer = itemView.findViewById(R.id.questionchoicecontainer);
        }
    }


    Context context;
    Activity activity;
    /**
     * Ordered section keys; a key's index is its adapter position, and that index plus one is the
     * header sort order sent by saveSortOrder.
     */
    List sectionKeys = new ArrayList();
    Hashtable headerTitles = new Hashtable();
    /**
     * Maps a section key to its list of DoctorQuestionModel; removeQuestion edits these lists in
     * place, so any caller sharing the table sees the change.
     */
    Hashtable questionsByHeader = new Hashtable();
    /**
     * Maps a question id to its list of QuestionChoiceModel; an id with no entry means the
     * question shows no choices.
     */
    Hashtable choicesByQuestion;
    /**
     * Running label number for choices; onBindViewHolder resets it to 1 for each question and
     * addChoiceView increments it, so labels read 1), 2), 3) in order.
     */
    int choiceCounter = 1;
    /**
     * Question order counter used by saveSortOrder; it restarts at 1 on each call and keeps
     * counting across sections.
     */
    int sortOrder = 1;

    private String doctorFormListId;
    QuestionEventListener eventListener;

    /**
     * The caller's collections are stored by reference, not copied, so later edits made by either
     * side are seen by both.
     */
    public QuestionListAdapter(Context context, Activity activity, List sectionKeys, Hashtable questionsByHeader, Hashtable headerTitles, Hashtable choicesByQuestion, HolderBinder dragCallback, String doctorFormListId, QuestionEventListener eventListener) {
        new Hashtable();
        this.context = context;
        this.activity = activity;
        this.sectionKeys = sectionKeys;
        this.headerTitles = headerTitles;
        this.questionsByHeader = questionsByHeader;
        this.choicesByQuestion = choicesByQuestion;
        this.dragCallback = dragCallback;
        this.doctorFormListId = doctorFormListId;
        this.eventListener = eventListener;
    }



    /**
     * Asks the server to remove a question from this doctor form. After a verified success it
     * deletes the first matching question from the headerKey list and redraws. It does nothing,
     * and tells the user nothing, when no network is detected.
     */
    public final void removeQuestion(String headerKey, String questionId) {

        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(this.context).show();
            RequestRemoveQuestion request = new RequestRemoveQuestion();
            request.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            request.setQuestionId(questionId);
            request.setDoctorFormListid(this.doctorFormListId);
            request.setCommandType("remove_question_by_doctorid");
            // The request JSON is passed to getClient, and the same request object is sent as the
            // body of removeQuestion.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).removeQuestion(request);
            call.enqueue(new Callback<String>() {
                @Override
                public final void onResponse(Call<String> call2, Response<String> response) {
                    if (UiHelper.dismissAndCheckSuccess(QuestionListAdapter.this.context, response)) {
                        new ResponseRemoveQuestion();
                        ResponseRemoveQuestion body = (ResponseRemoveQuestion) new Gson().fromJson(response.body(), ResponseRemoveQuestion.class);
                        // The alert and the list update happen only when the response passes
                        // RequestSigner verification; otherwise nothing is shown.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // The server message is shown before the error flag is checked, so the
                            // user sees it whether or not the removal succeeded.
                            EvravoAlertDialog.getInstance().onShowAlertDialog(QuestionListAdapter.this.activity, body.getMessage());
                            if (!body.isError()) {
                                // headerKey must map to a list here. The search runs from the
                                // front and removes only the first question whose id matches; a
                                // missing id leaves the list unchanged. Example: ids [a, b, c]
                                // with questionId b removes index 1 and leaves [a, c].
                                List questionList = (List) QuestionListAdapter.this.questionsByHeader.get(headerKey);
                                int i = 0;
                                while (true) {
                                    if (i >= questionList.size()) {
                                        break;
                                    }
                                    DoctorQuestionModel model = (DoctorQuestionModel) questionList.get(i);
                                    if (questionId.equals(model.getQuestionId())) {
                                        questionList.remove(i);
                                        break;
                                    }
                                    i++;
                                }
                                // The whole adapter is redrawn because onBindViewHolder rebuilds
                                // every question block of a row from the lists.
                                QuestionListAdapter.this.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public final void onFailure(Call<String> call2, Throwable t) {
                    LoaderDialog.getInstance(QuestionListAdapter.this.context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(QuestionListAdapter.this.activity, "Unable to remove the question. Please try again.");
                }
            });
        }
    }


    /**
     * Sends the current order of sections and questions to the server as two lists. Each section
     * gets its one-based position, and each question gets a running number across all sections.
     * Example: section A with q1 and q2, then section B with q3, gives headers A=1 and B=2, and
     * questions q1=1, q2=2, q3=3. There is no network check here, and NoOpSortOrderCallback
     * discards the result.
     */
    public final void saveSortOrder() {
        sortOrder = 1;
        ArrayList questionSortOrderList = new ArrayList();
        ArrayList questionHeaderSortOrderList = new ArrayList();
        int i = 0;
        while (i < this.sectionKeys.size()) {
            // i2 is the one-based header order and also the next loop index.
            int i2 = i + 1;
            questionHeaderSortOrderList.add(new HeaderSortingModel(this.sectionKeys.get(i).toString(), EvraVoDoctorApplication.getDoctorId(), i2));
            // Every section key must have a list in questionsByHeader, or the size() call below
            // throws.
            List questionList = (List) this.questionsByHeader.get(this.sectionKeys.get(i));
            for (int j = 0; j < questionList.size(); j++) {
                DoctorQuestionModel model = (DoctorQuestionModel) questionList.get(j);
                questionSortOrderList.add(new QuestionSortingModel(model.getQuestionId(), EvraVoDoctorApplication.getDoctorId(), this.sortOrder));
                this.sortOrder++;
            }
            i = i2;
        }
        RequestQuestionSortingModel questionSortingModel = new RequestQuestionSortingModel();
        questionSortingModel.setCommandType("add_question_sortorder");
        questionSortingModel.setDoctorFormListId(this.doctorFormListId);
        questionSortingModel.setDoctorId(EvraVoDoctorApplication.getDoctorId());
        questionSortingModel.setQuestionHeaderSortOrderList(questionHeaderSortOrderList);
        questionSortingModel.setQuestionSortOrderList(questionSortOrderList);
        Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(questionSortingModel)).questionSortingOrder(questionSortingModel);
        call.enqueue(new NoOpSortOrderCallback());
    }

    /**
     * Appends one labelled choice cell to choicerow with the given layout weight: 0.5 for each
     * choice of a pair, 1.0 for a choice alone on its row. The label number comes from
     * choiceCounter. Tapping the cell opens a FollowupDialog for that choice.
     */
    public final void addChoiceView(LinearLayout choicerow, final QuestionChoiceModel model, float weight) {
        // -1 is MATCH_PARENT for both width and height; the weight decides the cell's share of the
        // row.
        LinearLayout.LayoutParams layoutChoice = new LinearLayout.LayoutParams(-1, -1);
        layoutChoice.weight = weight;
        LinearLayout singleChoice = new LinearLayout(this.context);
        singleChoice.setLayoutParams(layoutChoice);
        // 0 is LinearLayout.HORIZONTAL.
        singleChoice.setOrientation(0);
        LinearLayout.LayoutParams choicetext = new LinearLayout.LayoutParams(-1, -1);
        TextView tv_choice = new TextView(this.context);
        tv_choice.setPadding(5, 10, 5, 10);
        tv_choice.setLayoutParams(choicetext);
        // The label uses the counter before it is incremented below; for example, the first choice
        // of a question reads "1) " followed by the choice text.
        tv_choice.setText(this.choiceCounter + ") " + model.getChoice());
        singleChoice.addView(tv_choice);
        choicerow.addView(singleChoice);
        this.choiceCounter++;
        // The model is stored as the view's tag so the click listener can read which choice was
        // tapped.
        singleChoice.setTag(model);
        singleChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                QuestionChoiceModel choicemodel = (QuestionChoiceModel) v.getTag();
                // The list passed to loadQuestionByChoice is the choicesByQuestion entry for the
                // tapped choice's question id.
                List questionList = (List) QuestionListAdapter.this.choicesByQuestion.get(choicemodel.getQuestionId());

                FollowupDialog followupDialog = new FollowupDialog(QuestionListAdapter.this.context, QuestionListAdapter.this.activity, QuestionListAdapter.this.doctorFormListId);
                followupDialog.loadQuestionByChoice(choicemodel, questionList);
            }
        });
    }
    /**
     * Rebuilds the row for the section at position from scratch. It sets the title, wires the drag
     * handle, clears the container and adds one block per question. Questions of three specific
     * type ids that have choices also get a choice grid.
     */
    @Override
    public final void onBindViewHolder(QuestionViewHolder holder, int position) {
        holder.questionText.setText(this.headerTitles.get(this.sectionKeys.get(position)).toString());
        holder.dragHandle.setOnTouchListener(new ViewHolderTouchListener(this, holder));
        // A recycled holder still contains the views from its previous binding, so they are
        // cleared first; otherwise question blocks would pile up.
        holder.choicesContainer.removeAllViews();
        List questionList = (List) this.questionsByHeader.get(this.sectionKeys.get(position));
        for (int i = 0; i < questionList.size(); i++) {
            final DoctorQuestionModel questionModel = (DoctorQuestionModel) questionList.get(i);
            // The model stores its index in the section list and, a few lines below, its container
            // view; both are overwritten on every bind.
            questionModel.setListIndex(i);
            LinearLayout.LayoutParams layoutQuestion = new LinearLayout.LayoutParams(-1, -2);
            layoutQuestion.setMargins(5, 5, 5, 5);
            LinearLayout questionll = new LinearLayout(this.context);
            questionll.setLayoutParams(layoutQuestion);
            // 1 is vertical: the question bar sits on top and the choice grid below it.
            questionll.setOrientation(1);
            questionModel.setQuestionLinearLayout(questionll);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-1, -2);
            LinearLayout questionLayout = new LinearLayout(this.context);
            questionLayout.setLayoutParams(ll);
            // The child weights set below, 0.15 for the text cell and 0.85 for the icon cell, add
            // up to this sum.
            questionLayout.setWeightSum(1.0f);
            questionLayout.setBackgroundColor(Color.rgb(221, 221, 221));
            questionLayout.setOrientation(0);
            // Tagging the bar with the model lets the touch, long-click and drag listeners
            // attached below identify the question.
            questionLayout.setTag(questionModel);
            LinearLayout.LayoutParams qLayoutQuestion = new LinearLayout.LayoutParams(-1, -2);
            qLayoutQuestion.weight = 0.15f;
            qLayoutQuestion.setMargins(0, 5, 0, 0);
            LinearLayout ll_question = new LinearLayout(this.context);
            ll_question.setLayoutParams(qLayoutQuestion);
            LinearLayout.LayoutParams layoutQuestionView = new LinearLayout.LayoutParams(-1, -2);
            TextView questionView = new TextView(this.context);
            questionView.setLayoutParams(layoutQuestionView);
            questionView.setPadding(10, 10, 10, 10);
            questionView.setText(questionModel.getQuestion());
            ll_question.addView(questionView);
            questionLayout.addView(ll_question);
            LinearLayout.LayoutParams a_c = new LinearLayout.LayoutParams(-1, -1);
            a_c.weight = 0.85f;
            a_c.setMargins(0, 5, 0, 0);
            // 17 is Gravity.CENTER; the 16 used for the icons below is Gravity.CENTER_VERTICAL.
            a_c.gravity = 17;
            LinearLayout addLl = new LinearLayout(this.context);
            addLl.setLayoutParams(a_c);
            addLl.setOrientation(0);
            LinearLayout.LayoutParams edit_ImageParams = new LinearLayout.LayoutParams(-2, -2);
            edit_ImageParams.gravity = 16;
            edit_ImageParams.setMargins(0, 0, 10, 0);
            ImageView editQuestion = new ImageView(this.context);
            editQuestion.setLayoutParams(edit_ImageParams);
            editQuestion.setBackground(this.context.getResources().getDrawable(R.drawable.edit_resize));
            editQuestion.setVisibility(View.VISIBLE);
            editQuestion.setTag(questionModel);
            addLl.addView(editQuestion);
            LinearLayout.LayoutParams delete_ImageParams = new LinearLayout.LayoutParams(-2, -2);
            delete_ImageParams.gravity = 16;

            ImageView deleteQuestion = new ImageView(this.context);
            deleteQuestion.setLayoutParams(delete_ImageParams);
            deleteQuestion.setBackground(this.context.getResources().getDrawable(R.drawable.delete_resize));

            deleteQuestion.setVisibility(View.VISIBLE);
            deleteQuestion.setTag(questionModel);

            addLl.addView(deleteQuestion);

            questionLayout.addView(addLl);

            // Each listener receives only the adapter and reads the question from the tag of the
            // view it is attached to.
            editQuestion.setOnClickListener(new EditQuestionClickListener(this));

            deleteQuestion.setOnClickListener(new QuestionRemoveClickListener(this));
            
            questionLayout.setOnTouchListener(new QuestionTouchListener(this));

            questionLayout.setOnLongClickListener(new QuestionLongClickListener(this));

            questionLayout.setOnDragListener(new QuestionDragListener(this));

            questionll.addView(questionLayout);

            // A question with no entry in choicesByQuestion gets no choice grid.
            if (this.choicesByQuestion.get(questionModel.getQuestionId()) != null) {
                List choices = (List) this.choicesByQuestion.get(questionModel.getQuestionId());
                // Only these question types show their choices, two per row
                if (questionModel.getQuestonTypeId().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076") || questionModel.getQuestonTypeId().equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0") || questionModel.getQuestonTypeId().equals("82c18610-da58-4e14-898b-5ea79813c84b")) {
                    String question = questionModel.getQuestion();
                    if (choices.size() > 0) {
                        // Restarts the choice numbering for this question.
                        this.choiceCounter = 1;
                        LinearLayout.LayoutParams choiceparams = new LinearLayout.LayoutParams(-1, -2);
                        LinearLayout choicelayout = new LinearLayout(this.context);
                        choicelayout.setLayoutParams(choiceparams);
                        choicelayout.setOrientation(1);
                        choicelayout.setBackground(this.context.getResources().getDrawable(R.drawable.choicebackground));
                        List tempChoice = new ArrayList();
                        // Groups the choices in pairs: each pair fills one row at weight 0.5 per
                        // cell, and a final unpaired choice gets a row of its own at weight 1.0.
                        // Example with three choices: j=0 buffers c1; j=1 builds the row c1, c2
                        // and clears the buffer; j=2 buffers c3 and, because it is last, builds a
                        // single-cell row.
                        for (int j = 0; j < choices.size(); j++) {
                            if (tempChoice.size() != 0) {
                                tempChoice.add(choices.get(j));
                                if (tempChoice.size() % 2 == 0) {
                                    LinearLayout.LayoutParams layoutChoiceMain = new LinearLayout.LayoutParams(-1, -2);
                                    LinearLayout choicerow = new LinearLayout(this.context);
                                    choicerow.setLayoutParams(choiceparams);
                                    choicerow.setOrientation(0);
                                    choicerow.setWeightSum(1.0f);
                                    QuestionChoiceModel choicemodel = (QuestionChoiceModel) tempChoice.get(0);
                                    // Each choice is given the question text through
                                    // setTempQuestion before its cell is built.
                                    choicemodel.setTempQuestion(question);
                                    addChoiceView(choicerow, choicemodel, 0.5f);
                                    QuestionChoiceModel choicemodel2 = (QuestionChoiceModel) tempChoice.get(1);
                                    choicemodel2.setTempQuestion(question);
                                    addChoiceView(choicerow, choicemodel2, 0.5f);
                                    choicelayout.addView(choicerow);
                                    tempChoice = new ArrayList();
                                } else if (j == choices.size() - 1) {
                                    LinearLayout.LayoutParams layoutChoiceMain2 = new LinearLayout.LayoutParams(-1, -2);
                                    LinearLayout choicerow2 = new LinearLayout(this.context);
                                    choicerow2.setLayoutParams(choiceparams);
                                    choicerow2.setOrientation(0);
                                    choicerow2.setWeightSum(1.0f);
                                    QuestionChoiceModel choicemodel3 = (QuestionChoiceModel) tempChoice.get(0);
                                    choicemodel3.setTempQuestion(question);
                                    addChoiceView(choicerow2, choicemodel3, 1.0f);
                                    choicelayout.addView(choicerow2);
                                    tempChoice = new ArrayList();
                                }
                            } else {
                                tempChoice.add(choices.get(j));
                                // A choice that lands in the empty buffer as the last item, which
                                // happens when the count is odd, gets a full-width row to itself.
                                if (j == choices.size() - 1) {
                                    LinearLayout.LayoutParams layoutChoiceMain3 = new LinearLayout.LayoutParams(-1, -2);
                                    LinearLayout choicerow3 = new LinearLayout(this.context);
                                    choicerow3.setLayoutParams(choiceparams);
                                    choicerow3.setOrientation(0);
                                    choicerow3.setWeightSum(1.0f);
                                    QuestionChoiceModel choicemodel4 = (QuestionChoiceModel) tempChoice.get(0);
                                    choicemodel4.setTempQuestion(question);
                                    addChoiceView(choicerow3, choicemodel4, 1.0f);
                                    choicelayout.addView(choicerow3);
                                    tempChoice = new ArrayList();
                                }
                            }
                        }
                        questionll.addView(choicelayout);
                    }
                }
            }
            holder.choicesContainer.addView(questionll);
        }
    }

    @Override
    public final QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without being attached, because RecyclerView adds it to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_list_item, parent, false);
        return new QuestionViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.sectionKeys.size();
    }
}
