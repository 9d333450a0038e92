/*
 * Response model whose Result wraps a single user detail id string.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseGetPatientUserDetailId extends ResponseBaseModel {

    /**
     * Result is null until set, so getResult().getUserDetailId() throws a NullPointerException if
     * nothing assigned it.
     */
    public GetPatientUserDetailId Result;

    public GetPatientUserDetailId getResult() {
        return Result;
    }

    public void setResult(GetPatientUserDetailId result) {
        Result = result;
    }

    public class GetPatientUserDetailId {
        String UserDetailId = "";

        public String getUserDetailId() {
            return UserDetailId;
        }

        public void setUserDetailId(String userDetailId) {
            UserDetailId = userDetailId;
        }
    }
}
