/*
 * Shows a two-button vertical alert with a title, a message and button labels. These are given
 * either as strings (with a ConfirmListener) or as string resource ids (with no listener).
 * openDialog() chooses which set to use when it builds the views. Button clicks are passed to the
 * listener when one is set, and the dialog always closes.
 */
package apps.driefcasefordoctors.com.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

import app.callbacks2.ConfirmListener;

public class ConfirmClearQueueDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Context mContext;
    private String mData;
    private int mDataInt;
    private String successmsg;
    private int successmsgInt;
    private String title;
    private int titleInt;
    private String postiveBtnText;
    private int postiveBtnTextInt;
    private String negativeText;
    private int negativeTextInt;

    /**
     * Set only by the string constructor. With the resource-id constructor it stays null, and the
     * buttons only close the dialog.
     */
    private ConfirmListener alertDialogListener;

    /**
     * successmsg is stored but does not affect what is shown.
     */
    public ConfirmClearQueueDialog(Context context, final String title, final String textData, final String successmsg, final String postiveBtnText, final String negativeText, final ConfirmListener listener) {
        this.mContext = context;
        this.mData = textData;
        this.title = title;
        this.successmsg = successmsg;
        this.negativeText = negativeText;
        this.postiveBtnText = postiveBtnText;
        this.alertDialogListener = listener;
    }


    /**
     * All four ids shown are read with getString() once the resource path is taken, so each must
     * name a real string resource.
     */
    public ConfirmClearQueueDialog(Context context, final int title, final int textData, final int successmsg, final int postiveBtnText, final int negativeText) {
        this.mContext = context;
        this.mDataInt = textData;
        this.titleInt = title;
        this.successmsgInt = successmsg;
        this.postiveBtnTextInt = postiveBtnText;
        this.negativeTextInt = negativeText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPositive:
                if (alertDialogListener != null) {
                    // onPositive() is called the same way whichever value successmsgInt has.
                    if (successmsgInt == 0) {
                        alertDialogListener.onPositive();
                    } else {
                        alertDialogListener.onPositive();
                    }
                }
                mDialog.dismiss();
                break;
            case R.id.btnNegative:
                if (alertDialogListener != null) {
                    alertDialogListener.onNegative();
                }
                mDialog.dismiss();
                break;
        }
    }


    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.alert_with_two_button_vertical);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCanceledOnTouchOutside(false);
        ViewGroup mConfirmView = mDialog.findViewById(R.id.lnrConfirmView);
        TextView txtEditBox = mDialog.findViewById(R.id.dialogText);
        TextView txtTitle = mDialog.findViewById(R.id.title);
        Button btnNegative = mDialog.findViewById(R.id.btnNegative);
        Button btnPositive = mDialog.findViewById(R.id.btnPositive);
        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);

        // The string fields are used only when the message, success and title ids are all 0, as
        // after the string constructor. Any nonzero one of these selects the resource path, which
        // also looks up both button ids; getString(0) would throw Resources.NotFoundException.
        if (mDataInt == 0 && successmsgInt == 0 && titleInt == 0) {

            txtEditBox.setText(mData);
            txtTitle.setText(title);
            btnNegative.setText(negativeText);
            btnPositive.setText(postiveBtnText);
        } else {
            txtEditBox.setText(mContext.getResources().getString(mDataInt));
            txtTitle.setText(mContext.getResources().getString(titleInt));
            btnNegative.setText(mContext.getResources().getString(negativeTextInt));
            btnPositive.setText(mContext.getResources().getString(postiveBtnTextInt));
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
