package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games samples' BaseGameUtils helper. The stand-in client never fails to
 * connect, so there is no failure to resolve: it answers that nothing was resolved.
 */
public final class BaseGameUtils {

    private BaseGameUtils() {
    }

    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String fallbackErrorMessage) {
        // Always false; shows no error dialog.
        return false;
    }
}
