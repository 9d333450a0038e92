/*
 * On confirm, deletes the entry at the stored position from the thumbnails, file names, file paths
 * and the shared path list, then refreshes the adapter and hides two helper texts once fewer than
 * four thumbnails remain. Declining does nothing.
 */
package apps.driefcasefordoctors.com.documentupload;

import app.callbacks2.ConfirmListener;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class RemoveImageDialogCallback implements ConfirmListener {

    final DocumentUpload.ImageAdapter holder;

    final int position;

    RemoveImageDialogCallback(DocumentUpload.ImageAdapter imageAdapter, int position) {
        this.holder = imageAdapter;
        this.position = position;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        // A stale position exits before anything changes, e.g. position 3 with 3 thumbnails
        // removes nothing from any list.
        if (this.position >= this.holder.documentUpload.thumbnails.size()) {
            return;
        }
        if (this.holder.documentUpload.thumbnails.size() > 0) {
            this.holder.documentUpload.thumbnails.remove(this.position);
        }
        // The name and path lists are trimmed only when non-empty, while the shared path list
        // below is trimmed every time.
        if (this.holder.documentUpload.uploadFileNames.size() > 0) {
            this.holder.documentUpload.uploadFileNames.remove(this.position);
        }
        if (this.holder.documentUpload.uploadFilePaths.size() > 0) {
            this.holder.documentUpload.uploadFilePaths.remove(this.position);
        }
        EvraVoDoctorApplication.stringList.remove(this.position);
        this.holder.documentUpload.imageAdapter.notifyDataSetChanged();
        // setVisibility(4) is View.INVISIBLE, so the texts keep their layout space; going from 4
        // to 3 thumbnails hides them.
        if (this.holder.documentUpload.thumbnails.size() < 4) {
            this.holder.documentUpload.binding.secondaryText.setVisibility(4);
            this.holder.documentUpload.binding.tertiaryText.setVisibility(4);
        }
    }
}
