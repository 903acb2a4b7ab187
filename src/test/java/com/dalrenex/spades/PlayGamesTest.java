/*
 * Runs the Play Games sign-in, cloud save and cloud restore against the `saved` map that Snapshots
 * keeps, which stands for the cloud. Each test starts the app with Host, taps a first-run offer
 * button, then checks the preferences, the Dashboard's static client and the saved bytes.
 * AsyncTasks run on the calling thread, so a save or load finishes as soon as its task runs.
 * Static state on Dashboard (the client, the conflict resolver, the save call) is shared across
 * the tests and reached directly.
 */
package com.dalrenex.spades;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalrenex.spades.util.PreferenceManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.Snapshots;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 7: Play Games sign-in from the first run's offer, the cloud save and its restore. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayGamesTest {
    /**
     * Snapshot name to saved bytes, read by reflection from the static `saved` field so the test
     * can inspect and clear what the app wrote.
     */
    Map<String, byte[]> cloud;

    @Before
    public void setUp() {
        // The map is static, so a save left by an earlier test would otherwise still be there;
        // clearing it gives each test an empty cloud.
        cloud = ReflectionHelpers.getStaticField(Snapshots.class, "saved");
        cloud.clear();
        // The save and the load run as AsyncTasks: run them at once, so the clock decides when they finish.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void signInSavesProgressAndFreshInstallRestoresIt() throws Exception {
        // button2 on the first offer accepts sign-in; the 2000 ms lets the connection callbacks
        // run before the asserts.
        Host host = Host.launch().run(4000).tap("button2", 2000);
        assertTrue(PreferenceManager.getIsGooglePlaySignIn());
        assertTrue(Dashboard.mGoogleApiClient.isConnected());

        String partner = "{\"played\":4,\"won\":3}", solo = "{\"played\":2,\"won\":1}";
        PreferenceManager.SetUserName("Alice");
        PreferenceManager.setPartnershipData(partner);
        PreferenceManager.setSoloData(solo);
        // Writes the name and both stat records as one JSON object under "spades-0", keyed
        // UserName, PartnerShipDATA and SOLODATA.
        Dashboard.savedGamesUpdate();
        JSONObject saved = new JSONObject(new String(cloud.get("spades-0")));
        assertEquals("Alice", saved.getString("UserName"));
        assertEquals(partner, saved.getString("PartnerShipDATA"));
        assertEquals(solo, saved.getString("SOLODATA"));

        // A fresh install: the preferences are gone, the cloud save stays.
        RuntimeEnvironment.getApplication().getSharedPreferences("SpadePreference", Context.MODE_PRIVATE)
                .edit().clear().commit();
        // A second launch reads the emptied preferences, so the name falls back to "Guest" until
        // the sign-in restores it.
        host = Host.launch().run(4000);
        assertEquals("Guest", PreferenceManager.GetUserName());
        // Signing in again loads "spades-0" and writes its three fields back into the preferences.
        host.tap("button2", 2000);
        assertEquals("Alice", PreferenceManager.GetUserName());
        assertEquals(partner, PreferenceManager.getPartnershipData());
        assertEquals(solo, PreferenceManager.getSoloData());
        // The restore also reaches the Dashboard's own name view, not only the stored preference.
        assertEquals("Alice", host.text("usertext"));
    }

    /** A save conflict keeps the copy with more games played. */
    @Test
    public void conflictKeepsTheSaveWithMoreGamesPlayed() throws Exception {
        Host.launch().run(4000).tap("button2", 2000);
        Dashboard.savedGamesUpdate();
        // The first save holds the default games-played count; the second, after the count is set
        // to 3, replaces the same "spades-0" entry.
        byte[] fewer = cloud.get("spades-0");
        PreferenceManager.SetGamePlayedCount(3);
        Dashboard.savedGamesUpdate();
        byte[] more = cloud.get("spades-0");
        // The result reports a conflict with the save that has more games as the current snapshot
        // and the one with fewer as the conflicting one; the resolver must return the one whose
        // contents match `more`.
        Snapshot resolved = Dashboard.resolveSnapshotConflict(new Snapshots.OpenSnapshotResult() {
            public Status getStatus() { return new Status(GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT); }
            public Snapshot getSnapshot() { return snapshot(more); }
            public Snapshot getConflictingSnapshot() { return snapshot(fewer); }
            public String getConflictId() { return "spades-0"; }
        }, 0);
        assertArrayEquals(more, resolved.getSnapshotContents().readFully());
    }

    /**
     * Builds a Snapshot named "spades-0" around the given bytes through its (String, byte[])
     * constructor, found by reflection.
     */
    static Snapshot snapshot(byte[] data) {
        return ReflectionHelpers.callConstructor(Snapshot.class, ClassParameter.from(String.class, "spades-0"),
                ClassParameter.from(byte[].class, data));
    }

    /** A sign-in failure that cannot be resolved is retried once, not for ever. */
    @Test
    public void unresolvableSignInFailureIsRetriedOnce() {
        Host host = Host.launch().run(4000);
        Dashboard dashboard = (Dashboard) host.front();
        // A one-element array, so the anonymous client can raise the count that the test reads
        // afterwards.
        int[] attempts = {0};
        Dashboard.mGoogleApiClient = new GoogleApiClient() {
            boolean pending;
            public void connect() {
                // A connect while one is still pending is ignored and not counted, so only real
                // new attempts raise the count.
                if (pending) return;
                pending = true;
                attempts[0]++;
                // The failure arrives 1000 ms later on the main looper, so it fires only as the
                // clock advances during the tap's 10000 ms; a retry loop would show far more than
                // two attempts in that time.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    pending = false;
                    // A default ConnectionResult has no resolution, which takes the path where the
                    // failure cannot be resolved.
                    dashboard.onConnectionFailed(new ConnectionResult());
                }, 1000);
            }
            public void disconnect() { }
            public boolean isConnected() { return false; }
        };
        host.tap("button2", 10000);
        assertEquals(2, attempts[0]);
    }

    @Test
    public void cancelLeavesItSignedOut() {
        Host host = Host.launch().run(4000).tap("button1", 2000);
        assertFalse(PreferenceManager.getIsGooglePlaySignIn());
        assertFalse(Dashboard.mGoogleApiClient.isConnected());
        assertTrue(cloud.isEmpty());
        assertEquals("No, I am expert", host.text("button2"));
    }
}
