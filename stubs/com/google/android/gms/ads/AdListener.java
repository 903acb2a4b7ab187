package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad listener: callers override the events they want; each does nothing by
 * default.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
