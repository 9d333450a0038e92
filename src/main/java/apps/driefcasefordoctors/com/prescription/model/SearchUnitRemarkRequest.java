/*
 * Request carrying a search text and a DoctorAssistantId on top of RequestBaseModel; both start as
 * empty strings.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SearchUnitRemarkRequest extends RequestBaseModel {
/**
 * Both fields are public as well as having accessors, so they can be assigned without the setters.
 */
public String SearchText = "";
public String DoctorAssistantId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }


}
