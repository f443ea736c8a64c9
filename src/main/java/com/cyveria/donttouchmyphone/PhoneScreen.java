/*
 * Runs the full-screen alarm. On creation it stops PhoneService, sets the music volume from a
 * saved percentage and, depending on saved flags, blinks the camera torch, vibrates in a loop and
 * plays a looping warning sound. The field vibrating is shared by the vibration thread and the
 * flash timer, so stopAll setting it false ends both loops. The unlock image opens a keypad
 * dialog: the right password stops everything, sets "StopService" to "1" and
 * "activity_phonescreen" to "0" and finishes, and a wrong one shows a retry dialog. The camera is
 * opened in onStart and released in onStop, and onDestroy restarts PhoneService while
 * "activity_phonescreen" is still "1".
 */
package com.cyveria.donttouchmyphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

import unnamed.PrefsHelper;

public class PhoneScreen extends Activity implements OnCompletionListener, SurfaceHolder.Callback, OnClickListener {

    /**
     * Last parameters read from the camera. They are non-null only after Camera.open succeeded,
     * and both torch methods use this as a guard.
     */
    Camera.Parameters cameraParameters;

    SurfaceView surfaceView;

    SurfaceHolder surfaceHolder;

    private String password;

    private RelativeLayout loadingLayout;

    private EditText passwordField;

    private ImageView unlockButton;

    private String flashEnabled;

    private String vibrateEnabled;

    private String soundEnabled;

    /**
     * Declared volatile because VibrationLoop reads it on its own thread while the UI thread and
     * the flash timer write it.
     */
    private volatile boolean vibrating;

    /**
     * Static, so a player left by an earlier instance of this screen is still reachable and is
     * released in onCreate before a new one is made.
     */
    public static MediaPlayer player;

    private Context context;

    /**
     * The torch state this code last requested. Both torch methods flip it before calling the
     * camera, so a camera call that fails still leaves it flipped.
     */
    private boolean torchOn;

    private Camera camera;

    private CountDownTimer flashTimer = null;

    private boolean hasFlash;

    private PrefsHelper prefs;

    private boolean flashOnResume;

    private Vibrator vibrator;

    private void showPasswordDialog() {

        AlertDialog.Builder dialog;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.password_dialog, null);

        dialog = new AlertDialog.Builder(context);

        dialog.setView(dialogView);

        passwordField = dialogView.findViewById(R.id.et_input_password);

        // Wires the ten keypad buttons b0 to b9, inclusive, from the inflated dialog layout.
        for (int i = 0; i <= 9; i++) {

            // Digit buttons are looked up by their id names b0..b9.
            View button = dialogView.findViewById(getResources().getIdentifier("b" + i, "id", getPackageName()));

            button.setOnClickListener(new DigitClickListener());

        }

        // setCancelable(false) keeps back presses and outside touches from closing the keypad.
        // "Go" is registered as the negative button and runs the check, and "Cancel" as the
        // positive button only dismisses.
        dialog.setCancelable(false).setNegativeButton("Go", new PasswordCheckListener()).setPositiveButton("Cancel", new DismissListener());

        AlertDialog alertDialog = dialog.create();

