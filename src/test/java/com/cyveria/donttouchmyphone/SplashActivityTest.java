/*
 * Drives Splash_Activity under Robolectric and checks that it registers as the launcher, asks for
 * the camera, fills the app grid from a JSON list, falls back offline to the list saved by the
 * last load, and reacts to connectivity broadcasts. It also covers taps on apps, the native ad,
 * the settings and new-app buttons with their interstitial, and back. Each test builds a fresh
 * activity with start(). Network work finishes off the main thread, so tests wait with idleUntil,
 * or sleep and then idle the main looper so posted results land. Splash_Activity.apps and
 * cachedApps are static, so their contents outlive any one activity, and the offline and
 * duplicate-load tests rely on that.
 */
package com.cyveria.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.AppConfig;
import unnamed.AppInfo;

public class SplashActivityTest extends AppTestCase {
    /**
     * A one-entry list whose icon URL points at port 1 on localhost, where the icon fetch is
     * expected to fail.
     */
    private static final String ONE_APP = "{\"data\":[{\"app_name\":\"A\",\"app_link\":\"market://details?id=a\",\"app_status\":\"1\","
            + "\"app_icon\":\"http://localhost:1/none.png\",\"status_count\":\"1\"}]}";

    /**
     * setup() runs create, start, resume and visible, so the layout is inflated and the first load
     * has begun when get() returns.
     */
    private Splash_Activity start() {
        return Robolectric.buildActivity(Splash_Activity.class).setup().get();
    }

    /**
     * The adapter is set only once a list has been parsed, so a null adapter means not loaded yet;
     * the test fails if none appears within 5000 ms.
     */
    private GridView loadedGrid(Splash_Activity activity) throws InterruptedException {
        GridView grid = activity.findViewById(R.id.grid);
        assertTrue("the list loads", idleUntil(() -> grid.getAdapter() != null, 5000));
        return grid;
    }

    @Test
    public void launcherShowsSplashAndAsksForTheCamera() {
        // Without this denial the camera counts as granted and no request is made, which
        // grantedCameraIsNotAskedFor checks.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(Splash_Activity.class.getName(), launchers.get(0).activityInfo.name);

        Splash_Activity activity = start();
        assertNotNull(activity.findViewById(R.id.grid));
        // Request code 1 is the code that is fed back to the callback below.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Robolectric shows no permission dialog, so the grant is delivered by calling the
        // callback directly with the same code and permission.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedCameraIsNotAskedFor() {
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void onlineStartFillsTheGridFromTheListServer() throws Exception {
        Splash_Activity activity = start();
        GridView grid = loadedGrid(activity);
        // With no serveList call the served list holds three apps; the first is "Torch Light" and
        // the third "Alarm Clock", as the offline test also reads.
        assertEquals(3, grid.getAdapter().getCount());

        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Torch Light", ((TextView) cell.findViewById(R.id.app_name)).getText().toString());
        ImageView icon = cell.findViewById(R.id.app_icon);
        // The icon loads asynchronously; a BitmapDrawable in place of the placeholder shows that
        // the download arrived.
        assertTrue("the icon arrives", idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable, 5000));
        // One row of three cells, as tall as a cell.
        cell.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the cell's natural height, which the grid's fixed
        // height must equal exactly.
        assertEquals(cell.getMeasuredHeight(), grid.getLayoutParams().height);
    }

