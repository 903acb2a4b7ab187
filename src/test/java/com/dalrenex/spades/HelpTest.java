package com.dalrenex.spades;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class HelpTest {

    /** Leaving a game on the first run sets this for the whole process; the next test starts a new one. */
    @After
    public void newProcess() {
        AppData.FROMPLAYING = false;
    }

    /** The page shown, its dot the only blue one, and the arrows that lead on from it. */
    static void onPage(Host host, int page) {
        assertEquals(page, ((ViewPager) host.find("activity_help_pager")).getCurrentItem());
        // There are seven pages, with dots help_dot_1 to help_dot_7.
        for (int i = 0; i < 7; i++)
            assertEquals(i == page ? R.drawable.help_dot_blue : R.drawable.help_dot_black,
                    shadowOf(host.find("help_dot_" + (i + 1)).getBackground()).getCreatedFromResId());
        // Previous is hidden on the first page, Next on the last.
        assertEquals(page > 0, host.find("imgPrvious").getVisibility() == View.VISIBLE);
        assertEquals(page < 6, host.find("imgNext").getVisibility() == View.VISIBLE);
    }

    @Test
    public void pagesThroughClosesAndShowsTheAvatarTipOnFirstRun() {
        // First run: Cancel the sign-in offer, then "Yes,Sure" on the tutorial offer.
        Host host = Host.launch().run(4000).tap("button1", 1500).tap("button1", 1500);
        assertTrue(host.front() instanceof Help);
        onPage(host, 0);
        for (int page = 1; page < 7; page++) onPage(host.tap("imgNext", 500), page);
        // performClick still reaches the hidden Next arrow, and the page stays at 6.
        onPage(host.tap("imgNext", 500), 6);
        onPage(host.tap("imgPrvious", 500), 5);
        onPage(host.tap("imgPrvious", 500).tap("imgPrvious", 500), 3);

        host.tap("activity_help_closebtn", 500);
        assertTrue(host.front() instanceof Dashboard);
        View tip = host.find("changr_avtar_tootl_tip");
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The tip hides itself within 6 s of showing and clears the first-time flag.
        host.run(6000);
        assertEquals(View.GONE, tip.getVisibility());
        assertFalse(PreferenceManager.get_FirstTimeToolTip());

        // Later, from the Dashboard's help: closing leaves the tip hidden.
        host.tap("help", 1500);
        assertTrue(host.front() instanceof Help);
        onPage(host.tap("imgNext", 500), 1);
        host.stack.get(host.stack.size() - 1).controller.recreate();   // rebuilt on page 1: page 2 is built first
        onPage(host.run(500), 1);
        host.tap("activity_help_closebtn", 1500);
        assertTrue(host.front() instanceof Dashboard);
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void playNowOnTheLastPageStartsThePartnershipGame() {
        Host host = Host.launch().run(4000).tap("button1", 1500).tap("button1", 1500);
        for (int page = 1; page < 7; page++) host.tap("imgNext", 500);
        host.tap("letsplay", 9000);
        MainActivity m = (MainActivity) host.front();
        assertEquals("NORMAL", m.getIntent().getStringExtra("modetype"));
        assertEquals("7000", m.getIntent().getStringExtra("botvalue"));   // 3 x 7,000 fits 25,000
        // A first run starts with 25,000 chips, and the table takes the 7,000 stake at once.
        assertEquals(25000 - 7000, PreferenceManager.GetChips());
        assertEquals(13, m.userHand.size());
        assertTrue(host.find("see_blind").isShown());
        // Back twice raises the exit dialog, and button1 confirms it.
        host.tap("btn_back", 100).tap("btn_back", 500).tap("button1", 1000);
        assertTrue(host.front() instanceof Dashboard);
    }
}
