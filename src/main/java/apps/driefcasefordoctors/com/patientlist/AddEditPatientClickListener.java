/*
 * Click listener whose onClick does nothing, so views using it ignore clicks.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.view.View;

final class AddEditPatientClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
    }
}
