/*
 * Screen where a user asks for a password reset by email. init wires the header back button,
 * keyboard hiding and fonts, creates the presenter and prefills the field from an "emailID" extra.
 * The action button hands the field text to ForgotPasswordPresenter, which reports back through
 * the BaseView methods here. On success onPasswordChanged moves to VerificationCodeActivity, and a
 * registration_removed message opens a dialog whose positive choice leads to HPR registration.
 */
package apps.driefcasefordoctors.com.forgotpassword;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.base.BaseView;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.verificationcode.VerificationCodeActivity;

import app.databinding.DetailBinding;
import app.util2.AppUtils2;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener,BaseView {

    private ForgotPasswordPresenter presenter;
    DetailBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void init(final ViewDataBinding viewDataBinding) {
        // The cast assumes the layout from getLayoutResId generates a DetailBinding. inputField,
        // actionButton and the layout groups used below all come from it.
        binding = (DetailBinding) viewDataBinding;

        //init ui
        final ViewGroup headerLayout = findViewById(R.id.header_id);
        final TextView tv_back = headerLayout.findViewById(R.id.tv_back);
        final TextView mTtitle = headerLayout.findViewById(R.id.tvTitleHeader);
        mTtitle.setText(getString(R.string.forgot_password));
        tv_back.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        tv_back.setVisibility(View.VISIBLE);
        tv_back.setOnClickListener(new FinishClickListener(this));
        EvraVoDoctorApplication.initAnalytics(this);

        AppUtils2.setupHideKeyboardOnTouch(this.binding.bottomLayout, this);
        AppUtils2.setupHideKeyboardOnTouch(this.binding.divider, this);
        AppUtils2.applyTypeface(binding.bodyLayout, EvraVoDoctorApplication.getSecondaryTypeface());

        //init
        presenter = new ForgotPasswordPresenter(this);
        // The email extra may be absent, and in that case the field stays empty for the user to
        // fill in.
        final Intent extras = getIntent();
        if (extras != null) {
            final String userID = extras.getStringExtra("emailID");
            if (userID != null) {
                binding.inputField.setText(userID);
            }
        }

        //Set listener
        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public void showMessage(final int resId) {
        // Only registration_removed gets the confirm dialog with ForgotPasswordDialogCallback.
        // Every other resource id, such as alert_nointernet or unable_fetch, shows a plain alert.
        if (resId==R.string.registration_removed)
        {
            final String message = getString(resId);
            new ShowAlertDialog(this, message, new ForgotPasswordDialogCallback(this)).openDialog();
        }else{
            EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(resId));
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.action_button) {
            // The raw text is passed untrimmed. The presenter checks for emptiness first and trims
            // before matching the email pattern.
            presenter.requestPasswordReset(binding.inputField.getText().toString());
        }
    }

    @Override
    public void showError(final String error) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this, error);
    }

    @Override
    public void onPasswordChanged() {
        final Intent intent = new Intent(this, VerificationCodeActivity.class);
        intent.putExtra("from", 1);
        // The trimmed email and from=1 are passed on to the verification screen. This screen then
        // finishes, so pressing back from verification does not return here.
        intent.putExtra("emailID",binding.inputField.getText().toString().trim());
        startActivity(intent);
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
