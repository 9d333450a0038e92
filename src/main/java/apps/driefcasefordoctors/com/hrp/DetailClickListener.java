/*
 * Sends a click to one of five handlers chosen by kind and casts target to that branch's screen or
 * picker type. A mismatched kind and target fail with ClassCastException at click time.
 */
package apps.driefcasefordoctors.com.hrp;

import android.view.View;

import app.picker.PickerController;

/** Click listener whose {@code kind} selects which handler receives the click. */
public final class DetailClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DetailClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> ConsentRequestActivity.openFromDatePicker((ConsentRequestActivity) target, view);
            case 1 -> ((CreateAbhaActivity) target).handleOnCreateView1(view);
            case 2 -> CreateAbhaProfileActivity.onClearDataClick((CreateAbhaProfileActivity) target, view);
            case 3 -> DisplayAbhaCard.onAuthenticateClick((DisplayAbhaCard) target, view);
            // Unlike the other branches, this handler receives only the controller and not the
            // view; every kind above 3 or below 0 ends here.
            default -> PickerController.onDetailClick((PickerController) target);
        }
    }
}
