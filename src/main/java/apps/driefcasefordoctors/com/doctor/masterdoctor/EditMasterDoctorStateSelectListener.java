/*
 * Stores the registration state id of the picked spinner row in the edit screen's regStateId; when
 * nothing is selected, the earlier value stays.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import android.view.View;
import android.widget.AdapterView;

final class EditMasterDoctorStateSelectListener implements AdapterView.OnItemSelectedListener {

    final EditMasterDoctorActivity activity;

    EditMasterDoctorStateSelectListener(EditMasterDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // stateList is indexed by the spinner position, so it must stay aligned with the adapter's
        // rows.
        if (activity.stateList.get(position).getRegStateId().equals("-1")) {
            activity.regStateId = "-1";
        } else {
            activity.regStateId = activity.stateList.get(position).getRegStateId();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
