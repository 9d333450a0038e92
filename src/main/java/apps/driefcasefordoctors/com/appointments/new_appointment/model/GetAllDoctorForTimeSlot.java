/*
 * Request body for the doctor-list call with setters only. Gson still writes both fields, and a
 * field never set is omitted because Gson skips nulls by default.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetAllDoctorForTimeSlot extends RequestBaseModel {
    private String DoctorAssistantId;
    private String LastCheckedDtm;

    public void setDoctorAssistantId(String doctorAssistantId) {
        this.DoctorAssistantId = doctorAssistantId;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        this.LastCheckedDtm = lastCheckedDtm;
    }
}
