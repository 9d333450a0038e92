/*
 * Carries patient, location, queue and assistant IDs on top of RequestBaseModel. Each field is
 * public and also has a getter and setter, so it can be read or written either way.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AssignDoctorToPatientRequest extends RequestBaseModel {


    /**
     * Each ID starts as an empty string rather than null, so an ID the caller never sets reads as
     * "".
     */
    public String PatientId = "";
    public String LocationId = "";
    public String QueueId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getQueueId() {
        return QueueId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setQueueId(String queueId) {
        QueueId = queueId;
    }

    /**
     * Declared after the accessors but initialised like the other IDs, to an empty string.
     */
    public String DoctorAssistantId = "";

}
