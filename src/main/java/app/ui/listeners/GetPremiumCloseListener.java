/*
 * Click handler that finishes the premium screen's activity, so pressing the bound view closes
 * that screen.
 */
package app.ui.listeners;

import android.view.View;

import com.redvpn.activities.GetPremiumActivity;

public class GetPremiumCloseListener implements View.OnClickListener{
    public final GetPremiumActivity activity;
    public GetPremiumCloseListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
