package apps.driefcasefordoctors.com.activity;

import android.view.View;

/**
 * Forwards each click to onBackPressed and holds no state of its own.
 */
final class PdfViewerActionListener implements View.OnClickListener
{
    final PdfViewerActivity activity;

    PdfViewerActionListener(PdfViewerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.onBackPressed();
    }

}
