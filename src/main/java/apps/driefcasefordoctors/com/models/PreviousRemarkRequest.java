package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * Request body that adds a single PatientId, empty by default, to RequestBaseModel.
 */
public class PreviousRemarkRequest extends RequestBaseModel {

    public String PatientId = "";

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
