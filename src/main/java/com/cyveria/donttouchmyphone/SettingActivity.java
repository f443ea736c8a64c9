/*
 * Lets the user pick alert options (flash, vibrate, sound) and a music-stream volume, saves them
 * as string preferences, and starts or stops PhoneService. onCreate requests a native ad, restores
 * the saved checkboxes and volume, and wires the buttons; if the "activity_phonescreen" preference
 * is "1" it then hands off to PhoneScreen. The start button leads to a password dialog, shown at
 * once or after an interstitial. Submitting that dialog writes the options and password to
 * preferences and starts the service. The seek bar stores its progress and sets the stream volume
 * on every change.
 */
package com.cyveria.donttouchmyphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import unnamed.AppConfig;
import unnamed.PrefsHelper;

/**
 * Settings screen that stores the alert options and volume and starts or stops PhoneService. The
 * start button goes through a password dialog, preceded by an interstitial when the network is
 * available.
 */
public class SettingActivity extends Activity implements View.OnClickListener {
    private ImageView stopView;
    private ImageView backView;
    private ImageView startView;
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Set in onCreate from stored values; their checked state is read only when the password is
     * submitted.
     */
    private CheckBox flashCheckBox, vibrateCheckBox, soundCheckBox;
    private SeekBar volumeSeekBar;
    /**
     * Raw stored strings; only exactly "1" turns a box on, and any other value leaves it
     * unchecked.
     */
    private String flashboxValue, vibrateboxValue, soundboxValue;
    /**
     * Created in onCreate; every listener in this class uses it, so none may run before onCreate
     * has set it.
     */
    private PrefsHelper preferences;
    /**
     * Points at the field of the most recently shown password dialog, because each
     * showPasswordDialog call replaces it. The digit buttons and the submit listener read
     * whichever dialog is newest.
     */
    private EditText passwordField;


