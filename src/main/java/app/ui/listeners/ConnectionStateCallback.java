/*
 * Turns a db state report into a yes-or-no answer for a wrapped Boolean callback, so the caller
 * only learns whether the state was CONNECTED.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.redvpn.activities.MainActivity;

public class ConnectionStateCallback implements c_2<db> {

    public final MainActivity activity;
    public final c_2<Boolean> callback;

    public ConnectionStateCallback(MainActivity activity, c_2<Boolean> callback){
        this.activity=activity;
        this.callback=callback;
    }

    @Override
    public void a(@NonNull db result) {
        // Only db.CONNECTED yields true, and every other state yields false.
        this.callback.a(result == db.CONNECTED);
    }

    @Override
    public void a(@NonNull r error) {
        // Errors are passed on as false and never reach the wrapped callback's error overload.
        this.callback.a(false);
    }
}
