/*
 * Opens the menu screen: each click starts MenuActivity from the main activity with an explicit
 * intent, without finishing the main activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.redvpn.activities.MenuActivity;
import com.redvpn.activities.UIActivity;

public class MenuOpenListener implements View.OnClickListener {

    public final UIActivity activity;

    public MenuOpenListener(UIActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
    }

}
