package com.google.android.gms.games.snapshot;

/**
 * Stand-in for the Play Games saved-game metadata. The stand-in keeps no cover image online, so
 * there is no cover image URL.
 */
public class SnapshotMetadata {

    public String getCoverImageUrl() {
        return null;
    }
}
