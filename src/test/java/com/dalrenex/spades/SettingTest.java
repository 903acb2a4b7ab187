package com.dalrenex.spades;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.dalrenex.spades.util.MusicManager;
import com.dalrenex.spades.util.NotifyUser;
import com.dalrenex.spades.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the Dashboard's setting button opens Setting; each toggle is stored and the game follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SettingTest {

    @Test
    public void togglesAreStoredAndFollowed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the cloud save after signing in runs at once
        // Same taps as StoreTest.dashboard() to reach the Dashboard, then the setting button.
        Host host = Host.launch().run(4000).tap("button1", 1500).tap("button2", 1500).tap("setting", 1500);
        assertTrue(host.front() instanceof Setting);
        ShadowSoundPool sounds = shadowOf(MusicManager.spool);

        // Sound: the click after turning it off is silent, the one after turning it on is heard.
        sounds.clearPlayed();
        // Turning sound off must silence the click of this very tap.
        host.tap("sound_toggle", 1100);
        assertFalse(PreferenceManager.GetSound());
        assertFalse(sounds.wasResourcePlayed(R.raw.button_click));
        // Not cleared again: the first tap played nothing, so a click recorded now comes from this
        // tap.
        host.tap("sound_toggle", 1100);
        assertTrue(PreferenceManager.GetSound());
        assertTrue(sounds.wasResourcePlayed(R.raw.button_click));

        // Play Games: on signs in, off signs out.
        host.tap("google_toggle", 1100);
        // GoogleApiClient reports onConnected later on the main looper, so both checks rely on the
        // wait given to tap.
        assertTrue(PreferenceManager.getIsGooglePlaySignIn());
        assertTrue(Dashboard.mGoogleApiClient.isConnected());
        host.tap("google_toggle", 1100);
        assertFalse(PreferenceManager.getIsGooglePlaySignIn());
        assertFalse(Dashboard.mGoogleApiClient.isConnected());

        // Notifications: with them off, the reminder after the task was removed posts nothing; on, it posts.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent alarm = new Intent(app, NotifyUser.class).putExtra("for", "DailyBonus2hour");
        host.tap("noti_toggle", 1100);
        assertFalse(PreferenceManager.GetPushNoti());
        // An empty task list stands for the app's task having been removed, the case in which the
        // reminder posts.
        shadowOf(am).setTasks(Collections.emptyList());
        new NotifyUser().onReceive(app, alarm);
        assertEquals(0, shadowOf(nm).size());
        host.tasks();
        host.tap("noti_toggle", 1100);
        assertTrue(PreferenceManager.GetPushNoti());
        shadowOf(am).setTasks(Collections.emptyList());
        new NotifyUser().onReceive(app, alarm);
        // Exactly one: the count was 0 before, so only this reminder was posted.
        assertEquals(1, shadowOf(nm).size());
        host.tasks();

        // Vibration off: the player's turn in a game comes (its sound plays) without vibrating.
        host.tap("vibrate_toggle", 1100);
        assertFalse(PreferenceManager.GetVibrate());
        host.tap("btn_close", 1500).tap("playnow_frm", 9000).tap("seed_card", 3000).tap("bid1", 1);
        // Taken again, since the game may have given MusicManager.spool a new pool.
        sounds = shadowOf(MusicManager.spool);
        sounds.clearPlayed();
        // Runs 100 ms at a time until the turn sound plays, for at most 600 steps, or 60 seconds
        // of run time.
        for (int t = 0; t < 600 && !sounds.wasResourcePlayed(R.raw.user_turns_come); t++) host.run(100);
        assertTrue(sounds.wasResourcePlayed(R.raw.user_turns_come));
        // 0 means no vibration was asked for at all.
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }
}
