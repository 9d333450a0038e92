/*
 * Callbacks through which AgoraAPIImpl delivers the token, resource id, sid, file list and stop
 * status, and asks the screen to close.
 */
package apps.driefcasefordoctors.com.agora.agoralistener;

public interface AgoraViewPresenter {
    void finishActivity();

    void setRecordingFile(String fileList, boolean isStopped);

    void setResourceId(String resourceId);

    void setRtcRcordingToken(String token);

    void setSID(String sid, String resourceId);

    void showStopRecordingStatus(String status);
}
