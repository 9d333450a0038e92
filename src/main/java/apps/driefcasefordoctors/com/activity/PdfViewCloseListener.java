/*
 * Close handler for the PDF screen: deletes its temporary files first, then finishes it, so
 * cleanup runs before the activity closes.
 */
package apps.driefcasefordoctors.com.activity;

import android.view.View;

final class PdfViewCloseListener implements View.OnClickListener {
    final PdfViewActivity activity;

    PdfViewCloseListener(PdfViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.deleteTempFiles();
        activity.finish();
    }
}
