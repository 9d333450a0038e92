/*
 * Request model carrying only a patient id string, null until set.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientInfoRequestModel extends RequestBaseModel {
    private String PatientId;

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
