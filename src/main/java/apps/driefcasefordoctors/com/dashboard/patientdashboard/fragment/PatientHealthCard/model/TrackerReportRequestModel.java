package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * Request body carrying doctor assistant, master doctor and patient identifiers. There is no
 * constructor taking values, so each one stays null until its setter runs.
 */
public class TrackerReportRequestModel extends RequestBaseModel {

    /**
     * All three are plain strings; nothing here checks their format or presence.
     */
    private String DoctorAssistantId;
    private String MasterDoctorId;
    private String PatientId;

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
}
