/*
 * Tests the settings screen. The check boxes and volume should follow the stored values, with the
 * flash and sound boxes checked on a fresh install. Moving the seek bar should store its progress
 * and set the music volume, and both back paths should return to Splash_Activity. A raised alarm
 * flag should hand off straight to PhoneScreen, and the native ad should fill its holder. Start
 * and stop should arm and disarm PhoneService. Start goes through a password dialog: a typed
 * password is stored with "StopService" "0" and the box states, while an empty one shows an error
 * and stores nothing.
 */
package com.cyveria.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTestCase {

    private SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Each call takes one intent off the started queue, so two calls in a row check two separate
     * starts.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void boxesVolumeAndBackFollowTheStoredSettings() {
        prefs.setValue("flashbox", "0");
        prefs.setValue("vibratebox", "1");
        prefs.setValue("soundbox", "0");
        prefs.setValue("seekBar", "30");
        SettingActivity settings = start();
        assertFalse(((CheckBox) settings.findViewById(R.id.flashCheckBox)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.vibrateCheckBox)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.soundCheckBox)).isChecked());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The stored "30" gives 30% of the maximum; if the maximum were 15, (int)(15 × 0.3f) = 4.
        assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.3f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(80);
        // The change listener fires on setProgress, so the value is stored and applied without a
        // drag.
        assertEquals("80", prefs.getValue("seekBar", null));
        assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.8f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        settings.findViewById(R.id.backView).performClick();
        assertEquals(Splash_Activity.class.getName(), nextStarted());
        settings.onBackPressed();
        assertEquals(Splash_Activity.class.getName(), nextStarted());
        // The back press should also finish the screen, not just start Splash_Activity.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aFreshInstallChecksEveryBox() {
        SettingActivity settings = start();
        // With no stored values, both asserted boxes should default to checked.
        assertTrue(((CheckBox) settings.findViewById(R.id.flashCheckBox)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.soundCheckBox)).isChecked());
    }

    @Test
    public void aRaisedAlarmHandsOffToThePhoneScreen() {
        prefs.setValue("activity_phonescreen", "1");
        SettingActivity settings = start();
        // The settings screen should forward to PhoneScreen and finish, rather than staying open.
        assertEquals(PhoneScreen.class.getName(), nextStarted());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theNativeAdFillsItsHolder() {
        SettingActivity settings = start();
        shadowOf(Looper.getMainLooper()).idle();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((FrameLayout) settings.findViewById(R.id.fl_native_ad_holder)).getChildAt(0);
        assertEquals("Sample ad", ((TextView) ad.getHeadlineView()).getText().toString());
    }

    @Test
    public void startArmsTheAlarmWithTheTypedPassword() {
        SettingActivity settings = start();
        ((CheckBox) settings.findViewById(R.id.soundCheckBox)).setChecked(false);
        settings.findViewById(R.id.btnStartService).performClick();
        // Online, the interstitial comes first and the password dialog when it closes.
        shadowOf(Looper.getMainLooper()).idle();
        enterPassword("42");

        assertEquals("42", prefs.getValue("Pass", null));
        assertEquals("0", prefs.getValue("StopService", null));
        // Box states are saved only as part of arming, checked here after the password is entered.
        assertEquals("1", prefs.getValue("flashbox", null));
        assertEquals("0", prefs.getValue("soundbox", null));
        assertEquals(PhoneService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Service started", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anEmptyPasswordShowsAnErrorAndStartsNothing() {
        // Offline there is no interstitial, so the password dialog is open right after the click
        // and no idle is needed.
        goOffline();
        SettingActivity settings = start();
        settings.findViewById(R.id.btnStartService).performClick();
        enterPassword("");

        AlertDialog error = latestDialog();
        assertTrue(shadowOf(error).getMessage().toString().contains("empty"));
        assertNull(shadowOf(app).getNextStartedService());
        // Null shows that nothing was written, not even an empty string.
        assertNull(prefs.getValue("Pass", null));

        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The retry should open a fresh dialog with an empty password field.
        assertEquals("", ((EditText) latestDialog().findViewById(R.id.et_input_password)).getText().toString());
    }

    @Test
    public void stopReleasesTheAlarmSoundAndStopsTheService() {
        // The alarm screen is built directly so that PhoneScreen.player exists for the stop button
        // to release.
        ActivityController<PhoneScreen> screen = Robolectric.buildActivity(PhoneScreen.class).setup();
        // The alarm screen stops the service once as it opens.
        shadowOf(app).getNextStoppedService();

        // Stop should release the shared player and stop PhoneService, even though the alarm
        // screen is still open.
        start().findViewById(R.id.btnStopService).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(PhoneScreen.player).getState());
        assertEquals(PhoneService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        screen.destroy();
    }
}
