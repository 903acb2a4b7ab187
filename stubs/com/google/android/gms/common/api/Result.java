package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services call result: every result carries a Status.
 */
public interface Result {

    Status getStatus();
}
