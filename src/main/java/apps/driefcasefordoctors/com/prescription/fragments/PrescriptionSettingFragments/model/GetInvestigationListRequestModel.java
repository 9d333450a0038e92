/*
 * Request body for an investigation list call, carrying a type number and an id; the ID field is
 * read and written through getId and setId.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetInvestigationListRequestModel extends RequestBaseModel {

    private int ForType;
    private String ID;

    public int getForType() {
        return ForType;
    }

    public String getId() {
        return ID;
    }

    public void setForType(int forType) {
        ForType = forType;
    }

    public void setId(String id) {
        ID = id;
    }
}
