package app.reports;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The message arrives through the constructor rather than an arguments Bundle, which the
 * ValidFragment lint rule flags.
 */
@SuppressLint("ValidFragment")
public final class ProgressDialogFragment extends DialogFragment {

    public String message;

    public ProgressDialogFragment(String message){
        this.message= message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        // The dialog cannot be cancelled by touch or by BACK, so it stays until code dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // disable BACK key on this dialog.
        dialog.setOnKeyListener(new BackKeyListener());

        return dialog;
    }
}
