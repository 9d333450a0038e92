/*
 * Login screen with two modes, email plus password and mobile number with OTP, switched by two
 * tabs through setLoginMode; init ends in OTP mode. onCreate publishes the activity in the static
 * instance field and builds the ApiLogger helper before init runs, then creates the work-location
 * dialog. The login button validates the fields of the current mode. In email mode it RSA-encrypts
 * the request JSON with a public key read from the local database and sends it with
 * LoginResponseCallback; in OTP mode it sends the mobile number with MobileLoginCallback.
 * completeLogin finishes a mobile login by storing the profile from loginResponse, starting
 * WriteToDBIntentService with the permission list and opening the work-location dialog.
 */
package apps.driefcasefordoctors.com.login;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.CryptoUtils;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import app.callbacks2.RefreshListener;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.ResourceIds;


import R.ResponseHelper;
import R.UiHelper;

import listeners.ActivityHost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.WorkLocationDialog;
import apps.driefcasefordoctors.com.forgotpassword.ForgotPasswordActivity;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterActivity;
import apps.driefcasefordoctors.com.login.model.LoginRequestModel;
import apps.driefcasefordoctors.com.login.model.MobileLoginRequestModel;
import apps.driefcasefordoctors.com.login.model.MobileLoginResonseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import retrofit2.Call;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, RefreshListener, ActivityHost {
    /**
     * Static handle to the most recently created activity, set in onCreate.
     * LoaderDialog.getInstance(instance), LoginResponseCallback and VerificationRedirectListener
     * all reach the screen through it.
     */
    public static LoginActivity instance;
    WorkLocationDialog workLocationDialog;
    EditText emailField;
    EditText passwordField;
    /**
     * Mobile-login response read by completeLogin. It must be assigned before completeLogin runs,
     * because every profile field is read from it without a null check.
     */
    MobileLoginResonseModel loginResponse;
    /**
     * Same object as this, assigned in onCreate before init, which uses it to look up colours and
     * drawables.
     */
    LoginActivity context;
    private Button loginButton;
    ImageView passwordToggle;
    /**
     * True means the next tap on the eye icon reveals the password; each tap flips it.
     */
    private boolean passwordVisible = false;
    ApiLogger helper;
    /**
     * Optional dialog; DismissDialogClickListener and completeLogin dismiss it only when it is not
     * null.
     */
    Dialog progressDialog;
    private TextView loginTab;
    private TextView otpTab;
    private TextView forgotPasswordText;
    /**
     * Filled from the isDeleteAccountRequest intent extra and passed to the work-location dialog
     * after either kind of login.
     */
    boolean deleteAccountRequest = false;
    private CheckBox rememberMeCheckBox;
    /**
     * True while the OTP tab is active; onClick uses it to choose which fields to validate and
     * which request to send.
     */
    private boolean otpMode = false;
    CardView otpCard;
    EditText mobileField;

    //================ PRIVATE METHODS ====================================
    //Initial the Views in layout
    private void init() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        AppUtils2.applyTypeface((ViewGroup) findViewById(R.id.activity_login_layout), EvraVoDoctorApplication.getPrimaryTypeface());
        EvraVoDoctorApplication.initAnalytics(this);
        RelativeLayout activity_login_layout = findViewById(R.id.activity_login_layout);
        Button signUpButton = findViewById(R.id.signUpButton);
        loginButton = findViewById(R.id.login_btn);
        forgotPasswordText = findViewById(R.id.forgotpassword_label);
        TextView rememberMe = findViewById(R.id.remember_me_label);
        rememberMeCheckBox = findViewById(R.id.remember_me_checkbox);
        AppUtils.quitHandlerThread();
        loginButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        rememberMe.setOnClickListener(this);
        rememberMeCheckBox.setOnClickListener(this);
        // Tapping the bare root layout reaches onClick, which hides the keyboard.
        activity_login_layout.setOnClickListener(this);
        emailField = findViewById(R.id.emailid_edittext);
        passwordField = findViewById(R.id.password_edittext);
        // Prefills the email and the remember-me box from stored application state, so a returning
        // user sees the values from before.
        emailField.setText(EvraVoDoctorApplication.getEmailId());
        rememberMeCheckBox.setChecked(EvraVoDoctorApplication.isRememberMe());
        if (getIntent() != null) {
            // getBooleanExtra falls back to false when the extra is absent.
            deleteAccountRequest=getIntent().getBooleanExtra("isDeleteAccountRequest",false);
        }


            loginTab = findViewById(R.id.loginTabLabel);
            otpTab = findViewById(R.id.otpTabLabel);
            // Paints the email tab as selected, but setLoginMode(false) at the end of init
            // repaints both tabs for OTP mode.
            loginTab.setBackgroundColor(context.getResources().getColor(R.color.white));
            otpTab.setBackgroundColor(context.getResources().getColor(R.color.lightGrey1));
            otpCard = findViewById(R.id.otpCard);
            mobileField = findViewById(R.id.mobile_edittext);
            otpCard.setVisibility(View.GONE);
            emailField.setVisibility(View.VISIBLE);
            passwordField.setVisibility(View.VISIBLE);
            // Each tab tap reapplies the full mode state, so tapping the tab that is already
            // active changes nothing visible.
            loginTab.setOnClickListener(v -> setLoginMode(true));
            otpTab.setOnClickListener(v -> setLoginMode(false));


        // Starts as true so the first tap on the eye icon reveals the password.
        passwordVisible = true;
        passwordToggle = findViewById(R.id.eyeImageview);
        passwordToggle.setVisibility(View.VISIBLE);
        passwordToggle.setOnClickListener(v -> {
            ImageView view = (ImageView) v;
            if (passwordVisible) {
                // Show the password
                passwordField.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
                view.setImageDrawable(context.getResources().getDrawable(R.drawable.eye));
                passwordVisible = false;
            } else {
                // Hide the password
                passwordField.setTransformationMethod(new android.text.method.PasswordTransformationMethod());
                view.setImageDrawable(context.getResources().getDrawable(R.drawable.visible));
                passwordVisible = true;
            }
        });
        setLoginMode(false); // default OTP mode
    }

    @Override
    public void refresh() {
        EvraVoDoctorApplication.setLogout(false);
        finish();
    }

    /**
     * Keeps all mode-dependent views consistent in one place. Email mode shows email, password,
     * the forgot-password link and the eye toggle, and labels the button "Log In". OTP mode hides
     * those views, shows the mobile card and labels the button "Get OTP". Every view it touches
     * must already be found by init.
     */
    public void setLoginMode(boolean isEmailMode) {
        if (isEmailMode) {
            otpMode = false;
            loginTab.setBackgroundColor(context.getResources().getColor(R.color.white));
            otpTab.setBackgroundColor(context.getResources().getColor(R.color.lightGrey1));
            otpCard.setVisibility(View.GONE);
            emailField.setVisibility(View.VISIBLE);
            passwordField.setVisibility(View.VISIBLE);
            forgotPasswordText.setVisibility(View.VISIBLE);
            loginButton.setText("Log In");
            passwordToggle.setVisibility(View.VISIBLE);

        } else {
            otpMode = true;
            otpTab.setBackgroundColor(context.getResources().getColor(R.color.white));
            loginTab.setBackgroundColor(context.getResources().getColor(R.color.lightGrey1));
            otpCard.setVisibility(View.VISIBLE);
            emailField.setVisibility(View.GONE);
            passwordField.setVisibility(View.GONE);
            forgotPasswordText.setVisibility(View.GONE);
            loginButton.setText("Get OTP");
            passwordToggle.setVisibility(View.GONE);


        }
    }

    // True when the text is a non-null, well-formed email address
    private static boolean isValidEmail(String email) {
        // matches() requires the whole string to fit the pattern, so surrounding spaces make the
        // check fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // Completes the login process for the mobile login flow
    public void completeLogin() {
        // Closes any pending progress dialog first; the field may still be null.
        if (progressDialog != null)
            progressDialog.dismiss();
        // Every profile value comes from the login detail of loginResponse. The password and
        // profile picture are stored as empty strings, and the login method is stored as mobile.
        EvraVoDoctorApplication.setDoctorId(loginResponse.getResult().getLoginDetail().getUserID());
        EvraVoDoctorApplication.setMasterDoctorId(loginResponse.getResult().getLoginDetail().getMasterDoctorID());
        EvraVoDoctorApplication.setFirstName(loginResponse.getResult().getLoginDetail().getFirstName());
        EvraVoDoctorApplication.setLastName(loginResponse.getResult().getLoginDetail().getLastName());
        EvraVoDoctorApplication.setEmailId(loginResponse.getResult().getLoginDetail().getEmail());
        EvraVoDoctorApplication.setPasswd("");
        // Concatenating with an empty string turns whatever getCTRole returns into text; for
        // example, a role of 2 is stored as "2".
        EvraVoDoctorApplication.setRole(  "" + loginResponse.getResult().getLoginDetail().getCTRole());
        EvraVoDoctorApplication.setProfilePic("");
        EvraVoDoctorApplication.setUserLoginWith("mobile");
        EvraVoDoctorApplication.setMobileNumber(loginResponse.getResult().getLoginDetail().getMobileNumber());
        EvraVoDoctorApplication.setHprName(loginResponse.getResult().getLoginDetail().getHPRName());
        EvraVoDoctorApplication.setHprNumber(loginResponse.getResult().getLoginDetail().getHPRNumber());
        // Hands the permission list to WriteToDBIntentService, which writes it to the local
        // database on its own worker thread rather than on the UI thread.
        Intent mServiceIntent = new Intent(this, WriteToDBIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("assignpermissnlist", loginResponse.getResult().getPermissionList());
        mServiceIntent.putExtras(bundle);
        this.startService(mServiceIntent);
        // Closes the shared loader, then opens the work-location dialog carrying the
        // delete-account flag.
        LoaderDialog.getInstance(instance).dismiss();
        workLocationDialog.setIsDeleteAccountRequest(deleteAccountRequest);
        workLocationDialog.openDialog();
    }

    //================ OVERRIDDEN METHODS INVOKED BY SYSTEM ======================

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed reach the default case and do nothing.
        switch (v.getId()) {
            // The label acts like the checkbox. It flips the check by hand and stores or clears
            // the remember flags to match the new state.
            case R.id.remember_me_label:
                if (rememberMeCheckBox.isChecked()) {
                    rememberMeCheckBox.setChecked(false);
                    EvraVoDoctorApplication.clearRememberPassword();
                    EvraVoDoctorApplication.clearRememberMe();
                } else {
                    rememberMeCheckBox.setChecked(true);
                    EvraVoDoctorApplication.rememberPassword();
                    EvraVoDoctorApplication.rememberMe();
                }
                break;

            case R.id.signUpButton:
                startActivity(new Intent(this, HprRegisterActivity.class));
                break;
            case R.id.forgotpassword_label:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            // Android has already toggled the checkbox before onClick runs, so its new checked
            // state decides whether the remember flags are stored or cleared.
            case R.id.remember_me_checkbox:
                if (rememberMeCheckBox.isChecked()) {
                    EvraVoDoctorApplication.rememberPassword();
                    EvraVoDoctorApplication.rememberMe();
                } else {
                    EvraVoDoctorApplication.clearRememberPassword();
                    EvraVoDoctorApplication.clearRememberMe();
                }
                break;
            case R.id.activity_login_layout:
                AppUtils2.hideKeyboard(LoginActivity.this);
                break;
            case R.id.login_btn:

                // The OTP branch first rejects an empty number, then requires
                // UiHelper.trimmedLength to be exactly 10. The number sent is the trimmed field
                // text.
                if (otpMode) {
                    // OTP login
                    if (MiscUtils.isTextEqual(mobileField, ""))
                        AppUtils2.showAlertAndFinish("Please Enter Mobile number", this);
                    else if (UiHelper.trimmedLength(mobileField) != 10) {
                        AppUtils2.showAlertAndFinish("Please Enter valid Mobile number", this);
                    } else {
                        String mobileNumber = mobileField.getText().toString().trim();
                        if (NetworkUtils.isNetworkConnected()) {
                            // Shows the loader and logs the request through helper. It then sends
                            // the request asynchronously; MobileLoginCallback receives the helper
                            // and the request model.
                            LoaderDialog.getInstance().show();
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            MobileLoginRequestModel mobileModel = new MobileLoginRequestModel();
                            mobileModel.setMobileNo(mobileNumber);
                            mobileModel.setCommandType("login_using_mobile_number");
                            helper.logApiCall(0, "Mobile login Reqs", gson.toJson(mobileModel), "", "/User/LoginUsingMobile", "Request");
                            ApiClientProvider.newInstance()
                                    .getClient(gson.toJson(mobileModel))
                                    .getLoginUsingMobile(mobileModel)
                                    .enqueue(new MobileLoginCallback(helper, mobileModel));
                        } else {
                            // Without a network no request is made; only the failure alert is
                            // shown.
                            MiscUtilsKt.showAlertFromResource(helper.context, R.string.api_failure_message,
                                    EvravoAlertDialog.getInstance(), (Activity) helper.context);
                        }
                    }
                } else {
                // Email mode checks in order: empty email, malformed email, empty password. Only
                // the first failing check shows its alert, and nothing is sent.
                if (emailField.getText().toString().equals(""))
                    AppUtils2.showAlertAndFinish("Please Enter Email Address",
                            LoginActivity.this);
                else if (!isValidEmail(ResponseHelper.trimmedText(emailField)))
                    AppUtils2.showAlertAndFinish(getString(R.string.emailvalidation),
                            LoginActivity.this);
                else if (passwordField.getText().toString().equals(""))
                    AppUtils2.showAlertAndFinish("Please Enter Password",
                            LoginActivity.this);
                else {
                    if (NetworkUtils.isNetworkConnected()) {
                    // Clears stored locations and all preferences before a new email login. This
                    // happens only when a network is present, so an offline attempt leaves them
                    // untouched.
                    MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).deleteAllLocation();
                    EvraVoDoctorApplication.clearAllPrefs();
                    // clearAllPrefs also clears the remember flags. So a checked box is unchecked
                    // first, and performClick toggles it back on, which runs the checkbox case of
                    // onClick and stores the flags again.
                    if (rememberMeCheckBox.isChecked()){
                        rememberMeCheckBox.setChecked(false);
                        rememberMeCheckBox.performClick();
                    }
                    LoaderDialog.getInstance(instance).show();
                        LoginRequestModel loginModel = new LoginRequestModel();
                        loginModel.setCommandType("Login");
                        // Device type and token are set from the model's own getters, so they keep
                        // whatever values the new model already holds.
                        loginModel.setDeviceType(loginModel.getDeviceType());
                        loginModel.setDeviceId(AppUtils2.getAndroidId());
                        loginModel.setDeviceToken(loginModel.getDeviceToken());
                        loginModel.setEmail(emailField.getText().toString().trim());
                        // The password is taken exactly as typed, without trimming, unlike the
                        // email above it.
                        loginModel.setPassword(passwordField.getText().toString());
                        // This plain JSON is only used as input to the encryption; the request
                        // that is sent carries it only in encrypted form.
                        String requestJson = new Gson().toJson(loginModel);

                        // The public key comes from the local database. CryptoUtils.decodeKey
                        // turns it into bytes, which are read as an X.509 SubjectPublicKeyInfo key
                        // spec.
                        String certKey = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getCertKey();
                        String encryptionKey = "";
                        try {
                            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(CryptoUtils.decodeKey(certKey));
                            PublicKey publicKey = keyFactory.generatePublic(keySpec);
                            // PKCS#1 v1.5 padding limits one RSA block to the key size in bytes
                            // minus 11. With a 2048-bit key the JSON must fit in 245 bytes, or
                            // doFinal throws and the catch below stops the login.
                            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                            byte[] encryptedBytes = cipher.doFinal(requestJson.getBytes(StandardCharsets.UTF_8));
                            // Base64.DEFAULT wraps the output into lines, and those line breaks
                            // stay in the payload.
                            encryptionKey = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);

                        } catch (Exception e) {
                            // on failure the request is not sent
                            LoaderDialog.getInstance(instance).dismiss();
                            EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.api_failure_message));
                            return;
                        }


                        String loginModel1 = new Gson().toJson(loginModel);
                        // The outgoing model carries only the command type and the encrypted
                        // payload; every plain field is blanked.
                        LoginRequestModel loginModel2 = new LoginRequestModel();
                        loginModel2.setCommandType("Login");
                        loginModel2.setDeviceType("");
                        loginModel2.setDeviceId("");
                        loginModel2.setDeviceToken("");
                        loginModel2.setEmail("");
                        loginModel2.setPassword("");
                        loginModel2.setEncryptedPayLoad(encryptionKey);

                        String requestBodyString = new Gson().toJson(loginModel2);
                        // The client is built from the serialized outgoing body, and the String
                        // response goes to LoginResponseCallback.
                        Call<String> loginCall = ApiClientProvider.newInstance()
                                .getClient(requestBodyString)
                                .getLogin(loginModel2, ResourceIds.textB);
                        loginCall.enqueue(new LoginResponseCallback(this));
                    } else {
                         // Offline email login sends nothing; it dismisses the loader and shows
                         // the failure alert.
                         LoaderDialog.getInstance(instance).dismiss();
                        EvravoAlertDialog.getInstance().onShowAlertDialog(this, getString(R.string.api_failure_message));
                    }
                }
            }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // instance and context are assigned before init because init reads context, and helper is
        // created first because login clicks pass it to the requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        instance = this;
        context = this;

        EvraVoDoctorApplication.initAnalytics(this);
        ViewGroup titleBar = findViewById(R.id.title_bar);
        TextView title = titleBar.findViewById(R.id.title_text);
        TextView subtitle = titleBar.findViewById(R.id.sub_title_text);
        subtitle.setText("Hello");

        title.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        title.setVisibility(View.INVISIBLE);
        helper = new ApiLogger(context, this);
        // Clears the HPR name and number on every launch of this screen, so only a new login fills
        // them again.
        EvraVoDoctorApplication.setHprName("");
        EvraVoDoctorApplication.setHprNumber("");
        init();
        // Created only after init, so workLocationDialog is null until this line; onPause and
        // onDestroy then dismiss it.
        workLocationDialog = new WorkLocationDialog(instance, 0, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses both the work-location dialog and the shared loader, so neither stays attached
        // to the destroyed activity.
        workLocationDialog.dismiss();
        LoaderDialog.getInstance().dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen, for example for forgot-password, closes the work-location dialog;
        // only a new login opens it again.
        workLocationDialog.dismiss();
    }

}
