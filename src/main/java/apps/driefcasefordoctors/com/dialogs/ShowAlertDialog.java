/*
 * Shows a single message in a non-cancellable, title-less dialog and reports the OK tap to a
 * ConfirmListener. The constructor only stores its inputs, and openDialog builds and shows the
 * dialog. onClick is wired only to the OK button; it closes the dialog before it notifies the
 * listener.
 */
package apps.driefcasefordoctors.com.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.callbacks2.ConfirmListener;

import apps.driefcasefordoctors.com.R;

/**
 * One message and an OK button. OK closes the dialog, then calls the listener's onPositive.
 */
public class ShowAlertDialog implements View.OnClickListener {

    private Context mContext;
    private String mMessage;
    private ConfirmListener mListener;
    private Dialog mDialog;

    public ShowAlertDialog(Context context, String message, ConfirmListener listener) {
        this.mContext = context;
        this.mMessage = message;
        this.mListener = listener;
    }

    public void openDialog() {
        // With no context, or a hosting activity that is finishing, nothing is built or shown.
        // mDialog then stays null and no view is wired to onClick.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.show_alert_dialog);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither the back key nor a tap outside closes it, so the OK button is the only way the
        // user can dismiss it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        TextView txtMessage = mDialog.findViewById(R.id.dialogText);
        Button btnPositive = mDialog.findViewById(R.id.btnPositive);
        txtMessage.setText(mMessage);
        btnPositive.setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPositive) {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onPositive();
            }
        }
    }
}