    @Test
    public void anIconThatFailsToLoadLeavesThePlaceholder() throws Exception {
        serveList(ONE_APP);
        GridView grid = loadedGrid(start());
        ImageView icon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.app_icon);
        // The sleep lets the failing icon fetch finish on its own thread, and the idle runs
        // anything it posted; the placeholder resource must still be shown.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.placeholder, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEntryMissingAKeyStopsTheParseAndLeavesTheGrid() throws Exception {
        // The first entry is complete, and the second lacks status_count.
        serveList("{\"data\":[{\"app_name\":\"A\",\"app_link\":\"l\",\"app_status\":\"1\",\"app_icon\":\"i\",\"status_count\":\"1\"},"
                + "{\"app_name\":\"B\",\"app_link\":\"l\",\"app_status\":\"1\",\"app_icon\":\"i\"}]}");
        Splash_Activity activity = start();
        // The complete first entry reaches apps before the parse stops at the second.
        assertTrue(idleUntil(() -> Splash_Activity.apps.size() == 1, 5000));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Splash_Activity.cachedApps.size());
        // The parse stops before the adapter is set, so the grid stays unfilled even though one
        // app was read.
        assertNull(((GridView) activity.findViewById(R.id.grid)).getAdapter());
    }

    @Test
    public void aFailedFetchLeavesTheGridEmpty() throws Exception {
        // A list URL on a closed port makes the fetch fail, so no entries are added and no adapter
        // is set.
        AppConfig.appListUrl = "http://localhost:1/applist.json";
        Splash_Activity activity = start();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((GridView) activity.findViewById(R.id.grid)).getAdapter());
        assertEquals(0, Splash_Activity.apps.size());
    }

    @Test
    public void anOfflineStartShowsTheListSavedByTheLastLoad() throws Exception {
        // The first start loads online and saves the list. Clearing the static apps ensures the
        // three entries shown offline come from the saved copy.
        loadedGrid(start());
        Splash_Activity.apps.clear();
        goOffline();
        GridView grid = start().findViewById(R.id.grid);
        // Offline, the adapter is already set when start() returns, so no wait is needed.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Alarm Clock", ((AppInfo) grid.getAdapter().getItem(2)).name);
    }

    @Test
    public void anOfflineStartWithNothingSavedLeavesTheGridEmpty() {
        goOffline();
        assertNull(((GridView) start().findViewById(R.id.grid)).getAdapter());
    }

    @Test
    public void aNetworkThatComesBackLoadsTheList() throws Exception {
        goOffline();
        Splash_Activity activity = start();
        // A connected wifi network, set both for TYPE_WIFI and as the active network, makes the
        // receiver see a connection when the broadcast arrives.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advances the main looper clock by 4000 ms, so a load the receiver posts with a delay
        // runs before loadedGrid waits for the fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(3, loadedGrid(activity).getAdapter().getCount());
    }

    @Test
    public void aBroadcastDuringASlowLoadStartsNoSecondLoad() throws Exception {
        // listGate holds back the list response until countDown, so the broadcast and the 4000 ms
        // idle both fall inside a load that is still in flight.
        listGate = new CountDownLatch(1);
        serveList(ONE_APP);
        Splash_Activity activity = start();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        listGate.countDown();
        assertEquals(1, loadedGrid(activity).getAdapter().getCount());
        // Loads append to apps, so a second load would push the size above 1; one second without
        // that shows the broadcast started none.
        assertFalse("a second load appends the list again", idleUntil(() -> Splash_Activity.apps.size() > 1, 1000));
    }

    @Test
    public void aDestroyedStartScreenLeavesNetworkBroadcastsAlone() throws Exception {
        ActivityController<Splash_Activity> controller = Robolectric.buildActivity(Splash_Activity.class).setup();
        GridView grid = loadedGrid(controller.get());
        ListAdapter shown = grid.getAdapter();
        // The broadcast is sent before destroy, so any delayed work it schedules is still pending
        // when the activity dies.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        controller.destroy();
        // After destroy, no NetworkReceiver may stay registered with the application.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver instanceof Splash_Activity.NetworkReceiver));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // The pending work must not replace the adapter of the destroyed screen's grid.
        assertSame("the delayed run leaves the dead screen's grid", shown, grid.getAdapter());
    }

    @Test
    public void anEmptyListShowsAnEmptyGridOnlineAndOffline() throws Exception {
        serveList("{\"data\":[]}");
        // An empty data array gives an adapter with 0 items, both online and from the saved copy
        // offline. This differs from the null adapter shown when nothing was saved.
        assertEquals(0, loadedGrid(start()).getAdapter().getCount());
        goOffline();
        assertEquals(0, ((GridView) start().findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void tappingAnAppOpensItsLinkOnlineAndAsksForTheNetworkOffline() throws Exception {
        GridView grid = loadedGrid(start());
        // Position 1 is the second app in the default list, whose link is the market URL checked
        // below.
        grid.performItemClick(null, 1, 1);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.example.quicknotes", view.getDataString());

        goOffline();
        // The same grid is tapped after going offline, so the network is checked at tap time and
        // not when the grid was filled.
        grid.performItemClick(null, 1, 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNativeAdFillsItsFrame() {
        Splash_Activity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = activity.findViewById(R.id.fl_adplaceholder);
        // The ad loader answers through a post on the main looper, so the ad view is the frame's
        // first child only after the idle above.
        UnifiedNativeAdView ad = (UnifiedNativeAdView) frame.getChildAt(0);
        assertEquals("Sample ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Open", ((TextView) ad.getCallToActionView()).getText().toString());
        // The loaded ad has no price, so its price view is hidden with INVISIBLE; it does have an
        // icon, so the icon view stays VISIBLE.
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.VISIBLE, ad.getIconView().getVisibility());
    }

    @Test
    public void settingsAndNewAppGoThroughTheInterstitialOnline() {
        Splash_Activity activity = start();
        // Drops activities started during setup, so the next started activity is the one the click
        // causes.
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.imageSetting).performClick();
        // Online, the click starts nothing at once; the settings screen opens only after the main
        // looper has run the interstitial's callbacks.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.newApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsAndNewAppOpenStraightAwayOffline() {
        goOffline();
        Splash_Activity activity = start();
        activity.findViewById(R.id.imageSetting).performClick();
        // Offline, the screen starts at once from the click, with no looper idle in between.
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.newApp).performClick();
        assertEquals(AddActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreen() {
        Splash_Activity activity = start();
        activity.onBackPressed();
        // Back starts the Exit activity.
        assertEquals(Exit.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
