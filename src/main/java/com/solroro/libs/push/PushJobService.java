/*
 * Keeps the push service alive through JobScheduler. Each job run checks whether PushService is
 * among the running services, restarts it with the saved address and port if it is not, then
 * schedules the next run. A first call to pushSchedule starts the cycle, and after that each run
 * re-arms itself, so the check repeats every one to two minutes.
 */
package com.solroro.libs.push;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PushJobService extends JobService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FLog.e("PushJobService onStartCommand");
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        FLog.e("-----PushJobService onStartJob");
        if (!isServiceRunning(PushService.class)) {
            FLog.e("调度检测到推送服务已死，重新开启");
            Intent service = new Intent(this, PushService.class);
            service.putExtra("address", SharedData.getInstance().getAddress());
            service.putExtra("port", SharedData.getInstance().getPort());
            // Android O and later need startForegroundService to start a service from the
            // background; older versions use startService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        }
        // Scheduling again under the same job id 10001 replaces any pending job, so at most one
        // check stays queued.
        pushSchedule(this);
        // The work is already done, so the job is finished here with no retry; the next run comes
        // from the pushSchedule call above.
        jobFinished(params, false);
        return true;
    }

    public static void pushSchedule(Context context) {
        ComponentName service = new ComponentName(context, PushJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(10001, service).setPersisted(true);
        // Runs no sooner than 60000 ms and no later than 120000 ms after scheduling, on any
        // network connection; setPersisted keeps it across reboots.
        builder.setMinimumLatency(1000 * 60)
                .setOverrideDeadline(1000 * 60 * 2)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    /**
     * @param clazz Service的类对象，例如，MyService.class
     * @return 如果服务已开启则返回true，如果没有开启则返回false
     */
    private boolean isServiceRunning(Class<?> clazz) {
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (clazz.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
