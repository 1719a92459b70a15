/*
 * Shows the FAQ layout and hands its close button to a FaqCloseListener built with this activity.
 */
package com.redvpn.activities;

import android.app.Activity;
import android.os.Bundle;

import app.ui.listeners.FaqCloseListener;

import com.redvpn.R;

/**
 * The answers to common questions.
 */
public class Faq extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        findViewById(R.id.faq_close).setOnClickListener(new FaqCloseListener(this));
    }
}
