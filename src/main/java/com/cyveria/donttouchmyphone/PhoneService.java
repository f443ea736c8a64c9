/*
 * Runs a background service that watches the accelerometer and opens PhoneScreen when it senses
 * movement. Each reading's vector length is compared with the previous reading's, and that change
 * is added to a decaying sum. When the sum passes 1.0, or whenever the "activity_phonescreen" flag
 * is already "1", the service sets the flag, starts PhoneScreen in a new task, stops listening and
 * stops itself. When the app's task is removed, it schedules its own restart about one second
 * later through AlarmManager.
 */
package com.cyveria.donttouchmyphone;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import unnamed.PrefsHelper;

public class PhoneService extends Service implements SensorEventListener {

    private SensorManager sensorManager;

    private Sensor accelerometer;

    private PrefsHelper prefs;

    private float previousMagnitude;

    private float magnitude;

    private float[] sensorValues;

    private float filteredAcceleration;

    private Context context;

    @Override
    public void onCreate() {

        super.onCreate();

        context = this;

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        filteredAcceleration = 0.00f;

        // Both magnitudes start at standard gravity, so a phone at rest produces a change near
        // zero on its first reading instead of a jump of about 9.8.
        magnitude = SensorManager.GRAVITY_EARTH;

        previousMagnitude = SensorManager.GRAVITY_EARTH;

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

        prefs = new PrefsHelper(this);

    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it kills it; onCreate then
        // registers the sensor listener again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        sensorManager.unregisterListener(this);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            this.sensorValues = event.values.clone();

            float X = sensorValues[0];

            float Y = sensorValues[1];

            float Z = sensorValues[2];

            previousMagnitude = magnitude;

            magnitude = (float) Math.sqrt((X * X) + (Y * Y) + (Z * Z));

            // For example, with the sum at 0 and the magnitude going from 9.81 to 11.31, the sum
            // becomes 0 × 0.9 + 1.5 = 1.5, which triggers. Two changes of 0.6 in a row give 0.6
            // and then 1.14, which also triggers. Steady readings shrink the sum by 10% each time.
            filteredAcceleration = (filteredAcceleration * 0.9f) + (magnitude - previousMagnitude);

            String phone = prefs.getValue("activity_phonescreen", "0");

            // While the flag is "1", a reading launches the screen regardless of movement.
            if (phone.equals("1")) {

                this.launchPhoneScreen();

            } else if (filteredAcceleration > 1.0) {

                this.launchPhoneScreen();

            }

        }

    }

    private void launchPhoneScreen() {
        Log.i("tagb", "activity_phonescreen phoneMove");
        prefs.setValue("activity_phonescreen", "1");

        Intent fullActivity = new Intent(context, PhoneScreen.class);

        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
        fullActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(fullActivity);

        // The service stops listening and stops itself after launching, so one trigger opens the
        // screen once per start.
        sensorManager.unregisterListener(this);
        this.stopSelf();

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        // Request code 1 with FLAG_ONE_SHOT makes the pending intent usable only once.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device, so the restart may wait until the device is
        // awake.
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);

    }

}
