/*
 * Closes the PDF viewer on click, deleting its decrypted files before calling finish.
 */
package apps.driefcasefordoctors.com.activity;

import android.view.View;

final class PdfViewerCloseListener implements View.OnClickListener
{
    final PdfViewerActivity activity;

    PdfViewerCloseListener(PdfViewerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.deleteDecryptedFiles();
        activity.finish();

    }

}
