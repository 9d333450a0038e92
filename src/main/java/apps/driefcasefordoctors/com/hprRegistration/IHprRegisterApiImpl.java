/*
 * Operations of the HPR registration flow: requesting and verifying Aadhaar and mobile OTPs,
 * creating Aadhaar details, setting the HPR profile, checking coupons, registering the user,
 * loading salutations, specialities and city by postal code, and checking or assigning an HPR id
 * to a doctor. Results come back through the view interfaces of this package.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import apps.driefcasefordoctors.com.register.model.RegisterRequestModel;

public interface IHprRegisterApiImpl {

    void getAadhaarOtp(String aadhaarNumber, String hprToken, boolean isResend);

    void hprCreateAadhaarDetail(String aadhaarNumber, String hprRegisterKey, String otpMsg , String requestId);

    void getCityFromPincode(String postalCode);

    void hprValidateMobileNumber(String mobileNumber, String hprToken, boolean isResend);

    void hprValidateMobileOtp(String hprToken, String mobileOtp, String requestId);

    void setHprProfile(String hprToken, String registerJson);

    void validateCouponCode(String couponCode);

    void getRegisterUser(RegisterRequestModel registerRequestModel);

    void getAllSalutationsList();

    void getDoctorSpecialities();

    void checkHprIdAlreadyLinked(String hprId);

    void assignHprIdToDoctor(String hprId, String countryCode, String emailId);

    void getMobileOtp(String mobileNumber, String fromPackage, String requestFromActivity);

    void getVerifyAadhaarOtp(String aadhaarNumber, String mobileOtp, String requestId);

    void createAadhaarMobileOtpVerify(String hprToken, String mobileOtp, String requestId);
}
