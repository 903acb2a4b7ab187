package com.dalrenex.spades;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one interstitial and forwards its lifecycle to the Admobinresttilal callback. Loading
 * starts in the constructor, so construction needs a usable activity.
 */
class AdMobInterstitialAds {

    private Activity activity;


    private InterstitialAd mInterstitialAd;


    private Admobinresttilal admobinresttilal;


    AdMobInterstitialAds(Activity activity, Admobinresttilal admobinresttilal) {
        this.activity = activity;
        this.admobinresttilal = admobinresttilal;
        // Runs after both fields are set, because the listener and the first load use them.
        SetUpInrestial();
    }

    /**
     * Loads only when a network is connected. Otherwise it does nothing, and nothing retries until
     * the next close.
     */
    private void LoadAds() {

        try {
            if (isNetworkAvailable(activity)) {
                if (mInterstitialAd != null) {

                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        } catch (Exception e) {
            // Load errors are only printed and never reach the callback.
            e.printStackTrace();
        }
    }


    private void SetUpInrestial() {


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
                admobinresttilal.onAdClosed();
                // Requests the next ad only after a close. A failed load is not retried here.
                LoadAds();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Failed to Load = " + i);
                // The error code is passed through unchanged.
                admobinresttilal.onFailtoLoadAds(i);
            }

            @Override
            public void onAdLoaded() {
                Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Loaded ");
                admobinresttilal.onLoaded();

            }

            @Override
            public void onAdOpened() {
                Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Opened ");
                admobinresttilal.onAdOpened();
            }
        });

        LoadAds();

    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as online only if an active network exists and reports connected. A null service
        // also counts as offline.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    boolean isAdLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    /**
     * Does nothing if no ad is loaded. onShow fires right after the show call.
     */
    public void showIntresitialAd() {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();
                admobinresttilal.onShow();
            }
        }
    }
}
