package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

/**
 * Stands in for the Agora RTC SDK's engine (io.agora.rtc.RtcEngine), a native device service that
 * can't run here. Only the members the call screens call: it keeps what the screen sets (channel,
 * token, user, mute, camera and speaker state, video views) and reports the join, and the
 * connection state, to the event handler on the main thread as the SDK does. A remote user
 * joining or leaving is reported by calling the handler (engine.handler) from outside.
 * CONNECTION_STATE_CONNECTED/DISCONNECTED carry the SDK's values 3 and 1.
 */
public class RtcEngine {

    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;

    private static RtcEngine instance;

    public final String appId;
    public final IRtcEngineEventHandler handler;
    public String channel;
    public String token;
    public String userAccount;
    public boolean joined;
    public boolean videoEnabled;
    public boolean audioMuted;
    public boolean videoMuted;
    public boolean speakerphone = true;
    public boolean frontCamera = true;
    public VideoCanvas localVideo;
    public VideoCanvas remoteVideo;
    private final Handler main = new Handler(Looper.getMainLooper());

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        instance = new RtcEngine(appId, handler);
        return instance;
    }

    /** The engine made by the last create (null after destroy). */
    public static synchronized RtcEngine current() {
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localVideo = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        remoteVideo = remote;
        return 0;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        this.token = token;
        this.channel = channelName;
        this.userAccount = userAccount;
        joined = true;
        main.post(() -> {
            handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, 0);
            handler.onJoinChannelSuccess(channelName, 0, 0);
        });
        return 0;
    }

    public int leaveChannel() {
        joined = false;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        videoMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }
}
