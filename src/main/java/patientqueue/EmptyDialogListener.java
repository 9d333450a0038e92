/*
 * A confirm listener whose two buttons do nothing.
 */
package patientqueue;

import app.callbacks2.ConfirmListener;

final class EmptyDialogListener implements ConfirmListener {

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
    }


}
