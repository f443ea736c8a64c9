/*
 * Tests the alarm screen in the state PhoneService raises it in, with password "12" and
 * "activity_phonescreen" "1" stored. On opening, the screen should stop the service, set the music
 * volume from the stored percent, keep the screen on, loop the sound, toggle the torch each second
 * and vibrate. Unchecked boxes should silence their part. The right password should clear the
 * flags and release the player, while a wrong one keeps everything running. Closing without the
 * password should start the service again.
 */
package com.cyveria.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class PhoneScreenTest extends AppTestCase {

    /** Opens the alarm screen as PhoneService does once the phone has moved. */
    private ActivityController<PhoneScreen> raiseAlarm() {
        // The later enterPassword("12") is compared against this stored value.
        prefs.setValue("Pass", "12");
        prefs.setValue("activity_phonescreen", "1");
        return Robolectric.buildActivity(PhoneScreen.class).setup();
    }

    /** The vibrator's record is static: lets the vibration loops of earlier screens run out first. */
    private static void quietVibrator() throws InterruptedException {
        Thread.sleep(900);
        ShadowVibrator.reset();
    }

    private String flashMode(PhoneScreen screen) {
        // This reads the private camera field by reflection, so renaming that field breaks these
        // tests.
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        return camera.getParameters().getFlashMode();
    }

    @Test
    public void theAlarmBlinksVibratesAndLoopsTheWarningAtTheStoredVolume() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        prefs.setValue("seekBar", "40");
        quietVibrator();
        ActivityController<PhoneScreen> alarm = raiseAlarm();
        PhoneScreen screen = alarm.get();

        assertEquals(PhoneService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The stored "40" means 40% of the maximum; if the maximum were 15, (int)(15 × 0.4f) = 6.
        assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.4f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(PhoneScreen.player).getState());
        // Calling onCompletion by hand stands in for the track ending. The player playing
        // afterwards shows that the sound restarts, so it loops.
        screen.onCompletion(PhoneScreen.player);
        assertTrue(PhoneScreen.player.isPlaying());

        // Each one-second step of the main looper should flip the torch: on after the first
        // second, off after the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode(screen));

        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // Waits up to three seconds of real time for the vibrator's record to reach 800 ms.
        assertTrue(idleUntil(() -> shadowOf(vibrator).getMilliseconds() == 800, 3000));
        alarm.destroy();
    }

    @Test
    public void boxesThatAreOffKeepTheirPartSilent() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        prefs.setValue("flashbox", "0");
        prefs.setValue("vibratebox", "0");
        prefs.setValue("soundbox", "0");
        quietVibrator();
        ActivityController<PhoneScreen> alarm = raiseAlarm();
        // The looper is advanced one second and the thread also sleeps one real second, so both
        // main-looper timers and background threads have had time to act if the boxes were
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);

        // With sound off, the shared player is never created; resetApp nulls it before each test.
        assertNull(PhoneScreen.player);
        assertFalse(Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode(alarm.get())));
        // Zero holds only because quietVibrator cleared the record left by earlier tests.
        assertEquals(0, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        alarm.destroy();
    }

    @Test
    public void theRightPasswordStopsEverything() {
        ActivityController<PhoneScreen> alarm = raiseAlarm();
        alarm.get().findViewById(R.id.unlockImage).performClick();
        // enterPassword clicks each digit button, then the dialog's negative button, which acts as
        // Go.
        enterPassword("12");

        assertEquals("1", prefs.getValue("StopService", null));
        assertEquals("0", prefs.getValue("activity_phonescreen", null));
        assertTrue(alarm.get().isFinishing());
        // END means the player was released, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(PhoneScreen.player).getState());
        alarm.destroy();
        // Unlike closing without the password, destroying the screen after unlocking starts no
        // service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aWrongPasswordKeepsTheAlarmAndOffersARetry() {
        ActivityController<PhoneScreen> alarm = raiseAlarm();
        alarm.get().findViewById(R.id.unlockImage).performClick();
        enterPassword("13");

        AlertDialog error = latestDialog();
        assertTrue(shadowOf(error).getMessage().toString().contains("incorrect"));
        assertEquals("1", prefs.getValue("activity_phonescreen", null));
        assertFalse(alarm.get().isFinishing());
        assertTrue(PhoneScreen.player.isPlaying());

        // The error dialog's negative button leads back to a new password dialog, where the right
        // digits then work.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enterPassword("12");
        assertTrue(alarm.get().isFinishing());
        alarm.destroy();
    }

    @Test
    public void closingTheAlarmWithoutThePasswordStartsTheServiceAgain() {
        raiseAlarm().destroy();
        assertEquals(PhoneService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
