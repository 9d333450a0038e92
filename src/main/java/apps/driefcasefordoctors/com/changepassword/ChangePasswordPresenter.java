/*
 * Checks the new and confirm passwords against a composition pattern and for equality, then sends
 * the change request over Retrofit and checks the reply with RequestSigner. validatePasswords ends
 * by calling submitNewPassword on the activity, which calls back requestPasswordChange, so on this
 * path the request starts only after validation passes. Each reply outcome becomes a toast, an
 * alert, nothing, or the activity's onPasswordChanged callback.
 */
package apps.driefcasefordoctors.com.changepassword;

import app.util2.AppUtils2;

import android.widget.Toast;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.changepassword.model.ChangePasswordRequestModel;
import apps.driefcasefordoctors.com.changepassword.model.ChangePasswordResponseModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;

import apps.driefcasefordoctors.com.base.BaseView;
import app.util2.NetworkUtils;

/**
 * Validates the two password fields and sends the change request. Every path casts the view to
 * ChangePasswordActivity, so only that implementation of BaseView works here.
 */
public final class ChangePasswordPresenter {

    /**
     * Set once by the constructor. validatePasswords returns without any message when it is null.
     */
    private BaseView view;

    ChangePasswordPresenter(BaseView view) {
        this.view = view;
    }

    public void requestPasswordChange(String newpassword)
    {
        // When offline, no call is made: the loader is dismissed and the no-internet message is
        // shown through showMessage.
        if (NetworkUtils.isNetworkConnected()) {
            ChangePasswordRequestModel changePasswordRequestModel=new ChangePasswordRequestModel();
            // The id from EvraVoDoctorApplication.getDoctorId is sent as the assistant id,
            // together with the fixed command string save_forgot_password.
            changePasswordRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            changePasswordRequestModel.setCommandType("save_forgot_password");
            changePasswordRequestModel.setNewPassword(newpassword);

            Gson gson = new Gson();
            // The serialized request goes to getClient separately from the model object passed to
            // onChangePassword. Changing the model after this line would make the two differ.
            String jsondata = gson.toJson(changePasswordRequestModel);

            ApiClientProvider.newInstance().getClient(jsondata).onChangePassword(changePasswordRequestModel).enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // For an unsuccessful HTTP status, only 401 gets a message; any other status
                    // ends here with nothing shown.
                    if(!response.isSuccessful()) {
                        if(response.code()==401) {
                            Toast.makeText(((ChangePasswordActivity)view),R.string.message_invalid_access,Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        ChangePasswordResponseModel changePasswordResponseModel = new ChangePasswordResponseModel();
                        // The body is parsed before verification, but verification uses the raw
                        // body string, not the parsed model.
                        changePasswordResponseModel=new Gson().fromJson(response.body(), ChangePasswordResponseModel.class);
                        // A response that fails RequestSigner verification is treated like
                        // unauthorized access and gets the same invalid-access text as a 401.
                        if(new RequestSigner().verifyResponse(response, response.body())) {

                            // Gson returns null for a null or empty body, so if such a body passes
                            // verification, nothing further happens.
                            if(changePasswordResponseModel!=null) {
                                if (!changePasswordResponseModel.isError()) {
                                    LoaderDialog.getInstance().dismiss();
                                    ((ChangePasswordActivity) view).onPasswordChanged();
                                } else {

                                    // Only error codes 2 and 51 are handled, and each dismisses
                                    // the loader first. Code 2 shows a fixed toast, code 51 shows
                                    // the server's own message in an alert, and any other code
                                    // shows nothing.
                                    if(changePasswordResponseModel.getErrorCode()==2)
                                    {
                                        LoaderDialog.getInstance().dismiss();
                                        Toast.makeText(((ChangePasswordActivity)view),R.string.message_401_error,Toast.LENGTH_SHORT).show();
                                    }
                                    if(changePasswordResponseModel.getErrorCode()==51)
                                    {
                                        LoaderDialog.getInstance().dismiss();
                                        AppUtils2.showAlertAndFinish(changePasswordResponseModel.getMessage(), (ChangePasswordActivity) view);
                                    }
                                }
                            }
                        }
                        else
                        {
                            LoaderDialog.getInstance().dismiss();
                            Toast.makeText(((ChangePasswordActivity)view),R.string.message_invalid_access, Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network or conversion failure, the loader is dismissed and the generic
                    // server error is shown.
                    LoaderDialog.getInstance().dismiss();
                    ((ChangePasswordActivity) view).showMessage(R.string.server_error_new);
                }
            });

        } else {
            LoaderDialog.getInstance().dismiss();
            ((ChangePasswordActivity) view).showMessage(R.string.msg_no_internet);
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty new password, empty confirmation,
     * pattern, equality, then length and digit. Only an exactly empty string counts as empty;
     * spaces go on to the pattern, which rejects them because space is not in its allowed set. For
     * example, "Abc12345" fails the pattern for lacking a special character and gets
     * error_msg_for_password, while "Abc1234!" typed in both fields reaches submitNewPassword.
     */
    public void validatePasswords(String password, String confirmPassword) {
        if (view != null) {
            if (password.equals("")) {
                AppUtils2.showAlertAndFinish(
                        "Please Enter New Password", (ChangePasswordActivity)view);
            } else if (confirmPassword.equals("")) {
                AppUtils2.showAlertAndFinish(
                        "Please Enter Confirm Password",(ChangePasswordActivity)view);

            } else if (!password.equals("") && !confirmPassword.equals("")) {
                // At least one letter, one digit and one special character, eight characters or more.
                String PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$";
                Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
                Matcher matcher = pattern.matcher(password);

                boolean matchFound = matcher.matches();
                if (matchFound) {
                    // Equality is tested only after the new password matches the pattern, so a
                    // weak password is reported as weak even when the two fields differ.
                    if (password.equals(confirmPassword)) {

                        if (password.length() >= 8 && confirmPassword.length() >= 8) {
                            if (password.matches(".*\\d+.*") && confirmPassword.matches(".*\\d+.*")){

                                    ((ChangePasswordActivity) view).submitNewPassword();

                            }
                            else{
                                AppUtils2.showAlertAndFinish(
                                        ((ChangePasswordActivity) view).getString(R.string.error_msg_for_password), (ChangePasswordActivity) view);
                            }
                        }
                        else{
                            AppUtils2.showAlertAndFinish(
                                    ((ChangePasswordActivity) view).getString(R.string.error_msg_for_password), (ChangePasswordActivity) view);
                        }
                    } else {
                        AppUtils2.showAlertAndFinish(
                                "New Password and Confirm Password must be same",(ChangePasswordActivity)view);
                    }
                } else {
                    ((ChangePasswordActivity) view).showMessage(R.string.error_msg_for_password);
                }
            }
        }
    }
}
