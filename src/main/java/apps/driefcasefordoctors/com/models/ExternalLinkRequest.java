/*
 * Asks for external links by assistant ID, with ForAll, ForGeneral and UpdatedDtm all kept as
 * strings that start empty and pass through the setters unchecked.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ExternalLinkRequest extends RequestBaseModel


    {

    public String DoctorAssistantId ="";
    public String ForAll ="";
    public String UpdatedDtm = "";
    /**
     * Kept as a String, so an int such as ExternalLinkDataModel's ForGeneral must be converted
     * before it is set here; for example, 1 becomes "1".
     */
    public String ForGeneral ="";

    public String getDoctorAssistantId()
    {
        return DoctorAssistantId;
    }

    public String getForAll()
    {
        return ForAll;
    }

    public String getForGeneral()
    {
        return ForGeneral;
    }

    public String getUpdatedDtm()
    {
        return UpdatedDtm;
    }

    public void setDoctorAssistantId(String doctorAssistantId)
    {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setForAll(String forAll)
    {
        ForAll = forAll;
    }

    public void setForGeneral(String forGeneral)
    {
        ForGeneral = forGeneral;
    }

    public void setUpdatedDtm(String updatedDtm)
    {
        UpdatedDtm = updatedDtm;
    }
}
