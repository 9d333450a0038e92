/*
 * Request model naming one patient and one health type, both as strings; note the health type is a
 * String here while PatientHealthModel keeps it as an int.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientClearHealthRequest extends RequestBaseModel {
    private String PatientId;
    private String HealthType;

    public String getHealthType() {
        return HealthType;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setHealthType(String healthType) {
        HealthType = healthType;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
