/*
 * Carries a doctor assistant id together with a facility id and name as a request body. Each field
 * starts as an empty string, so a field that is never set goes out empty rather than null, and
 * each setter overwrites only its own field.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * Asks whether a health facility id is already linked (hfr_check_facilityid_linked).
 */
public class CheckFacilityIdAlreadyLinkedRequest extends RequestBaseModel {

    public String DoctorAssistantId = "";
    public String FacilityId = "";
    public String FacilityName = "";

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public void setFacilityName(String facilityName) {
        FacilityName = facilityName;
    }
}
