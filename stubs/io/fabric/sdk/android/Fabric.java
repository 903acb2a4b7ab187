package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (Crashlytics' loader): with() accepts the kits and does nothing more, so no
 * crash reports are sent.
 */
public final class Fabric {

    private Fabric() {
    }

    /**
     * Returns void; Fabric returns its instance.
     */
    public static void with(Context context, Kit... kits) {
    }
}
