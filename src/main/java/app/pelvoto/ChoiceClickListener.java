/*
 * Handles a tap on a choice icon in PatientMedicalInfoAdapter's question rows by updating the
 * icons, the question's entry in selectedChoices and its follow-up questions. Two question type
 * ids are handled one way and a third another; a tap on a question of any other type does nothing.
 */
package app.pelvoto;

import android.view.View;
import android.widget.ImageView;

import app.prescription.callbacks.TrackerUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.QuestionChoiceDetailModel;

import java.util.ArrayList;

/**
 * The tapped icon's tag carries its choice. choiceViews holds every icon of that choice's
 * question.
 */
final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Source of choiceViews, selectedChoices, followupQuestions and context, which this listener
     * reads and changes in place.
     */
    final PatientMedicalInfoAdapter adapter;

    @Override
    public final void onClick(View v) {
        // The clicked view must be an ImageView tagged with a QuestionChoiceDetailModel; any other
        // view or tag throws ClassCastException.
        ImageView imageView = (ImageView) v;
        QuestionChoiceDetailModel tag = (QuestionChoiceDetailModel) imageView.getTag();
        ArrayList<ImageView> cb = (ArrayList)this.adapter.choiceViews.get(tag.getQuestionId());
        if (tag.getQuestionTypeId().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076") || tag.getQuestionTypeId().equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0")) {
            // Single choice: only the tapped option stays checked
            this.adapter.followupQuestions.get(tag.getQuestionId()+"|"+tag.getChoiceId());

            // Called while selectedChoices still holds the question's previous selection; the new
            // one is stored below.
            this.adapter.collectFollowups(tag.getQuestionId(),tag.getHeaderId(),tag.getChoiceId(),tag.getQuestionTypeId());

            // Unchecks every icon of the question, the tapped one included, before that one is
            // checked again below.
            for (int i = 0; i < cb.size(); i++) {
                ((ImageView)cb.get(i)).setImageDrawable(this.adapter.context.getResources().getDrawable(R.drawable.ic_choice_unchecked));
            }

            imageView.setImageDrawable(this.adapter.context.getResources().getDrawable(R.drawable.ic_choice_checked));

           tag.setSelected(true);

            // Example: a stored [c1] and a tap on c2 leave [c2], a one-element list that replaces
            // the old entry.
            if (this.adapter.selectedChoices.get(tag.getQuestionId()) != null) {
                this.adapter.selectedChoices.remove(tag.getQuestionId());
            }

            ArrayList<String> ary = new ArrayList<String>();
            ary.add(tag.getChoiceId());

            this.adapter.selectedChoices.put(tag.getQuestionId(), ary);

            // The follow-up request is made only after selectedChoices holds the new choice.
            this.adapter.fetchChoiceFollowups(tag.getQuestionId(),tag.getChoiceId());
        }else if (tag.getQuestionTypeId().equals("82c18610-da58-4e14-898b-5ea79813c84b")) {
            // Multiple choice: the tapped option is toggled
            if (tag.isSelected()) {
                tag.setSelected(false);
                TrackerUtils.setImageRes(this.adapter.context, R.drawable.ic_choice_unchecked, imageView);


                this.adapter.collectFollowups(tag.getQuestionId(),tag.getHeaderId(),tag.getChoiceId(),tag.getQuestionTypeId());
                   // Only unselecting redraws the list at this point; selecting calls
                   // fetchChoiceFollowups instead.
                   this.adapter.notifyDataSetChanged();
            } else {
                tag.setSelected(true);
                TrackerUtils.setImageRes(this.adapter.context, R.drawable.ic_choice_checked, imageView);
                this.adapter.followupQuestions.get(tag.getQuestionId()+"|"+tag.getChoiceId());

                   this.adapter.fetchChoiceFollowups(tag.getQuestionId(),tag.getChoiceId());
            }

            // The stored list is toggled by whether it contains the choice, not by the tag's flag:
            // [c1] and a tap on c2 give [c1, c2], and a second tap on c1 gives [c2].
            if (this.adapter.selectedChoices.get(tag.getQuestionId()) != null) {
                ArrayList<String> ary = (ArrayList) this.adapter.selectedChoices.get(tag.getQuestionId());

                if(ary.contains(tag.getChoiceId())){
                    ary.remove(tag.getChoiceId());
                }else {
                    ary.add(tag.getChoiceId());
                    this.adapter.selectedChoices.remove(tag.getQuestionId());

                    this.adapter.selectedChoices.put(tag.getQuestionId(), ary);
                }

            } else {
                // The question's first pick starts a new one-element list.
                ArrayList<String> ary = new ArrayList<String>();
                ary.add(tag.getChoiceId());

                this.adapter.selectedChoices.put(tag.getQuestionId(), ary);
            }
        }
        }

    ChoiceClickListener(PatientMedicalInfoAdapter adapter) {
        this.adapter = adapter;
    }
    }
