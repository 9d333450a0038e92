/*
 * Request body for updating an existing health-card entry. editDoctorParameter fills all five
 * fields: HealthMasterId from its argument, the key and type id from the form values, and both
 * doctor ids from EvraVoDoctorApplication. Each field starts as an empty string, so with default
 * Gson an unset one is sent as "".
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class UpdateDoctorParameterRequestModel extends RequestBaseModel {
    String DoctorId="",MasterDoctorId="",HealthTypeId="",HealthMasterId="",HealthParameterKey="";

    public String getDoctorId() {
        return DoctorId;
    }

    public String getHealthMasterId() {
        return HealthMasterId;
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

    public void setHealthMasterId(String healthMasterId) {
        HealthMasterId = healthMasterId;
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
