/*
 * Carries the three inputs of a medicine search, an assistant ID, the search text and a
 * last-checked timestamp, as strings on top of the shared request base; each starts null and is
 * passed through unchanged.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MedicineSearchRequestModel extends RequestBaseModel {
    private String DoctorAssistantID;

    /**
     * Shares its name with the LastCheckedDtm timestamp that the search response returns inside
     * its Result.
     */
    private String LastCheckedDtm;

    private String SearchText;

    public String getDoctorAssistantID()
    {
        return DoctorAssistantID;
    }

    public void setDoctorAssistantID(String DoctorAssistantID)
    {
        this.DoctorAssistantID = DoctorAssistantID;
    }

    public String getLastCheckedDtm()
    {
        return LastCheckedDtm;
    }

    public void setLastCheckedDtm(String LastCheckedDtm)
    {
        this.LastCheckedDtm = LastCheckedDtm;
    }

    public String getSearchText()
    {
        return SearchText;
    }

    public void setSearchText(String SearchText)
    {
        this.SearchText = SearchText;
    }
}
