/*
 * Screen for setting a new password. Its two fields go to ChangePasswordPresenter for checking,
 * and the presenter calls back submitNewPassword to send the request and onPasswordChanged once
 * the server accepts it. Messages and errors both go through AppUtils2.showAlertAndFinish. Back
 * navigation, the header back icon and the success dialog all open a new login screen and close
 * the stored login and verification screens.
 */
package apps.driefcasefordoctors.com.changepassword;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.verificationcode.VerificationCodeActivity;

import app.util2.AppUtils2;
import app.databinding.EditTextBindingBase;
import apps.driefcasefordoctors.com.base.BaseView;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, BaseView{

    private ChangePasswordPresenter presenter;
    EditTextBindingBase binding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void onBackPressed() {
        // Follows the same sequence as the header back icon: start a new login screen, then finish
        // the stored login and verification screens and this one.
        startActivity(new Intent(this, LoginActivity.class));
        LoginActivity.instance.finish();
        VerificationCodeActivity.current.finish();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;

            case R.id.btn_change_password:
                // This only validates: editText7 is the new password and editText8 the
                // confirmation. The request is sent later, when the presenter calls
                // submitNewPassword after all checks pass.
                presenter.validatePasswords(
                        binding.editText7.getText().toString(),
                        binding.editText8.getText().toString());
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(int messageCode) {
        AppUtils2.showAlertAndFinish(getString(messageCode), this);
    }

    public void submitNewPassword(){
        // Rereads editText7 at call time instead of taking the validated value as a parameter.
        presenter.requestPasswordChange(
                binding.editText7.getText().toString());
    }

    @Override
    public void onPasswordChanged() {
        // Nothing happens until the dialog's positive action, which LoginRedirectDialogListener
        // turns into the return to the login screen.
        LoginRedirectDialogListener listener = new LoginRedirectDialogListener(this);
        new ShowAlertDialog(this, "Password changed successfully", listener).openDialog();
    }

    @Override
    public void showError(String msg) {
        AppUtils2.showAlertAndFinish(msg, this);
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        binding = (EditTextBindingBase) viewDataBinding;
        ViewGroup headerLayout = findViewById(R.id.header);
        TextView back = headerLayout.findViewById(R.id.tv_back);
        TextView title = headerLayout.findViewById(R.id.tv_title);
        title.setText(getString(R.string.text_change_password));
        back.setTypeface(EvraVoDoctorApplication.getIconTypeface());
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new LoginNavigationClickListener(this));

        AppUtils2.setupHideKeyboardOnTouch(binding.rootLayout, this);
        AppUtils2.setupHideKeyboardOnTouch(binding.view2, this);
        AppUtils2.applyTypeface(binding.linearLayout6, EvraVoDoctorApplication.getRegularTypeface());

        EvraVoDoctorApplication.initAnalytics(ChangePasswordActivity.this);

        // The presenter is created before the click listeners below are attached, so a click
        // cannot reach onClick while presenter is still null.
        presenter = new ChangePasswordPresenter(this);

        binding.button9.setOnClickListener(this);
        binding.textView10.setOnClickListener(this);
    }
}
