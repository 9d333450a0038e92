/*
 * Request for a token on a named channel for a given user, with two flags that choose the token
 * kind and a lifetime. The defaults ask for an RTC token only: IsRTCtoken is true and IsRTMtoken
 * is false.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetRTCtoken extends RequestBaseModel {
    String ChannelName = "";
    String UserId = "";

    public boolean isRTCtoken() {
        return IsRTCtoken;
    }

    public boolean isRTMtoken() {
        return IsRTMtoken;
    }

    public int getTokenExpiredTimeInSecond() {
        return TokenExpiredTimeInSecond;
    }

    public String getUserId() {
        return UserId;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setRTCtoken(boolean RTCtoken) {
        IsRTCtoken = RTCtoken;
    }

    public void setRTMtoken(boolean RTMtoken) {
        IsRTMtoken = RTMtoken;
    }

    public void setTokenExpiredTimeInSecond(int TokenExpiredTimeInSecond) {
        this.TokenExpiredTimeInSecond = TokenExpiredTimeInSecond;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    boolean IsRTMtoken = false;
    boolean IsRTCtoken = true;
    /**
     * The default of 3600 seconds is one hour. Any other lifetime must also be given in seconds,
     * so two hours is 7200.
     */
    int TokenExpiredTimeInSecond = 3600;

}
