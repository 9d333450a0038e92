/*
 * Call-screen events: six of them mirror the engine callbacks that EngineEventListener forwards
 * with the same arguments. onPeersOnlineStatusChanged receives a map from string keys to integer
 * statuses.
 */
package apps.driefcasefordoctors.com.agora.agoralistener;

import java.util.Map;

public interface IEventListener {
    void onPeersOnlineStatusChanged(Map<String, Integer> peersOnlineStatus);




    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);

    void onUserEnableLocalVideo(int uid, boolean muted);

    void onConnectionStateChanged(int state, int reason);

    void onUserMuteVideo(int uid, boolean muted);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);
}
