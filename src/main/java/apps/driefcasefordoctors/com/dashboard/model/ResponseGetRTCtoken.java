/*
 * Response model whose Result wraps a single token string, defaulting to empty.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseGetRTCtoken extends ResponseBaseModel {

    /**
     * Result starts null, so getResult needs a null check before the token is read, or a
     * NullPointerException follows.
     */
    public RTCtokenWrapper Result;

    public RTCtokenWrapper getResult() {
        return Result;
    }

    public void setResult(RTCtokenWrapper result) {
        Result = result;
    }

    public class RTCtokenWrapper {
        String Token = "";

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }
    }
}
