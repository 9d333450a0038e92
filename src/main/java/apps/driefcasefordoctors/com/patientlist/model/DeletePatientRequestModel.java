/*
 * Carries the patient id and doctor assistant id for a delete request on top of RequestBaseModel;
 * both are package-private strings that stay null until set.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeletePatientRequestModel extends RequestBaseModel {

    String PatientId;
    String DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
