/*
 * Tracks whether a real gender is chosen in the edit screen's gender spinner and, if one is, turns
 * the row position into genderId.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import android.view.View;
import android.widget.AdapterView;

final class EditMasterDoctorGenderSelectListener implements AdapterView.OnItemSelectedListener {


    final EditMasterDoctorActivity activity;

    EditMasterDoctorGenderSelectListener(EditMasterDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The test reads the selected item's text, not i; the "Gender" row counts as no
            // choice, and any other row gives genderId = position + 1, so row 1 yields 2.
            if ("Gender".equals(String.valueOf(activity.binding.spinnerGender.getSelectedItem()))) {
                activity.genderSelected = false;
            } else {
                activity.genderSelected = true;
                activity.genderId = i + 1;
            }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }

}
