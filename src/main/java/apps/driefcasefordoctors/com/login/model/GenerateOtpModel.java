/*
 * Holds mobile number, doctor assistant id and purpose for an OTP generation request in public
 * fields with plain accessors; Purpose starts as "LOGIN" and the other two as empty strings.
 */
package apps.driefcasefordoctors.com.login.model;

public class GenerateOtpModel {

    public String MobileNumber="",DoctorAssistantID="";
    public String Purpose="LOGIN";

    public String getDoctorAssistantID() {
        return DoctorAssistantID;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setDoctorAssistantID(String doctorAssistantID) {
        DoctorAssistantID = doctorAssistantID;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

}
