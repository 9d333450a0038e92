package apps.driefcasefordoctors.com.agora.videochat;

import android.Manifest;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apps.driefcasefordoctors.com.agora.agoralistener.AgoraAPIImpl;
import apps.driefcasefordoctors.com.agora.agoralistener.EngineEventListener;
import apps.driefcasefordoctors.com.agora.model.RecordingInfo;

import java.util.ArrayList;

public class VideoChatViewActivity {

    private static final String TAG = "VideoChatViewActivity";
    /**
     * Request code that matches the permission result to this screen; VoiceChatActivity uses the
     * same value 22.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * A video call asks for both microphone and camera access.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    /**
     * Call details start as empty strings rather than null, so string checks need no null guard.
     */
    private String ChannelName = "";
    private String ACCESS_TOKEN = "";
    private String UserID="";
    private String PatientName="";
    private int iRecordingUID=1;
    private ImageView mCallBtn;
    private ImageView mMuteBtn;
    private ImageView mSwitchCameraBtn;
    private ImageView mSpeakerBtn;
    private ImageView mRecordingBtn;
    private ImageView mMuteLocalVideo;
    private boolean mCallEnd;
    private boolean mMuted;
    private FrameLayout mVideoPauseLayout;
    private EngineEventListener mEventListener;

    private FrameLayout mLocalContainer;
    private RelativeLayout mRemoteContainer;
    private SurfaceView mLocalView;
    private SurfaceView mRemoteView;

    private String mBucketname="";
    private String mAccessKey="";
    private String mSecretKey="";


    MediaPlayer mp = null;
    private boolean isVideoVisible = true;
    private boolean isSpeakerOn = true;
    private boolean isRemoteVideoEnable=false;
    String sResourceId="";
    String sUserDetailId="";
    String SID="";
    String sStartRecordingResourceId = "";
    int iCount = 0;
    private String sRecordingToken = "";
    private LinearLayout tvRecording;
    private boolean IsRecordingStartedDuringCall = false;
    private String CallStartTime = "";
    private String CallEndTime = "";
    private String RecordingFile = "";
    private boolean IsSavedToAWS = false;
    /**
     * Collects recording entries over the call; it starts empty, never null.
     */
    private ArrayList<RecordingInfo> RecordingFileList = new ArrayList<>();
    private String RecordingDate = "";
    private boolean isRecievedPhoneCall=false;
    private int streameid=0;
private FrameLayout localVideoviewContainerHide;
private boolean isRecordingStarted =false;
    AgoraAPIImpl agoraAPIImpl;
}
