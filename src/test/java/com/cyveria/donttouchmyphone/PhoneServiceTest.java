/*
 * Tests how PhoneService reacts to the accelerometer. A test sensor is registered before the
 * service starts, and readings are fed with only a z value. A reading 2 m/s² above gravity should
 * store "activity_phonescreen" "1", start PhoneScreen in a new task and stop the service. A
 * reading 0.5 above gravity should do nothing. A stored raised flag should open the screen even at
 * rest. Removing the task should schedule an alarm that restarts the service.
 */
package com.cyveria.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;

public class PhoneServiceTest extends AppTestCase {
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private PhoneService service;

    @Before
    public void startService() {
        // The sensor is added before the service is built, so it is present when the service looks
        // for it.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        // startCommand(0, 1) passes flags 0 and start id 1.
        service = Robolectric.buildService(PhoneService.class).create().startCommand(0, 1).get();
    }

    private void reading(float z) {
        // The event goes to every registered listener, here the service. With x and y at zero, the
        // reading's size is just z.
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, 0, z}).build());
    }

    @Test
    public void aMoveOverTheThresholdOpensTheAlarmScreen() {
        reading(SensorManager.GRAVITY_EARTH + 2);
        assertEquals("1", prefs.getValue("activity_phonescreen", null));
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneScreen.class.getName(), screen.getComponent().getClassName());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aSmallMoveDoesNothing() {
        reading(SensorManager.GRAVITY_EARTH + 0.5f);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aRaisedFlagOpensTheAlarmScreenAtRest() {
        prefs.setValue("activity_phonescreen", "1");
        reading(SensorManager.GRAVITY_EARTH);
        assertEquals(PhoneScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingTheTaskSetsARestartAlarm() {
        service.onTaskRemoved(new Intent());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        // The alarm's pending intent must target PhoneService itself, so the restart comes back to
        // the same service.
        assertEquals(PhoneService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
