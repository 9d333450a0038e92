package app.reports;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import apps.driefcasefordoctors.com.R;

/**
 * The constructor with the message also keeps it in the arguments, from which a dialog the system
 * re-creates through the no-argument constructor takes it back. The ValidFragment lint check is
 * suppressed because of the constructor with the message.
 */
@SuppressLint({"ValidFragment"})
public final class ErrorDialogFragment extends DialogFragment {
    protected String title;
    protected String message;
    protected int positiveButtonText;
    protected boolean cancelable;

    public ErrorDialogFragment() {
        this(null);
    }

    public ErrorDialogFragment(String message) {
        this.positiveButtonText = R.string.ok;
        this.message = message;
        this.title = "Error";
        this.cancelable = true;
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        this.setArguments(arguments);
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.message = this.getArguments().getString("message");
        return (new AlertDialog.Builder(this.getActivity())).setTitle(this.title).setCancelable(this.cancelable).setMessage(this.message).setPositiveButton(this.positiveButtonText, new OkClickListener()).create();
    }
}
