/*
 * Closes the menu screen on click by finishing its activity, which returns to the screen beneath
 * it.
 */
package app.ui.listeners;

import android.view.View;

import com.redvpn.activities.MenuActivity;

public class MenuCloseClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public MenuCloseClickListener(MenuActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
