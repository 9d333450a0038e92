/*
 * Lets one Runnable class stand for several actions. The creator passes a target and a kind, and
 * run() switches on kind to call a static method with that target.
 */
package apps.driefcasefordoctors.com.hrp;

/**
 * Runs the action chosen by kind on the given target.
 */
public final class ActivityActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 requires target to be a QRCodeActivity; a mismatched pair fails the cast
                // at run time.
                apps.driefcasefordoctors.com.hrp.QRCodeActivity.updateLocationSpinner(
                        (apps.driefcasefordoctors.com.hrp.QRCodeActivity) target);
                break;
            // Any kind other than 0 lands here, and target must then be a c_2.
            default:
                com.google.firebase.installations.c_2.a(
                        (com.google.firebase.installations.c_2) target);
                break;
        }
    }
}
