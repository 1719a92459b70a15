/*
 * Lists the locations in a ListView, with a progress view that hideProgress removes. onCreate
 * builds the adapter, whose row taps go to ServerChoiceForwarder, and then asks Nd.b().g for the
 * list through ServerResultHandler. The static helpers let those handler classes reach the
 * adapter, the progress view and the ServerSelectedHandler created with the activity.
 */
package com.redvpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.ui.adapters.ServerListAdapter;
import app.ui.listeners.ServerChoiceForwarder;
import app.ui.listeners.ServerCloseClickListener;
import app.ui.listeners.ServerResultHandler;
import app.ui.listeners.ServerSelectedHandler;
import app.ui.models.CountryData;

import c.b.j.Nd;

import com.redvpn.R;

/**
 * The list of locations; a chosen free one goes back to the main screen.
 */
public class ServerActivity extends Activity {
    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryData data);
    }

    /**
     * Created once with the activity, so every caller of getCountrySelectedListener gets the same
     * handler.
     */
    public final ServerSelectedHandler countrySelectedListener = new ServerSelectedHandler(this);
    public ServerListAdapter adapter;
    public View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        progress = findViewById(R.id.server_progress);
        adapter = new ServerListAdapter(this, new ServerChoiceForwarder(this));
        ((ListView) findViewById(R.id.server_list)).setAdapter(adapter);
        findViewById(R.id.server_close).setOnClickListener(new ServerCloseClickListener(this));
        // Requested after the adapter is attached to the list, so the result handler can fill the
        // adapter as soon as the answer arrives.
        Nd.b().g(new ServerResultHandler(this));
    }

    public static OnCountrySelectedListener getCountrySelectedListener(ServerActivity activity) {
        return activity.countrySelectedListener;
    }

    public static ServerListAdapter getAdapter(ServerActivity activity) {
        return activity.adapter;
    }

    public static void hideProgress(ServerActivity activity) {
        activity.progress.setVisibility(View.GONE);
    }
}
