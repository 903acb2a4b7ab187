package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for the Play Games buffer of leaderboard entries. The stand-in leaderboards are empty,
 * so the buffer holds no entries.
 */
public class LeaderboardScoreBuffer {

    public int getCount() {
        return 0;
    }

    public LeaderboardScore get(int position) {
        throw new IndexOutOfBoundsException("No score at " + position);
    }
}
