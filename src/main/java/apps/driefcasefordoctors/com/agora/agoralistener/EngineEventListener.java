/*
 * Each of the six overridden engine callbacks passes its arguments unchanged to the single
 * IEventListener given at construction. Nothing is filtered or stored between events. Engine
 * events that are not overridden here are never forwarded, and onPeersOnlineStatusChanged is not
 * called from this class.
 */
package apps.driefcasefordoctors.com.agora.agoralistener;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Passes the video engine's events on to the call screen's IEventListener.
 */
public class EngineEventListener extends IRtcEngineEventHandler {
    /**
     * This must be non-null, because every forwarded event calls it without a check.
     */
    private final IEventListener mListener;

    public EngineEventListener(IEventListener listener) {
        mListener = listener;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        mListener.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        mListener.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        mListener.onUserOffline(uid, reason);
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        mListener.onUserMuteVideo(uid, muted);
    }

    @Override
    public void onUserEnableLocalVideo(int uid, boolean enabled) {
        mListener.onUserEnableLocalVideo(uid, enabled);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        mListener.onConnectionStateChanged(state, reason);
    }
}
