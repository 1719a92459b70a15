/*
 * Creates ad views for two fixed placements and routes their callbacks through one Events adapter
 * into the app's AdEventListener. A banner is added to its container and then loaded. An
 * interstitial is created on each call, loaded, and shown from the load callback. Events
 * translates the library's callbacks, and some library events fire two app callbacks.
 */
package app.ui.ads;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * Loads the ad network's banner and interstitial and hands their events to an AdEventListener.
 */
public class AdManager {
    public static final String TAG = "AdManager";
    public static final String BANNER_PLACEMENT = "main_banner";
    public static final String INTERSTITIAL_PLACEMENT = "connected_interstitial";

    public interface AdEventListener {
        void onAdLoaded();

        void onAdImpression();

        void onAdError(AdError error);

        void onAdDismissed();

        void onAdClicked();

        void onAdShown();

        void onAdOpened();

        void onAdClosed();
    }

    /** Puts a banner into the container and loads it. */
    public static void loadBanner(Context context, ViewGroup container, AdEventListener listener) {
        // A new banner view is created and added on every call, so calling twice with the same
        // container adds two banners.
        AdView banner = new AdView(context, BANNER_PLACEMENT);
        container.addView(banner);
        banner.setAdListener(new Events(listener, null));
        banner.loadAd();
    }

    /** Loads an interstitial and shows it once loaded. */
    public static void showInterstitial(Context context, AdEventListener listener) {
        InterstitialAd interstitial = new InterstitialAd(context, INTERSTITIAL_PLACEMENT);
        // The interstitial is handed to Events so that the load callback can show it.
        interstitial.setAdListener(new Events(listener, interstitial));
        interstitial.loadAd();
    }

    /**
     * interstitial is null for banners, and that is how onAdLoaded tells the two kinds apart.
     */
    static class Events implements AdListener {
        final AdEventListener listener;
        final InterstitialAd interstitial;

        Events(AdEventListener listener, InterstitialAd interstitial) {
            this.listener = listener;
            this.interstitial = interstitial;
        }

        @Override
        public void onError(AdError error) {
            // Logged as well as forwarded, so failures show in the log even if the listener does
            // nothing with them.
            Log.w(TAG, "Ad error: " + error.getErrorMessage());
            listener.onAdError(error);
        }

        @Override
        public void onAdLoaded() {
            listener.onAdLoaded();
            // Only interstitials are shown on load, since a banner is already in its container.
            if (interstitial != null) {
                interstitial.show();
            }
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
        }

        @Override
        public void onLoggingImpression() {
            listener.onAdImpression();
        }

        @Override
        public void onInterstitialDisplayed() {
            // One library event drives two app callbacks, shown then opened, in that order.
            // Dismissed then closed below follows the same pairing.
            listener.onAdShown();
            listener.onAdOpened();
        }

        @Override
        public void onInterstitialDismissed() {
            listener.onAdDismissed();
            listener.onAdClosed();
        }
    }
}
