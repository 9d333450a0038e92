/*
 * Request naming the assistant and the patient whose medical history is asked for. Both
 * identifiers are strings defaulting to empty, read and written through public fields or plain
 * accessors.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MedicalHistoryRequest extends RequestBaseModel {

    public String DoctorAssistantId = "";

    public String PatientId = "";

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
