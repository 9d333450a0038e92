/*
 * Carries three string IDs (location, patient and assistant) on top of RequestBaseModel, read and
 * written through plain getters and setters.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AddPatientQueueRequestModel extends RequestBaseModel {

    /**
     * All three fields start null, so any ID the caller never sets stays null rather than empty.
     */
    private String LocationId;
    private String PatientId;
    private String DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getPatientId() {
        return PatientId;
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
}
