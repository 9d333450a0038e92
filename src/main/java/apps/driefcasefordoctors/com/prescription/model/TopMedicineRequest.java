/*
 * Request adding one DoctorAssistantID to the RequestBaseModel fields; the id starts as an empty
 * string, so an unset id reads as "" rather than null.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class TopMedicineRequest extends RequestBaseModel {

    /**
     * DoctorAssistantID
     */
    String DoctorAssistantID = "";

    public String getDoctorAssistantID() {
        return DoctorAssistantID;
    }

    public void setDoctorAssistantID(String doctorAssistantID) {
        DoctorAssistantID = doctorAssistantID;
    }

}
