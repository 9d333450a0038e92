/*
 * Request for the vaccine list with one public UpdatedDtm string, which has no default and stays
 * null until set.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetAllVaccineListModel extends RequestBaseModel {
    public String getUpdatedDtm() {
        return UpdatedDtm;
    }

    public void setUpdatedDtm(String updatedDtm) {
        UpdatedDtm = updatedDtm;
    }

    public String UpdatedDtm;

}
