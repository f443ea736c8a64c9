/*
 * Reacts to any broadcast delivered to it by reading two flags through PrefsHelper and possibly
 * starting PhoneService. When "StopService" is not "1", it scans the running services and starts
 * PhoneService if it is not among them. When "activity_phonescreen" is "1", it starts PhoneService
 * again without checking.
 */
package com.cyveria.donttouchmyphone;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PrefsHelper;

public class MyBroadcastReceiver extends BroadcastReceiver {
    private Context context;
    private Intent serviceIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        PrefsHelper prefs = new PrefsHelper(context);
        String stopService = prefs.getValue("StopService", "1");

        // The default "1" means that a missing StopService key counts as stopped, so no start
        // happens from this branch.
        if (!stopService.equals("1")) {
            boolean running = false;
            ActivityManager manager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                // Matches services by fully qualified class name; the loop keeps scanning after a
                // match, which does not change the result.
                if (PhoneService.class.getName().equals(service.service.getClassName())) {
                    running = true;
                }
            }

            if (!running) {
                serviceIntent = new Intent(context, PhoneService.class);
                context.startService(serviceIntent);
            }
        }

        String activity = prefs.getValue("activity_phonescreen", "0");

        // This can follow a start from the branch above; startService on a service that is already
        // running just delivers another start command.
        if (activity.equals("1")) {
            serviceIntent = new Intent(context, PhoneService.class);
            context.startService(serviceIntent);
        }
    }
}
