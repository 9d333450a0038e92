/*
 * Shows a full-screen confirmation dialog with a profile's name, gender, birth date, mobile,
 * pincode and optional health id fields, and reports the Yes or No choice to its listeners. Calls
 * must come in order: setShowHealthId and setShowHealthIdNumber before openDialog, because
 * openDialog reads those flags once. The text setters go after openDialog, since only then are the
 * TextViews looked up. Each button notifies every listener that is present and then dismisses the
 * dialog.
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

import app.callbacks2.ConfirmListener;

public class AbhaProfileDialog {

    private final ConfirmListener mAlertDialogListener;
    private Context mContext;
    private Dialog mDialog;
    TextView tvName, tvQuestion, tvGender, tvDob, tvMobile, tvPincode, tvHealthId, tvHealthIdNumber;
    /**
     * Both flags default to false; they are read only inside openDialog.
     */
    boolean isShowHealthId, isShowHealthIdNumber;
    private ErrorHandler mListener;


    /**
     * Only stores the context and listener; no views exist until openDialog runs.
     */
    public AbhaProfileDialog(Context mContext, ConfirmListener listener) {
        this.mContext = mContext;
        this.mAlertDialogListener = listener;
    }

    /**
     * Builds a new Dialog on every call and rebinds all TextView fields to it, so the setters
     * afterwards act on the latest dialog.
     */
    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.abha_profile_view);
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);

        tvName = mDialog.findViewById(R.id.tvName);
        tvGender = mDialog.findViewById(R.id.tvGender);
        tvDob = mDialog.findViewById(R.id.tvDob);
        tvMobile = mDialog.findViewById(R.id.tvMobile);
        tvPincode = mDialog.findViewById(R.id.tvPincode);
        tvHealthId = mDialog.findViewById(R.id.tvHealthId);
        tvHealthIdNumber = mDialog.findViewById(R.id.tvHealthIdNumber);
        tvQuestion = mDialog.findViewById(R.id.tvQuestion);
        TextView tvYes = mDialog.findViewById(R.id.tvYes);
        TextView tvNo = mDialog.findViewById(R.id.tvNo);

        // The Yes button takes the color AppUtils2.getPrimaryColor gives for this context.
        tvYes.setBackgroundColor(AppUtils2.getPrimaryColor(mContext));

        // The flags can only make the health id rows visible; when a flag is false the row keeps
        // whatever visibility the layout gives it.
        if (isShowHealthId) {
            tvHealthId.setVisibility(View.VISIBLE);
        }
        if (isShowHealthIdNumber) {
            tvHealthIdNumber.setVisibility(View.VISIBLE);
        }


        // Calls onPositive on the confirm listener, then onPositive("") on the error handler, each
        // only if non-null, and dismisses last.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAlertDialogListener != null) {
                    mAlertDialogListener.onPositive();
                }
                if (mListener != null) {
                    mListener.onPositive("");
                }
                mDialog.dismiss();
            }
        });

        // Mirrors Yes: onNegative on each listener that is present, then dismiss.
        tvNo.setOnClickListener(new View.OnClickListener() {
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

        // Copies the window's current attributes before changing width and height, so only the
        // size changes and the dialog fills the screen both ways.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        mDialog.show();

    }

    /**
     * Every text setter does nothing while its TextView is null, that is, before openDialog has
     * run.
     */
    public void setDob(String dobFormated) {
        if (tvDob != null) {
            tvDob.setText(dobFormated);
        }
    }

    public void setGender(String gender) {
        if (tvGender != null) {
            tvGender.setText(gender);
        }
    }

    public void setHealthId(String healthId) {
        if (tvHealthId != null) {
            tvHealthId.setText(healthId);
        }
    }

    public void setHealthIdNumber(String healthIdNumber) {
        if (tvHealthIdNumber != null) {
            tvHealthIdNumber.setText(healthIdNumber);
        }
    }

    public void setMobile(String phoneNumber) {
        if (tvMobile != null) {
            tvMobile.setText(phoneNumber);
        }
    }

    public void setName(String name) {
        if (tvName != null) {
            tvName.setText(name);
        }
    }

    public void setPincode(String pincode) {
        if (tvPincode != null) {
            // Joining with an empty string means a null pincode shows as the text "null".
            tvPincode.setText("" + pincode);
        }
    }

    public void setQuestionText(String quesitonMsg) {
        if (tvQuestion != null) {
            tvQuestion.setText(quesitonMsg);
        }
    }

    /**
     * Must follow openDialog; before it mDialog is null and this call throws a
     * NullPointerException.
     */
    public void dismissDialog() {
        mDialog.dismiss();
    }

    /**
     * Takes effect only if called before openDialog.
     */
    public void setShowHealthId(boolean showHealthId) {
        isShowHealthId = showHealthId;
    }

    public void setShowHealthIdNumber(boolean showHealthIdNumber) {
        isShowHealthIdNumber = showHealthIdNumber;
    }
}
