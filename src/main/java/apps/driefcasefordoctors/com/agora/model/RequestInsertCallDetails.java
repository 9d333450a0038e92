/*
 * Request body for logging one call, filled through setters. Gson uses field names as written, so
 * the capitalized names are the JSON keys.
 */
package apps.driefcasefordoctors.com.agora.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

/**
 * Log entry of one video or voice call (insert_video_voice_log).
 */
public class RequestInsertCallDetails extends RequestBaseModel {

    private String DoctorAssistantID;
    private String PatientID;
    private String UserDetailID;
    /**
     * Start and end times are plain strings, sent in whatever format the caller sets.
     */
    private String CallStartTime;
    private String CallEndTime;
    private String CallType;
    /**
     * A string, not a boolean, so the value is sent exactly as the caller writes it.
     */
    private String IsPatientReceiveCall;
    private String AgoraChannelId;
    /**
     * One RecordingInfo per recorded file; if it is never set the field stays null and Gson leaves
     * the key out.
     */
    private ArrayList<RecordingInfo> RecordingFileList;
    /**
     * A top-level date, separate from the one inside each RecordingInfo.
     */
    private String RecordingDate;

    public void setDoctorAssistantID(String doctorAssistantID) {
        DoctorAssistantID = doctorAssistantID;
    }

    public void setPatientID(String patientID) {
        PatientID = patientID;
    }

    public void setUserDetailID(String userDetailID) {
        UserDetailID = userDetailID;
    }

    public void setCallStartTime(String callStartTime) {
        CallStartTime = callStartTime;
    }

    public void setCallEndTime(String callEndTime) {
        CallEndTime = callEndTime;
    }

    public void setCallType(String callType) {
        CallType = callType;
    }

    public void setIsPatientReceiveCall(String isPatientReceiveCall) {
        IsPatientReceiveCall = isPatientReceiveCall;
    }

    public void setAgoraChannelId(String agoraChannelId) {
        AgoraChannelId = agoraChannelId;
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it reach this request.
     */
    public void setRecordingFileList(ArrayList<RecordingInfo> recordingFileList) {
        RecordingFileList = recordingFileList;
    }

    public void setRecordingDate(String recordingDate) {
        RecordingDate = recordingDate;
    }
}
