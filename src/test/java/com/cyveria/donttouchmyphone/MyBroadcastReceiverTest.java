/*
 * Sends a boot-completed broadcast and checks, through the stored strings, whether PhoneService
 * starts. The tests expect a start when "StopService" is "0" and no copy is running, and also
 * whenever "activity_phonescreen" is "1", even after a stop. They expect no start on a fresh
 * install or after "1".
 */
package com.cyveria.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.util.Collections;

public class MyBroadcastReceiverTest extends AppTestCase {

    private Intent serviceStartedOnBoot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the broadcast first; the result is null when the receiver started no
        // service.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheArmedService() {
        prefs.setValue("StopService", "0");
        assertEquals(PhoneService.class.getName(), serviceStartedOnBoot().getComponent().getClassName());
    }

    @Test
    public void aStoppedOrNeverArmedServiceStaysOff() {
        // Nothing stored yet should behave like a stopped service.
        assertNull(serviceStartedOnBoot());
        prefs.setValue("StopService", "1");
        assertNull(serviceStartedOnBoot());
    }

    @Test
    public void aRunningServiceIsNotStartedTwice() {
        prefs.setValue("StopService", "0");
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, PhoneService.class);
        // With PhoneService listed as running, the receiver should not start a second copy.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        assertNull(serviceStartedOnBoot());
    }

    @Test
    public void aRaisedAlarmStartsTheServiceEvenWhenStopped() {
        prefs.setValue("StopService", "1");
        prefs.setValue("activity_phonescreen", "1");
        assertEquals(PhoneService.class.getName(), serviceStartedOnBoot().getComponent().getClassName());
    }
}
