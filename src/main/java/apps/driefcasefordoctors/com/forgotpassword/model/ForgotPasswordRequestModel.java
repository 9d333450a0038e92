package apps.driefcasefordoctors.com.forgotpassword.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ForgotPasswordRequestModel extends RequestBaseModel {
	/**
	 * Default Gson writes this under the key "Email", so renaming the field changes the request.
	 */
	String Email;

	/**
	 * @return the Email
	 */
	public String getEmail() {
		return Email;
	}

	/**
	 * @param email the Email to set
	 */
	public void setEmail(String email) {
		Email = email;
	}

}
