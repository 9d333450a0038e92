/*
 * Shows a prompt about the app version whose description and button labels depend on the action
 * code. Code 2 offers Ignore and Update, code 3 offers Cancel and Update, and any other code keeps
 * the texts from the layout. OK calls onAccept and Cancel calls onReject, each before the dialog
 * is dismissed.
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

import app.callbacks2.AcceptRejectListener;

public class AppVersionCheckDialog implements View.OnClickListener {

    private final AcceptRejectListener mListener;
    /**
     * Chooses the labels in openDialog; only 2 and 3 are handled.
     */
    private int mAction;
    private Context mContext;
    private Dialog mDialog;

    public AppVersionCheckDialog(Context mContext, AcceptRejectListener listener, int mAction) {
        super();
        this.mContext = mContext;
        this.mListener = listener;
        this.mAction = mAction;
    }

    /**
     * The null and isShowing checks make this do nothing before openDialog or after the dialog has
     * closed.
     */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {

            mDialog.dismiss();
        }
    }

    /**
     * The listener is told before the dialog is dismissed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOK:
                mListener.onAccept();
                mDialog.dismiss();
                break;
            case R.id.tvCancel:
                mListener.onReject();
                mDialog.dismiss();
                break;
        }

    }

    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_app_version_check);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This later call overrides the earlier true, so touching outside does not close the
        // prompt.
        mDialog.setCanceledOnTouchOutside(false);

        ViewGroup rootVw = mDialog.findViewById(R.id.rootVw);
        TextView tvTitle = mDialog.findViewById(R.id.tvTitle);
        TextView tvDescription = mDialog.findViewById(R.id.tvDescription);
        Button tvOK = mDialog.findViewById(R.id.tvOK);
        Button tvCancel = mDialog.findViewById(R.id.tvCancel);

        // The title is set for every action code; only the description and button texts change
        // with it.
        tvTitle.setText(mContext.getResources().getString(R.string.app_version_chk_txt1));

        if (mAction == 2) {
            tvDescription.setText(mContext.getResources().getString(R.string.app_version_chk_txt));
            tvCancel.setText("Ignore");
            tvOK.setText("Update");
        } else if (mAction == 3) {
            tvDescription.setText(mContext.getResources().getString(R.string.app_version_chk_txt));
            tvCancel.setText("Cancel");
            tvOK.setText("Update");
        }

        tvCancel.setOnClickListener(this);
        tvOK.setOnClickListener(this);

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
