/*
 * Response whose Result wrapper holds a single LoginToken string.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class HprAuthTokenResponse extends ResponseBaseModel {

    /**
     * Null until set; a wrapper that was created but never filled returns "" from getLoginToken.
     */
    public HprAuthTokenWrapper Result;

    public HprAuthTokenWrapper getResult() {
        return Result;
    }

    public void setResult(HprAuthTokenWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class, so it needs an enclosing response instance to be created.
     */
    public class HprAuthTokenWrapper{

        public String LoginToken="";

        public String getLoginToken() {
            return LoginToken;
        }

        public void setLoginToken(String loginToken) {
            LoginToken = loginToken;
        }

    }
}
