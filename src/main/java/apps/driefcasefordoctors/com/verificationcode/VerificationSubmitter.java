/*
 * Sends the entered verification code to the server and turns the reply into app state and UI.
 * verifyCode shows the loader and builds a verify_user request. On a checked, error-free reply it
 * starts WriteToDBIntentService with the permission list, copies the account fields into
 * EvraVoDoctorApplication, and shows the email-verified alert, whose callback picks the next
 * screen. Server errors, failed checks, bad statuses, transport failures and a missing connection
 * each close the loader and report through the BaseView. The view is cast to
 * VerificationCodeActivity throughout, so only that activity can be passed in.
 */
package apps.driefcasefordoctors.com.verificationcode;

import app.util2.AppUtils;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseView;

import android.content.Intent;
import android.os.Bundle;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.WriteToDBIntentService;
import apps.driefcasefordoctors.com.login.model.LoginResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.verificationcode.model.VerificationSendRequestModel;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerificationSubmitter  {

    private BaseView view;

    VerificationSubmitter(BaseView view) {
        this.view = view;
    }

    public final void verifyCode(String verificationCode,  final int fromScreen) {
        // This matches the resend path in the activity. Each reply branch that reports an outcome
        // dismisses the loader again.
        LoaderDialog.getInstance(((VerificationCodeActivity) view)).dismiss();
        LoaderDialog.getInstance(((VerificationCodeActivity) view)).show();
        if (NetworkUtils.isNetworkConnected()) {
            VerificationSendRequestModel verificationSendRequestModel = new VerificationSendRequestModel();
            verificationSendRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            verificationSendRequestModel.setCommandType("verify_user");
            verificationSendRequestModel.setVerificationCode(verificationCode);
            // fromScreen 1 gives request type "F"; 0 and any other value give "R".
            if (fromScreen == 1)
                verificationSendRequestModel.setType("F");
            else
                verificationSendRequestModel.setType("R");
            String req = new Gson().toJson(verificationSendRequestModel);

            // The client is built from the request's JSON text, and the request object itself goes
            // to onVerifyUser.
            Call<String> verifyCall = ApiClientProvider.newInstance().<String>getClient(req).onVerifyUser(verificationSendRequestModel);
            new Gson().toJson(verificationSendRequestModel);
            int flags = AppUtils.NO_FLAGS;
            verifyCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, final Response<String> response) {
                    response.toString();

                    if (response.isSuccessful()) {
                        LoginResponseModel verificationAssistantResponseModel = new LoginResponseModel();

                        // The parsed model is used only if RequestSigner accepts the raw response
                        // and body. A null parse result skips both inner branches, and no dialog
                        // is shown.
                        verificationAssistantResponseModel = new Gson().fromJson(response.body(), LoginResponseModel.class);
                        boolean verified = new RequestSigner().verifyResponse(response, response.body());
                        if (verified) {
                            if (verificationAssistantResponseModel != null)
                                if (!verificationAssistantResponseModel.isError()) {

                                    // The service is started from the static current activity
                                    // rather than from view, so this relies on init having set
                                    // current.
                                    Intent intent = new Intent(VerificationCodeActivity.current, WriteToDBIntentService.class);
                                    Bundle bundle = new Bundle();
                                    // The permission list from getResult is passed under the
                                    // "assignpermissnlist" key.
                                    bundle.putParcelableArrayList("assignpermissnlist",verificationAssistantResponseModel.getResult().getPermissionList());
                                    intent.putExtras(bundle);
                                    VerificationCodeActivity.current.startService(intent);

                                    LoaderDialog.getInstance(((VerificationCodeActivity) view)).dismiss();
                                    // The stored doctor id is replaced by the id the server
                                    // returns. The master id, names, picture and role are stored
                                    // the same way, and the logout flag is cleared.
                                    EvraVoDoctorApplication.setDoctorId(verificationAssistantResponseModel.getResult().getDoctorAssistantId());
                                    EvraVoDoctorApplication.setMasterDoctorId(verificationAssistantResponseModel.getResult().getMasterDoctorId());
                                    EvraVoDoctorApplication.setFirstName(verificationAssistantResponseModel.getResult().getFristName());
                                    EvraVoDoctorApplication.setLastName(verificationAssistantResponseModel.getResult().getLastName());
                                    EvraVoDoctorApplication.setProfilePic(verificationAssistantResponseModel.getResult().getProfilePic());
                                    EvraVoDoctorApplication.setRole(verificationAssistantResponseModel.getResult().getRole());
                                    EvraVoDoctorApplication.setLogout(false);
                                    // The alert's callback decides the next screen from the
                                    // activity's fromScreen field, not from this method's
                                    // parameter.
                                    EvravoAlertDialog.getInstance().onShowAlertDialog(((VerificationCodeActivity) view), ((VerificationCodeActivity) view).getString(R.string.email_verified), new VerificationDialogCallback(((VerificationCodeActivity) view)));


                                } else {
                                    LoaderDialog.getInstance(((VerificationCodeActivity) view)).dismiss();
                                    // When the server flags an error, the server's own message
                                    // text is shown.
                                    view.showError(verificationAssistantResponseModel.getMessage());

                                }
                        } else {

                            LoaderDialog.getInstance(((VerificationCodeActivity) view)).dismiss();
                            // A reply that fails the RequestSigner check is reported with
                            // request_not_completed.
                            view.showMessage(R.string.request_not_completed);
                        }
                    } else {
                        // A 401 is reported with the same message as a failed verification;
                        // other unsuccessful statuses get the request failure message.
                        if (response.code() == 401) {
                            LoaderDialog.getInstance(((VerificationCodeActivity) view)).dismiss();
                            view.showMessage(R.string.request_not_completed);
                        } else {
                            LoaderDialog.getInstance(((VerificationCodeActivity) view)).dismiss();
                            view.showMessage(R.string.request_failed_try_again);
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Retrofit calls onFailure for transport errors, and these get the retry
                    // message.
                    LoaderDialog.getInstance(((VerificationCodeActivity) view)).dismiss();
                    view.showMessage(R.string.request_failed_try_again);

                }
            });
        } else {
            LoaderDialog.getInstance(((VerificationCodeActivity) view)).dismiss();
            // No request is sent without a connection; only the network-error message is shown.
            view.showMessage(R.string.network_error_check_connection);
        }
    }

}
