package apps.driefcasefordoctors.com.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.callbacks2.ConfirmListener;

import apps.driefcasefordoctors.com.R;

/**
 * The app-wide message alert. There is one instance and one alert on screen at a time: a new
 * alert closes the previous one. Without a listener it has only OK; with one it has OK and
 * Cancel, and the alert is closed before onPositive/onNegative runs, so a listener may open the
 * next alert.
 */
public class EvravoAlertDialog implements View.OnClickListener {

    private static EvravoAlertDialog instance;

    private Dialog mDialog;
    private ConfirmListener mListener;

    public static synchronized EvravoAlertDialog getInstance() {
        if (instance == null) {
            instance = new EvravoAlertDialog();
        }
        return instance;
    }

    /**
     * Starts over with a fresh instance.
     */
    public static synchronized void setInstance() {
        instance = new EvravoAlertDialog();
    }

    public void onShowAlertDialog(Activity activity, String message) {
        openDialog(activity, message, null, null, null);
    }

    public void onShowAlertDialog(Activity activity, String message, ConfirmListener listener) {
        openDialog(activity, message, null, null, listener);
    }

    /**
     * Button texts given by the caller; an empty or null negative text leaves only the positive
     * button.
     */
    public void onShowAlertDialog(Activity activity, String message, String positiveText, String negativeText) {
        openDialog(activity, message, positiveText, negativeText, null);
    }

    /**
     * The progress shown while a document is fetched: the shared loader on the last screen.
     */
    public void onShowProgressDialog(boolean show) {
        if (show) {
            LoaderDialog.getInstance().show();
        } else {
            LoaderDialog.getInstance().dismiss();
        }
    }

    private void openDialog(Activity activity, String message, String positiveText, String negativeText,
                            ConfirmListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        mListener = listener;
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.evravo_alert_dialog);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        TextView txtMessage = mDialog.findViewById(R.id.dialogText);
        Button btnPositive = mDialog.findViewById(R.id.btnPositive);
        Button btnNegative = mDialog.findViewById(R.id.btnNegative);
        txtMessage.setText(message);
        if (!TextUtils.isEmpty(positiveText)) {
            btnPositive.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            btnNegative.setText(negativeText);
            btnNegative.setVisibility(View.VISIBLE);
        } else if (listener != null && negativeText == null) {
            btnNegative.setVisibility(View.VISIBLE);
        } else {
            btnNegative.setVisibility(View.GONE);
        }
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        ConfirmListener listener = mListener;
        mListener = null;
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.btnPositive) {
            listener.onPositive();
        } else {
            listener.onNegative();
        }
    }

    private void dismiss() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDialog = null;
    }
}
