/*
 * Shows a full-screen confirmation dialog with yes, no and close controls, and reports the choice
 * to a callback. One constructor takes a ConfirmListener; the other takes an ErrorHandler and an
 * id that is passed back on a positive answer. Each click notifies whichever callback is set and
 * then dismisses. The button text setters must run before openDialog, which reads them once, and
 * dismissDialog works only after openDialog has created the dialog.
 */
package apps.driefcasefordoctors.com.dialogs;

import app.bramebex.ui.ErrorHandler;

import app.util2.AppUtils2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.ConfirmListener;

public class YesNoDialog {

    private Dialog mDialog;
    private Context mContext;

    private ConfirmListener mAlertDialogListener;
    private ErrorHandler mListener;
    private String mTitle;
    /**
     * An empty default makes openDialog fall back to "Yes"; the same holds for the negative text
     * with "No".
     */
    private String PositiveBtnText = "";
    private String NegativeBtnText = "";
    /**
     * Handed back unchanged through ErrorHandler.onPositive, letting the caller tell which item
     * was confirmed.
     */
    private String Id;

    public YesNoDialog(Context mContext, ConfirmListener listener, String title) {
        this.mContext = mContext;
        this.mAlertDialogListener = listener;
        this.mTitle = title;
    }

    /**
     * This method open up the dialog.
     */
    public void openDialog() {
        // Create custom dialog object
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.yes_no_dialog);

        mDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_background);

        TextView title = mDialog.findViewById(R.id.subtitle);
        title.setText(mTitle);

        // mClose and mCrossBtn look up the same view, so the typeface and the close click apply to
        // one control.
        TextView mClose = mDialog.findViewById(R.id.dialog_close_text);
        mClose.setTypeface(apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication.getPrimaryTypeface());

        TextView mYes = mDialog.findViewById(R.id.dialog_yes);

        TextView mNo = mDialog.findViewById(R.id.dialog_no);

        TextView mCrossBtn = mDialog.findViewById(R.id.dialog_close_text);

        mYes.setBackgroundColor(AppUtils2.getPrimaryColor(mContext));

        // Whitespace counts as unset: "  " trims to "", so the button reads "Yes".
        if (!PositiveBtnText.trim().equals("")) {
            mYes.setText(PositiveBtnText);
        } else {
            mYes.setText("Yes");
        }
        if (!NegativeBtnText.trim().equals("")) {
            mNo.setText(NegativeBtnText);
        } else {
            mNo.setText("No");
        }

        //To handle onClick on close button
        mCrossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAlertDialogListener != null) {
                    mAlertDialogListener.onNegative();
                }
                if (mListener != null) {
                    mListener.onNegative();
                }
                mDialog.dismiss();
            }
        });

        //To handle onClick on Yes button
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAlertDialogListener != null) {
                    mAlertDialogListener.onPositive();
                }
                if (mListener != null) {
                    mListener.onPositive(Id);
                }
                mDialog.dismiss();
            }
        });

        //To handle onClick on No button
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAlertDialogListener != null) {
                    mAlertDialogListener.onNegative();
                }
                if (mListener != null) {
                    mListener.onNegative();
                }

                mDialog.dismiss();
            }
        });

        // Copies the window's current attributes before changing only width and height, so other
        // window settings are kept while the dialog fills the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        mDialog.show();

    }

    public YesNoDialog(Context mContext, ErrorHandler mListener, String title, String id) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mTitle = title;
        this.Id = id;
    }

    /**
     * Throws if openDialog has not run, since mDialog is created there.
     */
    public void dismissDialog() {
        mDialog.dismiss();
    }

    /**
     * Takes effect only on the next openDialog, which is where the button text is read.
     */
    public void setNegativeBtnText(String negativeBtnText) {
        this.NegativeBtnText = negativeBtnText;
    }

    public void setPositiveBtnText(String positiveBtnText) {
        this.PositiveBtnText = positiveBtnText;
    }
}
