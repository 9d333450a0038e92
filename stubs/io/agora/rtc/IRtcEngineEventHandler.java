package io.agora.rtc;

/**
 * Stands in for the Agora RTC SDK's event handler (io.agora.rtc.IRtcEngineEventHandler): the
 * callbacks the call screens listen to, all empty here. The stand-in RtcEngine calls them.
 */
public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserEnableLocalVideo(int uid, boolean enabled) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }
}
