/*
 * Request body for the health-card list call; both fields default to empty strings, so with
 * default Gson an unset field is sent as "" rather than left out.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class HealthParameterListRequest extends RequestBaseModel {
    String DoctorId="",HealthMasterId="";

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getHealthMasterId() {
        return HealthMasterId;
    }

    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
    }
}
