/*
 * Handles the reply to the OTP verification request and finishes login on success. The body is
 * parsed into VerifyOtpResponse, logged and checked with RequestSigner. Unlike the other two login
 * callbacks, an unsuccessful HTTP status or a failed check shows the generic retry alert here. A
 * server error message is shown as received, and only a result whose success flag is set calls
 * LoginActivity.completeLogin.
 */
package apps.driefcasefordoctors.com.login;

import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.util2.MiscUtils;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.login.model.MobileLoginVerifyOtpRequest;
import apps.driefcasefordoctors.com.login.model.VerifyOtpResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response of the verify OTP request.
 */
final class VerifyOtpCallback implements Callback<String> {
	final ApiLogger logger;
	/**
	 * Held so the verify request can be logged next to the reply.
	 */
	final MobileLoginVerifyOtpRequest verifyRequest;

	@Override
	public final void onResponse(Call<String> call, Response<String> response) {
		String responseData = (String) UiHelper.dismissLoaderAndGetBody(response);
		if (response.isSuccessful()) {
			VerifyOtpResponse obj = new VerifyOtpResponse();
			obj = new Gson().fromJson(response.body(), VerifyOtpResponse.class);
			// Status 0 makes ApiLogger log the reply JSON as given.
			logger.logApiCall(0, "verify Otp Reps", new Gson().toJson(verifyRequest), new Gson().toJson(obj), "/User/VerifyOTP",  "Response");
			boolean isSucess = new RequestSigner().verifyResponse(response, response.body());
			if (isSucess) {
				if (obj.isError()) {
					EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) logger.context, obj.getMessage());
				} else {
					// A reply with no error flag but success false changes nothing on screen.
					if (obj.getResult().isSuccess()) {
						((LoginActivity) logger.activityHost).completeLogin();
					}
				}
			} else {
				EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) logger.context, logger.context.getString(R.string.something_try));
			}
		} else {
			EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) logger.context, logger.context.getString(R.string.something_try));
		}
	}

	VerifyOtpCallback(ApiLogger logger, MobileLoginVerifyOtpRequest verifyRequest) {
		this.logger = logger;
		this.verifyRequest = verifyRequest;
	}

	@Override
	public final void onFailure(Call<String> call, Throwable throwable) {
		MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) logger.context, logger.context.getString(R.string.something_try));
	}
}
