/*
 * Response holding a doctor's first and last name, an id and a LastCheckedDtm at top level, and a
 * separate GetDoctorResult with the list of doctors. Each field is set on its own, with no link
 * between the top-level values and the list.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetDoctorListResponseModel extends ResponseBaseModel {

    private String FirstName;

    private String DoctorAssistantId;

    private String LastName;

    /**
     * Shares its name with the request's field, but nothing here copies one into the other.
     */
    private String LastCheckedDtm;

    /**
     * Holds the doctor list itself, apart from the top-level name fields. Either part may be null,
     * and nothing checks that the two agree.
     */
    private GetDoctorResult Result;

    public  String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public void setLastCheckedDtm(String LastCheckedDtm) {
        this.LastCheckedDtm = LastCheckedDtm;
    }

    public GetDoctorResult getResult() {
        return Result;
    }

    public void setResult(GetDoctorResult result) {
        Result = result;
    }
}
