/*
 * Shows a delete-confirmation alert with a title, details and button labels given as strings. Each
 * constructor stores one of three listener kinds, and onClick() notifies whichever one is set. The
 * positive button reports to all three kinds; the negative button reports only to
 * CustomAlertDialogListener, and both buttons close the dialog. openDialog() must run before a
 * click, because it creates mDialog.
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

public class ConfirmForDeleteDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Context mContext;
    private String txtDetails;
    private String txtTitle;
    private String txtPositiveButton;
    private String txtNegativeButton;
    private String messageAfterCompletion;
    private ConfirmForDeleteDialogListner confirmForDeleteDialogListner;
    private CustomAlertDialogListener customAlertDialogListener;
    private DeleteListener deleteListener;
    /**
     * Passed to DeleteListener.delete(). Only the third constructor sets it, so it stays 0
     * otherwise.
     */
    private int position;

    /**
     * In the code shown, shouldDelete is only called with true, on the positive button; cancelling
     * just closes the dialog.
     */
    public interface ConfirmForDeleteDialogListner {
        public void shouldDelete(boolean allow);
    }

    /**
     * The only listener kind that hears about the negative button.
     */
    public interface CustomAlertDialogListener {
        public void onPositive();

        public void onNegative();
    }

    /**
     * message is stored in messageAfterCompletion, which the dialog does not display.
     */
    public ConfirmForDeleteDialog(Context context, final ConfirmForDeleteDialogListner listener,
                                  final String txtTitle, final String txtDetails,
                                  final String txtPositiveButton, final String txtNegativeButton,
                                  final String message) {
        mContext = context;
        this.txtTitle = txtTitle;
        this.txtDetails = txtDetails;
        this.txtPositiveButton = txtPositiveButton;
        this.txtNegativeButton = txtNegativeButton;
        messageAfterCompletion = message;
        this.confirmForDeleteDialogListner = listener;
    }


    public ConfirmForDeleteDialog(Context context, final CustomAlertDialogListener listener,
                                  final String txtTitle, final String txtDetails,
                                  final String txtPositiveButton, final String txtNegativeButton,
                                  final String message) {
        mContext = context;
        this.txtTitle = txtTitle;
        this.txtDetails = txtDetails;
        this.txtPositiveButton = txtPositiveButton;
        this.txtNegativeButton = txtNegativeButton;
        messageAfterCompletion = message;
        this.customAlertDialogListener = listener;
    }

    public ConfirmForDeleteDialog(Context context, final DeleteListener listener,
                                  final String txtTitle, final String txtDetails,
                                  final String txtPositiveButton, final String txtNegativeButton,
                                  int pos) {
        mContext = context;
        this.txtTitle = txtTitle;
        this.txtDetails = txtDetails;
        this.txtPositiveButton = txtPositiveButton;
        this.txtNegativeButton = txtNegativeButton;
        this.position = pos;
        this.deleteListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each constructor sets only one listener, so at most one of these three calls happens
            // before the dialog closes.
            case R.id.btnPositive:
                if (customAlertDialogListener != null)
                    customAlertDialogListener.onPositive();
                if (confirmForDeleteDialogListner != null)
                    confirmForDeleteDialogListner.shouldDelete(true);
                if (deleteListener != null)
                    deleteListener.delete(position);
                mDialog.dismiss();
                break;
            case R.id.btnNegative:
                if (customAlertDialogListener != null)
                    customAlertDialogListener.onNegative();
                mDialog.dismiss();
                break;
        }
    }


    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.alert_confirm_delete);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This overrides the earlier call, so tapping outside does not cancel the dialog.
        mDialog.setCanceledOnTouchOutside(false);
        ViewGroup mConfirmView = mDialog.findViewById(R.id.lnrConfirmView);
        TextView txtEditBox = mDialog.findViewById(R.id.dialogText);
        TextView txtTitle = mDialog.findViewById(R.id.txtDeleteTitle);
        Button btnNegative = mDialog.findViewById(R.id.btnNegative);
        Button btnPositive = mDialog.findViewById(R.id.btnPositive);
        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);

        txtEditBox.setText(txtDetails);
        txtTitle.setText(this.txtTitle);
        btnPositive.setText(txtPositiveButton);
        btnNegative.setText(this.txtNegativeButton);

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Receives the position given to the third constructor, for example the index of an item in a
     * list.
     */
    public interface DeleteListener {
        void delete(int position);
    }
}
