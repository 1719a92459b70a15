/*
 * Maps connection-state callbacks onto the main screen. PAUSED and the three CONNECTING_ states
 * clear the connection details and reset the flag and server label. IDLE also clears the speed
 * texts and hides progress, and CONNECTED sets the connected icon. The activity's connected flag
 * is shared by the IDLE and CONNECTED branches, so each frame animation plays once per transition
 * rather than on every repeated callback. States not listed change nothing.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.redvpn.R;
import com.redvpn.activities.UIActivity;

public class ConnectionStateListener implements c_2<db> {
    public final UIActivity activity;
    public ConnectionStateListener(UIActivity activity){this.activity=activity;}

    public void a(@NonNull db result) {

        switch (result) {
            case PAUSED:
                Log.e(UIActivity.TAG, "success: PAUSED");
                UIActivity.clearConnectionDetails(activity);
                activity.country_flag.setImageDrawable(activity.getResources()
                        .getDrawable(R.drawable.ic_earth));

                activity.selectedServerTextView.setText(R.string.select_country);
                break;
            case IDLE:
                Log.e(UIActivity.TAG, "success: IDLE");
                activity.connectionStateTextView.setImageResource(R.drawable.disc);
                UIActivity.onVpnIdle(activity);
                // Only a change from connected to idle starts the disconnected animation. For
                // example, two IDLE callbacks in a row animate once, because the first one clears
                // the flag.
                if (activity.connected) {
                    activity.connected = false;
                    UIActivity.animateFrames(activity,activity.img_connect, activity.disconnectedFrames, 0, false);

                }
                activity.country_flag.setImageDrawable(activity.getResources()
                        .getDrawable(R.drawable.ic_earth));

                activity.selectedServerTextView.setText(R.string.select_country);
                UIActivity.clearConnectionDetails(activity);
                activity.uploading_speed_textview.setText("");
                activity.downloading_speed_textview.setText("");
                activity.hideConnectProgress();

                break;
            case CONNECTED:


                Log.e(UIActivity.TAG, "success: CONNECTED");
                // Mirror of the IDLE guard: the connected frames play only on the first CONNECTED
                // after a non-connected state.
                if (!activity.connected) {
                    activity.connected = true;
                    UIActivity.animateFrames(activity,activity.img_connect, activity.connectedFrames, 0, false);

                }
                activity.connectionStateTextView.setImageResource(R.drawable.conne);
                activity.hideConnectProgress();

                break;
            // The three connecting phases share one branch. It shows the connecting icon and
            // progress, and resets the flag to the earth icon and the label to the select-country
            // text.
            case CONNECTING_VPN:
            case CONNECTING_PERMISSIONS:
            case CONNECTING_CREDENTIALS:
                activity.connectionStateTextView.setImageResource(R.drawable.connecting);
                UIActivity.clearConnectionDetails(activity);
                activity.country_flag.setImageDrawable(activity.getResources()
                        .getDrawable(R.drawable.ic_earth));

                activity.selectedServerTextView.setText(R.string.select_country);
                activity.showConnectProgress();
                break;

        }

    }

    /**
     * The error overload resets only the flag and the server label. The state icon, progress
     * display and connected flag keep their values.
     */
    public void a(@NonNull r exception) {
        activity.country_flag.setImageDrawable(activity.getResources()
                .getDrawable(R.drawable.ic_earth));

        activity.selectedServerTextView.setText(R.string.select_country);
    }



}
