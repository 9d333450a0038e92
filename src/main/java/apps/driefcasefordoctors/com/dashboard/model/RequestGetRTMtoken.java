/*
 * Has the same fields and accessors as RequestGetRTCtoken and differs only in its defaults.
 * IsRTMtoken is true and IsRTCtoken is false, so a fresh instance asks for an RTM token for the
 * channel and user.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetRTMtoken extends RequestBaseModel {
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

    /**
     * Both flags can be set true or false through the setters; nothing here keeps them mutually
     * exclusive.
     */
    boolean IsRTMtoken = true;
    boolean IsRTCtoken = false;
    /**
     * Lifetime in seconds with a default of 3600, which is one hour; a 30-minute token would be
     * 1800.
     */
    int TokenExpiredTimeInSecond = 3600;

}
