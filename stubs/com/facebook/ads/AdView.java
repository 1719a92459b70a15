package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner: it has no ads, so every load ends in NO_FILL.
 */
public class AdView extends View {
    public final String placementId;
    public AdListener listener;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails at once with NO_FILL; the real banner loads over the network and reports later.
     */
    public void loadAd() {
        listener.onError(AdError.NO_FILL);
    }
}
