/*
 * Request that adds one DoctorAssistantId to the RequestBaseModel fields; the id starts as an
 * empty string, so an unset id reads as "" rather than null.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetPrescriptionRemark extends RequestBaseModel {

    /**
     * DoctorAssistantId
     */
    String DoctorAssistantId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }
}
