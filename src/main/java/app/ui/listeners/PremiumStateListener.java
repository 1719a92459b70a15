/*
 * Switches the main screen between its premium and free presentation from a Boolean result: true
 * calls showPremiumState and false calls showFreeState. The error overload calls neither, so the
 * current presentation stays.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.redvpn.activities.UIActivity;

public class PremiumStateListener implements c_2<Boolean> {

    public final UIActivity activity;

    public PremiumStateListener(UIActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(@NonNull Boolean result) {
        if(result){
            activity.showPremiumState();
        }else{
            activity.showFreeState();
        }
    }

    @Override
    public void a(@NonNull r exception) {

    }
}
