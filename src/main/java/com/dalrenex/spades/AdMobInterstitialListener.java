/*
 * Callbacks for interstitial ad load, load failure, open, close, show.
 */
package com.dalrenex.spades;

public interface AdMobInterstitialListener {

    void onLoaded();

    void onFailtoLoadAds(int errorCode);

    void onAdClosed();

    void onAdOpened();

    void onShow();
}
