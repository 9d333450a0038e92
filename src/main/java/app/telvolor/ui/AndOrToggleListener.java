/*
 * Flips an option's join word between "and" and "or" on click, using the option model in the
 * clicked view's tag, then redraws the whole option list.
 */
package app.telvolor.ui;

import android.view.View;

import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionModel;

final class AndOrToggleListener implements View.OnClickListener {
    private final QuestionOptionAdapter adapter;

    AndOrToggleListener(QuestionOptionAdapter host) {
        this.adapter = host;
    }

    @Override
    public void onClick(View v) {
        MelreRoQuestionOptionModel model = (MelreRoQuestionOptionModel) v.getTag();
        // Index 0 is skipped because the adapter clears the first row's join word. Any other
        // value, including an empty one, becomes "and".
        if (model.getIndex() != 0) {
            if (model.getAndor().equalsIgnoreCase("and")) {
                model.setAndor("or");
            } else {
                model.setAndor("and");
            }
        }

        adapter.notifyDataSetChanged();
    }
}
