package apps.driefcasefordoctors.com.agora.model;

/**
 * One recorded file of a call, passed on in RequestInsertCallDetails.RecordingFileList. The code
 * reads no member of it.
 */
public class RecordingInfo {
}
