package apps.driefcasefordoctors.com.agora.model;

/** clientRequest of the Agora cloud-recording stop call; AgoraAPIImpl sends it empty. */
public class StopRecordingClientRequest {
}
