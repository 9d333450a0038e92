/*
 * Runs one video call from start to logging. onCreate reads the extras and wires the buttons, and
 * the engine starts only once both permissions are held. Engine events arrive through
 * EngineEventListener and add or remove the remote view or toggle the pause overlay. Recording is
 * a chain of AgoraViewPresenter callbacks, each issuing the next AgoraAPIImpl request: token, then
 * resource id, then start. setSID marks the recording running, and a stopped setRecordingFile
 * marks it ended and queues its file. All call and recording state lives in this instance's
 * fields, which finishActivity hands to insertCallDetails, while mCallEnd keeps endCall from
 * running twice.
 */
package apps.driefcasefordoctors.com.agora.videochat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import io.agora.rtc.video.VideoCanvas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Video call with a patient on the channel and token the documents tab fetched (extras
 * channelName, rtcToken, userId, userDetailId, patientName, resourceId and the recording bucket's
 * bucketName, accessKey, secretKey). Ending the call logs it (insert_video_voice_log); the
 * recording button starts and stops a cloud recording of the channel through AgoraAPIImpl.
 */
public class VideoChatViewActivity extends AppCompatActivity implements AgoraViewPresenter, IEventListener {

    private static final String TAG = "VideoChatViewActivity";
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored
     * there.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Both are requested together whenever either is missing; onCreate checks index 0 (audio)
     * before index 1 (camera).
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    /**
     * Filled from extras only when channelName is present; otherwise these stay empty strings and
     * the join uses them as they are.
     */
    private String ChannelName = "";
    private String ACCESS_TOKEN = "";
    private String UserID="";
    private String PatientName="";
    /**
     * Fixed uid for the cloud recorder, sent as the string "1" with every token, resource, start
     * and stop request.
     */
    private int iRecordingUID=1;
    private ImageView mCallBtn;
    private ImageView mMuteBtn;
    private ImageView mSwitchCameraBtn;
    private ImageView mSpeakerBtn;
    private ImageView mRecordingBtn;
    private ImageView mMuteLocalVideo;
    /**
     * Set by the first endCall so later taps or back presses do nothing.
     */
    private boolean mCallEnd;
    private boolean mMuted;
    private FrameLayout mVideoPauseLayout;
    private EngineEventListener mEventListener;

    private FrameLayout mLocalContainer;
    private RelativeLayout mRemoteContainer;
    private SurfaceView mLocalView;
    private SurfaceView mRemoteView;

    /**
     * Recording bucket credentials from the extras, passed unchanged to startRecording.
     */
    private String mBucketname="";
    private String mAccessKey="";
    private String mSecretKey="";


