/*
 * Click listener whose onClick does nothing, for views that need one.
 */
package patientqueue;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    NoOpClickListener() {
    }

    @Override
    public void onClick(View v) {
        // intentionally blank
    }
}
