package com.daldalix.model;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.daldalix.ui.base.BaseActivity;

import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

import timber.log.Timber;

@EService
public class ShutdownService extends JobService {
    @Bean AppModel x;

    public static void cancelShutdown(String message, Context applicationContext) {
        new ShutdownScheduler(applicationContext).cancel();
    }

    public static void scheduleShutdown(String message, Context applicationContext) {
        new ShutdownScheduler(applicationContext).scheduleDelayed();
    }

    public static void scheduleImmediateShutdown(String message, Context applicationContext) {
        new ShutdownScheduler(applicationContext).scheduleImmediate();
    }

    /**
     * Skips shutdown when an activity is resumed and the catalogue readiness object exists.
     * Otherwise it disposes readiness. Returning true reports the work as still running, and
     * jobFinished is never called.
     */
    @Override
    public boolean onStartJob(final JobParameters job) {
        try {
            Disposable readiness = x.ensureCatalogue(false);
            if (readiness != null) {
                if (BaseActivity.isAppResumed()) {
                    Timber.w("App is resumed -- not shutting down!");
                    return false;
                } else {
                    readiness.dispose();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Exception while shutting down");
        }
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters job) {
        // Returning false means the job is not rescheduled when it is stopped.
        return false;
    }


    /**
     * Schedules this service through JobScheduler under two fixed job ids.
     */
    private static class ShutdownScheduler {
        private final Context appContext;

        private final JobScheduler jobScheduler;
        private static final int SHUTDOWN_JOB_ID = 1001;
        private static final int IMMEDIATE_JOB_ID = 1002;

        private static final int SHUTDOWN_DELAY_MS = 25000;
        /**
         * The delayed job runs between 25 and 30 seconds after scheduling.
         */
        private static final int SHUTDOWN_DEADLINE_MS = 30000;

        ShutdownScheduler(Context applicationContext) {
            this.appContext = applicationContext;
            this.jobScheduler = (JobScheduler) applicationContext.getSystemService(
                    Context.JOB_SCHEDULER_SERVICE);
        }

        private ComponentName getServiceComponent() {
            return new ComponentName(appContext, ShutdownService_.class);
        }

        private JobInfo.Builder newJobBuilder(int delayMs) {
            // The parameter is used as the JobInfo job id; callers pass the id constants.
            return new JobInfo.Builder(delayMs, getServiceComponent());
        }

        private JobInfo.Builder delayedJobBuilder() {
            return newJobBuilder(SHUTDOWN_JOB_ID)
                    .setMinimumLatency(SHUTDOWN_DELAY_MS)
                    .setOverrideDeadline(SHUTDOWN_DEADLINE_MS);
        }

        private JobInfo.Builder immediateJobBuilder() {
            return newJobBuilder(IMMEDIATE_JOB_ID)
                    .setMinimumLatency(1)
                    .setOverrideDeadline(1);
        }

        private void schedule(JobInfo.Builder immediateJobBuilder) {
            JobInfo delayed = immediateJobBuilder.build();
            jobScheduler.schedule(delayed);
        }

        /**
         * Cancels only the delayed job; a scheduled immediate job still runs.
         */
        void cancel() {
            jobScheduler.cancel(ShutdownScheduler.SHUTDOWN_JOB_ID);
        }

        void scheduleDelayed() {
            schedule(delayedJobBuilder());
        }

        void scheduleImmediate() {
            schedule(immediateJobBuilder());
        }
    }
}
