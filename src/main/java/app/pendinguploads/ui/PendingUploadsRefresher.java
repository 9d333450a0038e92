/*
 * Reloads the pending-upload list from the MessagesDataSource singleton and pushes it to the
 * screen. refresh casts the NotesView it was given to PendingUploadsActivity, so it works only
 * when built with that activity; any other NotesView throws ClassCastException.
 */
package app.pendinguploads.ui;

import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.pendinguploads.PendingUploadsActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import java.util.ArrayList;

import uploads.NotesView;

public final class PendingUploadsRefresher {
    private NotesView activity;

    public PendingUploadsRefresher(NotesView activity) {
        this.activity = activity;
    }

    public final void refresh() {
        ArrayList<UploadDocumentRequestModel> messages = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getPendingUploadList();
        ((PendingUploadsActivity)this.activity).updatePendingUploads(messages);
    }
}
