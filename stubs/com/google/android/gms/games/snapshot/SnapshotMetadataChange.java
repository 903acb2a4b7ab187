package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

/**
 * Stand-in for the Play Games saved-game metadata change given to Snapshots.commitAndClose. The
 * stand-in store keeps only the contents, so the cover image and description are not kept.
 */
public final class SnapshotMetadataChange {

    private SnapshotMetadataChange() {
    }

    public static final class Builder {

        public Builder setCoverImage(Bitmap coverImage) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange();
        }
    }
}
