/*
 * Dialog for adding or editing one investigation entry: a name typed with suggestions, a comment
 * and a fasting flag. When built with existing Details it fills the fields and labels the submit
 * button Update. Submit builds a new Details and sends it with the constructor's position through
 * InvestigationDetailListener. Cancel sends (null, -1). The PatientClickListener callbacks are
 * empty, and SpaceTokenizer is a nested helper that splits text at spaces.
 */
package apps.driefcasefordoctors.com.dialogs;

import app.investigation.InvestigationAdapter;

import app.util.MiscUtils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseResult;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.prescription.model.Details;
import apps.driefcasefordoctors.com.prescription.model.InvestigationListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.callbacks2.PatientClickListener;

public class AddNewInvestigationDialog implements PatientClickListener, View.OnClickListener {

    private final Context mContext;
    private final InvestigationDetailListener mAlertDialogListener;
    private AutoCompleteTextView autotvInvestigation;
    private EditText edtComment;
    private Dialog mDialog;
    private InvestigationAdapter adapter;
    /**
     * Suggestion entries given by the caller and passed to InvestigationAdapter for the
     * autocomplete field.
     */
    private ArrayList<InvestigationListResponseModel.LstInvestigation> investigationHintsAdp;
    CheckBox chkFasting;
    /**
     * The entry being edited, or null for a new one; it decides whether openDialog fills the
     * fields.
     */
    Details details;
    /**
     * Position sent back unchanged with the result, so the caller knows which entry to replace.
     */
    private int postion;


    /**
     * Only stores its arguments; the views are created in openDialog.
     */
    public AddNewInvestigationDialog(Context mContext, InvestigationDetailListener listener, Details details, int position, ArrayList<InvestigationListResponseModel.LstInvestigation> investigationHintsAdp) {
        this.mContext = mContext;
        this.mAlertDialogListener = listener;
        this.details = details;
        this.postion = position;
        this.investigationHintsAdp = investigationHintsAdp;
    }

    /**
     * Both buttons route here and are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                // The keyboard is hidden only when some view has focus, because hiding it needs
                // that view's window token.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = mDialog.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Clears the edit state and reports null with -1, which the listener receives as a
                // cancel.
                details = null;
                postion = -1;
                mAlertDialogListener.setInvestigationDetails(null, -1);
                mDialog.dismiss();
                break;
            case R.id.tvSubmit:
                // A blank or whitespace-only investigation name shows a toast and leaves the
                // dialog open.
                if (TextUtils.isEmpty(autotvInvestigation.getText().toString().trim())) {
                    Toast.makeText(mContext, "Please fill investigation.", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(autotvInvestigation.getText().toString().trim()) && MiscUtils.isTextEmpty(edtComment)) {
                    Toast.makeText(mContext, "Please fill all investigation details.", Toast.LENGTH_SHORT).show();
                } else {
                    // A new Details object is built instead of changing the one passed in, so the
                    // caller's original stays untouched until it takes the result.
                    details = new Details();
                    details.setData(autotvInvestigation.getText().toString().trim());
                    details.setComments(edtComment.getText().toString().trim());
                    details.setFasting(chkFasting.isChecked());
                    InputMethodManager imm2 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view2 = mDialog.getCurrentFocus();
                    if (view2 != null) {
                        imm2.hideSoftInputFromWindow(view2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    boolean isChecked = details.isFasting();
                    // The position is the one given at construction, so for an edit it points at
                    // the entry being replaced.
                    mAlertDialogListener.setInvestigationDetails(details, postion);
                    mDialog.dismiss();
                }
                break;
        }

    }

    /**
     * Any exception during setup is caught below and not rethrown, so the method just returns.
     */
    public void openDialog() {
        try {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_investigation_details);
            // A touch outside closes the dialog without going through onClick, so the listener is
            // not called in that case.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            Button tvSubmit = mDialog.findViewById(R.id.tvSubmit);
            TextView tvCancel = mDialog.findViewById(R.id.tvCancel);
            autotvInvestigation = mDialog.findViewById(R.id.autotvInvestigation);
            edtComment = mDialog.findViewById(R.id.edtComment);
            chkFasting = mDialog.findViewById(R.id.chkFasting);
            tvCancel.setOnClickListener(this);
            tvSubmit.setOnClickListener(this);
            tvCancel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

            // suggestions start after three typed characters
            autotvInvestigation.setThreshold(3);

            // The AllCaps filter turns typed letters into capitals.
            autotvInvestigation.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            // The adapter wraps the caller's suggestion list.
            adapter=new InvestigationAdapter(mContext,investigationHintsAdp);
            autotvInvestigation.setAdapter(adapter);
            // Resizes the dialog window when the keyboard opens, keeping the fields and buttons in
            // view.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // Edit mode: the stored values fill the fields and the submit label becomes Update.
            if (details != null) {
                autotvInvestigation.setText(details.getData());
                edtComment.setText(details.getComments());
                chkFasting.setChecked(details.isFasting());
                tvSubmit.setText("Update");
            }

            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }


    /**
     * The PatientClickListener callbacks have empty bodies, so these events have no effect in this
     * dialog.
     */
    @Override
    public void onItemClick(PatientListResponseModel.PatientList model, int position, int mType) {

    }

    public void onItemClick(PatientInfoResponseResult model, int position, int mType) {

    }

    @Override
    public void onItemClickListner(int position, int mType) {

    }

    @Override
    public void onItemClick() {

    }

    /**
     * Tokenizer that treats spaces as separators between tokens in a MultiAutoCompleteTextView.
     */
    public class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        @Override
        public int findTokenStart(CharSequence text, int end) {
            int i = end;
            while (i > 0 && text.charAt(i - 1) != ' ') {
                i--;
            }
            while (i < end && text.charAt(i) == ' ') {
                i++;
            }
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int start) {
            int i = start;
            int len = text.length();
            while (i < len) {
                if (text.charAt(i) == ' ') {
                    return i;
                } else {
                    i++;
                }
            }
            return len;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            int i = text.length();
            while (i > 0 && text.charAt(i - 1) == ' ') {
                i--;
            }
            if (i < text.length()) {
                return text;
            } else {
                // For styled text the spans are copied onto the new string, so the added space
                // does not drop any formatting.
                if (text instanceof Spanned) {
                    SpannableString sp = new SpannableString(text + " ");
                    TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, sp, 0);
                    return sp;
                } else {
                    return text + " ";
                }
            }
        }
    }

    /**
     * Receives the finished entry and its position; a null detail with position -1 means the user
     * cancelled.
     */
    public interface InvestigationDetailListener {
        public void setInvestigationDetails(Details detail, int pos);
    }

}
