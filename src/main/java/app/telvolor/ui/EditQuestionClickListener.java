package app.telvolor.ui;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.telvolor.AddMelreRoQuestion;
import apps.driefcasefordoctors.com.telvolor.TelvoLorActivity;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionDetails;

import java.util.ArrayList;

final class EditQuestionClickListener implements View.OnClickListener {

    final MelreRoQuestionAdapter adapter;

    EditQuestionClickListener(MelreRoQuestionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The chosen question and its options pass to the edit screen through static fields on
     * TelvoLorActivity, and its ids through intent extras.
     */
    @Override
    public final void onClick(View view) {

        // resource — question details stored in tag
        MelreRoQuestionDetails resource =
                (MelreRoQuestionDetails) view.getTag();

        // store selected question globally
        TelvoLorActivity.selectedQuestion = resource;

        // store options of selected question
        ArrayList optionsList =
                (ArrayList) adapter.optionsByQuestion.get(resource.getQuestionId());

        // selectedOptions ends up null when the map has no list for this question id.
        if (optionsList != null) {
            TelvoLorActivity.selectedOptions = optionsList;
        } else {
            TelvoLorActivity.selectedOptions = null;
        }

        // open add question screen in update mode
        Intent intent = new Intent(adapter.context, AddMelreRoQuestion.class);

        // Extra keys are matched by exact string, spelling included, so renaming one breaks any
        // reader of the old key.
        intent.putExtra("QuestoinId", resource.getQuestionId());
        intent.putExtra("melreRoId", TelvoLorActivity.getMelreRoId());
        intent.putExtra("dietPlanTimeId", resource.getDietTimeId());
        intent.putExtra("isMultipleText", resource.isMultiLineText());

        adapter.context.startActivity(intent);
    }
}
