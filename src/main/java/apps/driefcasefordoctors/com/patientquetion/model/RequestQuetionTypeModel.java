/*
 * Holds one update timestamp string that starts empty; the field is public, so it can be read or
 * set directly as well as through the accessors.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestQuetionTypeModel extends RequestBaseModel
{
    public String UpdatedDtm = "";

    public String getUpdatedDtm()
    {
        return UpdatedDtm;
    }

    public void setUpdatedDtm(String updatedDtm)
    {
        UpdatedDtm = updatedDtm;
    }
}
