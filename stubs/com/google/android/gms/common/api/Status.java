package com.google.android.gms.common.api;

/**
 * Stand-in for the Play services call status: a status code (GamesStatusCodes), 0 meaning success.
 */
public final class Status {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        // The real Status also counts negative codes as success.
        return statusCode == 0;
    }
}
