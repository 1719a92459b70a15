/*
 * Runnable, posted to the UI thread by CountryResultHandler, that shows the flag and country name
 * for a country code. It first resets the screen to the earth icon and the select-country text.
 * For a non-empty code it then looks up a drawable named after the lower-cased code and sets the
 * label to the locale's display country.
 */
package app.ui.listeners;

import android.content.res.Resources;

import com.redvpn.R;

import java.util.Locale;

public class CountryFlagUpdater implements Runnable{

	public final String countryCode;
    public final CountryResultHandler owner;
    public CountryFlagUpdater(CountryResultHandler owner, String countryCode){
        this.owner=owner;
        this.countryCode=countryCode;
    }
    public void run() {
        owner.activity.country_flag.setImageDrawable(owner.activity.getResources()
                .getDrawable(R.drawable.ic_earth));
        owner.activity.selectedServerTextView.setText(R.string.select_country);
        if (!this.countryCode.equals("")) {
            Locale locale = new Locale("", this.countryCode);
            Resources res = owner.activity.getResources();
            final String DRAWABLE = "drawable/";
            // For example, code "DE" gives "drawable/de". If no drawable matches, the flag stays
            // the earth icon but the label still shows the country name.
            String flagName = DRAWABLE + this.countryCode.toLowerCase(Locale.getDefault());
            // getIdentifier returns 0 when no drawable has that name; the earth icon then stays.
            final int resourceId = res.getIdentifier(flagName, null, owner.activity.getPackageName());
            if (resourceId != 0) {
                owner.activity.country_flag.setImageResource(resourceId);
            }
            owner.activity.selectedServerTextView.setText(locale.getDisplayCountry());
        } else {
            owner.activity.country_flag.setImageDrawable(owner.activity.getResources()
                    .getDrawable(R.drawable.ic_earth));

            owner.activity.selectedServerTextView.setText(R.string.select_country);
        }
    }
}
