package com.cyveria.donttouchmyphone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import unnamed.AppConfig;
import unnamed.PrefsHelper;

/**
 * Shared set-up: the app starts online with the list stand-in (stubs/applist on localhost:8000)
 * as its list server, nothing loaded yet and no alarm sound playing.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static final String STAND_IN_LIST = "http://localhost:8000/applist.json";

    final Application app = RuntimeEnvironment.getApplication();
    final PrefsHelper prefs = new PrefsHelper(app);
    private HttpServer server;
    /** serveList holds each answer until this opens; a test closes it for a slow list server. */
    CountDownLatch listGate = new CountDownLatch(0);

    @Before
    public void resetApp() {
        Splash_Activity.apps.clear();
        Splash_Activity.cachedApps.clear();
        PhoneScreen.player = null;
        AppConfig.appListUrl = STAND_IN_LIST;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Splash_Activity asks for the camera when it is not granted; only the launch test wants that.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Serves body as the list on a port of its own and points the app at it. */
    void serveList(String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try {
                listGate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AppConfig.appListUrl = "http://localhost:" + server.getAddress().getPort() + "/applist.json";
    }

    /** Runs the main looper until done holds, for work that a background thread hands back. */
    static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Types the digits on the password dialog's buttons and presses its Go button. */
    static void enterPassword(String digits) {
        int[] buttons = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9};
        AlertDialog dialog = latestDialog();
        for (char digit : digits.toCharArray()) {
            dialog.findViewById(buttons[digit - '0']).performClick();
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
