package app.reports;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import apps.driefcasefordoctors.com.R;

/**
 * The message is held only in fields set by this constructor. The ValidFragment lint check is
 * suppressed because there is no no-argument constructor.
 */
@SuppressLint({"ValidFragment"})
public final class ErrorDialogFragment extends DialogFragment {
    protected String title;
    protected String message;
    protected int positiveButtonText;
    protected boolean cancelable;

    public ErrorDialogFragment(String message) {
        this.positiveButtonText = R.string.ok;
        this.message = message;
        this.title = "Error";
        this.cancelable = true;
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return (new AlertDialog.Builder(this.getActivity())).setTitle(this.title).setCancelable(this.cancelable).setMessage(this.message).setPositiveButton(this.positiveButtonText, new OkClickListener()).create();
    }
}
