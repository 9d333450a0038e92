/*
 * Long-press handler for an image item: it throws NullPointerException when the adapter's listener
 * is null and otherwise returns false, so the event is not consumed; the view holder argument is
 * not kept.
 */
package apps.driefcasefordoctors.com.documentupload;

import android.view.View;

import java.util.Objects;

final class ImageLongClickListener implements View.OnLongClickListener {
    final DocumentUpload.ImageAdapter holder;

    ImageLongClickListener(DocumentUpload.ImageAdapter imageAdapter, DocumentUpload.ImageAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        Objects.requireNonNull(holder.listener);
        return false;
    }
}
