/*
 * Request body for the location-list call, adding assistant ID, master doctor ID and last-checked
 * strings to RequestBaseModel. loadClinicsLocations sets the command type and these fields, then
 * serializes the model with Gson.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetAllClinicsLocation extends RequestBaseModel {
    private String DoctorAssistantId;
    /**
     * loadClinicsLocations sets this to an empty string.
     */
    private String LastCheckedDtm;
    private String MasterDoctorId;

    public String getDoctorAssistantId() {
        return this.DoctorAssistantId;
    }

    public String getLastCheckedDtm() {
        return this.LastCheckedDtm;
    }

    public String getMasterDoctorId() {
        return this.MasterDoctorId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        this.DoctorAssistantId = doctorAssistantId;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        this.LastCheckedDtm = lastCheckedDtm;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        this.MasterDoctorId = masterDoctorId;
    }
}
