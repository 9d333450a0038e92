/*
 * Request model that adds one doctor-assistant id to RequestBaseModel's fields. The id starts as
 * the empty string, not null.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetTeleconsultingSetting extends RequestBaseModel {
    String DoctorAssistantId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }
}