    /**
     * Builds a fresh dialog from password_dialog on each call, so a retry starts with the field as
     * the layout defines it. setCancelable(false) leaves the two buttons as the only way to close
     * it.
     */
    private void showPasswordDialog() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View mView = layoutInflaterAndroid.inflate(R.layout.password_dialog, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
        alertDialogBuilderUserInput.setView(mView);

        passwordField = mView.findViewById(R.id.et_input_password);

        // digit buttons b0..b9 are looked up by name
        for (int i = 0; i <= 9; i++) {
            // The layout must define all ten ids b0 to b9, since each lookup result is used
            // without a null check.
            View numBtn = mView.findViewById(getResources().getIdentifier("b" + i, "id", getPackageName()));
            numBtn.setOnClickListener(new DigitClickListener());
        }
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(mView, InputMethodManager.SHOW_IMPLICIT);

        // The "Go" label sits on the negative button and submits the password; "Cancel" sits on
        // the positive button and only dismisses.
        alertDialogBuilderUserInput.setCancelable(false).setNegativeButton("Go", new PasswordSubmitListener()).setPositiveButton("Cancel", new CancelClickListener());

        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    /**
     * Created in onCreate, so google_load may only run after onCreate.
     */
    private ProgressDialog waitDialog;

    /**
     * Each call creates a new InterstitialAd and shows the wait dialog until the ad fails, or
     * loads and is shown. The passed view decides whether the password dialog follows.
     */
    public void google_load(final View view) {
        waitDialog.show();
        waitDialog.setMessage("Please Wait....");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
        AdRequest interadRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interadRequest);
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public final void onAdFailedToLoad(final int errorCode) {
                waitDialog.dismiss();
                // An identity check that holds only because onClick passes the result of this same
                // findViewById. Both onAdFailedToLoad and onAdClosed open the password dialog this
                // way, while onAdLoaded only dismisses the wait dialog.
                if (view == findViewById(R.id.btnStartService)) {
                    showPasswordDialog();
                }

            }
            public final void onAdLoaded() {
                // Showing the interstitial here means the password dialog appears only once the
                // user closes it, through onAdClosed.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                waitDialog.dismiss();
            }

            @Override
            public final void onAdLeftApplication() {
            }

            @Override
            public final void onAdOpened() {
            }

            @Override
            public final void onAdClosed() {
                if (view == findViewById(R.id.btnStartService)) {
                    showPasswordDialog();
                }
            }
        });
    }
    /**
     * Holds only the interstitial from the latest google_load call; the listener reaches it
     * through this field rather than a local.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Returns to the splash screen in a new task and finishes this activity, unlike the back
        // arrow, which leaves it on the stack.
        Intent backIntent = new Intent(SettingActivity.this, Splash_Activity.class);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btnStartService:
                // With a network, the password dialog waits for the interstitial to fail or close;
                // without one, the dialog shows at once.
                if (AppConfig.isNetworkAvailable(this)) {
                    google_load(findViewById(R.id.btnStartService));
                } else {
                    showPasswordDialog();
                }
                break;
            case R.id.btnStopService:
                // The player shared through PhoneScreen is released before the service is stopped;
                // this path changes no preferences.
                if (PhoneScreen.player != null) {
                    PhoneScreen.player.release();
                }
                Intent stopService = new Intent(getBaseContext(), PhoneService.class);
                stopService(stopService);
                break;
        }
    }

    /**
     * Appends the pressed button's label to the current password field, e.g. pressing 4 then 7 on
     * an empty field gives "47".
     */
    final class DigitClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            final Button numBtn = (Button) view;
            passwordField.setText("" + passwordField.getText() + numBtn.getText());
        }
    }

    /**
     * Closes the password dialog without saving anything.
     */
    final class CancelClickListener implements DialogInterface.OnClickListener {
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            dialogInterface.dismiss();
        }
    }

    final class PasswordSubmitListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {

            final String enteredPassword = passwordField.getText().toString();

            // Only an empty string is rejected; no length or content check applies to the
            // password.
            if (enteredPassword.equals("")) {
                Log.i(enteredPassword, "string is empty");

                AlertDialog.Builder alert2 = new AlertDialog.Builder(context);
                alert2.setTitle("Error");
                alert2.setMessage("The password you have entered is empty. \n \nPlease try again!");
                alert2.setPositiveButton("Cancel", null);
                alert2.setNegativeButton("Retry", new RetryListener());
                alert2.create().show();

            } else {

                // Each checkbox is stored as "1" or "0", matching what onCreate tests for when it
                // restores them.
                if (flashCheckBox.isChecked()) {
                    preferences.setValue("flashbox", "1");
                } else {
                    preferences.setValue("flashbox", "0");
                }

                if (vibrateCheckBox.isChecked()) {
                    preferences.setValue("vibratebox", "1");
                } else {
                    preferences.setValue("vibratebox", "0");
                }

                if (soundCheckBox.isChecked()) {
                    preferences.setValue("soundbox", "1");
                } else {
                    preferences.setValue("soundbox", "0");
                }
                // Resets "StopService" and stores the password before startService is called, then
                // this activity finishes.
                preferences.setValue("StopService", "0");

                preferences.setValue("Pass", enteredPassword);

                startService(new Intent(getBaseContext(), PhoneService.class));
                finish();
                Toast.makeText(context, "Service started", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Nested in the submit listener; it opens a new password dialog rather than reusing the
         * one that was closed.
         */
        final class RetryListener implements DialogInterface.OnClickListener {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                showPasswordDialog();
            }
        }
    }

    /**
     * Every change stores the progress and scales the music stream to it, including the change
     * caused by setProgress in onCreate, since this listener is attached first.
     */
    final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public final void onProgressChanged(final SeekBar seekBar, final int progress,
                                            final boolean fromUser) {
            preferences.setValue("seekBar", String.valueOf(progress));

            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            final float volumeFraction = (float) progress / 100;
            // The cast rounds down: progress 50 with a stream maximum of 15 gives 0.5 × 15 = 7.5,
            // which is set as 7.
            final int setVolumeTo = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volumeFraction);
            // Flags 0 changes the volume without showing the system volume UI or playing a sound.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, setVolumeTo, 0);
        }

        @Override
        public final void onStartTrackingTouch(final SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(final SeekBar seekBar) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_setting);
        // The native ad request is sent before any other view is wired; its callback fills
        // fl_native_ad_holder whenever the ad arrives.
        AdLoader.Builder builder = new AdLoader.Builder(SettingActivity.this, AppConfig.nativeAdUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                FrameLayout frameLayout = findViewById(R.id.fl_native_ad_holder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                VideoController vc = nativeAd.getVideoController();
                // An empty callback set, so no video event triggers any action.
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                });

                MediaView mediaView = adView.findViewById(R.id.ad_media);

                ImageView mainImageView = adView.findViewById(R.id.ad_image);

                // Video ads use the media view and hide the still image; other ads hide the media
                // view and show their first image.
                if (vc.hasVideoContent()) {
                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);
                } else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    List<NativeAd.Image> images = nativeAd.getImages();
                    // The catch swallows any failure, such as an empty image list, and leaves the
                    // image view blank.
                    try {
                        mainImageView.setImageDrawable(images.get(0).getDrawable());
                    } catch (Exception e) {
                    }
                }
                // The casts below require these layout views to be a TextView, a Button and an
                // ImageView as used.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStoreView(adView.findViewById(R.id.ad_store));

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                // A missing icon collapses its view with GONE, while a missing price or store uses
                // INVISIBLE and keeps its space.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                // setNativeAd comes after all asset views are registered; removeAllViews then
                // keeps only this ad in the holder.
                adView.setNativeAd(nativeAd);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        // Load failures are ignored, so the holder keeps whatever the layout already puts there.
        AdListener adLoadListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };

        AdLoader adLoader = builder.withAdListener(adLoadListener).build();

        adLoader.loadAd(new AdRequest.Builder().build());

        progressDialog = new ProgressDialog(this);
        waitDialog = new ProgressDialog(this);

        //back arrow

        backView = findViewById(R.id.backView);

        // Starts the splash screen without finishing, so this activity stays beneath it.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, Splash_Activity.class));
            }
        });

        flashCheckBox = findViewById(R.id.flashCheckBox);
        vibrateCheckBox = findViewById(R.id.vibrateCheckBox);
        soundCheckBox = findViewById(R.id.soundCheckBox);

        // Boxes are cleared first and then set only for a stored "1"; the default "1" checks all
        // three when nothing is stored.
        flashCheckBox.setChecked(false);
        vibrateCheckBox.setChecked(false);
        soundCheckBox.setChecked(false);

        preferences = new PrefsHelper(this);

        volumeSeekBar = findViewById(R.id.seekBar);

        flashboxValue = preferences.getValue("flashbox", "1");
        vibrateboxValue = preferences.getValue("vibratebox", "1");
        soundboxValue = preferences.getValue("soundbox", "1");

        if (flashboxValue.equals("1")) {
            flashCheckBox.setChecked(true);
        }
        if (vibrateboxValue.equals("1")) {
            vibrateCheckBox.setChecked(true);
        }
        if (soundboxValue.equals("1")) {
            soundCheckBox.setChecked(true);
        }

        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener());

        startView = findViewById(R.id.btnStartService);
        startView.setOnClickListener(this);

        stopView = findViewById(R.id.btnStopService);
        stopView.setOnClickListener(this);

        // The stored value comes from String.valueOf(progress), so parseInt can read it back; with
        // nothing stored the bar starts at 50.
        int getVolume = Integer.parseInt(preferences.getValue("seekBar", "50"));
        volumeSeekBar.setProgress(getVolume);

        // This runs after setProgress and applies the same stored "seekBar" value, so the volume
        // is set even when setProgress fires no change.
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // getting saved progress
        final String progress = preferences.getValue("seekBar", "50");

        // convert progress to a fraction
        final float volumeFraction = Float.parseFloat(progress) / 100;

        // max volume of the music stream
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // volume level to apply
        final int setVolumeTo = (int) (maxVolume * volumeFraction);

        // setting Volume to Music volume
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, setVolumeTo, 0);

        // When "activity_phonescreen" is "1", this screen hands off to PhoneScreen in a new task
        // and finishes, after all the setup above has already run.
        String phoneScreenCheck = preferences.getValue("activity_phonescreen", "0");
        if (phoneScreenCheck.equals("1")) {
            Intent intent = new Intent(context, PhoneScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            finish();
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
