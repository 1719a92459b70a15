/*
 * Acts on a Boolean login check: true opens the server list screen for a result, and false shows a
 * message asking the user to log in.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.redvpn.activities.MainActivity;
import com.redvpn.activities.ServerActivity;

public class LoginCheckCallback implements c_2<Boolean> {
    public final MainActivity activity;

    public LoginCheckCallback(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(@NonNull Boolean result) {
        if (result) {
            // The answer from ServerActivity comes back to the main activity's result handler
            // under request code 3000.
            this.activity.startActivityForResult(new Intent(this.activity, ServerActivity.class), 3000);
        } else {
            this.activity.showMessage("Login please");
        }
    }

    /**
     * On an error neither the screen nor the message appears.
     */
    @Override
    public void a(@NonNull r error) {

    }
}
