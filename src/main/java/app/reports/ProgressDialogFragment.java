package app.reports;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The message arrives through the constructor rather than an arguments Bundle, which the
 * ValidFragment lint rule flags. The system re-creates a shown one through the no-argument
 * constructor when the screen turns; that one closes at once, as the task that would close it
 * reports to the fragment that showed the first.
 */
@SuppressLint("ValidFragment")
public final class ProgressDialogFragment extends DialogFragment {

    public String message;

    public ProgressDialogFragment() {
        this(null);
    }

    public ProgressDialogFragment(String message){
        this.message= message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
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
