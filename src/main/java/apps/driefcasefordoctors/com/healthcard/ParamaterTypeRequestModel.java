/*
 * Request body carrying one HealthTypeId, which is empty by default and so is sent as "" when
 * unset.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ParamaterTypeRequestModel extends RequestBaseModel {

    String HealthTypeId="";

    public String getHealthTypeId() {
        return HealthTypeId;
    }

    public void setHealthTypeId(String healthTypeId) {
        HealthTypeId = healthTypeId;
    }
}
