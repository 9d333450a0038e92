package apps.driefcasefordoctors.com.agora.model;

/**
 * One recorded file of a call, passed on in RequestInsertCallDetails.RecordingFileList. The code
 * reads no member of it.
 */
public class RecordingInfo {
    private String RecordingFile;
    private String RecordingDate;

    public RecordingInfo(String RecordingFile, String RecordingDate) {
        this.RecordingFile = RecordingFile;
        this.RecordingDate = RecordingDate;
    }
}
