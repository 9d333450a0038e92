/*
 * Handles the reply to the OTP generation request that MobileLoginCallback sends. On a successful
 * HTTP reply it parses the body into GenerateOtpResponse, logs request and reply through
 * ApiLogger, and checks the reply with RequestSigner; only a verified reply goes further. A
 * server-reported error is shown as an alert. Otherwise it builds a full-screen dialog on
 * LoginActivity whose submit button hands the entered code field and the transaction id to
 * OtpVerifyClickListener. onFailure closes the loader and shows a generic retry message.
 */
package apps.driefcasefordoctors.com.login;

import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.util2.AppUtils2;
import app.util2.MiscUtils;
import listeners.ActivityHost;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.login.model.GenerateOtpResponse;
import apps.driefcasefordoctors.com.login.model.MobileLoginGetOtpRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response of the generate OTP request.
 */
final class GenerateOtpCallback implements Callback<String> {
	/**
	 * Its context must be an Activity and its activityHost a LoginActivity, because both are cast
	 * below.
	 */
	final ApiLogger logger;
	/**
	 * Held so the original request can be logged next to the reply.
	 */
	final MobileLoginGetOtpRequest otpRequest;

	@Override
	public final void onResponse(Call<String> call, Response<String> response) {
		// Closes the loader before any branch, so it is dismissed whether or not the reply is
		// successful.
		String responseData = (String) UiHelper.dismissLoaderAndGetBody(response);
		if (response.isSuccessful()) {
			GenerateOtpResponse generateOtp = new GenerateOtpResponse();
			generateOtp = new Gson().fromJson(response.body(), GenerateOtpResponse.class);
			// The parsed object is turned back into JSON for the log, so the logged reply holds
			// only the fields GenerateOtpResponse maps.
			logger.logApiCall(response.code(),
					"Mobile Login: generate Otp Reps", new Gson().toJson(otpRequest), new Gson().toJson(generateOtp), "/User/GenerateOTP",  "Response");
			// A reply that fails verification ends here with no alert shown.
			boolean isSucess = new RequestSigner().verifyResponse(response, response.body());
			if (isSucess) {
				if (generateOtp.isError()) {
					EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) logger.context, generateOtp.getMessage());
				} else {
					ActivityHost host = logger.activityHost;
					// Passed to the submit listener so the later verify call can refer to this
					// OTP.
					String TransactionID = generateOtp.getResult().getTransactionID();
					LoginActivity host6 = ((LoginActivity) host);
					Objects.requireNonNull(host6);
					try {
						// The dialog is stored on the activity's progressDialog field, where the
						// listeners built with host6 can reach it; it reuses the
						// dialog_forgot_password layout, so the code is typed into its edtEmailId
						// field.
						host6.progressDialog = new Dialog(host6.context);
						host6.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						host6.progressDialog.setContentView(R.layout.dialog_forgot_password);
						// Transparent window background, so only the layout's own drawing shows.
						host6.progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
						// set style
						AppUtils2.applyTypeface((ViewGroup) host6.progressDialog.findViewById(R.id.dialog_layout),EvraVoDoctorApplication.getSecondaryTypeface());
						EditText edtEmailId = host6.progressDialog.findViewById(R.id.edtEmailId);
						ProgressBar progressDialog = host6.progressDialog.findViewById(R.id.progressDialog);
						TextView txtSubmit = host6.progressDialog.findViewById(R.id.txtSubmit);
						TextView txtCancel = host6.progressDialog.findViewById(R.id.txtCancel);
						// Submit is shown and the inner progress bar hidden, so the dialog opens
						// ready for input.
						txtSubmit.setVisibility(View.VISIBLE);
						progressDialog.setVisibility(View.GONE);
						txtCancel.setOnClickListener(new DismissDialogClickListener(host6));
						txtSubmit.setOnClickListener(new OtpVerifyClickListener(host6, edtEmailId, TransactionID));
						// Copies the window's current attributes, then sets MATCH_PARENT width and
						// height so the dialog fills the screen.
						WindowManager.LayoutParams layoutParams6 = new WindowManager.LayoutParams();
						Window window6 = host6.progressDialog.getWindow();
						layoutParams6.copyFrom(window6.getAttributes());
						layoutParams6.width = ViewGroup.LayoutParams.MATCH_PARENT;
						layoutParams6.height = ViewGroup.LayoutParams.MATCH_PARENT;
						window6.setAttributes(layoutParams6);
						host6.progressDialog.show();
					} catch (Exception e) {
						// A failure while building the dialog is only printed; the user then sees
						// no dialog.
						e.printStackTrace();
					}
				}
			}
		}
	}

	GenerateOtpCallback(ApiLogger logger, MobileLoginGetOtpRequest otpRequest) {
		this.logger = logger;
		this.otpRequest = otpRequest;
	}

	@Override
	public final void onFailure(Call<String> call, Throwable throwable) {
		MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) logger.context, logger.context.getString(R.string.something_try));
	}
}
