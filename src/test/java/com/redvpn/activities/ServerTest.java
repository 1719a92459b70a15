/*
 * Tests the server list, which is opened for a result from the main screen's server chooser.
 * openList lays the ListView out so that its rows exist, row finds a country's row by its place in
 * Nd.LOCATIONS, and choose clicks a free row and feeds the list's result back into the main screen
 * by hand. The tests cover the premium markers, a failed reload, the sign-in check, choosing a
 * free or premium location, closing the list, and choosing while connected.
 */
package com.redvpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.listeners.ReconnectListener;
import app.ui.listeners.ReconnectOnConnectCallback;
import app.ui.listeners.ServerResultHandler;

import c.b.j.Nd;
import c.b.n.d.r;
import c.b.n.n.db;

import com.redvpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private ServerActivity openList() {
        main.findViewById(R.id.server_chooser).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // The server list is started with request code 3000.
        assertEquals(3000, opened.requestCode);
        ServerActivity list = Robolectric.buildActivity(ServerActivity.class, opened.intent).setup().get();
        ListView rows = list.findViewById(R.id.server_list);
        // Without measure and layout the ListView creates no child views, and getChildAt returns
        // null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        return list;
    }

    private static View row(ServerActivity list, String country) {
        ListView rows = list.findViewById(R.id.server_list);
        // Takes row index and list position to be the same, which holds only while every row fits
        // in the 800 px layout.
        return rows.getChildAt(Nd.LOCATIONS.indexOf(country));
    }

    /** Picks a free location in the list and hands its result back to the main screen. */
    private void choose(String country) {
        ServerActivity list = openList();
        row(list, country).performClick();
        assertTrue(list.isFinishing());
        // The test passes the list's result code and intent to the main screen itself.
        shadowOf(main).receiveResult(new Intent(main, ServerActivity.class), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void listShowsTheLocationsAndAFailureKeepsThem() {
        ServerActivity list = openList();
        assertEquals(View.GONE, list.progress.getVisibility());
        assertEquals(Nd.LOCATIONS.size(), ServerActivity.getAdapter(list).getCount());
        View japan = row(list, "JP");
        assertEquals("Japan", ((TextView) japan.findViewById(R.id.server_name)).getText().toString());
        // Japan carries the premium marker and Germany does not.
        assertEquals(View.VISIBLE, japan.findViewById(R.id.server_premium).getVisibility());
        assertEquals(View.GONE, row(list, "DE").findViewById(R.id.server_premium).getVisibility());

        list.progress.setVisibility(View.VISIBLE);
        // A failed reload hides the progress bar and keeps the rows already shown.
        new ServerResultHandler(list).a(new r("offline"));
        assertEquals(View.GONE, list.progress.getVisibility());
        assertEquals(Nd.LOCATIONS.size(), ServerActivity.getAdapter(list).getCount());
    }

    @Test
    public void signedOutUserIsAskedToLogIn() {
        // When signed out, the chooser only shows "Login please" and starts nothing.
        Nd.b().signedIn = false;
        main.findViewById(R.id.server_chooser).performClick();
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void freeLocationBecomesTheSelection() {
        // A free choice is saved under "selected_country" and shown by name without starting a
        // connection.
        choose("DE");
        assertEquals("DE", MainActivity.get_selected(main));
        assertEquals("DE", main.preferences.getString("selected_country", ""));
        assertEquals("Germany", main.selectedServerTextView.getText().toString());
        assertEquals(db.IDLE, Nd.b().state);
    }

    @Test
    public void premiumLocationOpensThePremiumScreen() {
        ServerActivity list = openList();
        // A premium row opens the premium screen and leaves the list open.
        row(list, "JP").performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertFalse(list.isFinishing());
    }

    @Test
    public void closeReturnsNoChoice() {
        ServerActivity list = openList();
        list.findViewById(R.id.server_close).performClick();
        assertTrue(list.isFinishing());
        // Closing returns RESULT_CANCELED, so no choice reaches the main screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }

    @Test
    public void choosingWhileConnectedReconnectsThere() {
        main.img_connect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing while connected reconnects, and after idle the connection is at NL.
        choose("NL");
        assertEquals("Reconnecting to VPN with NL", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(db.CONNECTED, Nd.b().state);
        assertEquals("NL", Nd.b().location);

        // When the stop fails, the choice is cleared and the session starts at the first location.
        new ReconnectListener(new ReconnectOnConnectCallback(main)).a(new r("stop failed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", main.preferences.getString("selected_country", "NL"));
        assertEquals(Nd.LOCATIONS.get(0), Nd.b().location);
    }
}
