/*
 * Confirmation-dialog callback for deleting a pending upload: a negative answer does nothing, and
 * a positive one reports the stored position to the adapter's item-click listener with a null
 * view.
 */
package app.pendinguploads.ui;

import app.callbacks2.ConfirmListener;

final class DeleteConfirmationCallback implements ConfirmListener {

    final PendingUploadsAdapter adapter;
    final int position;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        adapter.listener.onItemClick(null, position);
    }

    DeleteConfirmationCallback(PendingUploadsAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
