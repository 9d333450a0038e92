/*
 * Request body for deleting a single health detail record. It adds patient, doctor, health master,
 * master doctor and health detail ids and a deleted flag to the fields of RequestBaseModel.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteHistoryRequestModel extends RequestBaseModel {

    /**
     * Unlike DeletePatientHealthCardRequestModel, these id fields start as null, not empty
     * strings, until their setters run.
     */
    private String PatientId;
    private String DoctorId;
    private String HealthMasterId;
    private String MasterDoctorId;
    /**
     * Starts false; setDeleted(true) must be called to mark the record.
     */
    private boolean IsDeleted;
    /**
     * Picks one detail entry by its id, rather than a parameter key.
     */
    private String HealthDetailId;

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getHealthDetailId() {
        return HealthDetailId;
    }

    public void setHealthDetailId(String healthDetailId) {
        HealthDetailId = healthDetailId;
    }

    public String getHealthMasterId() {
        return HealthMasterId;
    }

    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }
}
