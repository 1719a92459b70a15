/*
 * Opens the store listing for this app's own package name. It first tries a market: URI in a new
 * document task that leaves no history entry.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.redvpn.activities.UIActivity;

public class PlayStoreOpenListener implements View.OnClickListener{

    public final UIActivity activity;

	public PlayStoreOpenListener(UIActivity activity){
	    this.activity=activity;
    }

	@Override
	public void onClick(View v) {
		final Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToStore = new Intent(Intent.ACTION_VIEW, marketUri);
        goToStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
        	activity.startActivity(goToStore);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
		
	}

}
