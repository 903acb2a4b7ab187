package com.google.android.gms.common;

/**
 * Stand-in for the Play services connection result, handed to OnConnectionFailedListener. The
 * stand-in client never fails to connect, so this carries nothing.
 */
public class ConnectionResult {
}
