/*
 * Holds a doctor id, a doctor form id and an active flag for a form-status request.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestUpdateFormStatus extends RequestBaseModel
{
    private String DoctorId="";

    public String getDoctorId()
    {
        return DoctorId;
    }

    public void setDoctorId(String doctorId)
    {
        DoctorId = doctorId;
    }

    /**
     * Starts as an empty string here, not the all-zero id that the other request models use, so an
     * unset form id goes out empty.
     */
    private String DoctorFormListId="";

    public String getDoctorFormListId()
    {
        return DoctorFormListId;
    }

    public void setDoctorFormListId(String doctorFormListId)
    {
        DoctorFormListId = doctorFormListId;
    }

    /**
     * Starts true, so the request marks the form active unless setIsActive(false) is called.
     */
    private boolean IsActive = true;

    public boolean getIsActive()
    {
        return IsActive;
    }

    public void setIsActive(boolean isActive)
    {
        IsActive = isActive;
    }
}
