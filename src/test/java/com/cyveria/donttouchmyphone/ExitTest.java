/*
 * Tests the Exit screen, with its two grids of "more apps" entries, its close button and its
 * native ad frame. Most tests reach Exit the way a user does: they load the three-entry list on
 * Splash_Activity, press back there, then build Exit from the intent that was started. One test
 * seeds the cached list by hand and goes offline instead. The checks cover grid counts, what
 * tapping an entry opens, what close and back do, and what the ad frame holds.
 */
package com.cyveria.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppInfo;

public class ExitTest extends AppTestCase {

    /** Loads the list on the start screen, then opens Exit as its back press does. */
    private Exit openFromSplash() throws Exception {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Waits up to five seconds for the background list load to fill the cache with the three
        // entries the list server returns.
        assertTrue(idleUntil(() -> Splash_Activity.cachedApps.size() == 3, 5000));
        splash.onBackPressed();
        Intent exit = shadowOf(app).getNextStartedActivity();
        // Building from the started intent keeps whatever extras Splash_Activity put on it.
        return Robolectric.buildActivity(Exit.class, exit).setup().get();
    }

    @Test
    public void exitShowsBothGridsAndCloseEndsTheTask() throws Exception {
        Exit exit = openFromSplash();
        assertEquals(3, ((GridView) exit.findViewById(R.id.grid_first)).getAdapter().getCount());
        assertEquals(3, ((GridView) exit.findViewById(R.id.grid_second)).getAdapter().getCount());

        exit.findViewById(R.id.close_btn).performClick();
        assertTrue(exit.isFinishing());
        // The close action is the only broadcast sent in this test, hence index 0.
        assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void offlineOnlyTheSecondGridIsFilled() throws Exception {
        // With one blank cached entry and no network, only the second grid should get an adapter.
        Splash_Activity.cachedApps.add(new AppInfo());
        goOffline();
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        assertNull(((GridView) exit.findViewById(R.id.grid_first)).getAdapter());
        assertEquals(1, ((GridView) exit.findViewById(R.id.grid_second)).getAdapter().getCount());
    }

    @Test
    public void backStartsTheSplashScreen() {
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        exit.onBackPressed();
        assertEquals(Splash_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAnAppInEitherGridOpensItsLink() throws Exception {
        Exit exit = openFromSplash();
        for (int grid : new int[] {R.id.grid_first, R.id.grid_second}) {
            GridView view = exit.findViewById(grid);
            // Position and id 2 pick the third entry. The expected link is read from that grid's
            // own adapter, so each grid is checked against its own data.
            view.performItemClick(null, 2, 2);
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(((AppInfo) view.getAdapter().getItem(2)).link, open.getDataString());
        }
        // Offline, the same tap should start nothing and show the connection toast instead.
        goOffline();
        ((GridView) exit.findViewById(R.id.grid_second)).performItemClick(null, 0, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNativeAdFillsTheBannerFrame() {
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        // Idling runs the work posted to the main looper, which is where the test expects the
        // loaded ad to reach the frame.
        shadowOf(Looper.getMainLooper()).idle();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((FrameLayout) exit.findViewById(R.id.ad_frame)).getChildAt(0);
        assertEquals("Sample ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Placeholder from the ad stand-in", ((TextView) ad.getBodyView()).getText().toString());
    }
}
