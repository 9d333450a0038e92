/*
 * Handles the reply to the splash screen's version check and decides where the splash goes next. A
 * successful reply is parsed with Gson and acted on only if RequestSigner accepts it. A server
 * error shows an alert and finishes, while a version mismatch with action 2 or 3 opens an
 * AppVersionCheckDialog. A matching version, any other action, or a failed call continues to the
 * presenter's permission fetch when a doctor id exists, and otherwise to navigateToNextScreen. The
 * pendingAction and versionDialog it writes into the activity are read later by onActivityResult
 * and the dialog listeners.
 */
package apps.driefcasefordoctors.com.splash;

import app.util2.AppUtils2;

import apps.driefcasefordoctors.com.dialogs.AppVersionCheckDialog;
import apps.driefcasefordoctors.com.splash.model.VersionCodeResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.Objects;

import app.callbacks2.AcceptRejectListener;

import app.evravo.network.RequestSigner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AppVersionCallback implements Callback<String> {
    final SplashActivity activity;

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        // A null presenter or doctor id sends the splash straight to routing; otherwise
        // permissions are fetched, so even a failed version check still lets the app start.
        if (this.activity.navigator == null || EvraVoDoctorApplication.getDoctorId() == null) {
            this.activity.navigateToNextScreen();
        } else {
            this.activity.navigator.fetchPermissions();
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Objects.requireNonNull(response.raw().request());
        // A non-2xx status is handled like a failed call.
        if (response.isSuccessful()) {
            new VersionCodeResponse();
            try {
                // A null body throws NullPointerException here, inside the try block.
                Objects.requireNonNull(response.body());
                VersionCodeResponse versionCodeResponse = new Gson().fromJson(response.body(), VersionCodeResponse.class);
                // Only a response accepted by verifyResponse is acted on; if it is rejected, no
                // branch runs and this callback neither navigates nor shows a dialog.
                if (new RequestSigner().verifyResponse(response, response.body())) {
                    if (versionCodeResponse.isError()) {
                        AppUtils2.showAlertAndFinish(versionCodeResponse.getMessage(), this.activity);
                    } else if (!this.activity.appVersion.equalsIgnoreCase(versionCodeResponse.getResult().getAppVersion())) {
                        // Reached on any case-insensitive difference between the local and server
                        // version strings, not only when the server's is newer; a null getResult()
                        // throws and ends in onFailure through the catch.
                        if (versionCodeResponse.getResult().getAction() == 2) {
                            // Stored before the dialog opens so that onActivityResult knows, when
                            // the user comes back from the store, whether to continue or close.
                            this.activity.pendingAction = 2;
                            SplashActivity splashActivity = this.activity;
                            splashActivity.versionDialog = new AppVersionCheckDialog(splashActivity, new AcceptRejectListener() {
                                @Override
                                public void onAccept() {
                                    // The dialog is reached through the activity field, which is
                                    // why it was assigned before this listener can fire.
                                    AppVersionCallback.this.activity.versionDialog.dismissDialog();
                                    if (EvraVoDoctorApplication.getDoctorId() != null) {
                                        AppVersionCallback.this.activity.navigator.fetchPermissions();
                                    } else {
                                        AppVersionCallback.this.activity.navigateToNextScreen();
                                    }
                                }

                                @Override
                                public void onReject() {
                                    SplashActivity.openPlayStore(AppVersionCallback.this.activity);
                                }
                            }, 2);
                            this.activity.versionDialog.openDialog();
                        } else if (versionCodeResponse.getResult().getAction() == 3) {
                            this.activity.pendingAction = 3;
                            SplashActivity splashActivity = this.activity;
                            splashActivity.versionDialog = new AppVersionCheckDialog(splashActivity, new AcceptRejectListener() {
                                @Override
                                public void onAccept() {
                                    // Accepting under action 3 closes every activity in the task
                                    // instead of continuing, so the app does not proceed past the
                                    // splash.
                                    AppVersionCallback.this.activity.finishAffinity();
                                }

                                @Override
                                public void onReject() {
                                    SplashActivity.openPlayStore(AppVersionCallback.this.activity);
                                }
                            }, 3);
                            this.activity.versionDialog.openDialog();
                        } else if (EvraVoDoctorApplication.getDoctorId() != null) {
                            // An action code other than 2 or 3 is treated like a matching version.
                            this.activity.navigator.fetchPermissions();
                        } else {
                            this.activity.navigateToNextScreen();
                        }
                    } else if (EvraVoDoctorApplication.getDoctorId() != null) {
                        this.activity.navigator.fetchPermissions();
                    } else {
                        this.activity.navigateToNextScreen();
                    }
                }
            } catch (Exception e) {
                // Parse and dialog exceptions are printed, then handled like a failed call.
                e.printStackTrace();
                onFailure(call, e);
            }
        } else {
            onFailure(call, new Exception(response.message()));
        }
    }

    AppVersionCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
