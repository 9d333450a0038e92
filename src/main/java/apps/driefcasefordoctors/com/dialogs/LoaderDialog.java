package apps.driefcasefordoctors.com.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import apps.driefcasefordoctors.com.R;

/**
 * The app-wide progress loader. There is one instance; getInstance(context) moves it to that
 * context (a loader still showing on the previous one is closed first), getInstance() keeps the
 * last one. dismiss() may come before show(), and a loader without a context shows nothing.
 */
public class LoaderDialog {

    private static LoaderDialog instance;

    private Context mContext;
    private Dialog mDialog;
    private boolean cancelable;

    private LoaderDialog() {
    }

    public static synchronized LoaderDialog getInstance() {
        if (instance == null) {
            instance = new LoaderDialog();
        }
        return instance;
    }

    public static synchronized LoaderDialog getInstance(Context context) {
        LoaderDialog loaderDialog = getInstance();
        if (context != null && context != loaderDialog.mContext) {
            loaderDialog.dismiss();
            loaderDialog.mContext = context;
            loaderDialog.mDialog = null;
        }
        return loaderDialog;
    }

    /**
     * Shows the loader; it stays cancelable only if setCancelable(true) came before.
     */
    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                return;
            }
            if (mDialog == null) {
                mDialog = new Dialog(mContext);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.dialog_loader);
                mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(false);
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader so that back closes it.
     */
    public void showcancelable() {
        cancelable = true;
        show();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Closes the loader if it is showing; the next show is not cancelable again unless asked.
     */
    public void dismiss() {
        cancelable = false;
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
