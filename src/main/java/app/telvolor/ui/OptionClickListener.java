/*
 * Toggles the connector of a tapped option by passing its model, taken from the view's tag, to
 * TelvoLorActivity.toggleAndOr.
 */
package app.telvolor.ui;

import android.view.View;

import apps.driefcasefordoctors.com.telvolor.TelvoLorActivity;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;

final class OptionClickListener implements View.OnClickListener {

    final MelreRoQuestionAdapter adapter;

    OptionClickListener(MelreRoQuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {

        MelreRoQuestionOptionDetailsModel optionModel =
                (MelreRoQuestionOptionDetailsModel) view.getTag();

        // only options with an and/or connector can be toggled
        if (!optionModel.getAndOr().trim().equals("")) {

            // Only reached for a non-blank connector. The first option of each question is bound
            // with an empty one, so tapping it does nothing. host must be a TelvoLorActivity, or
            // the cast throws.
            TelvoLorActivity activity =
                    (TelvoLorActivity) adapter.host;

            activity.toggleAndOr(optionModel);
        }
    }
}
