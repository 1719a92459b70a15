/*
 * Shows the menu layout and gives each of its five buttons its own listener built with this
 * activity: mail, FAQ, privacy policy, share and close. What each tap does lives in those listener
 * classes. onCreate only wires them, after setContentView so that the views exist.
 */
package com.redvpn.activities;

import android.app.Activity;
import android.os.Bundle;

import app.ui.listeners.EmailClickListener;
import app.ui.listeners.FaqClickListener;
import app.ui.listeners.MenuCloseClickListener;
import app.ui.listeners.PrivacyPolicyClickListener;
import app.ui.listeners.ShareClickListener;

import com.redvpn.R;

/**
 * The menu: mail to the developer, FAQ, privacy policy, sharing the app.
 */
public class MenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.menu_email).setOnClickListener(new EmailClickListener(this));
        findViewById(R.id.menu_faq).setOnClickListener(new FaqClickListener(this));
        findViewById(R.id.menu_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.menu_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.menu_close).setOnClickListener(new MenuCloseClickListener(this));
    }
}
