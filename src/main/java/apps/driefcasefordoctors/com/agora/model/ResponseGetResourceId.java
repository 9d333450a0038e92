package apps.driefcasefordoctors.com.agora.model;

/** Reply of the acquire call. */
public class ResponseGetResourceId {
    private String resourceId;

    public String getResourceId() {
        return resourceId;
    }
}
