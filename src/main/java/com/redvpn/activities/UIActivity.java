/*
 * Abstract base for the main screen that subclasses complete with the VPN parts: updateUI,
 * refreshStats and the connect and server-chooser clicks. onCreate sets the layout, then lets
 * UIActivity_ViewBinding fill the view fields and set the click listeners, then loads the ad
 * banner and starts billing. The state shared with the listener classes is the public view fields,
 * the connected flag, the frame arrays and a main-looper handler that runs refreshTask; onVpnIdle
 * removes that task. Premium flows out through premiumMenu and back through onActivityResult.
 * updateUi passes isPremium to PremiumStateListener; BillingTest shows true hides the premium
 * button and the banner.
 */
package com.redvpn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ads.AdManager;
import app.ui.listeners.BillingSetupListener;
import app.ui.listeners.FrameAnimationListener;
import app.ui.listeners.IgnoringAdListener;
import app.ui.listeners.InventoryQueryListener;
import app.ui.listeners.MenuOpenListener;
import app.ui.listeners.PlayStoreOpenListener;
import app.ui.listeners.PremiumCheckListener;
import app.ui.listeners.PremiumStateListener;
import app.ui.listeners.UiRefreshTask;

import com.redvpn.R;

/**
 * The main screen's views and the parts of it that need no VPN: the frame animation, the progress
 * bar, the periodic refresh, the settings, the premium state and the ad banner.
 */
public abstract class UIActivity extends BillingActivity {
    /**
     * Log tag used by complain.
     */
    public static final String TAG = "UIActivity";
    /**
     * Request code that marks the result of GetPremiumActivity in onActivityResult.
     */
    public static final int PREMIUM_REQUEST = 2000;

    public ImageView country_flag;
    public ImageView img_connect;
    /**
     * Holds an ImageView despite its name; the tests check the connection state by the drawable it
     * shows.
     */
    public ImageView connectionStateTextView;
    public TextView selectedServerTextView;
    public TextView server_ip;
    public TextView uploading_speed_textview;
    public TextView downloading_speed_textview;
    public ProgressBar connectProgress;
    public View premiumButton;
    public ViewGroup adBanner;

    /**
     * MainActivityTest shows ConnectionStateListener sets this true on CONNECTED and false on
     * IDLE.
     */
    public boolean connected;
    /**
     * Three frames each, so animateFrames accepts index 0 to 2 for these arrays.
     */
    public final int[] connectedFrames = {R.drawable.frame_connected_1, R.drawable.frame_connected_2, R.drawable.frame_connected_3};
    public final int[] disconnectedFrames = {R.drawable.frame_disconnected_1, R.drawable.frame_disconnected_2, R.drawable.frame_disconnected_3};

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable instance, so a single removeCallbacks in onVpnIdle can cancel it;
     * MainActivityTest shows it rewrites the traffic text within 10 seconds while connected.
     */
    public final UiRefreshTask refreshTask = new UiRefreshTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the binding, because the binding searches the decor view that this
        // layout fills.
        setContentView(R.layout.activity_main);
        // The binding object is not kept; its constructor works only by assigning this activity's
        // fields and listeners.
        new UIActivity_ViewBinding(this, getWindow().getDecorView());
        connectProgress = findViewById(R.id.connect_progress);
        findViewById(R.id.menu_button).setOnClickListener(new MenuOpenListener(this));
        findViewById(R.id.rate_button).setOnClickListener(new PlayStoreOpenListener(this));
        adBanner = findViewById(R.id.ad_banner);
        // MainActivityTest shows banner load errors end up in the log under AdManager.TAG instead
        // of reaching the user.
        AdManager.loadBanner(this, adBanner, new IgnoringAdListener(this));
        // If setup fails, BillingTest shows a toast that starts with "Problem setting up in-app
        // billing".
        startBilling(new InventoryQueryListener(this), new BillingSetupListener(this));
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the main-looper handler holds no pending refresh that
        // points at this destroyed activity.
        onVpnIdle(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored here.
        if (requestCode == PREMIUM_REQUEST) {
            // BillingTest shows a RESULT_OK return leads to a new inventory query that sets
            // currentSku from the store's purchases.
            new PremiumCheckListener(this).a(resultCode == RESULT_OK);
        }
    }

    /**
     * Reached from the premium button through PremiumMenuClickListener; the result comes back with
     * PREMIUM_REQUEST.
     */
    public void premiumMenu(View view) {
        startActivityForResult(new Intent(this, GetPremiumActivity.class), PREMIUM_REQUEST);
    }

    public void onPremiumConfirmed() {
        // BillingTest shows that a second call made while the first query is still running is
        // refused with an "Another async operation in progress" toast.
        receivedBroadcast();
    }

    @Override
    public void complain(String message) {
        Log.e(TAG, message);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public static void updateUi(UIActivity activity) {
        // Static, so listeners that hold only the activity can call it.
        new PremiumStateListener(activity).a(activity.isPremium);
    }

    public void showPremiumState() {
        premiumButton.setVisibility(View.GONE);
        adBanner.setVisibility(View.GONE);
    }

    public void showFreeState() {
        premiumButton.setVisibility(View.VISIBLE);
        adBanner.setVisibility(View.VISIBLE);
    }

    public abstract void updateUI();

    public abstract void refreshStats();

    public abstract void onConnectBtnClick(View view);

    public abstract void onServerChooserClick(View view);

    public void showConnectProgress() {
        connectProgress.setVisibility(View.VISIBLE);
    }

    public void hideConnectProgress() {
        connectProgress.setVisibility(View.GONE);
    }

    /**
     * Lets the listener classes post work to the same handler.
     */
    public static Handler getHandler(UIActivity activity) {
        return activity.handler;
    }

    /** Shows frames[index] and moves on to the next frame when its short animation ends. */
    public static void animateFrames(UIActivity activity, ImageView view, int[] frames, int index, boolean repeat) {
        view.setImageResource(frames[index]);
        Animation animation = new AlphaAnimation(0.7f, 1f);
        animation.setDuration(150);
        animation.setAnimationListener(new FrameAnimationListener(activity, frames, index, view, repeat));
        view.startAnimation(animation);
    }

    public static void clearConnectionDetails(UIActivity activity) {
        // Puts back the placeholder IP text after a disconnect or a failed IP lookup.
        activity.server_ip.setText(R.string.default_server_ip_text);
    }

    /** Stops the periodic refresh. */
    public static void onVpnIdle(UIActivity activity) {
        // Removes every pending post of refreshTask; MainActivityTest checks that none remain
        // after a disconnect.
        activity.handler.removeCallbacks(activity.refreshTask);
    }
}
