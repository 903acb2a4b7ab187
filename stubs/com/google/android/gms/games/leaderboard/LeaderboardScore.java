package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for a Play Games leaderboard entry. The stand-in leaderboards are empty, so no entry is
 * ever made and none of its members is read.
 */
public interface LeaderboardScore {
}
