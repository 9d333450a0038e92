/*
 * Same shape as the RTC token response: Result wraps a single token string that defaults to empty.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseGetRTMtoken extends ResponseBaseModel {

    /**
     * Null until set, so reading the token through getResult fails with a NullPointerException if
     * nothing assigned it.
     */
    public RTMtokenWrapper Result;

    public RTMtokenWrapper getResult() {
        return Result;
    }

    public void setResult(RTMtokenWrapper result) {
        Result = result;
    }

    public class RTMtokenWrapper {
        String Token = "";

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }
    }
}
