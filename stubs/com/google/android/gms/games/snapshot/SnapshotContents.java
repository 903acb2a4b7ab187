package com.google.android.gms.games.snapshot;

import java.io.IOException;

/**
 * Stand-in for the Play Games saved-game contents: the bytes of an opened snapshot. writeBytes
 * replaces them; Snapshots.commitAndClose stores them.
 */
public class SnapshotContents {

    byte[] data;

    SnapshotContents(byte[] data) {
        this.data = data;
    }

    public byte[] readFully() throws IOException {
        return data.clone();
    }

    public boolean writeBytes(byte[] content) {
        data = content.clone();
        return true;
    }
}
