/*
 * Closes the progress dialog held in ObservationState when clicked; the ObservationState
 * constructor leaves that field null, so it must be assigned before any click.
 */
package app.prescription.callbacks;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {

    final ObservationState state;

    @Override
    public final void onClick(View view) {
        this.state.progressDialog.dismiss();
    }

    DismissOnClickListener(ObservationState fmActivity) {
        this.state = fmActivity;
    }
}
