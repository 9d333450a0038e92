/*
 * Request payload that adds a patient ID, a master doctor ID and a doctor assistant ID to what
 * RequestBaseModel carries. All three start as null and only their setters fill them, so callers
 * must set each one they need before using the object.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ObservationRequestModel extends RequestBaseModel {

    private String PatientId;

    private String MasterDoctorId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    private String DoctorAssistantId;
}
