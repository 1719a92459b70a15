/*
 * Exercises the splash screen and MainActivity with the VPN and network parts supplied by
 * TestHost. Each test starts from a set-up MainActivity, drives it by clicks or by calling
 * listener classes directly, and runs the main looper with idle or idleFor so that queued
 * callbacks land. shown reads the resource id a view's drawable was made from, and most tests
 * check images that way. Work that runs off the main looper, such as the splash timer and the IP
 * lookup, is awaited with TestHost.waitFor.
 */
package com.redvpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.ui.ads.AdManager;
import app.ui.api.IpInfo;
import app.ui.listeners.ConnectionStateListener;
import app.ui.listeners.CountryFlagUpdater;
import app.ui.listeners.CountryResultHandler;
import app.ui.listeners.FrameAnimationListener;
import app.ui.listeners.MainStartCallback;
import app.ui.listeners.ServerIpCallback;
import app.ui.listeners.ServerListCallback;
import app.ui.listeners.SessionStartCallback;
import app.ui.listeners.SessionStartListener;
import app.ui.listeners.VpnStateCallback;

import c.b.f.a.f.d_2;
import c.b.j.Gd;
import c.b.j.Nd;
import c.b.n.d.r;
import c.b.n.n.db;

import com.facebook.ads.AdView;
import com.redvpn.R;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        // setupActivity takes the activity through create, start and resume before each test.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private static int shown(ImageView view) {
        // Only works for drawables created from a resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashOpensTheMainScreenWhenTheNetworkIsUp() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The timer thread starts the main screen, then finishes the splash.
        TestHost.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithTheNetworkDownShowsADialogThatBacksOut() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, onCreate takes the dialog branch.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // The OK button finishes the splash without opening any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startSignsInAndShowsTheIdleScreen() {
        // Setup signs in; the idle screen shows the disc image and the earth instead of a flag.
        assertTrue(Nd.b().signedIn);
        assertEquals(R.drawable.disc, shown(activity.connectionStateTextView));
        assertEquals(R.drawable.ic_earth, shown(activity.country_flag));
        // An error built from "Login failed" comes out as a toast with that same text.
        new MainStartCallback(activity).a(new r("Login failed"));
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectThenDisconnect() throws Exception {
        activity.img_connect.performClick();
        // The progress bar shows at once, before any looper work runs.
        assertEquals(View.VISIBLE, activity.connectProgress.getVisibility());
        activity.updateUI();
        assertEquals(R.drawable.connecting, shown(activity.connectionStateTextView));

        // Running the queued work finishes the connect: connected image, hidden progress, traffic
        // animation, and the US flag and name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.conne, shown(activity.connectionStateTextView));
        assertEquals(View.GONE, activity.connectProgress.getVisibility());
        assertNotNull(activity.uploading_state_animation.getAnimation());
        assertEquals(R.drawable.us, shown(activity.country_flag));
        assertEquals("United States", activity.selectedServerTextView.getText().toString());
        // One second covers the three 150 ms frames (done after 450 ms), so the last connected
        // frame stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.frame_connected_3, shown(activity.img_connect));
        // The IP lookup finishes asynchronously, so the test waits for the text.
        TestHost.waitFor(() -> activity.server_ip.getText().toString().equals("127.0.0.1"));
        assertEquals("127.0.0.1", activity.server_ip.getText().toString());

        // The periodic refresh shows the traffic every 10 seconds.
        activity.uploading_speed_textview.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(activity.uploading_speed_textview.getText().toString().isEmpty());

        // A second click disconnects: idle state, disc image, no animation, default IP and no
        // pending refresh.
        activity.img_connect.performClick();
        assertEquals(db.IDLE, Nd.b().state);
        assertEquals(R.drawable.disc, shown(activity.connectionStateTextView));
        assertNull(activity.uploading_state_animation.getAnimation());
        assertEquals(activity.getString(R.string.default_server_ip_text), activity.server_ip.getText().toString());
        assertFalse(activity.handler.hasCallbacks(activity.refreshTask));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back only asks; the positive button is what finishes the activity.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachStateSetsItsImageAndProgress() {
        ConnectionStateListener listener = new ConnectionStateListener(activity);
        activity.server_ip.setText("1.2.3.4");
        // Each of the three connecting states shows the same image and the progress bar.
        for (db state : new db[] {db.CONNECTING_VPN, db.CONNECTING_PERMISSIONS, db.CONNECTING_CREDENTIALS}) {
            listener.a(state);
            assertEquals(R.drawable.connecting, shown(activity.connectionStateTextView));
            assertEquals(View.VISIBLE, activity.connectProgress.getVisibility());
        }
        // CONNECTED sets the flag and starts the connected frames at index 0.
        listener.a(db.CONNECTED);
        assertTrue(activity.connected);
        assertEquals(R.drawable.frame_connected_1, shown(activity.img_connect));
        assertEquals(View.GONE, activity.connectProgress.getVisibility());
        // PAUSED keeps the connected image and asks the user to select a country.
        listener.a(db.PAUSED);
        assertEquals(R.drawable.conne, shown(activity.connectionStateTextView));
        assertEquals(activity.getString(R.string.select_country), activity.selectedServerTextView.getText().toString());
        activity.uploading_speed_textview.setText("5 B");
        // IDLE clears the flag, the traffic text and the IP, and starts the disconnected frames.
        listener.a(db.IDLE);
        assertFalse(activity.connected);
        assertEquals(R.drawable.frame_disconnected_1, shown(activity.img_connect));
        assertEquals("", activity.uploading_speed_textview.getText().toString());
        assertEquals(activity.getString(R.string.default_server_ip_text), activity.server_ip.getText().toString());
    }

    @Test
    public void frameAnimationStopsAfterTheLastFrameUnlessRepeating() {
        int[] frames = activity.connectedFrames;
        // At index 2, the last frame, with no repeat, no new animation is started.
        new FrameAnimationListener(activity, frames, 2, activity.img_connect, false).onAnimationEnd(null);
        assertNull(activity.img_connect.getAnimation());
        // With repeat, index 2 wraps to frame 0.
        new FrameAnimationListener(activity, frames, 2, activity.img_connect, true).onAnimationEnd(null);
        assertEquals(frames[0], shown(activity.img_connect));
        // Index 0 advances to frame 1.
        new FrameAnimationListener(activity, frames, 0, activity.img_connect, false).onAnimationEnd(null);
        assertEquals(frames[1], shown(activity.img_connect));
    }

    @Test
    public void countryShowsItsFlagOrTheEarth() {
        CountryResultHandler handler = new CountryResultHandler(activity);
        // A known code shows its flag and country name; an empty code falls back to the earth.
        new CountryFlagUpdater(handler, "DE").run();
        assertEquals(R.drawable.de, shown(activity.country_flag));
        assertEquals("Germany", activity.selectedServerTextView.getText().toString());
        new CountryFlagUpdater(handler, "").run();
        assertEquals(R.drawable.ic_earth, shown(activity.country_flag));
        handler.a("NL");
        // After a failure the earth and the select_country text come back.
        handler.a(new r("no country"));
        assertEquals(R.drawable.ic_earth, shown(activity.country_flag));
        assertEquals(activity.getString(R.string.select_country), activity.selectedServerTextView.getText().toString());
        // A server list with no entries still reaches the handler, which shows the earth.
        new CountryFlagUpdater(handler, "DE").run();
        // Gd is built over an empty list, yet the callback chain still reaches the handler, which
        // shows the earth.
        new ServerListCallback(new VpnStateCallback(activity, handler)).a(new Gd(new d_2(new ArrayList<>())));
        assertEquals(R.drawable.ic_earth, shown(activity.country_flag));
    }

    @Test
    public void missingIpOrFailureShowsTheDefaultText() {
        ServerIpCallback callback = new ServerIpCallback(activity);
        String unknown = activity.getString(R.string.default_server_ip_text);
        activity.server_ip.setText("1.2.3.4");
        // A successful response with a null body and a failed call both reset the IP to the
        // default text.
        callback.onResponse(null, Response.success((IpInfo) null));
        assertEquals(unknown, activity.server_ip.getText().toString());
        activity.server_ip.setText("1.2.3.4");
        callback.onFailure(null, new IOException("down"));
        assertEquals(unknown, activity.server_ip.getText().toString());
    }

    @Test
    public void failedConnectHidesTheProgressAndShowsTheError() {
        activity.showConnectProgress();
        // A failed start hides the progress bar and shows the error text as a toast.
        new SessionStartListener(new SessionStartCallback(activity)).a(new r("Unknown location: XX"));
        assertEquals(View.GONE, activity.connectProgress.getVisibility());
        assertEquals("Unknown location: XX", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerAndInterstitialAfterConnectingAreRefused() {
        // The banner slot holds an AdView after setup.
        assertTrue(activity.adBanner.getChildAt(0) instanceof AdView);
        activity.img_connect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(db.CONNECTED, Nd.b().state);
        List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag(AdManager.TAG);
        // Two ad errors are logged, banner first and then the interstitial after connecting; the
        // second reads "No fill".
        assertEquals(2, errors.size());
        assertEquals("Ad error: No fill", errors.get(1).msg);
    }
}
