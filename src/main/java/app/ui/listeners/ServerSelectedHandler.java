/*
 * Handles a country picked on the server screen. A free server is returned to the caller as the
 * screen's OK result and the screen closes. A premium server opens the purchase screen instead.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.models.CountryData;

import com.google.gson.Gson;
import com.redvpn.activities.GetPremiumActivity;
import com.redvpn.activities.ServerActivity;

public class ServerSelectedHandler implements ServerActivity.OnCountrySelectedListener {

    public final ServerActivity activity;


    public ServerSelectedHandler(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected(CountryData serverData) {
        if (!serverData.isPremium()) {
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            // The country travels as Gson JSON under Country_data, inside a Bundle stored as the
            // "Bundle" extra, so the receiver must unpack both levels.
            bundle.putString("Country_data", new Gson().toJson(serverData));
            returnIntent.putExtra("Bundle", bundle);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
        } else {
            // The server screen is not finished here, so the user comes back to the list after the
            // purchase screen.
            final Intent intent = new Intent(activity, GetPremiumActivity.class);
            activity.startActivity(intent);
        }
    }
}
