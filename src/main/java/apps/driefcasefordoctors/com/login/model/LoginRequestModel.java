/*
 * Holds the fields of an email and password login request, added to RequestBaseModel's, with plain
 * accessors. DeviceToken and DeviceType start with fixed values and EncryptedPayLoad with an empty
 * string, so they hold these unless a setter replaces them. DeviceId, Email and Password stay null
 * until set.
 */
package apps.driefcasefordoctors.com.login.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class LoginRequestModel extends RequestBaseModel {

	private String DeviceToken="123456ABCDEREOHIERJOERE";
	private String DeviceType="a";
	private String DeviceId;
	private String Email;
	private String EncryptedPayLoad ="";
	private String Password;

	public String getDeviceId() {
		return DeviceId;
	}

	public String getDeviceToken() {
		return DeviceToken;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public String getEmail() {
		return Email;
	}

	public String getEncryptedPayLoad() {
		return EncryptedPayLoad;
	}

	public String getPassword() {
		return Password;
	}

	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}

	public void setDeviceToken(String deviceToken) {
		DeviceToken = deviceToken;
	}

	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setEncryptedPayLoad(String encryptedPayLoad) {
		EncryptedPayLoad = encryptedPayLoad;
	}

	public void setPassword(String password) {
		Password = password;
	}
}
