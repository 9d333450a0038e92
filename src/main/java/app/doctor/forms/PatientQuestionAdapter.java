/*
 * Shows patient questions in a RecyclerView, one patient_question_row per PatientQuestionModel,
 * with the question text and a check image that reflects the model's selected flag. Binding also
 * hands the row's option layout to the model. It tags the row and the check image with their
 * position as a string for the click listeners attached there. addOptionRows builds numbered
 * option rows inside such a layout.
 */
package app.doctor.forms;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;
import apps.driefcasefordoctors.com.patientquetion.model.PatientQuestionModel;
import app.prescription.callbacks.TrackerUtils;

import java.util.Hashtable;
import java.util.List;

public final class PatientQuestionAdapter extends RecyclerView.Adapter {
    Context context;
    Activity activity;
    /**
     * Elements must be PatientQuestionModel, since onBindViewHolder casts each one.
     */
    List questions;
    RelativeLayout container;
    Hashtable selectedOptions = new Hashtable();
    Hashtable optionCache = new Hashtable();

    public PatientQuestionAdapter(final Context context, final Activity activity, final List questions, final RelativeLayout container) {
        this.questions = questions;
        this.activity = activity;
        this.context = context;
        this.container = container;
    }

    // Adds one row of numbered options to the given layout, numbering from n + 1.
    public final void addOptionRows(final LinearLayout layout, final List list, final int n) {
        // The row is full width and horizontal with a weight sum of 2, and each option cell gets
        // weight 1, so the weights spread the spare width between two cells per row.
        final LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setOrientation(0);
        linearLayout.setWeightSum(2.0f);
        int n2 = n;
        // Options are numbered in sequence from n + 1: with n = 2 and two options the texts read
        // "3) ..." and "4) ...".
        for (int i = 0; i < list.size(); ++i) {
            ++n2;
            final String name = ((OptionBean)list.get(i)).getName();
            final LinearLayout linearLayout2 = new LinearLayout(this.context);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            linearLayout2.setLayoutParams(layoutParams);
            linearLayout2.setOrientation(0);
            layoutParams.weight = 1.0f;
            final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            final TextView textView = new TextView(this.context);
            textView.setLayoutParams(layoutParams2);
            textView.setText(n2 + ") " + name);
            linearLayout2.addView(textView);
            linearLayout.addView(linearLayout2);
        }
        layout.addView(linearLayout);
        // 0 is View.VISIBLE, so a layout that was hidden becomes visible once a row is added.
        layout.setVisibility(0);
    }

    public final int getItemCount() {
        return this.questions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new QuestionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.patient_question_row, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final QuestionViewHolder questionViewHolder = (QuestionViewHolder)viewHolder;
        final PatientQuestionModel patientQuestionModel = (PatientQuestionModel)this.questions.get(n);
        // The model keeps a reference to this holder's layout, and the reference stays on the
        // model after the holder is rebound to another position.
        patientQuestionModel.setOptionLayout(questionViewHolder.optionLayout);
        // Selected questions show the check image; others get the layout's original image back.
        if (patientQuestionModel.getIsSelected()) {
            TrackerUtils.setImageRes(this.context, R.drawable.ic_choice_checked, questionViewHolder.checkImage);
        } else {
            questionViewHolder.checkImage.setImageDrawable(questionViewHolder.uncheckedImage);
        }
        questionViewHolder.questionText.setText(patientQuestionModel.getQuestion());
        // Position tags are stored as strings on both the row and the check image, and each bind
        // gives both views their own new listener object holding this adapter.
        questionViewHolder.rowLayout.setTag("" + n);
        questionViewHolder.rowLayout.setOnClickListener(new OptionToggleListener(this));

        questionViewHolder.checkImage.setTag("" + n);
        questionViewHolder.checkImage.setOnClickListener(new QuestionSelectListener(this));
    }


    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout optionLayout;
        LinearLayout rowLayout;
        TextView questionText;
        ImageView checkImage;
        Drawable uncheckedImage;

        public QuestionViewHolder(final View view) {
            super(view);
            this.checkImage = view.findViewById(R.id.question_check_image);
            // The layout's initial drawable is saved before anything changes it, so an unselected
            // question can restore it on a view recycled from a selected one.
            this.uncheckedImage = this.checkImage.getDrawable();
            this.questionText = view.findViewById(R.id.patient_question_text);
            this.optionLayout = view.findViewById(R.id.question_option_layout);
            this.rowLayout = view.findViewById(R.id.patient_question_row);
        }
    }
}
