/*
 * Opens the privacy policy address held in a string resource with a generic view intent, so the
 * system picks an app that handles that link.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.redvpn.R;
import com.redvpn.activities.MenuActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public PrivacyPolicyClickListener(MenuActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // The link is parsed from the resource on every click, so a changed resource value takes
        // effect without touching this code.
        Uri uri = Uri.parse(activity.getResources().getString(R.string.privacy_policy_link));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
