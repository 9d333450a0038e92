/*
 * Declares the requests the call screen can make: a session token, a recording resource id,
 * starting, polling and stopping a recording, and logging the call. Every method returns void, and
 * results come back later through AgoraViewPresenter.
 */
package apps.driefcasefordoctors.com.agora.agoralistener;

import apps.driefcasefordoctors.com.agora.model.RecordingInfo;

import java.util.ArrayList;

public interface AgoraApiView {
    void getRTCtoken(String channelName, String uid);

    void getRecordingStatus(String sid, String resourceId);

    void getResourceId(String channelName, String doctorID);

    void startRecording(String resourceId, String channelName, String id, String rtctoken, String bucket, String access_key,
                        String secret_key, String fileNameSuffix);

    /**
     * amISlave is sent as isPatientReceiveCall, either "1" or "0".
     */
    void insertCallDetails(String doctorID, String startTime, String endTime, String callType, boolean amISlave, String agoraChannelID, ArrayList<RecordingInfo> recordingFileList, String recordingDate);

    void stopRecording(String resoureid, String sId, String channelName, String uid);

    void stopRecordingManually(String resourceId, String sid, String channelName, String uid);



}
