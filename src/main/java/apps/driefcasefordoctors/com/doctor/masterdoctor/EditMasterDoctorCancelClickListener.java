/*
 * On click, clears the activity's cached images and then finishes it; unlike the junior doctor
 * listener, it does not hide the keyboard first.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import android.view.View;

final class EditMasterDoctorCancelClickListener implements View.OnClickListener {

    final EditMasterDoctorActivity activity;

    EditMasterDoctorCancelClickListener(EditMasterDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearCachedImages();
        activity.finish();
    }
}
