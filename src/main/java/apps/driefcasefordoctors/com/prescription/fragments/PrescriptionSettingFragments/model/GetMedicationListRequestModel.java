/*
 * Request body for a medication list call with a type number and an id, held in package-private
 * fields reached through getters and setters.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetMedicationListRequestModel extends RequestBaseModel {

    int ForType;
    String ID;


    public void setID(String ID) {
        this.ID = ID;
    }

    public int getForType() {
        return ForType;
    }

    public String getID() {
        return ID;
    }

    public void setForType(int forType) {
        ForType = forType;
    }
}
