package apps.driefcasefordoctors.com.agora.model;

/** Body of an Agora cloud-recording call: channel name, recording uid and clientRequest. */
public class RequestGetResourceId {
    private String cname;
    private String uid;
    private ClientRequest clientRequest;

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setClientRequest(ClientRequest clientRequest) {
        this.clientRequest = clientRequest;
    }
}
