package com.dalrenex.spades;

import android.content.Intent;

import com.dalrenex.spades.util.PreferenceManager;
import com.dalrenex.spades.util.SQLiteDailyBonus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Issues 5 and 7: the daily bonus, offered by the Dashboard on a new day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DailyBonusTest {

    @Before
    public void setUp() {
        // The Dashboard stores the collection in an AsyncTask: run it at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The preferences a player who last collected streak day `count` some days ago has left. */
    static void collectedDaysAgo(int days, int count) {
        Calendar c = Calendar.getInstance();
        // Calendar handles crossing a month or a year.
        c.add(Calendar.DATE, -days);
        PreferenceManager.set_FirstTime(false);
        PreferenceManager.SetUserName("Guest");
        PreferenceManager.SetChips(25000);
        PreferenceManager.SetInstallday(c.get(Calendar.DAY_OF_YEAR));
        PreferenceManager.SetInstallyear(c.get(Calendar.YEAR));
        PreferenceManager.SetDBDate(c.get(Calendar.DATE));
        PreferenceManager.SetDBcollected(true);
        PreferenceManager.SetDBCollectDay(c.get(Calendar.DAY_OF_YEAR));
        PreferenceManager.SetDBCollectCount(count);
    }

    /** Collects; the screen, finished and gone, has stopped its count-up timer (a cancelled Timer takes no task). */
    static void collect(Host host, long ms) {
        DailyBonus bonus = (DailyBonus) host.front();
        host.tap("collect", ms);
        assertTrue(bonus.isDestroyed());
        assertThrows(IllegalStateException.class, () -> bonus.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void collectCreditsStoresAndIsNotOfferedAgainToday() {
        collectedDaysAgo(1, 1);
        Host host = Host.launch().run(4000);
        assertTrue(host.front() instanceof DailyBonus);
        // Streak day 1 was collected yesterday, so the chips offered are 250.
        assertEquals("250", host.text("chip_txt"));
        collect(host, 2000);

        assertTrue(host.front() instanceof Dashboard);
        assertEquals(25250, PreferenceManager.GetChips());
        assertEquals("25,250", host.front().<android.widget.TextView>findViewById(R.id.userchips).getText().toString());
        assertTrue(host.text("msg").startsWith("You have collected 250"));
        Calendar now = Calendar.getInstance();
        assertEquals(2, PreferenceManager.GetDBCollectCount());
        assertEquals(now.get(Calendar.DAY_OF_YEAR), PreferenceManager.GetDBCollectDay());
        assertEquals(now.get(Calendar.DATE), PreferenceManager.GetDBDate());
        List<HashMap<String, String>> rows = new SQLiteDailyBonus(RuntimeEnvironment.getApplication()).getBonusCollectInfo();
        assertEquals(1, rows.size());
        // Stored as text; MONTH is stored one-based, so January reads "1".
        assertEquals("" + now.get(Calendar.DATE), rows.get(0).get("_date"));
        assertEquals("" + (now.get(Calendar.MONTH) + 1), rows.get(0).get("_month"));
        assertEquals("" + now.get(Calendar.YEAR), rows.get(0).get("_year"));
        assertEquals("" + now.get(Calendar.DAY_OF_YEAR), rows.get(0).get("_day"));

        // Started again today: the stored collection alone keeps the bonus away (CheckisDatabaseCollected),
        // even with the collect date set back.
        collectedDaysAgo(1, 2);
        host = Host.launch().run(4000);
        assertTrue(host.front() instanceof Dashboard);
        assertEquals(25000, PreferenceManager.GetChips());
    }

    /** Streak days: a missed day starts again at day 1, day 5 (1,500) wraps to day 1. */
    @Test
    public void streakDays() {
        int[][] cases = { // days since the last collection, streak count, chips credited, count after
                {2, 3, 100, 1},
                {1, 4, 1500, 0}};
        for (int[] c : cases) {
            // Each case starts with no stored collection; otherwise today's row from the previous
            // case would keep the bonus away.
            RuntimeEnvironment.getApplication().deleteDatabase("DailyBonus.db");
            collectedDaysAgo(c[0], c[1]);
            Host host = Host.start(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class)).run(1000);
            assertTrue(host.front() instanceof DailyBonus);
            collect(host, 1000);
            assertEquals(25000 + c[2], PreferenceManager.GetChips());
            assertEquals(c[3], PreferenceManager.GetDBCollectCount());
        }
    }
}
