/*
 * Handles a click by clearing the activity's cached images, then hiding the soft keyboard, then
 * finishing the activity, in that order, while the activity is still alive.
 */
package apps.driefcasefordoctors.com.doctor.juniordoctor;

import app.util2.AppUtils2;

import android.view.View;

final class JuniorDoctorSubmitClickListener implements View.OnClickListener{

    final AddJuniorDoctorActivity activity;

    JuniorDoctorSubmitClickListener(AddJuniorDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearCachedImages();
        AppUtils2.hideKeyboard(activity);
        activity.finish();
    }
}
