/*
 * Request body for sending an external payment link, adding assistant, link and patient ids, an
 * amount and a remark to RequestBaseModel; each is a string that defaults to empty.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SendExternalPaymentLinkRequest extends RequestBaseModel {
    public String DoctorAssistantId = "";
    public String ExternalLinkId = "";
    /**
     * The amount is text, so no numeric format or range is checked here; any validation has to
     * happen before setAmount.
     */
    public String Amount = "";
    public String Remark = "";
    public String PatientId = "";

    public String getAmount() {
        return Amount;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getExternalLinkId() {
        return ExternalLinkId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setExternalLinkId(String externalLinkId) {
        ExternalLinkId = externalLinkId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
