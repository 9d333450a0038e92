package apps.driefcasefordoctors.com.agora.model;

/** Body of an Agora cloud-recording call: channel name, recording uid and clientRequest. */
public class RequestStopRecording {
    private String cname;
    private String uid;
    private StopRecordingClientRequest clientRequest;

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setClientRequest(StopRecordingClientRequest clientRequest) {
        this.clientRequest = clientRequest;
    }
}
