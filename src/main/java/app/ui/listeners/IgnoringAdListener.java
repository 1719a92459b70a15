/*
 * Implements every AdManager.AdEventListener callback with an empty body, so loads, impressions,
 * errors, clicks, shows, opens, dismissals and closes reported to it change nothing. It keeps a
 * reference to the activity given at construction.
 */
package app.ui.listeners;

import app.ui.ads.AdManager;

import com.facebook.ads.AdError;
import com.redvpn.activities.UIActivity;

/**
 * Does nothing on ad events.
 */
public class IgnoringAdListener implements AdManager.AdEventListener {
    public final UIActivity activity;
    public IgnoringAdListener(UIActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdError(AdError error) {

    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {

    }
}
