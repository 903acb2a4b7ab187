/*
 * Loads and shows one AdMob interstitial, passing its load, failure, open and close events to an
 * AdMobInterstitialListener. Each close requests a new ad so a later show has one ready, while a
 * failed load is only reported and not requested again. Callers can poll isAdLoaded, and
 * showInterstitialAd does nothing until an ad has loaded.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one interstitial and forwards its lifecycle to the AdMobInterstitialListener callback. Loading
 * starts in the constructor, so construction needs a usable activity.
 */
class AdMobInterstitialAds {

    /**
     * Used as the ad's context and for the connectivity check, so it must be non-null at
     * construction.
     */
    private Activity activity;


    private InterstitialAd mInterstitialAd;


    /**
     * Called from every ad event without a null check, so it must be non-null.
     */
    private AdMobInterstitialListener interstitialListener;


    AdMobInterstitialAds(Activity activity, AdMobInterstitialListener interstitialListener) {
        this.activity = activity;
        // Set before SetUpInterstitial so that events from the first request can reach it.
        this.interstitialListener = interstitialListener;
        SetUpInterstitial();
    }

    private void LoadAds() {

        // Sends a request only when a network is connected and the ad exists; any exception is
        // printed and swallowed, so callers never see a failure.
        try {
            if (isNetworkAvailable(activity)) {
                if (mInterstitialAd != null) {

                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void SetUpInterstitial() {


        mInterstitialAd = new InterstitialAd(activity);
        // AdMob ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Closed ");
                // The listener hears the close before the next request starts.
                interstitialListener.onAdClosed();
                LoadAds();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Failed to Load = " + i);
                interstitialListener.onFailtoLoadAds(i);
            }

            @Override
            public void onAdLoaded() {
                Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Loaded ");
                interstitialListener.onLoaded();

            }

            @Override
            public void onAdOpened() {
                Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Opened ");
                interstitialListener.onAdOpened();
            }
        });

        LoadAds();

    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the service is missing, when no network is active, or when the active
        // network is not connected.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    boolean isAdLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    public void showInterstitialAd() {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();
                // Fires right after show() returns and separately from onAdOpened, so the listener
                // may receive both.
                interstitialListener.onShow();
            }
        }
    }
}
