/*
 * Request for locations, carrying a master doctor id, a doctor-assistant id and a LastCheckedDtm,
 * each a String stored without checks.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetLocationListRequestModel extends RequestBaseModel {

    /**
     * No setter here depends on another, so the three fields can be filled in any order, and any
     * left unset stays null.
     */
    private String MasterDoctorId;

    private String LastCheckedDtm;

    private String DoctorAssistantId;

    public String getDoctorAssistantId ()
    {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId (String DoctorAssistantId)
    {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    public String getMasterDoctorId ()
    {
        return MasterDoctorId;
    }

    public void setMasterDoctorId (String MasterDoctorId)
    {
        this.MasterDoctorId = MasterDoctorId;
    }

    public String getLastCheckedDtm ()
    {
        return LastCheckedDtm;
    }

    public void setLastCheckedDtm (String LastCheckedDtm)
    {
        this.LastCheckedDtm = LastCheckedDtm;
    }
}
