/*
 * Routes a View click to one of four screen handlers chosen by kind and casts target to that
 * handler's owner. Kind and target must be paired at construction, or the click throws
 * ClassCastException.
 */
package apps.driefcasefordoctors.com.hrp;

import android.app.Dialog;
import android.view.View;

/** Click listener whose {@code kind} selects which screen handler receives the click. */
public final class ActivityClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActivityClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> ConsentRequestActivity.toggleAllHiTypes((ConsentRequestActivity) target, view);
            case 1 -> ((CreateAbhaActivity) target).handleOnCreateView0(view);
            // Here target is a Dialog rather than an activity, and it is handed to a static
            // handler along with the clicked view.
            case 2 -> CreatePatientWithAbhaUsingMobile.onDismissConfirmClick((Dialog) target, view);
            default -> QRCodeActivity.onBackClicked((QRCodeActivity) target, view);
        }
    }
}
