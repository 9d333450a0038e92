/*
 * Stand-in for com.firebase.jobdispatcher.JobService of the Firebase JobDispatcher library (not served by Maven
 * Central). A plain Service: each start runs the job (onStartJob) with the intent's "tag" extra as its tag; the
 * service stops when the job says it is done (false from onStartJob, or jobFinished) or when it is destroyed,
 * which calls onStopJob for a job still running.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    private JobParameters running;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String tag = intent != null ? intent.getStringExtra("tag") : null;
        JobParameters job = new JobParameters() {
            @Override
            public String getTag() {
                return tag;
            }
        };
        running = job;
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (job == running) {
            running = null;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (running != null) {
            onStopJob(running);
            running = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
