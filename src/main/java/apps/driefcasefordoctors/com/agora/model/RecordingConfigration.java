package apps.driefcasefordoctors.com.agora.model;

/** recordingConfig of the start call; AgoraAPIImpl sets nothing, so the service defaults apply. */
public class RecordingConfigration {
}
