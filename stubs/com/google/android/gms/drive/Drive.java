package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for Google Drive's API and app-folder scope tokens, which the Play Games saved games
 * need on GoogleApiClient.Builder.
 */
public final class Drive {

    public static final Api API = new Api();
    public static final Scope SCOPE_APPFOLDER = new Scope();

    private Drive() {
    }
}
