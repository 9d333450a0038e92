/*
 * Runs an audio-only call. onCreate reads the extras and wires the end, mute and speaker buttons,
 * then either joins at once or waits for the microphone grant in onRequestPermissionsResult.
 * EngineEventListener feeds engine events back through IEventListener, but only onUserJoined has
 * an effect: it sets the flag that goes into the log. endCall leaves the channel, logs the call
 * and finishes in one pass, and among the AgoraViewPresenter callbacks only setResourceId does
 * anything, storing its id.
 */
package apps.driefcasefordoctors.com.agora.videochat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.agora.agoralistener.AgoraAPIImpl;
import apps.driefcasefordoctors.com.agora.agoralistener.AgoraViewPresenter;
import apps.driefcasefordoctors.com.agora.agoralistener.EngineEventListener;
import apps.driefcasefordoctors.com.agora.agoralistener.IEventListener;
import apps.driefcasefordoctors.com.agora.model.RecordingInfo;

import io.agora.rtc.RtcEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Voice call with a patient on the channel and token the documents tab fetched (the same extras as
 * VideoChatViewActivity). Ending the call logs it (insert_video_voice_log).
 */
public class VoiceChatActivity extends AppCompatActivity implements AgoraViewPresenter, IEventListener {
    private final String TAG = "VoiceChatActivity";


    private static final int PERMISSION_REQ_ID = 22;

    /**
     * Only the microphone; index 0 is the sole entry checked in onCreate and in the result
     * handler.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,

    };


    private String ChannelName="";
    private String ACCESS_TOKEN="";
    private String sUserDetailId="";
    private String UserID="";
    private String PatientName="";
    private String sResourceId="";
    private EngineEventListener mEventListener;
    MediaPlayer mp = null;
    ImageView endCall;
    ImageView mute;
    ImageView speaker;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chat);
        // Read only when channelName is present; unlike the video screen, the bucket extras are
        // not read.
        if (getIntent().getStringExtra("channelName") != null) {
            ChannelName = getIntent().getStringExtra("channelName");
            ACCESS_TOKEN = getIntent().getStringExtra("rtcToken");
            UserID = getIntent().getStringExtra("userId");
            PatientName = getIntent().getStringExtra("patientName");
            sResourceId = getIntent().getStringExtra("resourceId");
            sUserDetailId = getIntent().getStringExtra("userDetailId");
        }
        // The activity fills both constructor arguments; its only use here is insertCallDetails in
        // endCall.
        agoraAPIImpl = new AgoraAPIImpl(this, this);
        ((TextView) findViewById(R.id.tv_patient_name)).setText(PatientName);
        endCall = findViewById(R.id.btn_end_call);
        mute = findViewById(R.id.btn_mute);
        speaker = findViewById(R.id.btn_speaker);
        endCall.setOnClickListener(v -> endCall());
        // The button's activated state is the only mute flag: it is flipped first, then read back,
        // so a first tap from inactive sends muteLocalAudioStream(true).
        mute.setOnClickListener(v -> {
            mute.setActivated(!mute.isActivated());
            mRtcEngine.muteLocalAudioStream(mute.isActivated());
        });
        // Same pattern; initEngineAndJoinChannel sets the button inactive and the speakerphone
        // off, so the first tap turns the speaker on.
        speaker.setOnClickListener(v -> {
            speaker.setActivated(!speaker.isActivated());
            mRtcEngine.setEnableSpeakerphone(speaker.isActivated());
        });
        // When granted, join now; otherwise the request dialog opens and the join waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, REQUESTED_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            initEngineAndJoinChannel();
        } else {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, PERMISSION_REQ_ID);
        }
    }

    private AgoraAPIImpl agoraAPIImpl;
    /**
     * Stays null until initEngineAndJoinChannel succeeds.
     */
    private RtcEngine mRtcEngine;
    private String CallStartTime = "";
    private boolean mCallEnd;
    private boolean isRemoteUserJoined = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_ID) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // closes the screen without a message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initEngineAndJoinChannel();
            } else {
                finish();
            }
        }
    }

    private void initEngineAndJoinChannel() {
        try {
            mEventListener = new EngineEventListener(this);
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mEventListener);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Audio starts on the earpiece; the button state and the engine are both set to off so
        // they agree.
        speaker.setActivated(false);
        mRtcEngine.setEnableSpeakerphone(false);
        // CallStartTime is stamped after the join request, not in onJoinChannelSuccess.
        mRtcEngine.joinChannelWithUserAccount(ACCESS_TOKEN, ChannelName, UserID);
        CallStartTime = now();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Leaves the channel, logs the call and closes the screen. */
    private void endCall() {
        // The guard comes first so a repeated tap or back press does not log twice.
        if (mCallEnd) return;
        mCallEnd = true;
        if (mRtcEngine != null) mRtcEngine.leaveChannel();
        // Unlike the video screen, both the end time and the date are taken now, and the recording
        // list is always empty.
        agoraAPIImpl.insertCallDetails(sUserDetailId, CallStartTime, now(), "Voice", isRemoteUserJoined, ChannelName,
                new ArrayList<RecordingInfo>(), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        endCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was denied or engine creation failed.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setRecordingFile(String fileList, boolean isStopped) {
    }

    @Override
    public void setResourceId(String resourceId) {
        // Stored only; nothing on this screen starts a recording.
        sResourceId = resourceId;
    }

    @Override
    public void setRtcRcordingToken(String token) {
    }

    @Override
    public void setSID(String sid, String resourceId) {
    }

    @Override
    public void showStopRecordingStatus(String status) {
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> peersOnlineStatus) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Only sets a flag, touching no views, so no runOnUiThread is used; it is never cleared,
        // so it records whether anyone joined at all.
        isRemoteUserJoined = true;
    }

    @Override
    public void onUserEnableLocalVideo(int uid, boolean muted) {
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

}
