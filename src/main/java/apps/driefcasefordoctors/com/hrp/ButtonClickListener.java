/*
 * Routes a click to one of five handlers chosen by kind and casts target to the matching screen or
 * picker type. Kind 4 and every unlisted value reach the picker branch.
 */
package apps.driefcasefordoctors.com.hrp;

import android.view.View;

import app.picker.PickerController;

/** Click listener whose {@code kind} selects which handler receives the click. */
public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> ConsentRequestActivity.openToDatePicker((ConsentRequestActivity) target, view);
            case 1 -> ((CreatePatientWithAbhaUsingMobile) target).onActionBarBackClick(view);
            case 2 -> DisplayAbhaCard.onCancelClick((DisplayAbhaCard) target, view);
            case 3 -> ViewDocumentActivity.onBackClicked((ViewDocumentActivity) target, view);
            // The picker handler takes only the controller, so the clicked view is not passed on.
            default -> PickerController.onButtonClick((PickerController) target);
        }
    }
}
