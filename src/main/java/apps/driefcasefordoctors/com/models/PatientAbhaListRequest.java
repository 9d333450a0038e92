/*
 * Request body that adds a doctor assistant id and a doctor id to RequestBaseModel; the explicit
 * no-argument constructor leaves both as empty strings.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientAbhaListRequest extends RequestBaseModel {

    public String DoctorAssistantId = "";
    public String DoctorId = "";


    public PatientAbhaListRequest() {
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        this.DoctorAssistantId = doctorAssistantId;
    }

    public void setDoctorId(String doctorId) {
        this.DoctorId = doctorId;
    }
}
