/*
 * Click handler for an image's delete control. It keeps the adapter and item position given when
 * bound, and on click opens a confirmation dialog whose RemoveImageDialogCallback removes that
 * position.
 */
package apps.driefcasefordoctors.com.documentupload;

import android.content.Context;
import android.view.View;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;

import java.util.Objects;

final class DeleteImageClickListener implements View.OnClickListener {

    final int position;

    final DocumentUpload.ImageAdapter holder;

    @Override
    public final void onClick(View view) {
        DocumentUpload.ImageAdapter holder = this.holder;
        int position = this.position;
        // A null adapter fails here with NullPointerException before any dialog is built.
        Objects.requireNonNull(holder);
        RemoveImageDialogCallback callback = new RemoveImageDialogCallback(holder, position);
        // The adapter's DocumentUpload activity serves as the Context for both the dialog and its
        // title string.
        Context context = holder.documentUpload;
        new DeleteConfirmationDialog(context, callback, context.getString(R.string.remove_image_title)).openDialog();
    }

    DeleteImageClickListener(DocumentUpload.ImageAdapter imageAdapter, int position) {
        this.holder = imageAdapter;
        this.position = position;
    }
}
