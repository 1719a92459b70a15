/*
 * Drives the main screen's connection through Nd calls, and each result comes back through a
 * callback object that calls into this activity. onCreate restores the saved location and starts
 * with MainStartCallback. updateUI queries the state again and, when connected, looks up the
 * public IP through Retrofit. refreshStats requests the session figures that updateSessionInfo
 * shows. A location returned from the server list is saved, shown and applied.
 */
package com.redvpn.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ui.ads.AdManager;
import app.ui.api.IpApi;
import app.ui.listeners.ConnectionStateCallback;
import app.ui.listeners.ConnectionStateListener;
import app.ui.listeners.CountryResultHandler;
import app.ui.listeners.ExitDialogClickListener;
import app.ui.listeners.IgnoringAdListenerAlt;
import app.ui.listeners.LoginCheckCallback;
import app.ui.listeners.MainAsyncListener;
import app.ui.listeners.MainStartCallback;
import app.ui.listeners.ReconnectOnConnectCallback;
import app.ui.listeners.ServerIpCallback;
import app.ui.listeners.SessionInfoCallback;
import app.ui.listeners.SessionStartCallback;
import app.ui.listeners.VpnStateCallback;
import app.ui.models.CountryData;

import c.b.f.a.f.h_2;
import c.b.j.Nd;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.redvpn.R;

import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The main screen's VPN side: sign-in, connect, disconnect, state, location, IP and traffic.
 */
public class MainActivity extends UIActivity {
    public LottieAnimationView uploading_state_animation;
    public LottieAnimationView downloading_state_animation;
    /** The location the user chose; empty for the SDK's first. */
    public String selectedCountry = "";
    /** The location the running session goes through. */
    public String fastestLocation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploading_state_animation = findViewById(R.id.uploading_state_animation);
        downloading_state_animation = findViewById(R.id.downloading_state_animation);
        // Read from the same key that onActivityResult writes, so the choice survives restarts.
        selectedCountry = preferences.getString("selected_country", "");
        Nd.b().e(new MainStartCallback(this));
    }

    @Override
    public void updateUI() {
        Nd.a(new ConnectionStateListener(this));
        Nd.a(new VpnStateCallback(this, new CountryResultHandler(this)));
        // The IP lookup runs only while connected is set, and ServerIpCallback handles its answer.
        if (connected) {
            // A system property named ip.api.url, when set, takes the place of the URL from
            // resources.
            String url = System.getProperty("ip.api.url", getString(R.string.ip_api_url));
            // A new Retrofit client is built on each connected update.
            // callbackExecutor(handler::post) delivers ServerIpCallback by posting to handler
            // instead of on Retrofit's default executor.
            new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build().create(IpApi.class).lookup().enqueue(new ServerIpCallback(this));
        }
    }

    @Override
    public void refreshStats() {
        Nd.c(new SessionInfoCallback(this));
    }

    public void updateSessionInfo(h_2 info) {
        // formatFileSize formats each count for the device locale; for example, 1500000 becomes
        // about "1.5 MB".
        uploading_speed_textview.setText(Formatter.formatFileSize(this, info.b()));
        downloading_speed_textview.setText(Formatter.formatFileSize(this, info.a()));
    }

    @Override
    public void onConnectBtnClick(View view) {
        // The state is queried again on each tap rather than read from a field.
        Nd.a(new ConnectionStateCallback(this, new c_2<Boolean>() {
            @Override
            public void a(Boolean isConnected) {
                // When connected, progress is shown and MainAsyncListener receives the Nd call's
                // result; otherwise connectVpn starts a session.
                if (isConnected) {
                    showConnectProgress();
                    Nd.b().d().a("m_ui", new MainAsyncListener(MainActivity.this));
                } else {
                    connectVpn();
                }
            }

            // An error while checking the state is ignored, so the tap then does nothing.
            @Override
            public void a(@NonNull r error) {
            }
        }));
    }

    public void connectVpn() {
        Nd.b().f(new SessionStartCallback(this));
    }

    @Override
    public void onServerChooserClick(View view) {
        Nd.b().f(new LoginCheckCallback(this));
    }

    public void onVpnConnected() {
        // An interstitial is requested on every call, and its events go to IgnoringAdListenerAlt.
        AdManager.showInterstitial(this, new IgnoringAdListenerAlt(this));
    }

    /** Starts the periodic refresh. */
    public void updateStatus() {
        onVpnIdle(this);
        handler.post(refreshTask);
    }

    public void onVpnDisconnected() {
        updateUI();
    }

    public void handleError(r error) {
        Log.e(TAG, "VPN error", error);
        showMessage(error.getMessage());
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * These static accessors let the callback classes reach the two location fields. get_selected
     * and set_selected use selectedCountry, while selected_country returns fastestLocation.
     */
    public static String get_selected(MainActivity activity) {
        return activity.selectedCountry;
    }

    public static void set_selected(MainActivity activity, String country) {
        activity.selectedCountry = country;
    }

    public static void chooseFastestLocation(MainActivity activity, String country) {
        activity.fastestLocation = country;
    }

    public static String selected_country(MainActivity activity) {
        return activity.fastestLocation;
    }

    public void showSelectedCountry(String country) {
        // Shows the country name in the device's language; for code "DE" under an English locale
        // this is "Germany".
        selectedServerTextView.setText(new Locale("", country).getDisplayCountry());
    }

    /** A location chosen in the server list becomes the selection, and a running session moves there. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3000 with RESULT_OK is read, so a cancelled list leaves the selection
        // as it was.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            // The location arrives as Gson JSON under Country_data, inside a Bundle extra named
            // Bundle, and is decoded back into CountryData to get its code.
            String json = data.getBundleExtra("Bundle").getString("Country_data");
            set_selected(this, new Gson().fromJson(json, CountryData.class).getCountry());
            // Saved before updateUI and the reconnect check, and commit stores it at once.
            preferences.putString("selected_country", get_selected(this));
            updateUI();
            Nd.a(new ReconnectOnConnectCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving: Yes goes to ExitDialogClickListener, and No just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_question)
                .setPositiveButton("Yes", new ExitDialogClickListener(this))
                .setNegativeButton("No", null)
                .show();
    }
}
