/*
 * Loads Google Play Games leaderboard scores and hands them to a subclass. getTopScores and
 * getPlayerCenteredScores request at most 25 entries with a forced reload and pass the pending
 * result to loadScores, which registers a callback. When that callback fires, collectScores copies
 * every entry of the returned buffer into a list, and notifyScoresLoaded receives that list.
 */
package com.dalrenex.spades.util;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.ArrayList;
import java.util.List;

public abstract class GetLeaderboard{


    private static final int MAX_RESULTS = 25;

    /**
     * Copies the entries out of the buffer by index, so the list holds the LeaderboardScore
     * objects the buffer returned.
     */
    protected List<LeaderboardScore> collectScores(Leaderboards.LoadScoresResult scoresResult) {
        LeaderboardScoreBuffer scoreBuffer = scoresResult.getScores();
        List<LeaderboardScore> scores = new ArrayList<>();
        for (int i = 0; i < scoreBuffer.getCount(); i++){
            scores.add(scoreBuffer.get(i));
        }
        return scores;
    }

    protected void loadScores(PendingResult<Leaderboards.LoadScoresResult> result) {
        result.setResultCallback(new ResultCallback<Leaderboards.LoadScoresResult>() {
            @Override
            public void onResult(Leaderboards.LoadScoresResult loadScoresResult) {
                List<LeaderboardScore> scores = collectScores(loadScoresResult);
                Logger.Print();
                notifyScoresLoaded(scores);

            }
        });
    }

    /**
     * Called from the result callback with the collected list, which is empty when the buffer has
     * no entries.
     */
    public abstract void notifyScoresLoaded(List<LeaderboardScore> scores);

    /**
     * timeSpan and collection pass straight through to Games.Leaderboards. The final true forces a
     * fresh load instead of cached data.
     */
    public void getPlayerCenteredScores(GoogleApiClient mGoogleApiClient, String mLeaderboardID, int timeSpan, int collection) {
        loadScores(Games.Leaderboards.loadPlayerCenteredScores(mGoogleApiClient, mLeaderboardID,
                timeSpan, collection, MAX_RESULTS, true));
    }

    public void getTopScores(GoogleApiClient mGoogleApiClient, String mLeaderboardID, int timeSpan, int collection) {
        loadScores(Games.Leaderboards.loadTopScores(mGoogleApiClient, mLeaderboardID,
                timeSpan, collection, MAX_RESULTS, true));
    }
}
