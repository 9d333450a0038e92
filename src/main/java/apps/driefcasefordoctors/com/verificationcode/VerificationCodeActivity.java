/*
 * Drives the verification-code screen. init wires the toolbar, both buttons and a
 * VerificationSubmitter, and reads the email and the origin screen from the launching intent. The
 * submit button checks the typed code locally and hands it to the submitter, which reports
 * problems back through showError and showMessage. The resend button sends its own request and
 * handles the reply inline. The static current field, set in init, is the target of the
 * EvravoAlertDialog alerts and of the submitter's service start, so init must run before either
 * button can act.
 */
package apps.driefcasefordoctors.com.verificationcode;

import app.util2.AppUtils2;
import app.util2.NetworkUtils;
import R.ResponseHelper;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.databinding.ProfileBaseBinding;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseView;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.termsofuse.TermsOfUseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.verificationcode.model.VerificationResendRequestModel;
import apps.driefcasefordoctors.com.verificationcode.model.VerificationResendResponseModel;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen where the user types the emailed verification code or asks for a new one. It is also the
 * BaseView that VerificationSubmitter reports back to.
 */
public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener, BaseView {

    /**
     * Set in init and never cleared here. VerificationSubmitter and VerificationDialogCallback
     * also reach the activity through it.
     */
    public static VerificationCodeActivity current;
    /**
     * Email from the "emailID" extra. It stays null when the intent carried no extras, and
     * ForgotPasswordClickListener passes it on as it is.
     */
    String email;
    private ProfileBaseBinding binding;
    private VerificationSubmitter presenter;
    /**
     * Origin screen from the "from" extra, 0 by default. The submitter maps 1 to type "F" and any
     * other value to "R". VerificationDialogCallback routes 0 to the dashboard and 1 to change
     * password.
     */
    int fromScreen = 0;

    /**
     * Left empty: this screen takes no action on this BaseView event.
     */
    @Override
    public final void onPasswordChanged() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public final void init(ViewDataBinding bind) {
        // The layout is bound as ProfileBaseBinding, so the cast throws ClassCastException if the
        // base class hands over a different binding type.
        binding = (ProfileBaseBinding) bind;
        current = this;
        // The toolbar views are looked up inside the top_divider view rather than through the
        // binding.
        ViewGroup toolbar = findViewById(R.id.top_divider);
        TextView tvDone = toolbar.findViewById(R.id.toolbar_action_left);
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText(getString(R.string.verification_code_title));
        tvDone.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        tvDone.setVisibility(View.VISIBLE);
        // The left toolbar action either closes the terms screen or opens forgot password; see
        // ForgotPasswordClickListener.
        tvDone.setOnClickListener(new ForgotPasswordClickListener(this));

        EvraVoDoctorApplication.initAnalytics(this);

        AppUtils2.setupHideKeyboardOnTouch(binding.layoutContent, this);
        AppUtils2.setupHideKeyboardOnTouch(binding.layoutRoot, this);

        AppUtils2.applyTypeface(binding.tvMessage, EvraVoDoctorApplication.getSecondaryTypeface());
        // The submitter is created before the buttons get their listener, so onClick never finds
        // it null.
        presenter = new VerificationSubmitter(this);
        binding.button10.setOnClickListener(this);
        binding.button11.setOnClickListener(this);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when "from" is missing, and the rest of the flow treats 0 as the
            // default origin.
            fromScreen = extras.getInt("from");
            email = extras.getString("emailID");
            binding.textView8.setText(email);
        }

    }


    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // submit the entered code
            case R.id.button10:
                // Empty input and input shorter than six characters are rejected before any
                // request is sent. For example, "12345" gives the invalid-code alert, while
                // "123456" goes on to the submitter. Both checks read the untrimmed text, while
                // the submitter receives the trimmed text.
                if (binding.etVerificationCode.getText().toString().equals("")) {
                    AppUtils2.showAlertAndFinish("Please enter verification code", VerificationCodeActivity.this);
                } else {
                    if (binding.etVerificationCode.getText().toString().length() < 6) {
                        AppUtils2.showAlertAndFinish("Invalid Verification code", VerificationCodeActivity.this);

                    } else {
                        // fromScreen only sets the request type here. The routing after success
                        // reads the field again in VerificationDialogCallback.
                        presenter.verifyCode(ResponseHelper.trimmedText(binding.etVerificationCode), fromScreen);
                    }
                }
                break;
            // request a new code
            case R.id.button11:

                // The shared loader is dismissed and then shown for this request. Each outcome
                // below that shows an alert dismisses the loader first.
                LoaderDialog.getInstance(VerificationCodeActivity.this).dismiss();
                LoaderDialog.getInstance(VerificationCodeActivity.this).show();
                if (NetworkUtils.isNetworkConnected()) {
                    // The resend request carries only the stored doctor id and the
                    // send_verification_code command. Its JSON form is what getClient receives.
                    VerificationResendRequestModel verificationSendRequestModel = new VerificationResendRequestModel();
                    verificationSendRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                    verificationSendRequestModel.setCommandType("send_verification_code");
                    String req = new Gson().toJson(verificationSendRequestModel);

                    ApiClientProvider.newInstance().<String>getClient(req).onResendVerifyCode(verificationSendRequestModel).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, final Response<String> response) {
                            if (response.isSuccessful()) {
                                VerificationResendResponseModel verificationAssistantResponseModel = new VerificationResendResponseModel();

                                // The body is parsed before RequestSigner checks the response, and
                                // the parsed result is acted on only when that check passes. If
                                // parsing yields null, neither inner branch runs and no alert is
                                // shown.
                                final ResponseBaseModel verificationResult = new Gson().fromJson(response.body(), VerificationResendResponseModel.class);
                                boolean verified = new RequestSigner().verifyResponse(response, response.body());
                                if (verified) {
                                    if (verificationResult != null)
                                        if (!verificationResult.isError()) {
                                            LoaderDialog.getInstance(VerificationCodeActivity.this).dismiss();
                                            // A successful resend clears the typed code before the
                                            // confirmation alert.
                                            binding.etVerificationCode.getText().clear();
                                            EvravoAlertDialog.getInstance().onShowAlertDialog(current, getString(R.string.verification_code_resent));

                                        } else {
                                            LoaderDialog.getInstance(VerificationCodeActivity.this).dismiss();
                                            // When the server flags an error, the server's own
                                            // message text is shown.
                                            EvravoAlertDialog.getInstance().onShowAlertDialog(current, verificationResult.getMessage());

                                        }

                                } else {
                                    // A reply that fails the RequestSigner check gets the
                                    // request-not-completed text.
                                    LoaderDialog.getInstance(VerificationCodeActivity.this).dismiss();
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(current, getString(R.string.request_not_completed));
                                }
                            } else {
                                // A 401 shares the text used for a failed verification. Other
                                // unsuccessful statuses get the request failure message.
                                if (response.code() == 401) {

                                    LoaderDialog.getInstance(VerificationCodeActivity.this).dismiss();
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(current, getString(R.string.request_not_completed));
                                } else {
                                    LoaderDialog.getInstance(VerificationCodeActivity.this).dismiss();
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(current, getString(R.string.request_failed_try_again));
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Retrofit calls onFailure for transport errors, and these get the
                            // generic retry message.
                            LoaderDialog.getInstance(VerificationCodeActivity.this).dismiss();
                            EvravoAlertDialog.getInstance().onShowAlertDialog(current, getString(R.string.request_failed_try_again));
                        }
                    });
                } else {
                    // Without a connection, no request is built and the loader is closed straight
                    // away.
                    LoaderDialog.getInstance(VerificationCodeActivity.this).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(current, getString(R.string.network_error_check_connection));
                }

                break;
        }
    }

    @Override
    public final void showError(String errorMessage) {
        // Alerts go to the static current instance set in init.
        EvravoAlertDialog.getInstance().onShowAlertDialog(current, errorMessage);
    }

    @Override
    public final void showMessage(int message) {
        // message is a string resource id, resolved through this activity's getString.
        EvravoAlertDialog.getInstance().onShowAlertDialog(current, getString(message));
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onBackPressed() {
        // Back closes a recorded terms-of-use screen, then finishes this screen directly instead
        // of running the default back handling.
        if (TermsOfUseActivity.currentActivity != null)
            TermsOfUseActivity.currentActivity.finish();
        finish();
    }


}
