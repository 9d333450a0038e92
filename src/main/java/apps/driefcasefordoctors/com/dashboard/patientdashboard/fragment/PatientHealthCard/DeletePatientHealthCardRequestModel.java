/*
 * Request body for deleting health card data by HealthParameterKey, together with patient, doctor,
 * master doctor and health master ids and a deleted flag. All string fields start as empty
 * strings, so getters return non-null values before any setter runs. IsDeleted starts false.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeletePatientHealthCardRequestModel extends RequestBaseModel {



    String DoctorId = "";
    String MasterDoctorId = "";
    /**
     * The key chooses what is removed, in place of the single detail id used by
     * DeleteHistoryRequestModel.
     */
    String HealthParameterKey = "";

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getHealthParameterKey() {
        return HealthParameterKey;
    }

    public void setHealthParameterKey(String healthParameterKey) {
        HealthParameterKey = healthParameterKey;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
    /**
     * Field declarations sit between the accessors; where they are placed does not change how the
     * accessors behave.
     */
    boolean IsDeleted;


    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    String PatientId = "";

    public String getHealthMasterId() {
        return HealthMasterId;
    }

    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
    }

    String HealthMasterId = "";


    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

}
