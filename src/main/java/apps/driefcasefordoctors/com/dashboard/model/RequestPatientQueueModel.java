/*
 * Request for a doctor's patient queue at a location, with a last-checked timestamp and a login
 * doctor id. DoctorId, LocationId and LastCheckedDtm have no default and stay null until set.
 * LoginDoctorId starts empty, so it holds an empty string when left unset.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestPatientQueueModel extends RequestBaseModel {
    private String DoctorId;
    private String LocationId;
    private String LastCheckedDtm;
    private String LoginDoctorId = "";

    public String getDoctorId() {
        return DoctorId;
    }

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getLoginDoctorId() {
        return LoginDoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public void setLoginDoctorId(String loginDoctorId) {
        LoginDoctorId = loginDoctorId;
    }
}
