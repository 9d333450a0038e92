/*
 * Holds three public strings, mobile number, purpose and assistant id, on top of the shared
 * request base. Each starts as an empty string, so a field that was never set reads as "" rather
 * than null.
 */
package apps.driefcasefordoctors.com.login.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MobileLoginGetOtpRequest extends RequestBaseModel {

    public String MobileNo = "";
    public String Purpose = "";
    public String DoctorAssistantId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getPurpose()
    {
        return Purpose;
    }

    public void setPurpose(String purpose)
    {
        Purpose = purpose;
    }
}
