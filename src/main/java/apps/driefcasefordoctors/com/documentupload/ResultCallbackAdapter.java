/*
 * One class serves four callback interfaces, and each method casts the stored target to the type
 * it expects. Picked media URIs become file paths for DocumentUpload, and a Crashlytics report
 * task is logged and its file deleted. LiveData changes go to an ABHA screen, and the
 * DataTransport critical section calls into Uploader. Only onChanged reads kind; the other methods
 * assume the target matches, and a mismatched target throws ClassCastException.
 */
package apps.driefcasefordoctors.com.documentupload;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.CreateAbhaProfileActivity;
import apps.driefcasefordoctors.com.hrp.DisplayAbhaCard;
import apps.driefcasefordoctors.com.hrp.model.AbhaCardResponse;
import apps.driefcasefordoctors.com.hrp.viewmodel.SearchAbhaResponse;

import app.prescription.callbacks.ObservationUtils;
import app.util2.UriRealPathResolver;
import app.util2.AppUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shared callback; which behaviour runs depends on the target it was created with.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback, Observer, SynchronizationGuard.CriticalSection, com.google.android.gms.tasks.Continuation {

    /**
     * Picks the onChanged branch: 1 means a CreateAbhaProfileActivity target, any other value a
     * DisplayAbhaCard.
     */
    public final int kind;

    /**
     * Its type depends on which interface the instance is used through: DocumentUpload,
     * SessionReportingCoordinator, an ABHA activity or Uploader.
     */
    public final Object target;

    public ResultCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DocumentUpload documentUpload = (DocumentUpload) this.target;
        // The result is cast to a List of Uri; an empty list starts no work.
        List<Uri> list = (List) obj;
        DocumentUpload activeInstance = DocumentUpload.activeInstance;
        Objects.requireNonNull(documentUpload);
        int logLevel = AppUtils.logLevel;
        if (!list.isEmpty()) {
            list.size();
            ArrayList arrayList = new ArrayList();
            // Each Uri is resolved to a file path in order, e.g. two picked images give a two-item
            // path list in the same order.
            for (int i = 0; i < list.size(); i++) {
                String path = new UriRealPathResolver().getRealPath(documentUpload, list.get(i));
                int currentLogLevel = AppUtils.logLevel;
                arrayList.add(path);
            }
            // ProcessBitmapsTask is an inner class of DocumentUpload, so it is created through
            // that instance.
            documentUpload.new ProcessBitmapsTask(arrayList).execute();
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        // Throws NullPointerException for a null target; the coordinator is not used any further.
        Objects.requireNonNull((SessionReportingCoordinator) this.target);
        boolean enqueued;
        // Returns true only when the task succeeded; a report file that cannot be deleted is
        // logged but still counts as enqueued.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            FirebaseCrashlytics.getInstance().log(ObservationUtils.newBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(report.getSessionId()).toString());
            File file = report.getReportFile();
            if (file.delete()) {
                FirebaseCrashlytics.getInstance().log(ObservationUtils.newBuilder("Deleted report file: ").append(file.getPath()).toString());
            } else {
                FirebaseCrashlytics.getInstance().log(ObservationUtils.newBuilder("Crashlytics could not delete report file: ").append(file.getPath()).toString());
            }
            enqueued = true;
        } else {
            // On failure the exception text is appended to the log line and nothing is deleted.
            FirebaseCrashlytics.getInstance().log("Crashlytics report could not be enqueued to DataTransport: " + task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                // Kind 1 goes through a static handler that takes the activity and the search
                // response.
                CreateAbhaProfileActivity.onSearchAbhaResponse((CreateAbhaProfileActivity) target, (SearchAbhaResponse) obj);
                break;
            default:
                ((DisplayAbhaCard) target).onAbhaCardResponse((AbhaCardResponse) obj);
                break;
        }
    }

    @Override
    public final Object execute() {
        // Uploader.i: the critical section of Uploader.logAndUpdateState that resets the client
        // metrics; the served jar keeps it private under its javac name.
        try {
            java.lang.reflect.Method resetClientMetrics = Uploader.class.getDeclaredMethod("lambda$logAndUpdateState$6");
            // The method is private, so setAccessible is required before invoke; it takes no
            // arguments, and its return value becomes the section's result.
            resetClientMetrics.setAccessible(true);
            return resetClientMetrics.invoke((Uploader) this.target);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as the method being absent, is rethrown unchecked, with
            // the original exception as the cause.
            throw new IllegalStateException(e);
        }
    }
}
