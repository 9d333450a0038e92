/*
 * Request keyed by one patient id, which starts as an empty string and so is non-null unless it is
 * set to null.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetPatientUserDetailId extends RequestBaseModel {
    String PatientId = "";

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
