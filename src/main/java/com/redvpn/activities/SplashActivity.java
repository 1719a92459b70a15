/*
 * Decides at launch whether the app can go on, using the active network reported by
 * ConnectivityManager. With a connected network, SplashTimerTask runs on a Timer thread after
 * SPLASH_DELAY; MainActivityTest shows it starts MainActivity and then finishes this screen.
 * Without one, a dialog that back cannot dismiss shows the no_network message, and its OK button
 * finishes the splash without starting anything.
 */
package com.redvpn.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.ui.listeners.SplashDialogClickListener;
import app.ui.listeners.SplashTimerTask;

import com.redvpn.R;

import java.util.Timer;

/**
 * Shows the app's name, then opens the main screen when the network is up.
 */
public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds before the timer task fires: 1500 ms, so the splash stays up for 1.5 s
     * when the network is up.
     */
    public static final long SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // getActiveNetworkInfo returns null when no network is active, which is why the null check
        // must come before isConnected.
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            new Timer().schedule(new SplashTimerTask(this), SPLASH_DELAY);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.no_network)
                    .setCancelable(false)
                    .setPositiveButton("OK", new SplashDialogClickListener(this))
                    .show();
        }
    }
}
