package app.callbacks2;

/**
 * Interface to listen to upload events.
 */
public interface UploadListener {

    /**
     * Called whenever the upload progress changes.
     *
     * @param uploadedBytes         Numbers of bytes already uploaded
     * @param totalBytes            Total number of bytes to upload
     */
    void onUploadProgressChanged(long uploadedBytes, long totalBytes);

    /**
     * Called when the upload completed successfully.
     */
    void onUploadSuccess();

    /**
     * Called when an exception occurred while uploading.
     *
     * @param exception the thing gone wrong
     */
    void onUploadError(Exception exception);

    /**
     * Called when the upload is canceled.
     */
    void onUploadCanceled();

}
