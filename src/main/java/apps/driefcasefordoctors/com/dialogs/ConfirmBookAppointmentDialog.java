/*
 * Shows a small confirmation dialog with the given text. The view with id btnPositive calls the
 * callback's onComplete() and then closes the dialog; the view with id btnNegative only closes it.
 * Buttons are told apart only by view id in onClick(), so the local variable names in openDialog()
 * do not change which button confirms. openDialog() must run before onClick(), because it creates
 * mDialog.
 */
package apps.driefcasefordoctors.com.dialogs;

import R.CompletionCallback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

public class ConfirmBookAppointmentDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Context mContext;
    private CompletionCallback mListener;
    private String mData;


    public ConfirmBookAppointmentDialog(Context context, final CompletionCallback listener, final String patientData) {
        mContext = context;
        mListener = listener;
        mData = patientData;
    }

    /**
     * Does nothing when openDialog() has not run or the dialog is already closed.
     */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPositive:
                // The callback runs before the dialog closes, so it still sees the dialog as
                // showing.
                mListener.onComplete();
                mDialog.dismiss();
                break;
            case R.id.btnNegative:
                mDialog.dismiss();
                break;
        }
    }


    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.alert_text_and_two_button_horizental);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This later call overrides the earlier one, so tapping outside does not close the dialog.
        mDialog.setCanceledOnTouchOutside(false);
        ViewGroup mConfirmView = mDialog.findViewById(R.id.lnrConfirmView);
        TextView txtEditBox = mDialog.findViewById(R.id.dialogText);
        Button btnPositive = mDialog.findViewById(R.id.btnNegative);
        Button btnNegative = mDialog.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);

        txtEditBox.setText(mData);

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
