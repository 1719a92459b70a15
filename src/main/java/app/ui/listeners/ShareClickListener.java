/*
 * Opens a share chooser with plain text that names the app and links to its store page.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.redvpn.R;
import com.redvpn.activities.MenuActivity;

public class ShareClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public ShareClickListener(MenuActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is a newline, the app name and two newlines, followed by the store URL; for app
        // name X and package a.b it reads X, then a blank line, then the URL ending in id=a.b.
        String shareBody = "\n"+activity.getResources().getString(R.string.app_name)+"\n\n";
        // getPackageName returns the installed application id, so the link follows whichever build
        // is running.
        shareBody = shareBody+"https://play.google.com/store/apps/details?id="+activity.getApplication().getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(intent, "choose one"));
    }
}
