/*
 * Request for a doctor-assistant's doctor list, with a LastCheckedDtm string supplied by the
 * caller.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetDoctorListRequestModel extends RequestBaseModel {

    private String DoctorAssistantId;

    /**
     * Held as an unparsed String, so its date format is whatever the caller writes.
     */
    private String LastCheckedDtm;

    public String getDoctorAssistantId ()
    {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId (String DoctorAssistantId)
    {
        this.DoctorAssistantId = DoctorAssistantId;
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
