package apps.driefcasefordoctors.com.models;

/**
 * Plain holder for one log entry. All eight fields are public, so the setters are not the only way
 * to change them.
 */
public class MessageLogModel {
    public String EndPoint, message, msgTime, MasterDoctorId, PatientId, LogType, RequestJsonPayload, ResponseJsonPayload;

    /**
     * The parameter order differs from the field order: doctor and patient ids come first, then
     * endpoint, message, time, log type and the two payloads. All eight are Strings, so a call
     * with the arguments swapped still compiles.
     */
    public MessageLogModel(String masterDoctorId, String patientId, String endPoint, String message, String msgTime, String logType, String requestJsonPayload, String responseJsonPayload) {
        // Only this assignment skips "this."; it works because the parameter is endPoint, in lower
        // case, and the field is EndPoint.
        EndPoint = endPoint;
        this.message = message;
        this.msgTime = msgTime;
        this.MasterDoctorId = masterDoctorId;
        this.PatientId = patientId;
        this.LogType = logType;
        this.RequestJsonPayload = requestJsonPayload;
        this.ResponseJsonPayload = responseJsonPayload;
    }

    /**
     * @return the endPoint
     */
    public String getEndPoint() {
        return EndPoint;
    }

    /**
     * @return the logType
     */
    public String getLogType() {
        return LogType;
    }

    /**
     * @return the masterDoctorId
     */
    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return the msgTime
     */
    public String getMsgTime() {
        return msgTime;
    }

    /**
     * @return the patientId
     */
    public String getPatientId() {
        return PatientId;
    }

    /**
     * @return the requestJsonPayload
     */
    public String getRequestJsonPayload() {
        return RequestJsonPayload;
    }

    /**
     * @return the responseJsonPayload
     */
    public String getResponseJsonPayload() {
        return ResponseJsonPayload;
    }

    /**
     * @param endPoint the endPoint to set
     */
    public void setEndPoint(String endPoint) {
        EndPoint = endPoint;
    }

    /**
     * @param logType the logType to set
     */
    public void setLogType(String logType) {
        LogType = logType;
    }

    /**
     * @param masterDoctorId the masterDoctorId to set
     */
    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param msgTime the msgTime to set
     */
    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * @param patientId the patientId to set
     */
    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    /**
     * @param requestJsonPayload the requestJsonPayload to set
     */
    public void setRequestJsonPayload(String requestJsonPayload) {
        RequestJsonPayload = requestJsonPayload;
    }

    /**
     * @param responseJsonPayload the responseJsonPayload to set
     */
    public void setResponseJsonPayload(String responseJsonPayload) {
        ResponseJsonPayload = responseJsonPayload;
    }

}
