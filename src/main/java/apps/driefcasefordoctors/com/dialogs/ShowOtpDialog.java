/*
 * Holds a reusable one-time-code prompt whose dialog and views are created once in the constructor
 * and kept for the object's lifetime. Callers adjust the title, message, hint, timer and resend
 * link through setters or the returned views. They show the prompt with openOtpDialog and hide it
 * with dismiss; both check isShowing, so repeated calls do nothing. onClick forwards the OK,
 * cancel and resend taps to an OtpListener.
 */
package apps.driefcasefordoctors.com.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks2.OtpListener;

import apps.driefcasefordoctors.com.R;

/**
 * Asks for a one-time code. The views exist from the constructor on, so the setters may run
 * before or after openOtpDialog. The buttons only report to the listener (OK with the entered
 * code); closing the dialog is left to the caller's dismiss.
 */
public class ShowOtpDialog implements View.OnClickListener {

    private Dialog mDialog;
    private OtpListener mListener;
    private TextView txtTitle;
    private TextView txtMessage;
    private EditText editOtp;
    private TextView txtTimer;
    private TextView txtResendOtp;

    public ShowOtpDialog(Context context, OtpListener listener) {
        this.mListener = listener;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.show_otp_dialog);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        txtTitle = mDialog.findViewById(R.id.txtOtpTitle);
        txtMessage = mDialog.findViewById(R.id.txtOtpMessage);
        editOtp = mDialog.findViewById(R.id.editOtp);
        txtTimer = mDialog.findViewById(R.id.txtOtpTimer);
        txtResendOtp = mDialog.findViewById(R.id.txtResendOtp);
        mDialog.findViewById(R.id.btnOtpOk).setOnClickListener(this);
        mDialog.findViewById(R.id.btnOtpCancel).setOnClickListener(this);
        txtResendOtp.setOnClickListener(this);
    }

    public void openOtpDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setMessage(String message) {
        txtMessage.setText(message);
        // Setting a message also makes its view visible; no method in this class hides it again.
        txtMessage.setVisibility(View.VISIBLE);
    }

    public void setHintText(String hint) {
        editOtp.setHint(hint);
    }

    /**
     * This method and setResendOtpBtnVisibility drive the same view with opposite meanings.
     * Passing true here hides the resend link, while passing true to the next method shows it.
     */
    public void setHideResendOTP(boolean hide) {
        txtResendOtp.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setResendOtpBtnVisibility(boolean visible) {
        txtResendOtp.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTimerVisibility(boolean visible) {
        txtTimer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTimer(String text) {
        txtTimer.setText(text);
    }

    /**
     * The raw timer and resend views are returned so callers can change them beyond what the
     * setters offer.
     */
    public TextView getTimerTextView() {
        return txtTimer;
    }

    public TextView getResendOtpTextView() {
        return txtResendOtp;
    }

    @Override
    public void onClick(View v) {
        // With no listener every tap is ignored. No branch dismisses the dialog, so it stays open
        // either way.
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnOtpOk) {
            // The entered code is trimmed, so an input of " 1234 " reaches onCickOk as "1234", and
            // an empty field gives an empty string.
            mListener.onCickOk(editOtp.getText().toString().trim());
        } else if (id == R.id.btnOtpCancel) {
            mListener.onCickCancel();
        } else if (id == R.id.txtResendOtp) {
            mListener.onCickResendOtp();
        }
    }
}
