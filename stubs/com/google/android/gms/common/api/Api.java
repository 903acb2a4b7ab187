package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services API token (Games.API, Drive.API) passed to GoogleApiClient.Builder.
 */
public final class Api {
}
