/*
 * Gson fills resourceId and sid from the start reply; either one stays null when the reply lacks
 * it.
 */
package apps.driefcasefordoctors.com.agora.model;

/** Reply of the start call. */
public class ResponseStartRecording {
    private String resourceId;
    private String sid;

    public String getResourceId() {
        return resourceId;
    }

    public String getSid() {
        return sid;
    }
}
