/*
 * Request model for adding health entries for one patient: it carries a list of PatientHealthModel
 * items, the same type HealthResult holds, together with the patient id string.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class PatientAddHealthRequest extends RequestBaseModel {
    private ArrayList<PatientHealthModel> HealthTypeList;
    private String PatientId;

    /**
     * Returns the list reference itself, so edits made to it change this request.
     */
    public ArrayList<PatientHealthModel> getHealthTypeList() {
        return HealthTypeList;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setHealthTypeList(ArrayList<PatientHealthModel> healthTypeList) {
        HealthTypeList = healthTypeList;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
