/*
 * Handles the reply to the mobile login request and, when the account may log in by mobile, starts
 * the OTP step. The body is parsed into MobileLoginResonseModel, logged through ApiLogger and
 * checked with RequestSigner. A verified reply then branches on the server error flag and on the
 * login detail's blocked and mobile-verified flags. For a verified mobile the reply is stored on
 * LoginActivity and a MobileLoginGetOtpRequest is sent with GenerateOtpCallback as its callback,
 * so the flow continues there.
 */
package apps.driefcasefordoctors.com.login;

import app.ui.MiscUtilsKt;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.model.MobileLoginGetOtpRequest;
import apps.driefcasefordoctors.com.login.model.MobileLoginRequestModel;
import apps.driefcasefordoctors.com.login.model.MobileLoginResonseModel;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response of the mobile login request.
 */
final class MobileLoginCallback implements Callback<String> {
	/**
	 * Supplies the context for alerts and the activityHost cast to LoginActivity below.
	 */
	final ApiLogger logger;
	/**
	 * Held so the original login request can be logged next to the reply.
	 */
	final MobileLoginRequestModel request;

	/**
	 * Acts only when the HTTP call succeeds and the response signature verifies. Every other
	 * reply shows nothing to the user; onFailure closes the loader and says so.
	 */
	@Override
	public final void onResponse(Call<String> call, Response<String> response) {
		String responseData = (String) UiHelper.dismissLoaderAndGetBody(response);

		if (response.isSuccessful()) {
			MobileLoginResonseModel loginResponse = new MobileLoginResonseModel();
			loginResponse = new Gson().fromJson(response.body(), MobileLoginResonseModel.class);
			// The parsed object is turned back into JSON for the log, so only fields
			// MobileLoginResonseModel maps appear.
			logger.logApiCall(response.code(),
					"Mobile login Reps", new Gson().toJson(request), new Gson().toJson(loginResponse), "/User/LoginUsingMobile",  "Response");
			boolean isSucess = new RequestSigner().verifyResponse(response, response.body());
			if (isSucess) {
				if (loginResponse.isError()) {
					EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) logger.context,loginResponse.getMessage());
				} else {
					LoginActivity host = ((LoginActivity) logger.activityHost);
					Objects.requireNonNull(host);
					// Blocked is checked first, so a blocked account gets no OTP even when its
					// mobile is verified.
					if (loginResponse.getResult().getLoginDetail().isBlocked()) {
						EvravoAlertDialog.getInstance().onShowAlertDialog(host.context, "Your account is blocked! Please contact to EvraVo team");
					} else if (loginResponse.getResult().getLoginDetail().isMobileVerified()) {
						// Kept on the activity, so the reply outlives this callback.
						host.loginResponse = loginResponse;
						// generate me oto to verofy
						ApiLogger host1 = host.helper;
						// deviceId takes the mobile number and email the user id; they become
						// MobileNo and DoctorAssistantId of the OTP request.
						String deviceId = loginResponse.getResult().getLoginDetail().getMobileNumber();
						String email = loginResponse.getResult().getLoginDetail().getUserID();
						Objects.requireNonNull(host1);
						// Connectivity is checked before the loader is shown; when offline a
						// no-internet alert appears and nothing is sent.
						if (NetworkUtils.isNetworkConnected()) {
							LoaderDialog.getInstance().show();

							// request modal
							MobileLoginGetOtpRequest request = new MobileLoginGetOtpRequest();
							request.setCommandType("get_otp_for_mobile_login");
							request.setDoctorAssistantId(email);
							request.setMobileNo(deviceId);
							// Compares two constants: "LOGIN" upper-cased is "LOGIN", which is not
							// "VERIFY", so b is false and Purpose is set to "LOGIN".
							boolean b = "login".toUpperCase().equals("VERIFY");
							if (b) {
								request.setPurpose("VERIFY");
							} else {
								request.setPurpose("LOGIN");
							}
							String json = new Gson().toJson(request);
							// Status 0 makes ApiLogger log the body as given, with an empty
							// response.
							host1.logApiCall(0, "generate Otp Reqs", new Gson().toJson(request), "", "/User/GenerateOTP", "Request");
							AppUtils.logToStream(new Gson().toJson(request), "");
							// The request JSON is passed to getClient as well as the call itself;
							// the reply goes to GenerateOtpCallback with host1 as its logger.
							ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).generateOtp(request).enqueue(new GenerateOtpCallback(host1, request));
						} else {
							EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
							MiscUtilsKt.showAlertFromResource(host1.context, R.string.no_internet_message, instance, (Activity) host1.context);
						}
					} else {
						// Neither blocked nor mobile-verified: the user is told to log in by email
						// and verify the mobile first.
						EvravoAlertDialog.getInstance().onShowAlertDialog(host.context, "Please login using Email and verify your mobile number");
					}
				}
			}
		}
	}

	MobileLoginCallback(ApiLogger logger, MobileLoginRequestModel request) {
		this.logger = logger;
		this.request = request;
	}

	@Override
	public final void onFailure(Call<String> call, Throwable throwable) {
		MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) logger.context, logger.context.getString(R.string.something_try));
	}
}
