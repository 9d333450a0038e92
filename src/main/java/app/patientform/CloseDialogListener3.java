package app.patientform;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener3 implements
        View.OnClickListener {
    final Dialog dialog;

    CloseDialogListener3(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
