/*
 * Lists questions with a check box that mirrors each question's selected flag, and under each
 * question its options, numbered in order and laid out two per row. onBindViewHolder resets the
 * shared optionNumber counter, then passes the options to addOptionRows in pairs, plus one final
 * single option when the count is odd. The check box is tagged with the row position as a string
 * for its click listener.
 */
package app.doctor.forms;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.QuetionModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  Lists questions with a check box each and shows their options two per row.
 */
public final class QuestionAdapter extends RecyclerView.Adapter {

    Context context;
    List questions;
    Activity activity;
    /**
     * Running option label number shared with addOptionRows; reset on each bind so every question
     * starts at 1).
     */
    int optionNumber=1;

    public QuestionAdapter(Context context, Activity activity, List questions) {
        this.questions = questions;
        this.activity = activity;
        this.context=context;
    }

    /**
     * Adds one horizontal row holding every option passed in, each in a weight-1 cell out of a
     * weight sum of 2, so a pair splits the width and a lone option takes about half.
     */
    public final void addOptionRows(LinearLayout l, List options){
        LinearLayout.LayoutParams parm6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(parm6);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setWeightSum(2);

        for(int i=0; i<options.size(); i++){
            String name=((OptionBean)options.get(i)).getName();
            LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout layout=new LinearLayout(context);
            layout.setLayoutParams(layoutparam);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layoutparam.weight =1.0f;

            LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView t=new TextView(context);
            t.setLayoutParams(parm);

            // Labels continue from the shared counter, so across rows a question's options read
            // 1), 2), 3) and so on.
            t.setText(optionNumber+") "+name);
            layout.addView(t);

            optionNumber++;
            ll.addView(layout);
        }
        l.addView(ll);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        optionNumber=1;
        QuetionModel question = (QuetionModel) questions.get(position);

        questionViewHolder.questionText.setText(question.getQuetion());

        // The check box is set on every bind so a recycled row never keeps the previous question's
        // state.
        if (question.isSelected()) {
            questionViewHolder.checkBox.setChecked(true);
        } else {
            questionViewHolder.checkBox.setChecked(false);
        }

        // Clearing first stops a recycled row from stacking the previous question's options.
        questionViewHolder.optionsContainer.removeAllViews();

        questionViewHolder.itemView.setOnClickListener(new ToggleVisibilityListener());

        // getOptionList must not return null, since its size is read straight away.
        List options=question.getOptionList();

        List optionList = new ArrayList();
        // Options are collected and flushed at each odd index, giving rows of two. With three
        // options, index 1 flushes the first two and index 2, the last of an odd count, flushes
        // the third alone; with four, indexes 1 and 3 flush pairs and nothing is left over.
        for (int i = 0; i < options.size(); i++) {
            optionList.add(options.get(i));
            if(i==0 || i%2==0){

            }else{
                addOptionRows(questionViewHolder.optionsContainer, optionList);
                optionList = new ArrayList();
            }

            // On the last index an even count has already been flushed by the odd-index branch,
            // while an odd count leaves one option pending.
            if(options.size()-1==i){
                if(options.size()%2==0){

                }else{
                    addOptionRows(questionViewHolder.optionsContainer, optionList);
                }
            }
        }

        // Tagging with the bound position lets one listener class serve every row.
        questionViewHolder.checkBox.setTag(position + "");

        questionViewHolder.checkBox.setOnClickListener(new QuestionClickListener(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView questionText;
        LinearLayout optionsContainer;

        public QuestionViewHolder(View view) {
            super(view);
            checkBox =  view.findViewById(R.id.checkBox);
            questionText =  view.findViewById(R.id.questionText);
            optionsContainer = view.findViewById(R.id.optionsContainer);
            LinearLayout processFlowContainer = view.findViewById(R.id.processFlowContainer);
        }
    }

}
