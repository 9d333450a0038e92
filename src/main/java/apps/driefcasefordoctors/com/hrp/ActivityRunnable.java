/*
 * Defers one of two calls until run() executes, using a context and a payload captured at
 * construction. Mode 0 casts them to ConsentDocumentViewActivity and String and calls runGetFile.
 * Every other mode casts them to JobInfoSchedulerService and JobParameters and passes them to
 * JobInfoSchedulerService.a.
 */
package apps.driefcasefordoctors.com.hrp;

import android.app.job.JobParameters;
import android.content.ContextWrapper;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final ContextWrapper context;
    public final Object payload;

    public ActivityRunnable(ContextWrapper context, Object payload, int mode) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ConsentDocumentViewActivity.runGetFile((ConsentDocumentViewActivity) context, (String) payload);
                return;
            // Any mode other than 0 reaches this cast, so the pair stored must match these types.
            default:
                JobInfoSchedulerService.a((JobInfoSchedulerService) context, (JobParameters) payload);
                return;
        }
    }
}