    MediaPlayer mp = null;
    /**
     * Local camera state; true means video is sent and the hide overlay is gone.
     */
    private boolean isVideoVisible = true;
    private boolean isSpeakerOn = true;
    private boolean isRemoteVideoEnable=false;
    /**
     * Starts as the resourceId extra and is overwritten by setResourceId; the stop calls use
     * sStartRecordingResourceId instead, the id delivered together with the SID.
     */
    String sResourceId="";
    String sUserDetailId="";
    /**
     * Recording session id from setSID; together with sStartRecordingResourceId it names the
     * session to stop.
     */
    String SID="";
    String sStartRecordingResourceId = "";
    int iCount = 0;
    /**
     * Token for iRecordingUID, stored by setRtcRcordingToken and read by startRecording inside
     * setResourceId.
     */
    private String sRecordingToken = "";
    /**
     * Recording indicator: shown by setSID and hidden by setRecordingFile once a stop is reported.
     */
    private LinearLayout tvRecording;
    private boolean IsRecordingStartedDuringCall = false;
    private String CallStartTime = "";
    private String CallEndTime = "";
    private String RecordingFile = "";
    private boolean IsSavedToAWS = false;
    /**
     * One entry per completed recording in this call, so several start/stop cycles log several
     * files.
     */
    private ArrayList<RecordingInfo> RecordingFileList = new ArrayList<>();
    /**
     * Set once at join time as year-month-day; every recording entry and the call log share this
     * date, even if the call runs past midnight.
     */
    private String RecordingDate = "";
    private boolean isRecievedPhoneCall=false;
    private int streameid=0;
private FrameLayout localVideoviewContainerHide;
/**
 * True only between setSID and a stopped setRecordingFile. It decides whether the button starts or
 * stops a recording, and whether endCall must stop one before finishing.
 */
private boolean isRecordingStarted =false;
    AgoraAPIImpl agoraAPIImpl;
    private RtcEngine mRtcEngine;
    /**
     * Set on the first remote join and never cleared, so the log records whether the patient ever
     * joined, not whether they stayed.
     */
    private boolean isRemoteUserJoined = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat_view);
        // Extras are read only when channelName is present; the other extras may still be null
        // individually.
        if (getIntent().getStringExtra("channelName") != null) {
            ChannelName = getIntent().getStringExtra("channelName");
            ACCESS_TOKEN = getIntent().getStringExtra("rtcToken");
            UserID = getIntent().getStringExtra("userId");
            PatientName = getIntent().getStringExtra("patientName");
            sResourceId = getIntent().getStringExtra("resourceId");
            sUserDetailId = getIntent().getStringExtra("userDetailId");
            mBucketname = getIntent().getStringExtra("bucketName");
            mAccessKey = getIntent().getStringExtra("accessKey");
            mSecretKey = getIntent().getStringExtra("secretKey");
        }
        // The activity fills both constructor arguments; it implements AgoraViewPresenter, whose
        // callbacks below carry the recording chain forward.
        agoraAPIImpl = new AgoraAPIImpl(this, this);
        mLocalContainer = findViewById(R.id.local_video_view_container);
        mRemoteContainer = findViewById(R.id.remote_video_view_container);
        localVideoviewContainerHide = findViewById(R.id.local_video_view_container_hide);
        mVideoPauseLayout = findViewById(R.id.video_pause_layout);
        tvRecording = findViewById(R.id.tv_recording);
        mCallBtn = findViewById(R.id.btn_call);
        mMuteBtn = findViewById(R.id.btn_mute);
        mSwitchCameraBtn = findViewById(R.id.btn_switch_camera);
        mSpeakerBtn = findViewById(R.id.btn_speaker);
        mRecordingBtn = findViewById(R.id.btn_recording);
        mMuteLocalVideo = findViewById(R.id.btn_mute_local_video);
        ((TextView) findViewById(R.id.tv_patient_name)).setText(PatientName);
        mCallBtn.setOnClickListener(v -> endCall());
        // mMuted and the button's activated state change together, so the icon matches what was
        // last sent to muteLocalAudioStream.
        mMuteBtn.setOnClickListener(v -> {
            mMuted = !mMuted;
            mMuteBtn.setActivated(mMuted);
            mRtcEngine.muteLocalAudioStream(mMuted);
        });
        mSwitchCameraBtn.setOnClickListener(v -> mRtcEngine.switchCamera());
        mSpeakerBtn.setOnClickListener(v -> {
            isSpeakerOn = !isSpeakerOn;
            mSpeakerBtn.setActivated(isSpeakerOn);
            mRtcEngine.setEnableSpeakerphone(isSpeakerOn);
        });
        // Trace: the first tap sets isVideoVisible false, so muteLocalVideoStream(true) stops
        // sending video and the hide overlay becomes visible; a second tap reverses both.
        mMuteLocalVideo.setOnClickListener(v -> {
            isVideoVisible = !isVideoVisible;
            mRtcEngine.muteLocalVideoStream(!isVideoVisible);
            localVideoviewContainerHide.setVisibility(isVideoVisible ? View.GONE : View.VISIBLE);
        });
        // Recording joins the channel under its own uid, so it needs a token of its own first.
        mRecordingBtn.setOnClickListener(v -> {
            if (!isRecordingStarted) {
                agoraAPIImpl.getRTCtoken(ChannelName, String.valueOf(iRecordingUID));
            } else {
                // Stopping uses the resource id and SID saved by setSID, not sResourceId.
                agoraAPIImpl.stopRecordingManually(sStartRecordingResourceId, SID, ChannelName, String.valueOf(iRecordingUID));
            }
        });
        // && short-circuits: if audio is missing, hasPermission requests both and the camera check
        // is skipped, so only one dialog opens and the engine then starts from
        // onRequestPermissionsResult.
        if (hasPermission(REQUESTED_PERMISSIONS[0]) && hasPermission(REQUESTED_PERMISSIONS[1])) {
            initEngineAndJoinChannel();
        }
    }

    /**
     * Returns true only when this permission is granted; otherwise it asks for the whole
     * REQUESTED_PERMISSIONS set, not just the missing one, and returns false.
     */
    private boolean hasPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, PERMISSION_REQ_ID);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_ID) {
            // One denied entry ends the screen; an empty grantResults runs the loop zero times and
            // still starts the engine.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Need permissions " + Manifest.permission.RECORD_AUDIO + "/" + Manifest.permission.CAMERA, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }
            initEngineAndJoinChannel();
        }
    }

    private void initEngineAndJoinChannel() {
        // If engine creation throws, the screen closes before anything else runs, so mRtcEngine
        // stays null and onDestroy skips its cleanup.
        try {
            mEventListener = new EngineEventListener(this);
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mEventListener);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Video is enabled before the local renderer is bound; setZOrderMediaOverlay(true) keeps
        // the small local surface drawn above the remote one.
        mRtcEngine.enableVideo();
        mLocalView = RtcEngine.CreateRendererView(getBaseContext());
        mLocalView.setZOrderMediaOverlay(true);
        mLocalContainer.addView(mLocalView);
        // Uid 0 in the canvas stands for the local user; remote canvases use the uid passed to
        // onUserJoined.
        mRtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        // Joins with the string account UserID rather than a numeric uid; CallStartTime is stamped
        // right after the request, not when onJoinChannelSuccess fires.
        mRtcEngine.joinChannelWithUserAccount(ACCESS_TOKEN, ChannelName, UserID);
        CallStartTime = now();
        RecordingDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Current local time as year-month-day hour(24h):minute:second; Locale.US keeps the digits
     * ASCII whatever the device language.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Leaves the channel; a running recording is stopped first, and its reply finishes the screen. */
    private void endCall() {
        // The guard comes first so a second tap or back press cannot log the call twice.
        if (mCallEnd) return;
        mCallEnd = true;
        // The end time is fixed here, before leaving and before any recording stop reply, so it is
        // the moment the user ended the call.
        CallEndTime = now();
        if (mRtcEngine != null) mRtcEngine.leaveChannel();
        if (isRecordingStarted) {
            // Deferring finishActivity lets a stopped setRecordingFile add this last recording to
            // RecordingFileList before insertCallDetails reads it.
            agoraAPIImpl.stopCallRecording(sStartRecordingResourceId, SID, ChannelName, String.valueOf(iRecordingUID));
        } else {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same leave-and-log path as the end button.
        endCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted or creation failed; leaveChannel is repeated for
        // a destroy that skips endCall, and destroy releases the engine.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
    }

    /** Logs the ended call, then closes the screen. */
    @Override
    public void finishActivity() {
        // Logs the call kind "Video" with the join-time date; RecordingFileList is empty when
        // nothing was recorded.
        agoraAPIImpl.insertCallDetails(sUserDetailId, CallStartTime, CallEndTime, "Video", isRemoteUserJoined, ChannelName,
                RecordingFileList, RecordingDate);
        finish();
    }

    @Override
    public void setRecordingFile(String fileList, boolean isStopped) {
        // fileList is stored on every call, but only a stop report clears the running flag, hides
        // the indicator and adds an entry paired with RecordingDate.
        RecordingFile = fileList;
        if (isStopped) {
            isRecordingStarted = false;
            tvRecording.setVisibility(View.GONE);
            RecordingFileList.add(new RecordingInfo(RecordingFile, RecordingDate));
        }
    }

    @Override
    public void setResourceId(String resourceId) {
        sResourceId = resourceId;
        // Second step: the token saved earlier and this fresh resource id start the recording;
        // ChannelName is passed both as the channel and as the last argument.
        agoraAPIImpl.startRecording(resourceId, ChannelName, String.valueOf(iRecordingUID), sRecordingToken, mBucketname,
                mAccessKey, mSecretKey, ChannelName);
    }

    @Override
    public void setRtcRcordingToken(String token) {
        // First step after the recording button: the token is stored before getResourceId, because
        // setResourceId reads sRecordingToken when the next reply arrives.
        sRecordingToken = token;
        agoraAPIImpl.getResourceId(ChannelName, String.valueOf(iRecordingUID));
    }

    @Override
    public void setSID(String sid, String resourceId) {
        // Final step: the SID and resource id stored here are what both stop paths send, and only
        // from now on does the button stop instead of start.
        SID = sid;
        sStartRecordingResourceId = resourceId;
        isRecordingStarted = true;
        IsRecordingStartedDuringCall = true;
        tvRecording.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStopRecordingStatus(String status) {
        Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> peersOnlineStatus) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // View changes are posted with runOnUiThread because they must run on the main thread; the
        // remote view is dropped, but isRemoteUserJoined stays true.
        runOnUiThread(() -> {
            mRemoteContainer.removeView(mRemoteView);
            mRemoteView = null;
        });
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Each join builds a new renderer surface and binds it to the joining uid.
        runOnUiThread(() -> {
            isRemoteUserJoined = true;
            isRemoteVideoEnable = true;
            mRemoteView = RtcEngine.CreateRendererView(getBaseContext());
            mRemoteContainer.addView(mRemoteView);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        });
    }

    @Override
    public void onUserEnableLocalVideo(int uid, boolean muted) {
        // The flag is inverted before forwarding: muted=false here becomes onUserMuteVideo(uid,
        // true), which shows the pause layout.
        onUserMuteVideo(uid, !muted);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        runOnUiThread(() -> {
            // The overlay ignores uid, so the latest event from any remote user decides whether it
            // shows.
            isRemoteVideoEnable = !muted;
            mVideoPauseLayout.setVisibility(muted ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }
}
