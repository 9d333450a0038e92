/*
 * Carries the patient id for a request to fetch that patient's medical information, on top of
 * RequestBaseModel.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientMedicalInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientGetMedicalInfoRequest extends RequestBaseModel {

    private String PatientId;

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
