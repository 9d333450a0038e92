/*
 * Request body for a master list call. It extends the base request with a type number and two
 * doctor ids, each exposed both as a public field and through a getter and setter.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetInvestMedicMasterRequestModel extends RequestBaseModel {

    /**
     * ForType is a plain int with no range check.
     */
    public int ForType;
    public String DoctorAssistantId;

    public String MasterDoctorId;

    public int getForType() {
        return ForType;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setForType(int forType) {
        ForType = forType;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
