/*
 * Request body for adding a health-card parameter. saveDoctorParamterName sets the command type,
 * puts the entered name in HealthParameterKey, and fills HealthTypeId and both doctor ids. All
 * four fields default to empty strings, so an unset one is still sent as "".
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class InsertDoctorParameterName extends RequestBaseModel {
    String DoctorId = "",HealthTypeId = "",HealthParameterKey = "",MasterDoctorId = "";

    public String getDoctorId() {
        return DoctorId;
    }

    public String getHealthParameterKey() {
        return HealthParameterKey;
    }

    public String getHealthTypeId() {
        return HealthTypeId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setHealthParameterKey(String healthParameterKey) {
        HealthParameterKey = healthParameterKey;
    }

    public void setHealthTypeId(String healthTypeId) {
        HealthTypeId = healthTypeId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