        alertDialog.show();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    final class DigitClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {

            // Appends the tapped button's label to the current entry, so "12" followed by a tap on
            // 3 gives "123".
            passwordField.setText("" + passwordField.getText() + ((Button) view).getText());

        }

    }

    final class DismissListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            dialog.dismiss();

        }

    }


    final class PasswordCheckListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Compares the whole entry with the saved password using exact string equality.
            if (passwordField.getText().toString().equals(password)) {

                stopAll();

                // The flags are written before finish, so onDestroy reads activity_phonescreen as
                // "0" and does not restart PhoneService.
                prefs.setValue("StopService", "1");
                prefs.setValue("activity_phonescreen", "0");

                finish();

            } else {

                AlertDialog.Builder builder;

                AlertDialog dialog2;

                builder = new AlertDialog.Builder(context);

                builder.setTitle("Error");

                builder.setMessage("The password you have entered is incorrect. \n \nPlease try again!");

                builder.setPositiveButton("Cancel", null);

                builder.setNegativeButton("Retry", new RetryListener());

                dialog2 = builder.create();

                dialog2.show();

            }

        }


        final class RetryListener implements DialogInterface.OnClickListener {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Opens a new keypad dialog; passwordField is rebound to the new dialog's field,
                // which starts empty.
                showPasswordDialog();

            }

        }

    }


    /**
     * Cancels the timer before switching the torch off, so a pending onFinish cannot turn it back
     * on. Calling startVibration(false) spawns a thread that exits at once, and the running loop
     * ends at its next check of the flag.
     */
    private void stopAll() {

        if (flashTimer != null) flashTimer.cancel();

        turnOffTorch();

        if (player != null) player.release();

        vibrating = false;

        startVibration(vibrating);

    }


    private void startVibration(boolean vibrating) {

        this.vibrating = vibrating;

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        new Thread(new VibrationLoop()).start();

    }


    final class VibrationLoop implements Runnable {

        @Override
        public void run() {

            // Each pass waits 800 ms and then asks for an 800 ms buzz. The flag is checked only
            // between passes, so stopping can lag by up to one pass.
            while (vibrating) {

                try {
                    Thread.sleep(800);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

                vibrator.vibrate(800);
            }

        }

    }


    /**
     * Opens the camera at most once; a failing Camera.open is swallowed and leaves camera and
     * cameraParameters unset, which the torch methods check.
     */
    private void openCamera() {

        surfaceView = findViewById(R.id.preview);

        surfaceHolder = surfaceView.getHolder();

        // Registers this activity as the surface callback, so surfaceCreated attaches the preview
        // once the surface exists.
        surfaceHolder.addCallback(this);

        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        try {

            // The null check means a second call, from onCreate and again from onStart, does not
            // reopen a camera that is already held; onStop sets the field back to null so the next
            // onStart opens it again.
            if (camera == null) {

                camera = Camera.open();

                cameraParameters = camera.getParameters();

                try {
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

        } catch (RuntimeException ex) {
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        try {

            // Throws NullPointerException when no camera was opened or it was already released;
            // that case is printed and ignored.
            camera.stopPreview();

        } catch (NullPointerException ne) {

            ne.printStackTrace();

        }

        surfaceHolder = null;

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        surfaceHolder = holder;

        try {

            // Also called with a null camera when the open failed; the resulting
            // NullPointerException is printed and the surface is kept.
            camera.setPreviewDisplay(surfaceHolder);

        } catch (IOException | NullPointerException ex) {
            ex.printStackTrace();
        }

    }

    private void turnOnTorch() {

        // cameraParameters is only set after a successful open, so without a camera this does
        // nothing.
        if (!torchOn && camera != null && cameraParameters != null) {

            // Set before the camera calls, so the blink timer alternates between on and off even
            // when a call inside the try fails.
            torchOn = true;

            try {

                cameraParameters = camera.getParameters();

                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

                camera.setParameters(cameraParameters);

                camera.startPreview();

            } catch (Exception ex) {

            }

        }

    }

    private void turnOffTorch() {

        if (torchOn && camera != null && cameraParameters != null) {

            torchOn = false;

            try {

                cameraParameters = camera.getParameters();

                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

                camera.setParameters(cameraParameters);

                camera.stopPreview();

            } catch (Exception ex) {

            }

        }

    }

    /**
     * Each call arms a one-second timer whose onFinish toggles the torch and calls blinkFlash
     * again with the current flag. The torch therefore flips about once a second until vibrating
     * becomes false. Because the method also writes vibrating, it shares that flag with the
     * vibration loop.
     */
    final void blinkFlash(boolean toggle) {

        vibrating = toggle;

        if (vibrating) {

            flashTimer = new CountDownTimer(1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {

                    if (torchOn) turnOffTorch();
                    else turnOnTorch();

                    blinkFlash(vibrating);

                }

            };

            flashTimer.start();

        }

    }

    @Override
    public void onBackPressed() {

        // Finishing leads to onDestroy, which stops the alarm and restarts PhoneService while the
        // phone-screen flag is still "1".
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phonescreen);

        loadingLayout = findViewById(R.id.progressBar);

        context = this;

        hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        unlockButton = findViewById(R.id.unlockImage);

        unlockButton.setOnClickListener(this);

        prefs = new PrefsHelper(context);

        flashEnabled = prefs.getValue("flashbox", "1");

        vibrateEnabled = prefs.getValue("vibratebox", "1");

        soundEnabled = prefs.getValue("soundbox", "1");

        password = prefs.getValue("Pass", "azsqqf");

        // Stops the sensor service while the alarm is showing.
        stopService(new Intent(getBaseContext(), PhoneService.class));

        // For example, a saved "50" with a maximum of 15 gives (int)(15 × 0.5) = 7. A stored value
        // that is not a number throws NumberFormatException and aborts onCreate.
        int sound = Integer.parseInt(prefs.getValue("seekBar", "50"));

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (sound / 100f)), 0);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // On a fresh instance vibrating is false, so this branch runs on each creation.
        if (!vibrating) {

            if (flashEnabled.equals("1") && hasFlash) {

                torchOn = false;

                // The camera is opened only when flashing is enabled and the device reports a
                // flash; onStart calls openCamera as well.
                openCamera();

                this.blinkFlash(true);

            }

            if (vibrateEnabled.equals("1")) {

                startVibration(true);

            }

            if (soundEnabled.equals("1")) {

                if (player != null) {

                    player.release();

                    player = null;

                }

                player = MediaPlayer.create(this, R.raw.warning);

                // The completion listener restarts playback, so the warning sound loops until the
                // player is released.
                player.setOnCompletionListener(this);

                player.start();

            }

        }
        // Hides the loading layout once setup has finished.
        if (loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        this.turnOffTorch();

    }

    @Override
    protected void onResume() {

        super.onResume();

        if (flashOnResume) this.turnOnTorch();

    }

    @Override
    protected void onRestart() {

        super.onRestart();

    }

    @Override
    protected void onStart() {

        super.onStart();

        this.openCamera();
    }

    @Override
    protected void onStop() {

        super.onStop();

        if (camera != null) {

            // Releasing in onStop frees the camera while the screen is hidden; onStart opens it
            // again when the screen returns.
            camera.release();

            camera = null;

        }

    }

    @Override
    protected void onDestroy() {

        this.stopAll();

        // The flag is still "1" unless the right password was entered, so leaving the screen any
        // other way starts PhoneService again.
        String activityReturn = prefs.getValue("activity_phonescreen", "0");

        if (activityReturn.equals("1")) {

            context.startService(new Intent(context, PhoneService.class));

        }

        super.onDestroy();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.unlockImage:

                this.showPasswordDialog();

                break;

        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // Restarting on completion loops the sound; stopAll ends it by releasing the player.
        mp.start();

    }

}
