/*
 * Stores the registration state id of the picked spinner row in the activity's selectedRegStateId;
 * when the selection is cleared, the old value stays.
 */
package apps.driefcasefordoctors.com.doctor.juniordoctor;

import android.view.View;
import android.widget.AdapterView;

final class JuniorDoctorStateSelectListener implements AdapterView.OnItemSelectedListener {

    final AddJuniorDoctorActivity activity;

    JuniorDoctorStateSelectListener(AddJuniorDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes regStateItems directly, so that list must match the spinner rows one
        // for one.
        if (activity.regStateItems.get(i).getRegStateId().equals("-1")) {
            activity.selectedRegStateId = "-1";
        } else {
            activity.selectedRegStateId = activity.regStateItems.get(i).getRegStateId();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}
