package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * Request body for a tracker history lookup: the same three identifiers as
 * TrackerReportRequestModel plus a health parameter key, all set one at a time through setters.
 */
public class TrackerHistoryReportModel extends RequestBaseModel {

    private String DoctorAssistantId;
    /**
     * This is the only field not in TrackerReportRequestModel; like every field here it stays null
     * unless its own setter is called.
     */
    private String HealthParameterKey;
    private String MasterDoctorId;
    private String PatientId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getHealthParameterKey() {
        return HealthParameterKey;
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

    public void setHealthParameterKey(String healthParameterKey) {
        HealthParameterKey = healthParameterKey;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
