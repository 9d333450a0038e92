/*
 * Request model carrying three string ids, for doctor, master doctor and patient, plus a health
 * parameter key; each stays null until its setter runs.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientGetHealthHistoryRequest extends RequestBaseModel {
    private String DoctorId;
    /**
     * HealthParameterKey and MasterDoctorId share one declaration, so a type change on this line
     * affects both.
     */
    private String  HealthParameterKey, MasterDoctorId;
    private String PatientId;

    public String getDoctorId() {
        return DoctorId;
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

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    /**
     * Setters store values as given, with no check for null or empty input.
     */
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
