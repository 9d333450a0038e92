/*
 * Exit button handler: it hides the keyboard and, unless the shared debugEnabled flag is set,
 * clears the upload cache and the file lists before finishing the activity.
 */
package apps.driefcasefordoctors.com.documentupload;

import android.view.View;

import app.util2.AppUtils2;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class ExitClickListener implements View.OnClickListener {

    final DocumentUpload activity;

    @Override
    public final void onClick(View view) {
        AppUtils2.hideKeyboard(activity);
        // While debugEnabled is true the click only hides the keyboard and the screen stays open.
        if (!EvraVoDoctorApplication.debugEnabled) {
            activity.clearUploadCache();
            DocumentUpload.activeInstance.uploadFileNames.clear();
            EvraVoDoctorApplication.stringList.clear();
            activity.finish();
        }
    }

    ExitClickListener(DocumentUpload activity) {
        this.activity = activity;
    }
}
