/*
 * Request holding a remark's assistant id, remark id, remark text and a Delete flag, added to the
 * RequestBaseModel fields. The strings start empty and Delete starts false, so a fresh object has
 * no remark id and is not marked for deletion.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestInsertUpdatePrescriptionRemark extends RequestBaseModel {

    /**
     * DoctorAssistantId
     */
    String DoctorAssistantId = "";

    /**
     * DoctorPrescriptionRemarkId
     */
    String DoctorPrescriptionRemarkId = "";

    /**
     * Remark
     */
    String Remark = "";

    /**
     * Delete
     */
    boolean Delete = false;


    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getDoctorPrescriptionRemarkId() {
        return DoctorPrescriptionRemarkId;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * Bean-style getter for the Delete flag; it only reports what setDelete stored and decides
     * nothing itself.
     */
    public boolean isDelete() {
        return Delete;
    }

    public void setDelete(boolean delete) {
        this.Delete = delete;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    /**
     * No check is made on the id, so an empty string or null is kept as given.
     */
    public void setDoctorPrescriptionRemarkId(String doctorPrescriptionRemarkId) {
        DoctorPrescriptionRemarkId = doctorPrescriptionRemarkId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
