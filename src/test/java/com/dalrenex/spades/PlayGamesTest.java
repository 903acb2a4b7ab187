package com.dalrenex.spades;

import android.content.Context;

import com.dalrenex.spades.util.PreferenceManager;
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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 7: Play Games sign-in from the first run's offer, the cloud save and its restore. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayGamesTest {
    Map<String, byte[]> cloud;

    @Before
    public void setUp() {
        cloud = ReflectionHelpers.getStaticField(Snapshots.class, "saved");
        cloud.clear();
        // The save and the load run as AsyncTasks: run them at once, so the clock decides when they finish.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void signInSavesProgressAndFreshInstallRestoresIt() throws Exception {
        Host host = Host.launch().run(4000).tap("button2", 2000);
        assertTrue(PreferenceManager.getIsGooglePlaySignIn());
        assertTrue(Dashboard.mGoogleApiClient.isConnected());

        String partner = "{\"played\":4,\"won\":3}", solo = "{\"played\":2,\"won\":1}";
        PreferenceManager.SetUserName("Alice");
        PreferenceManager.setPartnershipData(partner);
        PreferenceManager.setSoloData(solo);
        Dashboard.savedGamesUpdate();
        JSONObject saved = new JSONObject(new String(cloud.get("spades-0")));
        assertEquals("Alice", saved.getString("UserName"));
        assertEquals(partner, saved.getString("PartnerShipDATA"));
        assertEquals(solo, saved.getString("SOLODATA"));

        // A fresh install: the preferences are gone, the cloud save stays.
        RuntimeEnvironment.getApplication().getSharedPreferences("SpadePreference", Context.MODE_PRIVATE)
                .edit().clear().commit();
        host = Host.launch().run(4000);
        assertEquals("Guest", PreferenceManager.GetUserName());
        host.tap("button2", 2000);
        assertEquals("Alice", PreferenceManager.GetUserName());
        assertEquals(partner, PreferenceManager.getPartnershipData());
        assertEquals(solo, PreferenceManager.getSoloData());
        assertEquals("Alice", host.text("usertext"));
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
