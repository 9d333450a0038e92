/*
 * Request body for a patient's document list, carrying a patient id and a last-checked timestamp
 * string.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetDocumentListRequestModel extends RequestBaseModel {

    private String PatientId;

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    /**
     * Has the same name and type as the LastCheckedDtm field in DocumentListResult, and is null
     * until set.
     */
    private String LastCheckedDtm;

}
