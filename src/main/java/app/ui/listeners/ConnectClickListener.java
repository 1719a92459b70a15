/*
 * Forwards clicks on the connect control to the activity's onConnectBtnClick. Its ButterKnife
 * debouncing base class calls doClick and ignores taps that arrive while an earlier click is still
 * being debounced.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.redvpn.activities.UIActivity;
import com.redvpn.activities.UIActivity_ViewBinding;

public class ConnectClickListener extends DebouncingOnClickListener {

        public final UIActivity_ViewBinding binding;
        public final UIActivity activity;
        public ConnectClickListener(UIActivity_ViewBinding viewBinding, UIActivity activity){
            this.binding=viewBinding;
            this.activity=activity;
        }

        public void doClick(View view) {
            activity.onConnectBtnClick(view);
        }
}
