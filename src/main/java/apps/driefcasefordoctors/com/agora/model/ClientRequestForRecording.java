/*
 * Gson writes the three private fields under the keys token, recordingConfig and storageConfig;
 * the class has setters only.
 */
package apps.driefcasefordoctors.com.agora.model;

/** clientRequest of the Agora cloud-recording start call. */
public class ClientRequestForRecording {
    /**
     * A setter that is never called leaves its field null, and Gson leaves null fields out by
     * default.
     */
    private String token;
    private RecordingConfigration recordingConfig;
    private StorageConfiguration storageConfig;

    public void setToken(String token) {
        this.token = token;
    }

    public void setRecordingConfig(RecordingConfigration recordingConfig) {
        this.recordingConfig = recordingConfig;
    }

    public void setStorageConfig(StorageConfiguration storageConfig) {
        this.storageConfig = storageConfig;
    }
}
