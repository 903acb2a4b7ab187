package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services OAuth scope (Games.SCOPE_GAMES, Drive.SCOPE_APPFOLDER) passed to
 * GoogleApiClient.Builder.
 */
public final class Scope {
}
