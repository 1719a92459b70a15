/*
 * Debounced click handler for the premium menu control. The ButterKnife base class invokes
 * doClick, which passes the clicked view to the activity's premiumMenu. The listener also keeps
 * the view binding it was given.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.redvpn.activities.UIActivity;
import com.redvpn.activities.UIActivity_ViewBinding;

/**
 * Listen for the menu that offers premium features.
 */
public class PremiumMenuClickListener extends DebouncingOnClickListener {
    public final UIActivity_ViewBinding binding;
    public final UIActivity activity;
    public PremiumMenuClickListener(UIActivity_ViewBinding viewBinding, UIActivity activity){
        this.binding=viewBinding;
        this.activity=activity;
    }

    public void doClick(View view) {
        activity.premiumMenu(view);
    }
}
