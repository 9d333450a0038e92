/*
 * Does the same reset as ResetFormDialogCallback but leaves the progress texts and loading bar
 * alone. On confirm it clears the thumbnails, notes, helper texts, file names, paths, shared path
 * list and upload cache of the static active instance.
 */
package apps.driefcasefordoctors.com.documentupload;

import app.callbacks2.ConfirmListener;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class ResetUploadDialogCallback implements ConfirmListener {

    ResetUploadDialogCallback() {
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        DocumentUpload.activeInstance.thumbnails.clear();
        DocumentUpload.activeInstance.refreshImageList();
        DocumentUpload.activeInstance.binding.notesInput.setText("");
        DocumentUpload.activeInstance.binding.secondaryText.setVisibility(4);
        DocumentUpload.activeInstance.binding.tertiaryText.setVisibility(4);
        DocumentUpload.activeInstance.uploadFileNames.clear();
        DocumentUpload.activeInstance.uploadFilePaths.clear();
        EvraVoDoctorApplication.stringList.clear();
        DocumentUpload.activeInstance.clearUploadCache();
    }
}
