/*
 * Holds an update timestamp string, search text and a default-form flag, each with a plain getter
 * and setter and each starting as a string value.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestQuetionHeaderModel extends RequestBaseModel
{
    String UpdatedDtm = "";
    String SearchText = "";
    /**
     * The flag is a String starting as "false", not a boolean, so callers pass text such as
     * "true".
     */
    String IsDefaultForm = "false";

    public void setIsDefaultForm(String isDefaultForm) {
        IsDefaultForm = isDefaultForm;
    }

    public String getIsDefaultForm() {
        return IsDefaultForm;
    }

    public String getUpdatedDtm()
    {
        return UpdatedDtm;
    }

    public void setUpdatedDtm(String updatedDtm)
    {
        UpdatedDtm = updatedDtm;
    }

    public String getSearchText()
    {
        return SearchText;
    }

    public void setSearchText(String searchText)
    {
        SearchText = searchText;
    }

}
