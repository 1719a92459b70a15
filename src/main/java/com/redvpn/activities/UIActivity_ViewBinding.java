/*
 * Connects the main screen's layout to a UIActivity: its constructor fills the activity's view
 * fields from the given root view and attaches click listeners. The listeners receive both this
 * binding and the target, so the clicks on the premium button, the connect image and the server
 * chooser go back into the activity.
 */
package com.redvpn.activities;

import android.view.View;

import app.ui.listeners.ConnectClickListener;
import app.ui.listeners.PremiumMenuClickListener;
import app.ui.listeners.ServerChooserClickListener;

import com.redvpn.R;

/**
 * Finds the main screen's views and sets the click listeners of the connect button, the server
 * chooser and the premium button.
 */
public class UIActivity_ViewBinding {
    /**
     * Passed to each listener together with this binding.
     */
    public final UIActivity target;

    public UIActivity_ViewBinding(UIActivity target, View source) {
        this.target = target;
        target.country_flag = source.findViewById(R.id.country_flag);
        target.img_connect = source.findViewById(R.id.img_connect);
        target.connectionStateTextView = source.findViewById(R.id.connection_state);
        target.selectedServerTextView = source.findViewById(R.id.selected_server);
        target.server_ip = source.findViewById(R.id.server_ip);
        target.uploading_speed_textview = source.findViewById(R.id.uploading_speed);
        target.downloading_speed_textview = source.findViewById(R.id.downloading_speed);
        target.premiumButton = source.findViewById(R.id.premium_button);
        // findViewById returns null when the layout lacks an id, so a missing premium_button or
        // img_connect would throw here.
        target.premiumButton.setOnClickListener(new PremiumMenuClickListener(this, target));
        target.img_connect.setOnClickListener(new ConnectClickListener(this, target));
        // The server chooser is not kept as a field; only its listener is needed.
        source.findViewById(R.id.server_chooser).setOnClickListener(new ServerChooserClickListener(this, target));
    }
}
