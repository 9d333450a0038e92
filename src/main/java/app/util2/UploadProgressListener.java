/*
 * Forwards S3 SDK progress events to an S3UploadTask, adding each event's byte count to the task's
 * running total and publishing it, and flagging the task as cancelled on a cancel event.
 */
package app.util2;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;

final class UploadProgressListener implements ProgressListener {
    final S3UploadTask task;

    @Override
    public final void progressChanged(ProgressEvent event) {
        // Code 0 carries transferred bytes, code 16 marks a cancelled transfer
        if (event.getEventCode() == 0) {
            // Each event carries only its own increment, so the bytes are summed here.
            this.task.bytesTransferred += event.getBytesTransferred();
            S3UploadTask task = this.task;
            task.reportProgress(new Long[]{task.bytesTransferred});
        } else if (event.getEventCode() == 16) {
            this.task.cancelled = true;
        }

    }

    UploadProgressListener(S3UploadTask task) {

        super();



        this.task = task;

    }
}
