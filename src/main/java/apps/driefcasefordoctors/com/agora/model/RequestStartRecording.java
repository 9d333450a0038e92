package apps.driefcasefordoctors.com.agora.model;

/** Body of an Agora cloud-recording call: channel name, recording uid and clientRequest. */
public class RequestStartRecording {
    private String cname;
    private String uid;
    private ClientRequestForRecording clientRequest;

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setClientRequest(ClientRequestForRecording clientRequest) {
        this.clientRequest = clientRequest;
    }
}
