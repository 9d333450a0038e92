/*
 * Request model that carries a single PatientId, empty by default, on top of what RequestBaseModel
 * supplies.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ComplaintParamListRequest extends RequestBaseModel {
    public String PatientId = "";

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
