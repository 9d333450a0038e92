/*
 * Request body that adds a doctor assistant id to the command type inherited from
 * RequestBaseModel.
 */
package apps.driefcasefordoctors.com.APICalling.model;

public class GetAWSTokenIdRequestModel extends RequestBaseModel
{

    public GetAWSTokenIdRequestModel()
    {
        super();
    }

    public String getDoctorAssistantId()
    {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId)
    {
        DoctorAssistantId = doctorAssistantId;
    }

    private String DoctorAssistantId;
}
