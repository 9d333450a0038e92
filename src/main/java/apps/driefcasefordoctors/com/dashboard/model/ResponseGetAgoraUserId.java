/*
 * Response model whose Result wraps a single user id string.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseGetAgoraUserId extends ResponseBaseModel {

    public GetAgoraUserIdWrapper Result;

    public GetAgoraUserIdWrapper getResult() {
        return Result;
    }

    public void setResult(GetAgoraUserIdWrapper result) {
        Result = result;
    }

    public class GetAgoraUserIdWrapper {
        /**
         * Starts as an empty string, so getAgoraUserId returns "" rather than null while the id is
         * unset. Result itself starts null.
         */
        String AgoraUserId = "";

        public String getAgoraUserId() {
            return AgoraUserId;
        }

        public void setAgoraUserId(String agoraUserId) {
            AgoraUserId = agoraUserId;
        }
    }
}
