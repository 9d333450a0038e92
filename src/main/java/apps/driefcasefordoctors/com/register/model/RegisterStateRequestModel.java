/*
 * Request body that adds one string field, LastCheckedDtm, to the base request fields. It stays
 * null until set, and the matching response sends a LastCheckedDtm of its own back.
 */
package apps.driefcasefordoctors.com.register.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RegisterStateRequestModel extends RequestBaseModel {

    String LastCheckedDtm;

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }
}
