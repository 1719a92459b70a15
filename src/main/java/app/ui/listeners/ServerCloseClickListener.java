/*
 * Closes the server list screen on click by finishing its activity; no result is set here.
 */
package app.ui.listeners;

import android.view.View;

import com.redvpn.activities.ServerActivity;

public class ServerCloseClickListener implements View.OnClickListener {
    public final ServerActivity activity;

    public ServerCloseClickListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
