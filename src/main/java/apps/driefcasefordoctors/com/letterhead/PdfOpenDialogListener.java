/*
 * Handles the positive answer of the confirm dialog shown after letterhead setup. Only type 2 with
 * a loaded result that has a PDF URL opens PdfViewerActivity on that PDF. Every path then hides
 * the keyboard and finishes the setup activity, and the negative answer does nothing.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.content.Intent;

import app.callbacks2.ConfirmListener;
import app.util2.AppUtils2;
import apps.driefcasefordoctors.com.activity.PdfViewerActivity;

/**
 * Confirm dialog listener, opens the letter head pdf if available
 * and finishes the activity
 */
final class PdfOpenDialogListener implements ConfirmListener {
    final SetupLetterHeadActivity activity;

    PdfOpenDialogListener(final SetupLetterHeadActivity activity) {
        this.activity = activity;
    }

    @Override

    public final void onPositive() {
        // A different type, a missing result or a missing URL each falls through to the same
        // hide-and-finish step without opening the viewer.
        if (activity.letterHeadType == 2) {
            if (activity.letterHeadResult != null) {
                if (activity.letterHeadResult.getPdfUrl() != null) {
                    Intent i = new Intent(
                            activity, PdfViewerActivity.class);
                    i.putExtra("isFromDocumentList", false);
                    i.putExtra("isFromPrescription", false);
                    i.putExtra("bucketName", activity.letterHeadResult.getBucketName());
                    i.putExtra("pdfPath", activity.letterHeadResult.getPdfUrl());
                    i.putExtra("letterHeadId", activity.letterHeadResult.getLetterheadId());
                    // isLetterHead is put as the String "true", not as a boolean, so the viewer
                    // has to read it with getStringExtra.
                    i.putExtra("isLetterHead", "true");
                    activity.startActivity(i);
                    AppUtils2.hideKeyboard(activity);
                    // The viewer is started before finish(), so it takes the place of the setup
                    // screen.
                    activity.finish();
                } else {
                    AppUtils2.hideKeyboard(activity);
                    activity.finish();
                }
            } else {
                AppUtils2.hideKeyboard(activity);
                activity.finish();
            }
        } else {
            AppUtils2.hideKeyboard(activity);
            activity.finish();
        }
    }

    @Override
    public final void onNegative() {
        //Nothing to do
    }
}
