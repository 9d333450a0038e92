/*
 * On confirm, resets the screen of the static active DocumentUpload instance. It clears the
 * thumbnails and refreshes the image list, empties the notes, hides the two helper texts, clears
 * the names, paths and shared path list, zeros the progress texts and loading bar, then clears the
 * upload cache. Declining does nothing. UploadDocumentCallback shows it after a successful upload,
 * and an active instance must be set when it is confirmed.
 */
package apps.driefcasefordoctors.com.documentupload;

import app.callbacks2.ConfirmListener;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class ResetFormDialogCallback implements ConfirmListener {

    ResetFormDialogCallback() {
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
        DocumentUpload.activeInstance.binding.progressText.setText("0");
        DocumentUpload.activeInstance.binding.uploadedCountText.setText("0");
        DocumentUpload.activeInstance.binding.loadingBar.setProgress(0);
        DocumentUpload.activeInstance.clearUploadCache();
    }
}
