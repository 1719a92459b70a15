/*
 * Receives a Boolean result and calls the activity's onPremiumConfirmed only when it is true. A
 * false result and the error overload both do nothing.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.redvpn.activities.UIActivity;

public class PremiumCheckListener implements c_2<Boolean> {

    public final UIActivity activity;

    public PremiumCheckListener(UIActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(@NonNull Boolean result) {
        if(result){
            activity.onPremiumConfirmed();
        }
    }

    @Override
    public void a(@NonNull r exception) {

    }
}
