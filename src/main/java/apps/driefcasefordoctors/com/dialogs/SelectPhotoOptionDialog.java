/*
 * Shows a title-less, transparent-backed picker of three media sources and forwards the tapped one
 * to a PhotoOptionListener. openDialog builds a new dialog on each call and registers this object
 * as the click handler for all four text views. onClick then closes the dialog and dispatches on
 * the view id, so openDialog must run before any click can arrive.
 */
package apps.driefcasefordoctors.com.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import apps.driefcasefordoctors.com.R;

import callbacks.PhotoOptionListener;

/**
 * Offers camera, gallery or video. A choice closes the dialog and is passed to the listener;
 * cancel only closes it.
 */
public class SelectPhotoOptionDialog implements View.OnClickListener {

    private Context mContext;
    private PhotoOptionListener mListener;
    private Dialog mDialog;

    public SelectPhotoOptionDialog(Context context, PhotoOptionListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.select_photo_option_dialog);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.findViewById(R.id.txtCamera).setOnClickListener(this);
        mDialog.findViewById(R.id.txtGallery).setOnClickListener(this);
        mDialog.findViewById(R.id.txtVideo).setOnClickListener(this);
        mDialog.findViewById(R.id.txtCancel).setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the id check means every registered view closes the dialog. Cancel
        // matches no branch, so it reaches no listener method.
        mDialog.dismiss();
        int id = v.getId();
        if (id == R.id.txtCamera) {
            mListener.chooseFromCamera();
        } else if (id == R.id.txtGallery) {
            mListener.chooseFromGallery();
        } else if (id == R.id.txtVideo) {
            mListener.pickVideo();
        }
    }
}
