/*
 * Request keyed by one patient queue id, which has no default and stays null until
 * setPatientQueueId is called.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestPatientApoointmentInfo extends RequestBaseModel {
    String PatientQueueId;

    public String getPatientQueueId() {
        return PatientQueueId;
    }

    public void setPatientQueueId(String patientQueueId) {
        PatientQueueId = patientQueueId;
    }
}
