/*
 * Uploads one file to an S3 bucket on a background thread and reports progress, success,
 * cancellation or error to an UploadListener on the UI thread. doInBackground builds a
 * server-side-encrypted put request for the given key and attaches an UploadProgressListener. That
 * listener adds byte counts into bytesTransferred and calls reportProgress. Any exception from the
 * upload is returned rather than thrown. onPostExecute then picks the listener callback from that
 * result and from the cancelled flag, which the progress listener sets. Each step is logged
 * together with the patient id from the application class.
 */
package app.util2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.UploadListener;
import app.evravo.network.ResourceIds;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class S3UploadTask extends AsyncTask<Void, Long, Exception> {
    /**
     * Set by UploadProgressListener when the SDK signals a cancelled transfer, and read only in
     * onPostExecute.
     */
    boolean cancelled = false;

    /**
     * Total file size in bytes, set just before the upload starts and passed with every progress
     * update.
     */
    private long fileLength = 0L;

    private Context context;

    private File file;

    private String key;

    /**
     * Running byte total; it is package-private so UploadProgressListener can add to it.
     */
    long bytesTransferred = 0L;

    private UploadListener listener;

    private AmazonS3Client s3Client= null;

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        int flags = AppUtils.NO_FLAGS;
    }

    @Override
    protected final Exception doInBackground(Void... arg) {
        StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder()).permitAll().build());
        this.s3Client = new AmazonS3Client(AppUtils.getCredentialsProvider(this.context));
        StringBuilder message = (new StringBuilder()).append("UploadFileTask: UploadFileTask KEY Name ======== > ").append(this.key);
        AppUtils.logInfo(message.append(" | BUCKET_NAME: ").append(ResourceIds.textA).toString(), EvraVoDoctorApplication.getPatientId());
        AppUtils.logInfo("UploadFileTask: UploadFileTask file.getAbsolutePath() ======== > " + this.file.getAbsolutePath(), EvraVoDoctorApplication.getPatientId());
        // The bucket name comes from ResourceIds.textA and the object key from the constructor.
        PutObjectRequest por = new PutObjectRequest(ResourceIds.textA, this.key, this.file);
        AppUtils.logInfo("UploadFileTask: UploadFileTask <====== 0 =====> ", EvraVoDoctorApplication.getPatientId());
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
        AppUtils.logInfo("UploadFileTask: UploadFileTask <====== 1 =====> ", EvraVoDoctorApplication.getPatientId());
        por.setMetadata(objectMetadata);
        AppUtils.logInfo("UploadFileTask: UploadFileTask <====== 2 =====> ", EvraVoDoctorApplication.getPatientId());
        // Region and endpoint must be set on the client before putObject runs; a system property
        // can override the endpoint.
        this.s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        this.s3Client.setEndpoint(System.getProperty("driefcase.s3.endpoint", "s3.ap-south-1.amazonaws.com"));
        // Read before the upload so onProgressUpdate has the total ready; a file that does not
        // exist gives 0.
        this.fileLength = this.file.length();
        AppUtils.logInfo("UploadFileTask: UploadFileTask <====== 3 =====> ", EvraVoDoctorApplication.getPatientId());
        por.setGeneralProgressListener(new UploadProgressListener(this));
        Exception error = null;

        try {
            AppUtils.logInfo("UploadFileTask: UploadFileTask <====== 5 =====> ", EvraVoDoctorApplication.getPatientId());
            // putObject blocks until the upload finishes or fails, and progress events arrive
            // through the listener during this call.
            this.s3Client.putObject(por);
            AppUtils.logInfo("UploadFileTask: UploadFileTask <====== 6 =====> ", EvraVoDoctorApplication.getPatientId());
        } catch (Exception e) {
            // Keeping the exception as the task's result lets onPostExecute pass it to
            // onUploadError, while its stack trace goes to the log.
            error = e;
            String stackTrace = "";

            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                stackTrace = sw.toString();
            } catch (Exception ignored) {
            }

            StringBuilder errorMessage = (new StringBuilder()).append("UploadFileTask: UploadFileTask Error: ").append(e.getMessage()).append(" | ");
            AppUtils.logInfo(errorMessage.append(stackTrace).toString(), EvraVoDoctorApplication.getPatientId());
            e.getMessage();
        }

        return error;
    }

    // Lets the progress listener publish progress from outside this class
    void reportProgress(Long... values) {
        publishProgress(values);
    }

    @Override
    protected final void onPostExecute(Exception result) {
        // A null result means putObject returned normally, but it is still reported as canceled if
        // a cancel event arrived during the transfer.
        UploadListener listener = this.listener;
        if (listener != null) {
            if (result == null) {
                if (!this.cancelled) {
                    listener.onUploadSuccess();
                } else {
                    listener.onUploadCanceled();
                }
            } else {
                listener.onUploadError(result);
            }
        }

    }

    @Override
    protected final void onProgressUpdate(Long[] values) {
        UploadListener listener = this.listener;
        if (listener != null) {
            // values[0] is the cumulative byte count, for example 1536 of a 2048-byte file after
            // three 512-byte events.
            listener.onUploadProgressChanged(values[0], fileLength);
        }

    }

    /**
     * Nothing runs until execute is called; the S3 client is built later in doInBackground from
     * credentials for this context.
     */
    public S3UploadTask(String key, File file, UploadListener listener, Context context) {
        super();
        this.key = key;
        this.file = file;
        this.listener = listener;
        this.context = context;
    }
}
