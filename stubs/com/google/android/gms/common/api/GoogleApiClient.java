package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services client. It acts as if an account is signed in on this device:
 * connect() always succeeds and, like the real client, reports onConnected to the registered
 * ConnectionCallbacks later on the main looper, so the caller's code after connect() runs first.
 * isConnected() is true from that report until disconnect().
 */
public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public static final class Builder {

        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        /** The stand-in never fails to connect, so the listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder setGravityForPopups(int gravity) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        /**
         * Builds with no addApi call; the real builder throws when no API was added.
         */
        public GoogleApiClient build() {
            return new SignedInClient(new ArrayList<>(callbacks));
        }
    }

    private static final class SignedInClient extends GoogleApiClient {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<ConnectionCallbacks> callbacks;
        private volatile boolean connecting;
        private volatile boolean connected;

        SignedInClient(List<ConnectionCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void connect() {
            if (connecting || connected) {
                return;
            }
            connecting = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A disconnect() before this runs cancels the connection.
                    if (!connecting) {
                        return;
                    }
                    connecting = false;
                    connected = true;
                    for (ConnectionCallbacks callback : callbacks) {
                        callback.onConnected(null);
                    }
                }
            });
        }

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }
    }
}
