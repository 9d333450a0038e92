/*
 * Builds one log entry per API call and passes it to AppUtils.logMessage, tagged with the master
 * doctor id and patient id held by the application class. The login callbacks share one instance
 * through their logger field. They also read its context and activityHost to show dialogs and
 * reach LoginActivity.
 */
package apps.driefcasefordoctors.com.login;

import android.content.Context;

import app.util2.AppUtils;
import listeners.ActivityHost;

import apps.driefcasefordoctors.com.hrp.model.ErrorModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

/**
 * Logs API requests and responses, converting error status codes
 * into an error model before logging.
 */
public final class ApiLogger {
    /**
     * Cast to Activity by every callback that shows an alert, so it must be an Activity instance.
     */
    Context context;
    ActivityHost activityHost;

    public ApiLogger(Context context, ActivityHost activityHost) {
        this.context = context;
        this.activityHost = activityHost;
    }

    public final void logApiCall(int status, String messge, String request, String responseReceived, String apiName, String type) {
        try {

            // Status 0 is passed when logging an outgoing request and by VerifyOtpCallback for its
            // reply, and 200 is a plain success; both log responseReceived as given.
            if (status != 200 && status != 0) {
                ErrorModel error = new ErrorModel("0", "");
                if (status == 401) {
                    error = new ErrorModel("401", "UnAuthorized");
                } else if (status == 500) {
                    error = new ErrorModel("500", "Internal server error");
                } else {
                    // Any other code keeps the raw body as the message; for example 404 logs code
                    // "404" with responseReceived.
                    error = new ErrorModel("" + status, responseReceived);
                }
                // The error model is turned into JSON and logged in place of the body.
                AppUtils.logMessage(messge, "INFO", EvraVoDoctorApplication.getMasterDoctorId(), EvraVoDoctorApplication.getPatientId(),
                        apiName, type, request, new Gson().toJson(error));
            } else {
                AppUtils.logMessage(messge, "INFO", EvraVoDoctorApplication.getMasterDoctorId(), EvraVoDoctorApplication.getPatientId(),
                        apiName, type, request, responseReceived);
            }
        } catch (Exception e) {
            // An exception while logging is printed and not rethrown, so the calling callback
            // carries on.
            e.printStackTrace();
        }
    }
}
