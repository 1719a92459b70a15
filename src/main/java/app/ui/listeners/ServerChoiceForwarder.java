/*
 * Bridges the server list adapter to the server screen. Each country click is passed unchanged to
 * the listener returned by ServerActivity.getCountrySelectedListener, which is looked up again on
 * every click.
 */
package app.ui.listeners;

import app.ui.adapters.ServerListAdapter;
import app.ui.models.CountryData;

import com.redvpn.activities.ServerActivity;

/**
 * Listens for server selections.
 */
public class ServerChoiceForwarder implements ServerListAdapter.OnCountryClickListener {

    public final ServerActivity activity;

    public ServerChoiceForwarder(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountryClick(CountryData data) {
        ServerActivity.getCountrySelectedListener(activity).onCountrySelected(data);
    }


}
