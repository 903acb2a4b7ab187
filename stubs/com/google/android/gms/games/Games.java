package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.snapshot.Snapshots;

/**
 * Stand-in for the Play Games entry point: the API and scope tokens for GoogleApiClient.Builder,
 * and the saved-games (Snapshots) and Leaderboards clients.
 */
public final class Games {

    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();
    public static final Snapshots Snapshots = new Snapshots();
    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }
}
