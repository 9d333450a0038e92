/*
 * Handles the email-login HTTP response as a raw String. The body is parsed into a
 * LoginResponseModel and is acted on only if the response is successful, its signature verifies
 * with RequestSigner and parsing gives a non-null model. Any other outcome, including a network
 * failure, dismisses the loader and shows the generic retry alert. An error result either offers
 * account verification (code 107 with an unverified result) or shows the server's message. A
 * success stores the profile, starts WriteToDBIntentService with the permission list and opens the
 * activity's work-location dialog.
 */
package apps.driefcasefordoctors.com.login;

import android.content.Intent;
import android.os.Bundle;

import app.util2.AppUtils;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.login.model.LoginResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LoginResponseCallback implements Callback<String> {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On a network or conversion failure the loader is dismissed and the user sees the generic
        // retry alert.
        LoaderDialog.getInstance(LoginActivity.instance).dismiss();
        EvravoAlertDialog evravoAlertDialog = EvravoAlertDialog.getInstance();
        LoginActivity loginActivity = this.activity;
        evravoAlertDialog.onShowAlertDialog(loginActivity, loginActivity.getString(R.string.something_try));
        t.getMessage();
        AppUtils.getStackTraceString(t);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> rawResponse) {
        if (rawResponse.isSuccessful()) {
            String encryptedHex = rawResponse.body();
            LoginResponseModel loginResponseModel = new LoginResponseModel();
            // Gson.fromJson returns null for a null or empty body, and that case ends at the
            // generic alert below.
            LoginResponseModel response = new Gson().fromJson(rawResponse.body(), LoginResponseModel.class);

            RequestSigner requestSigner = new RequestSigner();
            // The signature check receives both the Response and its body text.
            boolean isVerified = requestSigner.verifyResponse(rawResponse, rawResponse.body());

            // Only a response with a verified signature is handled
            if (isVerified) {
                if (response != null) {
                    String data = rawResponse.body();
                    try {
                        // Ids and HPR fields are stored even for an error response when a result
                        // is present. Any exception here is caught, so the isError handling still
                        // runs.
                        if (response.getResult() != null) {
                            EvraVoDoctorApplication.setDoctorId(response.getResult().getDoctorAssistantId());
                            EvraVoDoctorApplication.setMasterDoctorId(response.getResult().getMasterDoctorId());
                            EvraVoDoctorApplication.setHprName(response.getResult().getHPRName());
                            EvraVoDoctorApplication.setHprNumber(response.getResult().getHPRNumber());
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    // Every path inside this block ends at the return, so the fallback alert only
                    // covers unsuccessful, unverified or unparsed responses.
                    if (response.isError()) {
                        LoaderDialog.getInstance(LoginActivity.instance).dismiss();
                        // Code 107 together with an unverified result leads to the verification
                        // dialog; any other error just shows the server message.
                        if (response.getErrorCode() == 107 && !Boolean.valueOf(response.getResult().getIsVerify())) {
                            // Saves the typed email and password before the dialog opens;
                            // VerificationRedirectListener later reads the email again from the
                            // field.
                            EvraVoDoctorApplication.setEmailId(this.activity.emailField.getText().toString().trim());
                            EvraVoDoctorApplication.setPasswd(this.activity.passwordField.getText().toString().trim());
                            ShowAlertDialog newAlertDialog = null;
                            LoginActivity loginActivity = this.activity;
                            newAlertDialog = new ShowAlertDialog(loginActivity, response.getMessage(), new VerificationRedirectListener(loginActivity));
                            newAlertDialog.openDialog();
                        } else {
                            EvravoAlertDialog evravoAlertDialog = EvravoAlertDialog.getInstance();
                            LoginActivity loginActivity = this.activity;
                            evravoAlertDialog.onShowAlertDialog(loginActivity, response.getMessage());
                        }
                    } else {
                        // Unlike the mobile flow, the email and password come from the activity's
                        // fields rather than from the response, and the login method is recorded
                        // as email.
                        EvraVoDoctorApplication.setDoctorId(response.getResult().getDoctorAssistantId());
                        EvraVoDoctorApplication.setMasterDoctorId(response.getResult().getMasterDoctorId());
                        EvraVoDoctorApplication.setFirstName(response.getResult().getFristName());
                        EvraVoDoctorApplication.setLastName(response.getResult().getLastName());
                        EvraVoDoctorApplication.setEmailId(this.activity.emailField.getText().toString().trim());
                        EvraVoDoctorApplication.setPasswd(this.activity.passwordField.getText().toString().trim());
                        EvraVoDoctorApplication.setRole(response.getResult().getRole());
                        EvraVoDoctorApplication.setProfilePic(response.getResult().getProfilePic());
                        EvraVoDoctorApplication.setUserLoginWith("email");
                        EvraVoDoctorApplication.setMobileNumber(response.getResult().getMobileNumber());
                        Intent mServiceIntent = new Intent(this.activity, WriteToDBIntentService.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("assignpermissnlist", response.getResult().getPermissionList());
                        mServiceIntent.putExtras(bundle);
                        this.activity.startService(mServiceIntent);
                        // Closes the loader after the service has started, right before the
                        // work-location dialog opens.
                        LoaderDialog.getInstance(LoginActivity.instance).dismiss();
                        this.activity.workLocationDialog.setIsDeleteAccountRequest(this.activity.deleteAccountRequest);
                        this.activity.workLocationDialog.openDialog();
                    }
                    return;
                }
            }


        }
        // Reached for an unsuccessful HTTP status, a failed signature check or a null parse
        // result.
        LoaderDialog.getInstance(LoginActivity.instance).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, this.activity.getString(R.string.something_try));
    }
}
