/*
 * Every score load answers OK with an empty buffer, whatever its arguments, unlike the Play Games
 * client, which fetches the board's scores.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

/**
 * Stand-in for the Play Games leaderboards client: every load succeeds with no scores.
 */
public class Leaderboards {

    public interface LoadScoresResult extends Result {
        LeaderboardScoreBuffer getScores();
    }

    public PendingResult<LoadScoresResult> loadPlayerCenteredScores(GoogleApiClient apiClient,
            String leaderboardId, int span, int leaderboardCollection, int maxResults,
            boolean forceReload) {
        return emptyScores();
    }

    public PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient apiClient,
            String leaderboardId, int span, int leaderboardCollection, int maxResults,
            boolean forceReload) {
        return emptyScores();
    }

    private static PendingResult<LoadScoresResult> emptyScores() {
        final Status status = new Status(GamesStatusCodes.STATUS_OK);
        final LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer();
        return new PendingResult<LoadScoresResult>(new LoadScoresResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public LeaderboardScoreBuffer getScores() {
                return scores;
            }
        });
    }
}
