/*
 * Gson fills the one field from the reply's Message key; it stays null when that key is missing.
 */
package apps.driefcasefordoctors.com.agora.model;

/** Reply of insert_video_voice_log. */
public class ResponseInsertCallDetails {
    private String Message;

    public String getMessage() {
        return Message;
    }
}
