/*
 * Forwards debounced clicks on the server chooser to the activity's onServerChooserClick. The
 * ButterKnife base class drops taps that arrive during the debounce window, and the view binding
 * passed in is kept alongside the activity.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.redvpn.activities.UIActivity;
import com.redvpn.activities.UIActivity_ViewBinding;

public class ServerChooserClickListener extends DebouncingOnClickListener {


        public final UIActivity_ViewBinding binding;
        public final UIActivity activity;
        public ServerChooserClickListener(UIActivity_ViewBinding viewBinding, UIActivity activity){
            this.binding=viewBinding;
            this.activity=activity;
        }


        public void doClick(View view) {
            activity.onServerChooserClick(view);
        }

}
