/*
 * Request body that adds a titled observation value for one patient, naming the doctor and the
 * assistant. It extends the shared request base. The fields are private and reachable only through
 * these accessors. Each field stays null until its setter is called, and no setter checks its
 * input.
 */
package apps.driefcasefordoctors.com.prescription.fragments.notes.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AddObservationsRequestModel extends RequestBaseModel  {

    private String DoctorAssistantId;
    private String MasterDoctorId;
    private String ObservationTitle;
    private String ObservationValue;
    private String PatientId;

    /**
     * Each getter returns the stored value unchanged, or null if the setter was never called.
     */
    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getObservationTitle() {
        return ObservationTitle;
    }

    public String getObservationValue() {
        return ObservationValue;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setObservationTitle(String observationTitle) {
        ObservationTitle = observationTitle;
    }

    public void setObservationValue(String observationValue) {
        ObservationValue = observationValue;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
