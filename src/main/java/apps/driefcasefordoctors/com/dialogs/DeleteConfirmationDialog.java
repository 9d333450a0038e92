/*
 * Shows a full-screen delete confirmation with a message and three clickable views, and reports
 * the choice to a ConfirmListener. setPositiveButtonText() and setNegativeButtonText() only take
 * effect if called before openDialog(), because openDialog() reads them once. The views with ids
 * btnCancel and btnNo call onNegative() and the view with id txtOk calls onPositive(); each also
 * closes the dialog. The listener must not be null, since every click calls it.
 */
package apps.driefcasefordoctors.com.dialogs;

import app.util2.AppUtils;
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

public class DeleteConfirmationDialog {

    private Context mContext;
    private String mTitle;
    private Dialog mDialog;
    /**
     * A null or empty label leaves the text defined in the layout in place.
     */
    String PositiveButtonText = "";
    String NegativeButtonText = "";
    private ConfirmListener mAlertDialogListener;

    public DeleteConfirmationDialog(Context context, final ConfirmListener listener, final String title) {
        mContext = context;
        mAlertDialogListener = listener;
        mTitle = title;
    }

    /**
     * Does nothing when openDialog() has not run or the dialog is already closed.
     */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

    public void openDialog() {

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.delete_alert_layout);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.colorAlpha40);

        TextView title = mDialog.findViewById(R.id.txtDeleteMessage);
        title.setText(mTitle);
        TextView txtCancel = mDialog.findViewById(R.id.txtCancel);
        txtCancel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        TextView btnCancel = mDialog.findViewById(R.id.btnCancel);
        btnCancel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        TextView btnOk = mDialog.findViewById(R.id.txtOk);
        TextView txtNegativeButton = mDialog.findViewById(R.id.btnNo);
        // The confirm view is tinted with the app's primary color on each open.
        btnOk.setBackgroundColor(AppUtils2.getPrimaryColor(mContext));

        if (PositiveButtonText != null) {
            if (!PositiveButtonText.equals(""))
                btnOk.setText(PositiveButtonText);
        }

        if (NegativeButtonText != null) {
            if (!NegativeButtonText.equals(""))
                txtNegativeButton.setText(NegativeButtonText);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the dialog closes before onNegative() runs, while the btnNo handler below
                // calls onNegative() first and closes afterward.
                mDialog.dismiss();
                mAlertDialogListener.onNegative();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int noFlags = AppUtils.NO_FLAGS;
                mDialog.dismiss();
                mAlertDialogListener.onPositive();
            }
        });

        txtNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int noFlags = AppUtils.NO_FLAGS;
                mAlertDialogListener.onNegative();
                mDialog.dismiss();
            }
        });


        // Both width and height are set to MATCH_PARENT, so the translucent background covers the
        // whole screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        mDialog.show();
    }


    /**
     * Affects only a dialog opened after this call.
     */
    public void setPositiveButtonText(String text) {
        PositiveButtonText = text;
    }

    public void setNegativeButtonText(String text) {
        NegativeButtonText = text;
    }

}
