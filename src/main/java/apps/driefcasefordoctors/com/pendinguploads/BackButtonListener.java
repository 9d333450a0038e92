/*
 * A click handler that sends a tap on a view to the back navigation of the pending-uploads screen.
 */
package apps.driefcasefordoctors.com.pendinguploads;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

    BackButtonListener(PendingUploadsActivity pendingUploadsActivity) {
        activity = pendingUploadsActivity;
    }

    /**
     * Set once in the constructor and used on every click.
     */
    final PendingUploadsActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
