/*
 * Robolectric tests cover the video and voice call screens over RtcEngine and the backend objects
 * held by standIns. The @Before method clears the received commands and grants audio and camera,
 * so last finds only this test's call log. The video test takes its intent from the patient
 * dashboard's documents tab, joins, sees a remote user, starts recording, ends the call and checks
 * the logged fields. The voice test builds its intent with callIntent and checks the voice log.
 */
package apps.driefcasefordoctors.com.agora.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.BaseFabBinding;
import app.tornevia.PatientDocumentsFragment;
import app.util2.NetworkUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.JsonObject;

import io.agora.rtc.RtcEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.LoggedInDoctor;
import standin.PatientCommands;

/**
 * Video and voice consultation, started from the documents tab's video button (the voice
 * screen with the extras the tab sends), over the video SDK stand-in; ending the call logs it on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest extends LoggedInDoctor {

    /** The patient whose documents tab starts the call. */
    @Before
    public void callFromPatient() {
        // Runs before each test.
        EvraVoDoctorApplication.setPatientId("patient-1");
        synchronized (standIns.api) {
            // Clearing under the lock means last("insert_video_voice_log") can only find a log
            // sent during this test.
            standIns.api.received.clear();
        }
        // Both permissions are granted up front, so the call screens proceed without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** The intent PatientDocumentsFragment.startVideoOrVoiceChat starts the call screen with. */
    static Intent callIntent(Class<? extends Activity> screen, String channel) {
        // Builds the extras the documents tab sends, with an empty resourceId and a token made
        // from the channel; for "voice1" it is "token-voice1". FLAG_ACTIVITY_NEW_TASK is added
        // because the intent is built on the application context.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("resourceId", "");
        intent.putExtra("userDetailId", "user-detail-1");
        intent.putExtra("channelName", channel);
        intent.putExtra("rtcToken", "token-" + channel);
        intent.putExtra("userId", doctorId);
        intent.putExtra("patientName", "Kiran Shah");
        intent.putExtra("bucketName", "recordings");
        intent.putExtra("accessKey", "standin-access-key");
        intent.putExtra("secretKey", "standin-secret-key");
        return intent;
    }

    /** The intent the documents tab's video button starts the call screen with, for a patient of the doctor. */
    static Intent callFromDocumentsTab(String patientId) throws InterruptedException {
        // the network check reads the context of the first Application; this test's is the live one
        ReflectionHelpers.setStaticField(NetworkUtils.class, "appContext", RuntimeEnvironment.getApplication());
        // BLUETOOTH_CONNECT is granted as well, before the dashboard and the call are started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        EvraVoDoctorApplication.setPatientId(patientId);
        // The dashboard is built with the patient's name and an empty ABHA address; its documents
        // tab then loads into frameLayout.
        PatientInfoActivity dashboard = Robolectric.buildActivity(PatientInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class).putExtra("PatientName", "Kiran Shah").putExtra("abha_address", "")).setup().get();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PatientDocumentsFragment);
        // The tab's binding is read by reflection to reach its video button.
        BaseFabBinding tab = ReflectionHelpers.getField(dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout), "binding");
        tab.videoCallFab.performClick();
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity to take.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void videoCallFromTheDocumentsTabJoinsTheChannelIsRecordedAndIsLoggedWhenEnded() throws Exception {
        String patientId = PatientCommands.current.addPatient(doctorId, "Kiran", "Shah", "9444444444", "");
        Intent started = callFromDocumentsTab(patientId);
        assertEquals(VideoChatViewActivity.class.getName(), started.getComponent().getClassName());
        String channel = started.getStringExtra("channelName");
        VideoChatViewActivity screen = Robolectric.buildActivity(VideoChatViewActivity.class, started).setup().get();
        RtcEngine engine = RtcEngine.current();
        assertTrue(engine.joined);
        assertEquals(channel, engine.channel);
        assertEquals(started.getStringExtra("rtcToken"), engine.token);
        // A remote user with uid 7 joins after 0 ms; idling the looper runs the posted UI work
        // that adds its view to the container.
        engine.handler.onUserJoined(7, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.remote_video_view_container)).getChildCount());
        screen.findViewById(R.id.btn_recording).performClick();
        waitFor(() -> screen.findViewById(R.id.tv_recording).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_recording).getVisibility());
        // The first started recording must use the call's channel and the bucket from the intent.
        JsonObject recording = standIns.recording.recordings.values().iterator().next();
        assertEquals(channel, recording.get("cname").getAsString());
        assertEquals(started.getStringExtra("bucketName"), recording.getAsJsonObject("clientRequest").getAsJsonObject("storageConfig").get("bucket").getAsString());
        screen.findViewById(R.id.btn_call).performClick();
        // Both conditions are awaited, because the log is sent and the screen finishes
        // independently.
        waitFor(() -> last("insert_video_voice_log") != null && screen.isFinishing());
        assertTrue(screen.isFinishing());
        assertTrue(recording.get("stopped").getAsBoolean());
        JsonObject log = last("insert_video_voice_log");
        assertEquals(channel, log.get("AgoraChannelId").getAsString());
        assertEquals("Video", log.get("CallType").getAsString());
        assertEquals("1", log.get("IsPatientReceiveCall").getAsString());
        assertEquals(PatientCommands.current.patients.get(patientId).get("UserMemberId").getAsString(), log.get("UserDetailID").getAsString());
        assertEquals(doctorId, log.get("DoctorAssistantID").getAsString());
        // the stopped recording's file, with its date
        JsonObject file = log.getAsJsonArray("RecordingFileList").get(0).getAsJsonObject();
        assertTrue(file.get("RecordingFile").getAsString().endsWith(channel + ".m3u8"));
        assertEquals(log.get("RecordingDate").getAsString(), file.get("RecordingDate").getAsString());
    }

    @Test
    public void voiceCallJoinsTheChannelAndIsLoggedWhenEnded() throws Exception {
        VoiceChatActivity screen = Robolectric.buildActivity(VoiceChatActivity.class,
                callIntent(VoiceChatActivity.class, "voice1")).setup().get();
        RtcEngine engine = RtcEngine.current();
        assertEquals("voice1", engine.channel);
        // The voice screen joins without enabling video.
        assertTrue(!engine.videoEnabled);
        screen.findViewById(R.id.btn_end_call).performClick();
        // The wait also matches the channel, so that only a log for voice1 ends it.
        waitFor(() -> last("insert_video_voice_log") != null
                && "voice1".equals(last("insert_video_voice_log").get("AgoraChannelId").getAsString()));
        JsonObject log = last("insert_video_voice_log");
        assertEquals("voice1", log.get("AgoraChannelId").getAsString());
        assertEquals("Voice", log.get("CallType").getAsString());
        // No remote user joins in this test, and the log is expected to carry "0", against "1" in
        // the video test where uid 7 joined.
        assertEquals("0", log.get("IsPatientReceiveCall").getAsString());
        assertTrue(screen.isFinishing());
    }
}
