/*
 * Declares three callbacks: handle an intent, stop by id, and finish a job with a reschedule flag.
 */
package measurement.service;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceBridge {
    void handleIntent(Intent intent);

    boolean stopServiceById(int id);

    void jobFinished(JobParameters jobParameters, boolean needsReschedule);
}
