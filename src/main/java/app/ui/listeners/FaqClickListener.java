/*
 * Opens the Faq screen from the menu with an explicit intent; the menu is not finished, so it
 * stays beneath the Faq screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.redvpn.activities.Faq;
import com.redvpn.activities.MenuActivity;

public class FaqClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public FaqClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Faq.class));
    }
}
