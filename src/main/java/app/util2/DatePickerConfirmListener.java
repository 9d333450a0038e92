/*
 * Handles the confirm tap of a DateSelectDialog: it hides the keyboard for the dialog's focused
 * view, hands the DatePicker to the dialog's listener, then dismisses the dialog.
 */
package app.util2;

import android.app.Activity;
import android.view.View;


final class DatePickerConfirmListener implements View.OnClickListener {
    final DateSelectDialog dialogHolder;

    DatePickerConfirmListener(DateSelectDialog dialogHolderP) {
        this.dialogHolder = dialogHolderP;
    }

    @Override
    public final void onClick(View view) {
        DateSelectDialog owner = this.dialogHolder;
        // The cast runs outside any try, so the dialog has to be built with an Activity context.
        AppUtils2.hideKeyboardForView((Activity) owner.context, owner.dialog.getCurrentFocus());
        DateSelectDialog selectOwner = this.dialogHolder;
        selectOwner.listener.onDateSelect(selectOwner.datePicker);
        this.dialogHolder.dialog.dismiss();
    }
}
