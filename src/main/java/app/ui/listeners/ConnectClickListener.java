package app.ui.listeners;

import android.view.View;

import b.a.c_2;

import com.redvpn.activities.UIActivity;
import com.redvpn.activities.UIActivity_ViewBinding;

/**
 * Routes connect-button clicks from the view binding to the activity.
 */
public class ConnectClickListener extends c_2 {

        public final UIActivity_ViewBinding binding;
        public final UIActivity activity;
        public ConnectClickListener(UIActivity_ViewBinding viewBinding, UIActivity activity){
            this.binding=viewBinding;
            this.activity=activity;
        }

        public void a(View p_) {
            activity.onConnectBtnClick(p_);
        }
}
