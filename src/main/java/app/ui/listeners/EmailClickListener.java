/*
 * Opens a chooser for writing an email, with the recipient, subject and body taken from the
 * activity's string resources, and shows a short toast if that cannot start.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.redvpn.R;
import com.redvpn.activities.MenuActivity;

public class EmailClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public EmailClickListener(MenuActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped in a
        // one-element array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { activity.getString(R.string.dev_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.improve_us_body));
        try {
            // The chooser asks the user to pick an app each time instead of using a remembered
            // default.
            activity.startActivity(Intent.createChooser(intent, "send mail"));

        } catch(ActivityNotFoundException ex) {
            // Reached when no installed app accepts the intent.
            Toast.makeText(activity, "No mail app found!!!",
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            // Any other failure gets a generic message instead of ending the click with an
            // exception.
            Toast.makeText(activity, "Unexpected Error!!!",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
