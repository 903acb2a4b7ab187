package com.google.android.gms.games.snapshot;

/**
 * Stand-in for an opened Play Games saved game: its name, contents and metadata.
 */
public class Snapshot {

    final String name;
    private final SnapshotContents contents;
    private final SnapshotMetadata metadata = new SnapshotMetadata();

    Snapshot(String name, byte[] data) {
        this.name = name;
        this.contents = new SnapshotContents(data);
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
