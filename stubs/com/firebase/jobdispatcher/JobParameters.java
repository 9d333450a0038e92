/*
 * Stand-in for com.firebase.jobdispatcher.JobParameters of the Firebase JobDispatcher library (not served by
 * Maven Central): the job a JobService is asked to run.
 */
package com.firebase.jobdispatcher;

public interface JobParameters {

    String getTag();
}
