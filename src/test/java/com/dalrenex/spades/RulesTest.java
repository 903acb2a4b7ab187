/*
 * Checks plain app rules outside any game. AppData keeps partnership and solo stat records as JSON
 * in the preferences; the tests feed counts and read back totals, caps and rates.
 * PreferenceManager's two number formatters are checked on sample amounts and under a German
 * locale. A weighted view's layout params, and the stake the Variation screen picks from the chips
 * held, are checked last.
 */
package com.dalrenex.spades;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RulesTest {

    /** Counts stored under each key, in the order of the keys. */
    static void stored(String json, String keys, double... values) throws Exception {
        JSONObject o = new JSONObject(json);
        String[] k = keys.split(",");
        for (int i = 0; i < k.length; i++) assertEquals(k[i], values[i], o.getDouble(k[i]), 0.01);
    }

    @Test
    public void partnershipAndSoloStatsCountCapAndRate() throws Exception {
        // Zeroed records as the first start seeds them.
        PreferenceManager.setPartnershipData("{\"played\":0,\"won\":0,\"nill\":0,\"nill_won\":0,\"nill_success\":0,"
                + "\"bnill_success\":0,\"success_rate\":0,\"blind_nill\":0,\"blind_nill_won\":0}");
        PreferenceManager.setSoloData("{\"played\":0,\"won\":0,\"nill\":0,\"nill_won\":0,\"nill_success\":0,\"success_rate\":0}");
        AppData data = AppData.getInstance();
        String keys = "played,won,nill,nill_won,nill_success,blind_nill,blind_nill_won,bnill_success,success_rate";
        for (int i = 0; i < 3; i++) {
            // The six arguments count played, won, nill, blind_nill, nill_won and blind_nill_won
            // in that order, as the totals below show.
            data.updatePartnershipData(1, 0, 0, 0, 0, 0);
            data.updatePartnershipData(0, 0, 0, 1, 0, 0);
            data.updateSoloData(1, 0, 1, 0);
        }
        data.updatePartnershipData(0, 0, 1, 0, 0, 0);
        data.updatePartnershipData(0, 0, 1, 0, 0, 0);
        data.updatePartnershipData(0, 0, 0, 0, 1, 0);
        data.updatePartnershipData(0, 0, 0, 0, 0, 1);
        data.updatePartnershipData(0, 2, 0, 0, 0, 0);
        // The rates come from the totals: nill_success 1 of 2 = 50, bnill_success 1 of 3 = 33.33
        // kept with decimals, success_rate 2 of 3 = 66 cut to a whole number.
        stored(PreferenceManager.getPartnershipData(), keys, 3, 2, 2, 1, 50, 3, 1, 33.33, 66);
        data.updateSoloData(0, 2, 0, 1);
        // Solo's four arguments are played, won, nill and nill_won: 3 played and 2 won give 66, 3
        // nills and 1 made give 33.
        stored(PreferenceManager.getSoloData(), "played,won,nill,nill_won,nill_success,success_rate", 3, 2, 3, 1, 33, 66);

        // A count made can't pass the count tried.
        data.updatePartnershipData(0, 5, 0, 0, 0, 0);
        data.updatePartnershipData(0, 0, 0, 0, 5, 0);
        data.updatePartnershipData(0, 0, 0, 0, 0, 5);
        // Won stops at the 3 played, nill_won at the 2 nills and blind_nill_won at the 3 blind
        // nills, so all three rates read 100.
        stored(PreferenceManager.getPartnershipData(), keys, 3, 3, 2, 2, 100, 3, 3, 100, 100);
        data.updateSoloData(0, 5, 0, 0);
        data.updateSoloData(0, 0, 0, 5);
        stored(PreferenceManager.getSoloData(), "played,won,nill,nill_won,nill_success,success_rate", 3, 3, 3, 3, 100, 100);
    }

    @Test
    public void chipAmountsAbbreviate() {
        // Chips and stakes (and their halves and quarters) as the screens show them.
        long[] values = {999, -5000, 2000, 2375, 1_250_000, 3_000_000_000L, 1_500_000_000_000L};
        // numDifferentiation leaves values under 1000 and negatives as they are and rounds to two
        // decimals: 2375 gives "2.38 K".
        String[] shown = {"999", "-5000", "2.0 K", "2.38 K", "1.25 M", "3.0 B", "1.5 T"};
        for (int i = 0; i < values.length; i++) assertEquals(shown[i], PreferenceManager.numDifferentiation(values[i]));
        values = new long[] {999_999, -25_000, 1_999_999, -1_500_000, 2_000_000, 2_567_000_000L, 1_500_000_000_000L};
        // NumFormat groups with commas below a million, cuts to two decimals above (1,999,999
        // gives "1.99 M") and does take negatives; a trillion shows as "1.5T" with no space.
        shown = new String[] {"999,999", "-25,000", "1.99 M", "-1.5 M", "2.0 M", "2.56 B", "1.5T"};
        for (int i = 0; i < values.length; i++) assertEquals(shown[i], PreferenceManager.NumFormat(values[i]));
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);   // a comma decimal separator
        try {
            // The decimal point stays a dot under a locale whose separator is a comma.
            assertEquals("2.38 K", PreferenceManager.numDifferentiation(2375));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A weighted view (width 0) with a height of its own gets that height and its margins. */
    @Test
    public void weightedViewGetsItsHeightAndMargins() {
        AppData data = AppData.getInstance();
        View v = new View(RuntimeEnvironment.getApplication());
        v.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1f));
        // The 100 becomes the height through getSizeRelToHeight and the 20 the top margin scaled
        // as Height*20/720; the width stays 0 so the weight still shares the row.
        data.setParams(v, 100, 0, 0, 20, 0, 0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        assertEquals(0, lp.width);
        assertEquals((int) data.getSizeRelToHeight(100), lp.height);
        assertEquals(data.Height * 20 / 720, lp.topMargin);
    }

    /** Each variation stakes the highest table value the chips cover three times over; 250 when none fits. */
    @Test
    public void variationTableValue() {
        // Starts Variation alone, without the Splash and Dashboard in front.
        Variation variation = (Variation) Host.start(new Intent(RuntimeEnvironment.getApplication(), Variation.class)).front();
        String[] modes = {"solo_frm", "SOLO", "suiside_frm", "SUICIDE", "whize_frm", "WHIZ", "mirror_frm", "MIRROR"};
        long[] chips = {1499, 1500, 44_999, 45_000, 2_100_000};
        // Each stake is the largest one the chips cover three times: 1500 gives 500, 45,000 gives
        // 15000, 2,100,000 gives 700000, and 1499 covers none, giving 250.
        String[] stake = {"250", "500", "14500", "15000", "700000"};
        Dashboard.tablebotValue = 0;
        for (int i = 0; i < chips.length; i++) {
            PreferenceManager.SetChips(chips[i]);
            // m walks SOLO, SUICIDE, WHIZ, MIRROR and back to SOLO for the fifth amount, pairing
            // each frame id with its mode name.
            int m = 2 * (i % 4);
            variation.onClick(variation.findViewById(variation.getResources().getIdentifier(modes[m], "id",
                    variation.getPackageName())));
            // Takes the game activity this tap started; each loop takes its own intent, so one
            // loop cannot see an earlier tap's.
            Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(modes[m + 1] + " at " + chips[i], MainActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(modes[m + 1], game.getStringExtra("modetype"));
            assertEquals("-150/100", game.getStringExtra("point"));
            assertEquals(stake[i], game.getStringExtra("botvalue"));
            // Set to 0 before the loop and still 0 after every tap, so the chosen stake travels
            // only in the intent's "botvalue".
            assertEquals(0, Dashboard.tablebotValue);
        }
    }
}
