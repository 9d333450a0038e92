/*
 * Row click handler that opens PendingUploadsDisplayImages for one pending upload and passes its
 * document id and patient id as extras. It reads the adapter's upload list when clicked, using the
 * position captured when the row was bound.
 */
package app.pendinguploads.ui;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.pendinguploads.PendingUploadsDisplayImages;

final class PendingUploadClickListener implements View.OnClickListener {

    final PendingUploadsAdapter adapter;
    final int position;

    @Override
    public final void onClick(View v) {
        Intent myIntent = new Intent(adapter.activity, PendingUploadsDisplayImages.class);
        myIntent.putExtra("DocumentId", adapter.uploads.get(position).getDocumentId());
        myIntent.putExtra("PatientID", adapter.uploads.get(position).getPatientId());
        adapter.activity.startActivity(myIntent);
    }

    PendingUploadClickListener(PendingUploadsAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
