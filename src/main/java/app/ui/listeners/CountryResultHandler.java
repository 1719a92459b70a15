package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.redvpn.R;
import com.redvpn.activities.UIActivity;

/**
 * Shows the flag and name of the received country code; on failure the
 * earth icon and the default text are shown.
 */
public class CountryResultHandler implements c_2<String> {
    
    public final UIActivity activity;
    
    /**
     * Pass owner allowing access to UIActivity
     * and field of the country with image views
     */
    public CountryResultHandler(UIActivity owner) {
        this.activity=owner;
    }

    @Override
    public void a(@NonNull String countryCode){
        // The result may arrive off the UI thread, so view updates are posted to it.
        activity.runOnUiThread(new CountryFlagUpdater(this, countryCode));
    }

    @Override
    public void a(@NonNull r exception) {
        // Unlike the success path, this touches views directly without posting to the UI thread.
        activity.country_flag.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_earth));

        activity.selectedServerTextView.setText(R.string.select_country);
    }
}
