/*
 * Holds one user identifier for an auth token request and, unlike the other requests here, extends
 * no base class.
 */
package apps.driefcasefordoctors.com.models;

public class GetAuthTokenRequest {

    public String UserId = "";

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
