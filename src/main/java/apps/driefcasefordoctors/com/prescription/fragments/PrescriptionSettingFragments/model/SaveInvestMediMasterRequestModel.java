/*
 * Request body that carries one named entry together with the doctor, assistant and creator ids
 * and an integer ForType. It adds these fields to the shared request base. Every field is public,
 * so writing a field directly and calling its setter have the same effect.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveInvestMediMasterRequestModel extends RequestBaseModel {

    public String ID, MasterDoctorId, CreatedUpdatedBy, Name, DoctorAssistantId;
    /**
     * Left unset, ForType is 0 (the int default) rather than null, so the request always carries a
     * number here. Nothing in this class limits its range.
     */
    public int ForType;

    /**
     * Every String field stays null until it is assigned, and each getter returns it as it is.
     */
    public String getCreatedUpdatedBy() {
        return CreatedUpdatedBy;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public int getForType() {
        return ForType;
    }

    public String getID() {
        return ID;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getName() {
        return Name;
    }

    public void setCreatedUpdatedBy(String createdUpdatedBy) {
        CreatedUpdatedBy = createdUpdatedBy;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setForType(int forType) {
        ForType = forType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setName(String name) {
        Name = name;
    }
}
