package apps.driefcasefordoctors.com.agora.videochat;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import apps.driefcasefordoctors.com.agora.agoralistener.EngineEventListener;

public class VoiceChatActivity extends AppCompatActivity {
    private final String TAG = "VoiceChatActivity";


    private static final int PERMISSION_REQ_ID = 22;

    /**
     * Only microphone access is requested, since a voice call needs no camera.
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
        // The layout is given as a raw resource id, so it must match the generated value.
        setContentView(2131492935);
    }

}
