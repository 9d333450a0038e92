/*
 * Describes one delete by ID and parameter ID for a doctor, with two boolean flags that both start
 * false; the getters for the flags drop the Is prefix, so isInvestigation() reads IsInvestigation.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteDataRequest extends RequestBaseModel
{
    public String MasterDoctorId = "";
    public String Id = "";
    /**
     * Each flag is set independently through its own setter, and nothing here prevents both from
     * being true at once.
     */
    public boolean IsInvestigation =false;
    public boolean IsMedication =false;
    public String ParameterId = "";

    public String getId()
    {
        return Id;
    }

    public String getMasterDoctorId()
    {
        return MasterDoctorId;
    }

    public String getParameterId()
    {
        return ParameterId;
    }


    public boolean isInvestigation()
    {
        return IsInvestigation;
    }

    public boolean isMedication()
    {
        return IsMedication;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public void setInvestigation(boolean investigation)
    {
        IsInvestigation = investigation;
    }

    public void setMasterDoctorId(String masterDoctorId)
    {
        MasterDoctorId = masterDoctorId;
    }

    public void setMedication(boolean medication)
    {
        IsMedication = medication;
    }

    public void setParameterId(String parameterId)
    {
        ParameterId = parameterId;
    }
}
