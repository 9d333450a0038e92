/*
 * RecyclerView adapter that lists pending uploads by name and date. Tapping a row opens the
 * upload's images, and the delete button asks for confirmation. The list is held by reference and
 * replaced by setUploads; removeAt deletes one entry and refreshes every row. A delete goes from
 * the button to confirmDelete, then to DeleteConfirmationCallback, which passes the position to
 * the ItemClickListener set by setListener, so the listener decides what deleting does.
 */
package app.pendinguploads.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;

import patientqueue.ItemClickListener;

import java.util.ArrayList;

public final class PendingUploadsAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList<UploadDocumentRequestModel> uploads = new ArrayList<>();
    /**
     * Must be set before a delete is confirmed, because the confirmation callback calls it without
     * a null check.
     */
    ItemClickListener listener;

    public PendingUploadsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return uploads.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
            // The cast depends on onCreateViewHolder always returning an UploadViewHolder.
            UploadViewHolder holder = (UploadViewHolder) viewHolder;
            UploadDocumentRequestModel entry = uploads.get(index);
            holder.nameView.setText(entry.getName());
            holder.dateView.setText(entry.getOnUploadedDate());
            // Each bind creates a new listener that captures this index, and rebinding after a
            // list change keeps it current.
            holder.itemView.setOnClickListener(new PendingUploadClickListener(this, index));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_uploads_row, parent, false);
        return new UploadViewHolder(view);
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so callers must trigger a
     * refresh themselves.
     */
    public final void setUploads(ArrayList<UploadDocumentRequestModel> uploads) {
        this.uploads = uploads;
    }

    public final UploadDocumentRequestModel getUpload(int position) {
        return uploads.get(position);
    }

    public final class UploadViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView dateView;

        public UploadViewHolder(View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.name);
            this.dateView = itemView.findViewById(R.id.age_gender);
            itemView.findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position is read at click time rather than bind time; for a holder that
                    // is no longer bound it is RecyclerView.NO_POSITION (-1), which is passed on
                    // unchanged.
                    confirmDelete(getOuterAdapter(), getAdapterPosition());
                }
            });
        }

        final PendingUploadsAdapter getOuterAdapter() {
            return PendingUploadsAdapter.this;
        }
    }

    // Asks the user to confirm; on confirmation the listener is told which item to delete.
    static void confirmDelete(PendingUploadsAdapter adapter, int position) {
        // The dialog receives the position now, so the callback deletes whichever entry sits at
        // that index when the user confirms.
        DeleteConfirmationCallback callback = new DeleteConfirmationCallback(adapter, position);
        new DeleteConfirmationDialog(adapter.activity, callback, adapter.activity.getString(R.string.pendinguploads_delete)).openDialog();
    }

    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public final void removeAt(int position) {
        // remove(int) shifts later entries down by one, and notifyDataSetChanged rebinds all rows
        // so their captured click positions match again.
        uploads.remove(position);
        notifyDataSetChanged();
    }
}
