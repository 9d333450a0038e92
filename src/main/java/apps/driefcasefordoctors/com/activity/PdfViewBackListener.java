/*
 * Click handler that calls the PDF screen's onBackPressed, so taps follow the same path as the
 * system back action.
 */
package apps.driefcasefordoctors.com.activity;

import android.view.View;

final class PdfViewBackListener implements View.OnClickListener {
    final PdfViewActivity activity;

    PdfViewBackListener(PdfViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
