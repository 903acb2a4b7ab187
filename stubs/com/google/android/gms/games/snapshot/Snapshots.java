package com.google.android.gms.games.snapshot;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Play Games saved-games client. Saved games are kept by name in one store for the
 * whole process (standing in for the player's cloud saves): open finds a saved game, or creates an
 * empty one when asked; commitAndClose stores the bytes written. Like the real client it needs a
 * connected GoogleApiClient, and every call answers at once. There are never conflicts.
 */
public class Snapshots {

    /** Saved contents by name; a test starts from an empty store by clearing it. */
    private static final Map<String, byte[]> saved = new ConcurrentHashMap<>();

    public interface OpenSnapshotResult extends Result {
        Snapshot getSnapshot();

        Snapshot getConflictingSnapshot();

        String getConflictId();
    }

    public interface CommitSnapshotResult extends Result {
    }

    public PendingResult<OpenSnapshotResult> open(GoogleApiClient apiClient, String fileName,
            boolean createIfNotFound) {
        checkConnected(apiClient);
        if (createIfNotFound) {
            saved.putIfAbsent(fileName, new byte[0]);
        }
        byte[] data = saved.get(fileName);
        if (data == null) {
            return opened(GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND, null);
        }
        return opened(GamesStatusCodes.STATUS_OK, new Snapshot(fileName, data));
    }

    public PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient apiClient,
            Snapshot snapshot, SnapshotMetadataChange metadataChange) {
        checkConnected(apiClient);
        saved.put(snapshot.name, snapshot.getSnapshotContents().data);
        final Status status = new Status(GamesStatusCodes.STATUS_OK);
        return new PendingResult<CommitSnapshotResult>(new CommitSnapshotResult() {
            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    /** Keeps the chosen snapshot's contents and answers it as opened. */
    public PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient apiClient,
            String conflictId, Snapshot snapshot) {
        checkConnected(apiClient);
        saved.put(snapshot.name, snapshot.getSnapshotContents().data);
        return opened(GamesStatusCodes.STATUS_OK, new Snapshot(snapshot.name, snapshot.getSnapshotContents().data));
    }

    /** The stand-in has no saved-games picker, so no bundle carries a chosen snapshot. */
    public SnapshotMetadata getSnapshotFromBundle(Bundle extras) {
        return null;
    }

    private static void checkConnected(GoogleApiClient apiClient) {
        if (!apiClient.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
    }

    private static PendingResult<OpenSnapshotResult> opened(int statusCode, final Snapshot snapshot) {
        final Status status = new Status(statusCode);
        return new PendingResult<OpenSnapshotResult>(new OpenSnapshotResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public Snapshot getSnapshot() {
                return snapshot;
            }

            @Override
            public Snapshot getConflictingSnapshot() {
                return null;
            }

            @Override
            public String getConflictId() {
                return null;
            }
        });
    }
}
