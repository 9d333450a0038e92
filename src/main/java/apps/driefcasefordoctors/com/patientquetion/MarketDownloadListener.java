/*
 * Clicking the alert's button builds an ACTION_VIEW intent for a PDF reader's store listing and
 * starts it.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Yes, Please" of the no-PDF-viewer alert: opens the store page of a PDF reader.
 */
final class MarketDownloadListener implements DialogInterface.OnClickListener {
    final DoctorQuestionListActivty.PdfExportTask task;

    MarketDownloadListener(DoctorQuestionListActivty.PdfExportTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The context comes from the clicked dialog, so the DialogInterface passed in must be a
        // Dialog or the cast throws.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
        ((Dialog) dialog).getContext().startActivity(marketIntent);
    }
}
