/*
 * Request model carrying one assistant id string.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetDoctorTeleconsultingStatusRequest extends RequestBaseModel {
    /**
     * Starts as an empty string rather than null, so it is only null if the setter is given null.
     */
    private String DoctorAssistantId="";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }
}
