/*
 * Timer task that ends the splash screen. When the timer fires, it starts MainActivity from the
 * application context, then finishes the splash activity so Back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.redvpn.activities.MainActivity;
import com.redvpn.activities.SplashActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;
    public SplashTimerTask(SplashActivity activity){this.activity=activity;}
    public void run() {   Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
