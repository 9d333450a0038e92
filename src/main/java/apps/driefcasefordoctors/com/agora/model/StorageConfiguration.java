package apps.driefcasefordoctors.com.agora.model;

/** storageConfig of the Agora cloud-recording start call (the bucket the recording is written to). */
public class StorageConfiguration {
    private String bucket;
    private String accessKey;
    private String secretKey;
    private String[] fileNamePrefix;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setFileNamePrefix(String[] fileNamePrefix) {
        this.fileNamePrefix = fileNamePrefix;
    }
}
