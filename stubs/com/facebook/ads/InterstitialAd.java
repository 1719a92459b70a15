package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen ad: it has no ads, so every load ends in NO_FILL and
 * there is never one to show.
 */
public class InterstitialAd {
    public final String placementId;
    public AdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(AdError.NO_FILL);
    }

    /**
     * Does nothing, unlike the real show(), which displays a loaded ad.
     */
    public void show() {
    }
}
