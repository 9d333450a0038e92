/*
 * Request model for fetching appointments, adding a location, search date, doctor-assistant id and
 * last-checked timestamp to RequestBaseModel's fields. Each field is a String with a getter and
 * setter, and each starts null.
 */
package apps.driefcasefordoctors.com.appointments.listappointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AppointListRequestModel extends RequestBaseModel {
    private String LocationId;
    private String SearchDate;
    private String DoctorAssistantId;
    /**
     * AppointMentListResult also carries a LastCheckedDtm. A caller can therefore pass the value
     * returned by one fetch into the next request.
     */
    private String LastCheckedDtm;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getSearchDate() {
        return SearchDate;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public void setSearchDate(String searchDate) {
        SearchDate = searchDate;
    }
}
