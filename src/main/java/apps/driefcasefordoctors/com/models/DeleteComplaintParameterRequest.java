/*
 * Carries four IDs for a complaint-parameter delete, in addition to whatever RequestBaseModel
 * holds; every ID starts as an empty string, so a field that is never set yields "" rather than
 * null.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteComplaintParameterRequest extends RequestBaseModel
{

    /**
     * These fields are public and can be assigned directly, so the setters below are not the only
     * way to change them.
     */
    public String MasterDoctorId ="";
    public String DoctorAssistantId = "";
    public String PatientId = "";
    public String ComplaintDetailsId ="";

    public String getComplaintDetailsId()
    {
        return ComplaintDetailsId;
    }

    public String getDoctorAssistantId()
    {
        return DoctorAssistantId;
    }

    public String getMasterDoctorId()
    {
        return MasterDoctorId;
    }

    public String getPatientId()
    {
        return PatientId;
    }

    public void setComplaintDetailsId(String complaintDetailsId)
    {
        ComplaintDetailsId = complaintDetailsId;
    }

    public void setDoctorAssistantId(String doctorAssistantId)
    {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setMasterDoctorId(String masterDoctorId)
    {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId)
    {
        PatientId = patientId;
    }
}
