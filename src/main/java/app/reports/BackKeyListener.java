/*
 * Consumes every BACK key event that reaches the dialog, so BACK cannot close it; other keys go on
 * to the dialog's default handling.
 */
package app.reports;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }
}
