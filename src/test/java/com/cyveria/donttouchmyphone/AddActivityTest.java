/*
 * Checks AddActivity's open button. Online, it should start a view intent for AppConfig.appUrl;
 * once the network is gone, it should start nothing and show a toast asking for a connection.
 */
package com.cyveria.donttouchmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

public class AddActivityTest extends AppTestCase {

    @Test
    public void openOpensTheStorePageOnlineAndAsksForTheNetworkOffline() {
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        add.findViewById(R.id.open_btn).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(AppConfig.appUrl, open.getDataString());

        // With no active network, AppConfig.isNetworkAvailable sees null and returns false.
        goOffline();
        add.findViewById(R.id.open_btn).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
