package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteHealthCardRequestModel extends RequestBaseModel {

   /**
    * The ids default to empty strings, so an id left unset is still sent. Default Gson would omit
    * a null field.
    */
   String HealthMasterId="",DoctorId="",MasterDoctorId="";
   /**
    * Defaults to false until setDeleted is called.
    */
   boolean IsDeleted;

    /**
     * @return the healthMasterId
     */
    public String getHealthMasterId() {
        return HealthMasterId;
    }

    /**
     * @param healthMasterId the healthMasterId to set
     */
    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
    }

    /**
     * @return the doctorId
     */
    public String getDoctorId() {
        return DoctorId;
    }

    /**
     * @param doctorId the doctorId to set
     */
    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    /**
     * @return the MasterDoctorId
     */
    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    /**
     * @param masterDoctorId the masterDoctorId to set
     */
    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

   /**
    * Gson reads the field, not this accessor, so the JSON key stays "IsDeleted".
    */
   public boolean isDeleted() {
      return IsDeleted;
   }

   public void setDeleted(boolean deleted) {
      IsDeleted = deleted;
   }
}
