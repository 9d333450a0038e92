/*
 * Request body for the active/inactive save call, carrying an ID, a type number and an UpdatedBy
 * value as public fields with getters and setters.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SaveInvestMediActiveInactiveRequestModel extends RequestBaseModel   {

    public String ID;
    /**
     * ForType is a plain int, as in the list requests.
     */
    public int ForType;
    public String UpdatedBy;

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getForType() {
        return ForType;
    }

    public void setForType(int forType) {
        ForType = forType;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }
}
