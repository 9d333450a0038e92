/*
 * Request for a user id keyed by DfcUserId, which starts empty. UserType defaults to the string
 * "1" and keeps that value unless setUserType changes it.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetAgoraUserId extends RequestBaseModel {
    String DfcUserId = "";
    String UserType = "1";

    public String getDfcUserId() {
        return DfcUserId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setDfcUserId(String dfcUserId) {
        DfcUserId = dfcUserId;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
