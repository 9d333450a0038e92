/*
 * Dialog button listener with an empty handler, so pressing the button only closes the dialog.
 */
package app.reports;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
    OkClickListener() {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
