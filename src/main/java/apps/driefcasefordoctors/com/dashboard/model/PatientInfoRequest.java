/*
 * Request naming one patient by id. PatientId starts as an empty string and is package-private, so
 * it is set through setPatientId.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientInfoRequest extends RequestBaseModel{

    String PatientId = "";

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
