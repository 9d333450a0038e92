/*
 * Marks the clicked option as deleted instead of removing it from the list, then redraws, so
 * QuestionOptionAdapter hides that option's row.
 */
package app.telvolor.ui;

import android.view.View;

import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionModel;

final class OptionDeleteListener implements View.OnClickListener {
    private final QuestionOptionAdapter adapter;

    OptionDeleteListener(QuestionOptionAdapter host) {
        this.adapter = host;
    }

    @Override
    public void onClick(View v) {
        MelreRoQuestionOptionModel model = (MelreRoQuestionOptionModel) v.getTag();
        // The model stays in the list and keeps its index; only the deleted flag changes.
        model.setIsDeleted(true);
        String text = model.getOption();

        adapter.notifyDataSetChanged();
    }
}
