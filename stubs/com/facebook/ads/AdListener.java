package com.facebook.ads;

/**
 * Stand-in for the ad network's listener of a banner or an interstitial.
 */
public interface AdListener {
    void onError(AdError error);

    void onAdLoaded();

    void onAdClicked();

    void onLoggingImpression();

    void onInterstitialDisplayed();

    void onInterstitialDismissed();
}
