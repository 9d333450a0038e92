/*
 * Feeds an ExpandableListView with a grouped questionnaire: each entry of groupIds, turned into a
 * string, keys its question list in questionsByGroup and its title in groupNames. Each question is
 * drawn as rows of choice images, an EditText or a date row, depending on its question type id;
 * other type ids show only the numbered question text. The constructor keeps the caller's maps by
 * reference, so selections, answers and any pruning done here act on the caller's own data.
 * collectFollowups gathers follow-up question ids stored under "questionId|choiceId" keys, and
 * mergeFollowupQuestions removes those questions, and their follow-ups in turn, from a group.
 * fetchChoiceFollowups sends a request for one choice and passes the reply to a callback built
 * with this adapter.
 */
package app.pelvoto;

import app.prescription.callbacks.TrackerUtils;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.QuestionChoiceDetailModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestFollowupQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import app.evravo.network.ApiClientProvider;
import app.melrero.ui.MapTextWatcher;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Adapter for a two-level list in which groups are question sections and children are questions;
 * getChildView rebuilds a child's answer widgets every time it is bound.
 */
public final class PatientMedicalInfoAdapter extends BaseExpandableListAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Ordered group keys; position n in the list is group n, and toString() of each entry is the
     * key into questionsByGroup and groupNames.
     */
    List groupIds;
    /**
     * Group key to a List of DoctorQuestionModel; mergeFollowupQuestions casts these lists to
     * ArrayList and removes from them in place.
     */
    Hashtable questionsByGroup;
    Hashtable groupNames;
    /**
     * Question id to a List of QuestionChoiceModel, read for layout and follow-up expansion;
     * questions removed by mergeFollowupQuestions lose their entry here too.
     */
    Hashtable choicesByQuestion;
    /**
     * Question id to an ArrayList of selected choice ids; the constructor replaces this empty
     * initial table with the caller's table.
     */
    Hashtable selectedChoices = new Hashtable();
    /**
     * Question id to a stored answer that is shown through toString(); like selectedChoices, the
     * constructor replaces this initial table.
     */
    Hashtable answers = new Hashtable();
    /**
     * Key is questionId + "|" + choiceId and value is a List of follow-up question ids; in this
     * class it is only read and pruned, by collectFollowups and mergeFollowupQuestions.
     */
    Hashtable followupQuestions = new Hashtable();
    /**
     * Question id to the ImageViews built for its choices, filled by addChoiceRow and cleared per
     * question at the start of each rebind.
     */
    Hashtable choiceViews = new Hashtable();
    public PatientMedicalInfoAdapter(Context context, List groupIds, Hashtable questionsByGroup,
                                     Hashtable groupNames, Hashtable choicesByQuestion,
                                     Hashtable selectedChoices, Hashtable answers) {
        this.context = context;
        this.groupIds = groupIds;
        this.questionsByGroup = questionsByGroup;
        this.groupNames = groupNames;
        this.choicesByQuestion = choicesByQuestion;
        this.selectedChoices = selectedChoices;
        this.answers = answers;
        // If the inflater lookup throws, the error is logged with the doctor id (or an empty
        // string) and inflater stays null, which the inflate calls in getChildView and
        // getGroupView depend on.
        try {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch(Exception e) {
            AppUtils.logInfo("PatientMedicalInfoAdapter: PatientMedicalInfoAdapter(): Error : " + AppUtils.getStackTraceString(e),
                    EvraVoDoctorApplication.getDoctorId() != null ? EvraVoDoctorApplication.getDoctorId() : "");
        }
    }
    /**
     * View holder cached in a recycled child row's tag so the question text and choice container
     * are looked up only once per inflated view.
     */
    public final class ChildHolder {
        TextView questionText; // DoctorQuestionModel.question
        LinearLayout choiceContainer;
    }
    /**
     * View holder for a group row, cached in its tag like ChildHolder.
     */
    public final class GroupHolder {
        TextView title;
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's question list through the group key's string form; a group with no
        // list in questionsByGroup makes the get call throw.
        List questions = (List)
                questionsByGroup.get(groupIds.get(groupPosition).toString());
        return questions.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position; hasStableIds returns false, so the list does not rely on
        // these ids across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.patient_form_question_item, parent, false);
            holder.questionText = convertView.findViewById(R.id.question_text);
            holder.choiceContainer = convertView.findViewById(R.id.choices_layout);
            convertView.setTag(holder);
        }
        // Group key passed on to addChoiceRow so each choice's detail model records which group
        // its question belongs to.
        String groupDesc = groupIds.get(groupPosition).toString();

        // On both paths the holder comes from the tag, which was set just above when a new view
        // was inflated.
        holder = (ChildHolder) convertView.getTag();
        DoctorQuestionModel beanObj = (DoctorQuestionModel) ((List)
                questionsByGroup.get(groupIds.get(groupPosition).toString())).get(childPosition);

        // Numbering is 1-based within the group, e.g. childPosition 0 shows "1) " before the
        // question.
        holder.questionText.setText((childPosition + 1) + ") "+ beanObj.getQuestion());
        // A recycled row still holds the previous question's widgets, so they are cleared before
        // this question's widgets are added.
        holder.choiceContainer.removeAllViews();

        List<QuestionChoiceModel> choices = new ArrayList<QuestionChoiceModel>();
        // A question with no entry in choicesByQuestion keeps the empty list, so no choice rows
        // are drawn for it.
        if(choicesByQuestion.get(beanObj.getQuestionId()) != null)
            choices = (List<QuestionChoiceModel>) choicesByQuestion.get(beanObj.getQuestionId());


        if(beanObj.getQuestonTypeId().equals("82c18610-da58-4e14-898b-5ea79813c84b") ||
                beanObj.getQuestonTypeId().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076") ||
                beanObj.getQuestonTypeId().equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0")){
                // two choices per row; an odd last choice is padded with a blank one
                if(choices != null && choices.size() > 0){
                    // Drops the image list from the previous bind so choiceViews holds only the
                    // images about to be created for this question.
                    choiceViews.remove(beanObj.getQuestionId());
                    List<QuestionChoiceModel> tempQuestionList = new ArrayList<QuestionChoiceModel>();
                    // Choices are grouped in pairs: with three choices, i=1 emits the row [c0,
                    // c1], then i=2 is last with an odd count and emits [c2, blank]; with one
                    // choice, only [c0, blank] is emitted.
                    for(int i = 0; i < choices.size(); i++){
                        tempQuestionList.add(choices.get(i));
                        if(i == 0 || i % 2 == 0){

                        }else {
                            if(tempQuestionList.size()>0){
                                addChoiceRow(groupDesc,beanObj.getQuestionId(),beanObj.getQuestonTypeId(),
                                        holder.choiceContainer,tempQuestionList);
                            }
                            // A fresh list starts the next pair, so each row gets its own list
                            // object.
                            tempQuestionList = new ArrayList<QuestionChoiceModel>();
                        }
                        // Only on the last index of an odd-sized list is a single choice left
                        // pending, and it is padded so the row still has two cells.
                        if(choices.size()-1 == i && choices.size() % 2 != 0){
                            if(tempQuestionList.size()>0){
                                // The padding model has an empty choice text, which addChoiceRow
                                // checks to draw a blank cell instead of an image.
                                tempQuestionList.add(new QuestionChoiceModel("","",""));
                                addChoiceRow(groupDesc,beanObj.getQuestionId(),beanObj.getQuestonTypeId(),
                                        holder.choiceContainer,tempQuestionList);
                            }
                        }
                    }
                }
        } else if(beanObj.getQuestonTypeId().equals("4b928c0b-7639-4b99-955c-6867cb33f83c")
                || beanObj.getQuestonTypeId().equals("a3705dc7-6c55-4b34-975a-94267dd6e2e7")
                ){
            // The field starts empty unless answers holds a value for this question, whose
            // toString() is then shown.
            String existingEntry = "";
            if(answers.get(beanObj.getQuestionId()) != null)
                existingEntry = (String)answers.get(beanObj.getQuestionId()).toString();
            holder.choiceContainer.setVisibility(View.VISIBLE);
            // Passes the type id through so addTextView can choose between its single-line and
            // multi-line set-ups.
            holder.choiceContainer.addView(addTextView(""+beanObj.getQuestonTypeId()+"",
                    beanObj.getQuestionId(),existingEntry));
        } else if(beanObj.getQuestonTypeId().equals("42bb8dc6-751b-4d99-b589-cf2622828223")){
            String existingDate = "";
            if(answers.get(beanObj.getQuestionId()) != null)
                existingDate = (String)answers.get(beanObj.getQuestionId()).toString();
            // The date row is added directly; unlike the text branch, the container's visibility
            // is not set here.
            holder.choiceContainer.addView(addDateRow(beanObj.getQuestionId(),existingDate));
        }
        return convertView;
    }

    // Single-line entry for 4b928c0b-..., multi-line scrollable entry otherwise
    private LinearLayout addTextView(String questionTypeId, String questionId, String existingEntry){
        // One MATCH_PARENT x WRAP_CONTENT params object is shared by both the row and the
        // EditText.
        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayoutRow = new LinearLayout(context);
        linearLayoutRow.setLayoutParams(lparam);
        EditText editObj = new EditText(context);
        editObj.setLayoutParams(lparam);
        editObj.setLines(5);
        editObj.setText(existingEntry);
        editObj.setTextSize(14.0F);
        editObj.setHint("Enter data");
        editObj.setPadding(5, 5, 5, 5);
        // The EditText is tagged with its question id so code holding the view can tell which
        // question it edits.
        editObj.setTag(questionId);
        // Only this type id gets the single-line field with a QuestionAnswerWatcher built with
        // this adapter; every other type id passed in gets the multi-line set-up below.
        if(questionTypeId.equals("4b928c0b-7639-4b99-955c-6867cb33f83c")){
            editObj.setSingleLine(true);
            editObj.setBackground(context.getResources().getDrawable(R.drawable.bg_input_box));
            editObj.addTextChangedListener(new QuestionAnswerWatcher(this, questionId));
        } else {
            editObj.setMaxLines(200);
            editObj.setVerticalScrollBarEnabled(true);
            editObj.setInputType(81);
            editObj.setSingleLine(false);
            editObj.setBackground(context.getResources().getDrawable(R.drawable.bg_input_box));
            // MapTextWatcher is given the question id and the same answers table this adapter
            // shows values from.
            editObj.addTextChangedListener(new MapTextWatcher(questionId, answers));
            // The touch listener is built with this adapter and is only attached to the multi-line
            // field.
            editObj.setOnTouchListener(new ScrollTouchListener(this));
        }
        linearLayoutRow.addView(editObj);
        return linearLayoutRow;
    }

    /**
     * Builds a horizontal row holding a date TextView and a calendar icon; the whole row, not the
     * text or the icon, receives the click listener.
     */
    private LinearLayout addDateRow(String questionId, String existingDate){
        LinearLayout linearLayoutRow = new LinearLayout(context);
        LinearLayout.LayoutParams lParamRow = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lParamRow.bottomMargin = 10;
        linearLayoutRow.setLayoutParams(lParamRow);
        linearLayoutRow.setOrientation(LinearLayout.HORIZONTAL);
        // Weights split the 1.0 sum as 0.3 for the date text and 0.03 for the 40x40 icon, leaving
        // the rest of the row width unclaimed.
        linearLayoutRow.setWeightSum((float)1.0);
        linearLayoutRow.setPadding(5, 5, 5, 5);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, 55);
        textParam.weight = (float)0.3;
        TextView dateObj = new TextView(context);
        dateObj.setLayoutParams(textParam);
        dateObj.setHint("Select date");
        dateObj.setText(existingDate);
        dateObj.setBackground(context.getResources().getDrawable(R.drawable.bg_input_box));
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(40, 40);
        imgParam.weight = (float)0.03;
        ImageView imgObj = new ImageView(context);
        imgObj.setLayoutParams(imgParam);
        imgObj.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_calendar));
        linearLayoutRow.addView(dateObj);
        linearLayoutRow.addView(imgObj);
        // The row's tag holds the date shown when it was built, stored next to the click listener
        // that gets the question id.
        linearLayoutRow.setTag(existingDate);
        linearLayoutRow.setOnClickListener(new DatePickerClickListener(this, questionId));
        return linearLayoutRow;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same lookup as getChild; the child count is the current size of the group's question
        // list, which shrinks after mergeFollowupQuestions removes questions.
        List data = (List)
                questionsByGroup.get(groupIds.get(groupPosition).toString());
        return data.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupIds.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupIds.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        ((ExpandableListView) parent).expandGroup(groupPosition);
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.patient_form_group_item, parent, false);

            holder.title = (TextView) convertView
                    .findViewById(R.id.group_title_text);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The title comes from groupNames under the group key's string form; a key missing there
        // makes the toString() call throw.
        holder.title.setText(groupNames.get(groupIds.get(groupPosition).toString()).toString());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; interaction goes through the image, text and
        // date views added inside each row.
        return false;
    }

    /**
     * Builds one horizontal row for a pair of choices, each as a check image (or blank cell) of
     * weight 0.31 followed by a label of weight 0.19; two choices give 2 x (0.31 + 0.19) = 1.0,
     * matching the weight sum.
     */
    public void addChoiceRow( String groupId, String questionId, String questionTypeId, LinearLayout containerObj, List<QuestionChoiceModel> tempQuestionList){
        //adding row layout
        LinearLayout linearLayoutRow = new LinearLayout(context);
        LinearLayout.LayoutParams lParamRow = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lParamRow.gravity = Gravity.CENTER_VERTICAL;

        linearLayoutRow.setLayoutParams(lParamRow);
        linearLayoutRow.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutRow.setWeightSum((float)1.0);
        if(tempQuestionList.size() > 0){
            for(int i  = 0; i < tempQuestionList.size(); i++){
                QuestionChoiceModel beanObj = tempQuestionList.get(i);
                // The detail model records where the choice sits (container, group, question,
                // type, choice id) and is later stored as the image's tag.
                QuestionChoiceDetailModel answerBeanObj = new QuestionChoiceDetailModel
                        (containerObj, groupId, questionId, questionTypeId, beanObj.getQuestionChoiceId());
                // Only real choices get an image and a place in choiceViews; the empty padding
                // choice made in getChildView falls to the else branch.
                if(!beanObj.getChoice().equals("")) {
                    boolean isMatchedItemSelected = false;
                    // A choice counts as selected when its id is in the question's list in
                    // selectedChoices; that list must be an ArrayList because of the cast.
                    if(selectedChoices.get(questionId) != null &&
                            ((ArrayList)selectedChoices.get(questionId)).contains(beanObj.getQuestionChoiceId())){
                        answerBeanObj.setSelected(true);
                        isMatchedItemSelected = true;
                    }
                    // adding check box
                    LinearLayout.LayoutParams lparam1 = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lparam1.weight = (float)0.31;
                    lparam1.bottomMargin = 10;
                    ImageView imgObj = new ImageView(context);
                    imgObj.setLayoutParams(lparam1);
                    if(isMatchedItemSelected){
                        TrackerUtils.setImageRes(context,R.drawable.ic_choice_checked,imgObj);
                    } else{
                        TrackerUtils.setImageRes(context,R.drawable.ic_choice_unchecked,imgObj);
                    }
                    // The click listener below is built with this adapter and gets the clicked
                    // image, whose tag carries the detail model built above.
                    imgObj.setTag(answerBeanObj);
                    List<ImageView> viewList = new ArrayList<ImageView>();
                    // The first image for a question creates its list in choiceViews and later
                    // images are appended, so after a rebind the list holds that question's images
                    // in row order.
                    if(choiceViews.get(answerBeanObj.getQuestionId()) != null){
                        viewList = (List<ImageView>) choiceViews.get(answerBeanObj.getQuestionId());
                        viewList.add(imgObj);
                    }else{
                        viewList.add(imgObj);
                        choiceViews.put(answerBeanObj.getQuestionId(),viewList);
                    }
                    imgObj.setOnClickListener(new ChoiceClickListener(this));
                    linearLayoutRow.addView(imgObj);
                } else {
                    // blank cell in place of the check box for the padding choice
                    LinearLayout.LayoutParams lparam1 = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lparam1.weight = (float)0.31;
                    TextView emptyObj = new TextView(context);
                    emptyObj.setLayoutParams(lparam1);
                    emptyObj.setText(" ");
                    linearLayoutRow.addView(emptyObj);
                }
                // The label is added for every cell, including the padding cell, whose choice text
                // is empty.
                CharSequence itemNameHeader = beanObj.getChoice();
                LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textParam.weight = (float)0.19;
                TextView txtObjhdr = new TextView(context);
                txtObjhdr.setLayoutParams(textParam);
                txtObjhdr.setPadding(5, 10, 5, 0);
                txtObjhdr.setText(itemNameHeader);
                linearLayoutRow.addView(txtObjhdr);
            }
            containerObj.addView(linearLayoutRow);
        }
        // The container is made visible even when the list is empty and no row was added.
        containerObj.setVisibility(View.VISIBLE);
    }

    /**
     * Picks which follow-up lists to prune: for the first two type ids, every choice of the
     * question is checked, so choiceId is not used; for the third, only the "questionId|choiceId"
     * entry is used. Other type ids do nothing.
     */
    public void collectFollowups( String questionId, String questionIdGroup, String choiceId, String questionTypeId) {
        if (questionTypeId.equals("c43ac1b4-a49c-4863-b551-a893ae6aa076") ||
                questionTypeId.equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0")) {
            // Expects choicesByQuestion to hold a list for questionId; with none, choices.size()
            // throws.
            List<QuestionChoiceModel> choices =
                    (List<QuestionChoiceModel>) choicesByQuestion.get(questionId);
            for (int i = 0; i < choices.size(); i++) {
                QuestionChoiceModel beanObj = (QuestionChoiceModel) choices.get(i);
                if (followupQuestions.get(questionId + "|" + beanObj.getQuestionChoiceId()) != null) {
                    List<String> followupQuestionList = (List<String>)
                            followupQuestions.get(questionId + "|" + beanObj.getQuestionChoiceId());
                    // Copies the stored list because mergeFollowupQuestions appends to the list it
                    // receives, which would otherwise grow the list kept in followupQuestions.
                    List<String> tempQuestionList = new ArrayList<String>(followupQuestionList);
                    Log.v("Adapter", "tempQuestionList.size() ==0==> " + tempQuestionList.size());
                    Log.v("Adapter", "tempQuestionList ==0==> " + tempQuestionList.toString());
                    mergeFollowupQuestions(tempQuestionList, questionIdGroup);
                }
            }

        } else if (questionTypeId.equals("82c18610-da58-4e14-898b-5ea79813c84b")) {
            if (followupQuestions.get(questionId + "|" + choiceId) != null) {
                List<String> followupQuestionList = (List<String>) followupQuestions.get(
                        questionId + "|" + choiceId);
                // Copied for the same reason as in the branch above.
                List<String> tempQuestionList = new ArrayList<String>(followupQuestionList);
                Log.v("Adapter", "tempQuestionList.size() ==1==> " + tempQuestionList.size());
                Log.v("Adapter", "tempQuestionList ==1==> " + tempQuestionList.toString());
                mergeFollowupQuestions(tempQuestionList, questionIdGroup);
            }
        }
    }
    /**
     * Works in two passes: first it grows tempQuestionList with the follow-ups of every choice of
     * each listed question, so the follow-ups of those follow-ups are reached too; then it removes
     * every listed question from the group questionIdGroup and from choicesByQuestion.
     */
    public void mergeFollowupQuestions(List<String> tempQuestionList, String questionIdGroup){
        // The bound re-reads size(), so ids appended inside the loop are visited too; e.g. [A]
        // where choice a1 of A leads to [B] and choice b1 of B leads to [C] ends as [A, B, C].
        for(int j = 0; j<tempQuestionList.size(); j++){
            if(choicesByQuestion.get(tempQuestionList.get(j)) != null) {
                List<QuestionChoiceModel> tempChoicesByQuestion =
                        (List<QuestionChoiceModel>) choicesByQuestion.get(tempQuestionList.get(j));
                for (int k = 0; k < tempChoicesByQuestion.size(); k++) {
                    QuestionChoiceModel updatebeanobj = (QuestionChoiceModel) tempChoicesByQuestion.get(k);
                    if(followupQuestions.get(tempQuestionList.get(j)+
                            "|"+updatebeanobj.getQuestionChoiceId()) != null){
                        List<String> followupQuestionList = (List<String>)
                                followupQuestions.get(tempQuestionList.get(j)+"|"+updatebeanobj.getQuestionChoiceId());
                        Log.v("Adapter", "followupQuestionList.size() ====> "+followupQuestionList.size());
                        for(int l = 0; l<followupQuestionList.size(); l++){
                            // The contains check keeps ids unique, so a question reached through
                            // two choices is listed once and a cycle of follow-ups stops growing.
                            if(!tempQuestionList.contains(followupQuestionList.get(l))){
                                tempQuestionList.add(followupQuestionList.get(l));
                            }
                        }
                        Log.v("Adapter","tempQuestionList ====> "+tempQuestionList.toString());
                        // Each expanded "question|choice" entry is removed from followupQuestions,
                        // so a later expansion does not find it again.
                        followupQuestions.remove(tempQuestionList.get(j)+"|"+updatebeanobj.getQuestionChoiceId());
                        // Also clears that choice from the removed question's selections, keeping
                        // selectedChoices in step with the removed follow-ups.
                        if(selectedChoices.get(tempQuestionList.get(j)) != null) {
                            List selectedChoiceList = (ArrayList)selectedChoices.get(tempQuestionList.get(j));
                            if(selectedChoiceList.contains(updatebeanobj.getQuestionChoiceId())){
                                selectedChoiceList.remove(updatebeanobj.getQuestionChoiceId());
                            }
                        }
                    }
                }
            }
        }

        Log.v("Adapter","tempQuestionList.size() = "+tempQuestionList.size());
        Log.v("Adapter","list tempQuestionList = "+tempQuestionList.toString());

        // Second pass: the group's own question list, which must be an ArrayList because of the
        // cast, is searched for each collected id.
        for(int l = 0; l<tempQuestionList.size(); l++){
            List<DoctorQuestionModel> tempDoctorQuestionList =
                    (ArrayList<DoctorQuestionModel>) questionsByGroup.get(questionIdGroup);
            for (int m = 0; m < tempDoctorQuestionList.size(); m++) {
                DoctorQuestionModel deletebeanobj = (DoctorQuestionModel) tempDoctorQuestionList.get(m);
                Log.v("Adapter", "tempQuestionList.get(i) = "+tempQuestionList.get(l)+" == " +
                        "beanObj.getQuestionId() = "+deletebeanobj.getQuestionId()+" | beanObj.getQuestion() = "+deletebeanobj.getQuestion());
                if(deletebeanobj.getQuestionId().equals(tempQuestionList.get(l).toString())){
                    tempDoctorQuestionList.remove(m);
                }
            }
            // The removed question's choices are dropped as well, so getChildView and later
            // expansions no longer find them.
            choicesByQuestion.remove(tempQuestionList.get(l));
        }
    }

    /**
     * Does nothing without a network connection; otherwise it fills a request with the command
     * type, choice id, doctor id, question id and the current form list id from
     * MedicalQuestionFragment, with an empty updated time.
     */
    public void fetchChoiceFollowups(final String parentQuestionId, final String choiceId) {
        if (NetworkUtils.isNetworkConnected()) {
            RequestFollowupQuestionModel beanObj = new RequestFollowupQuestionModel();
            beanObj.setCommandType("get_question_details_by_choiceid");
            beanObj.setQuestionChoiceId(choiceId);
            beanObj.setDoctorId(EvraVoDoctorApplication.getDoctorId());
            beanObj.setQuestionId(parentQuestionId);
            beanObj.setDoctorFormListId(MedicalQuestionFragment.doctorFormListId);
            beanObj.setUpdatedDtm("");
            Gson gson = new Gson();
            // The request is also serialized with Gson and passed to getClient, and the call is
            // queued so it runs asynchronously; the reply goes to a callback that is given this
            // adapter, the parent question id and the choice id.
            ApiClientProvider.newInstance().getClient(gson.toJson(beanObj)).getFollowupQuestion(beanObj)
                    .enqueue(new AddedSignatureCallback(this,parentQuestionId, choiceId));
        }
    }


}
