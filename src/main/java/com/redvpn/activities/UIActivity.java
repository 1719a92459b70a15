package com.redvpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.listeners.FrameAnimationListener;
import app.ui.listeners.UiRefreshTask;

import com.redvpn.R;

/**
 * The main screen's views and the parts of it that need no VPN: the frame animation, the progress
 * bar, the periodic refresh and the settings.
 */
public abstract class UIActivity extends Activity {
    public static final String TAG = "UIActivity";

    public ImageView country_flag;
    public ImageView img_connect;
    public ImageView connectionStateTextView;
    public TextView selectedServerTextView;
    public TextView server_ip;
    public TextView uploading_speed_textview;
    public TextView downloading_speed_textview;
    public ProgressBar connectProgress;

    public boolean connected;
    public final int[] connectedFrames = {R.drawable.frame_connected_1, R.drawable.frame_connected_2, R.drawable.frame_connected_3};
    public final int[] disconnectedFrames = {R.drawable.frame_disconnected_1, R.drawable.frame_disconnected_2, R.drawable.frame_disconnected_3};

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UiRefreshTask refreshTask = new UiRefreshTask(this);
    public Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new UIActivity_ViewBinding(this, getWindow().getDecorView());
        connectProgress = findViewById(R.id.connect_progress);
        preferences = new Preferences(this);
    }

    @Override
    protected void onDestroy() {
        onVpnIdle(this);
        super.onDestroy();
    }

    public abstract void updateUI();

    public abstract void refreshStats();

    public abstract void onConnectBtnClick(View view);

    public abstract void onServerChooserClick(View view);

    public void showConnectProgress() {
        connectProgress.setVisibility(View.VISIBLE);
    }

    public void hideConnectProgress() {
        connectProgress.setVisibility(View.GONE);
    }

    public static Handler getHandler(UIActivity activity) {
        return activity.handler;
    }

    /** Shows frames[index] and moves on to the next frame when its short animation ends. */
    public static void animateFrames(UIActivity activity, ImageView view, int[] frames, int index, boolean repeat) {
        view.setImageResource(frames[index]);
        Animation animation = new AlphaAnimation(0.7f, 1f);
        animation.setDuration(150);
        animation.setAnimationListener(new FrameAnimationListener(activity, frames, index, view, repeat));
        view.startAnimation(animation);
    }

    public static void clearConnectionDetails(UIActivity activity) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }

    /** Stops the periodic refresh. */
    public static void onVpnIdle(UIActivity activity) {
        activity.handler.removeCallbacks(activity.refreshTask);
    }
}
