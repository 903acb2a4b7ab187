/*
 * Checks that a first run goes from the launcher activity to the Dashboard. Along the way the
 * splash's wake lock is released, the stored and shown defaults are set, and the Play Games
 * sign-in dialog is offered.
 */
package com.dalrenex.spades;

import android.os.PowerManager;

import com.dalrenex.spades.util.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartTest {

    /** Issue 2: the launcher activity leads to the Dashboard of a first run, offering Play Games sign-in. */
    @Test
    public void firstRunReachesDashboard() throws Exception {
        Host host = Host.launch();
        // ShadowPowerManager keeps only the most recent wake lock, so it is taken before the clock
        // runs and the Dashboard appears.
        PowerManager.WakeLock splashLock = ShadowPowerManager.getLatestWakeLock();
        host.run(4000);
        assertTrue(host.front() instanceof Dashboard);
        // The lifecycle calls go in the platform's order; the lock taken at launch must be
        // released by the end of destroy.
        host.stack.get(0).controller.pause().stop().destroy();   // the system ends the finished splash
        assertFalse(splashLock.isHeld());
        assertEquals("Guest", PreferenceManager.GetUserName());
        // A first run starts with 25000 chips, which the Dashboard shows with a grouping separator
        // as 25,000.
        assertEquals(25000, PreferenceManager.GetChips());
        assertEquals("Guest", host.text("usertext"));
        assertEquals("25,000", host.text("userchips"));
        assertZeros(PreferenceManager.getPartnershipData(), 9);
        assertZeros(PreferenceManager.getSoloData(), 6);
        assertEquals("Google Play Sign-In", host.text("title"));
        assertEquals("Sign In", host.text("button2"));
    }

    /**
     * Fails unless the JSON has exactly keys entries, each of them 0; for example {"a":0,"b":0}
     * passes with 2. A missing or extra key fails the length check, and a value that is not a
     * number makes getInt throw.
     */
    static void assertZeros(String json, int keys) throws Exception {
        JSONObject o = new JSONObject(json);
        assertEquals(keys, o.length());
        for (Iterator<String> k = o.keys(); k.hasNext(); ) assertEquals(0, o.getInt(k.next()));
    }
}
