/*
 * Unit tests for the card helpers in Sosyo and for the hand scoring on a Robolectric-created
 * MainActivity. The card tests pass hand-built lists and check each helper's choice. The scoring
 * tests write bids and tricks into the table's labels, set the static nil flags, and read the
 * scored hand back from AppData.modelArray. Static state on Sosyo and MainActivity is put back in
 * finally blocks so that later tests start with spades unbroken and no nils.
 */
package com.dalrenex.spades;

import android.content.Intent;
import android.widget.TextView;

import com.dalrenex.spades.spadeMind.Sosyo;
import com.dalrenex.spades.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The card rules (Sosyo) and the hand scoring (MainActivity.setPartnershipResult / setSoloData). */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {
    /**
     * No activity is needed, because the Sosyo helpers used here read only their list arguments
     * and the static spadecounter.
     */
    final Sosyo sosyo = new Sosyo(null);

    static ArrayList<String> cards(String... c) {
        return new ArrayList<>(Arrays.asList(c));
    }

    @Test
    public void trickGoesToTheHighestSpadeElseTheHighestOfTheSuitLed() {
        // No "k" was played, so c, the colour led, decides: f-14 is off-suit, and c-12 beats c-5
        // and c-2.
        assertEquals("c-12", sosyo.getHighestCardInChaal(cards("c-5", "f-14", "c-12", "c-2")));
        // Any "k" switches the winning colour to k, so c-14 loses and k-3 beats k-2.
        assertEquals("k-3", sosyo.getHighestCardInChaal(cards("c-14", "k-2", "c-13", "k-3")));
        assertTrue(sosyo.hasColorCard(cards("k-2", "f-9"), "f"));
        assertFalse(sosyo.hasColorCard(cards("k-2", "f-9"), "c"));
        assertFalse("no suit led yet", sosyo.hasColorCard(cards("k-2", "f-9"), "N"));
    }

    @Test
    public void highAndLowCardsLeaveSpadesOutWhileThereIsAnotherSuit() {
        // k-14 is skipped; of the rest, f-12 is the highest.
        assertEquals("f-12", sosyo.getHighestCardFromArrayExceptSpade(cards("k-14", "c-10", "f-12", "l-3")));
        assertEquals("k-9", sosyo.getHighestCardFromArrayExceptSpade(cards("k-2", "k-9", "k-4")));
        // l-3 and f-3 tie at 3; the strict < in getSmallestCard keeps the first one, l-3.
        assertEquals("l-3", sosyo.getSmallestCardFromArrayWithoutSpade(cards("k-2", "c-10", "l-3", "f-3")));
        assertEquals("k-2", sosyo.getSmallestCardFromArrayWithoutSpade(cards("k-7", "k-2")));
    }

    @Test
    public void theAceOfSpadesIsNotLedBeforeSpadesAreBroken() {
        // spadecounter is a static shared with every other test, hence the finally block that puts
        // it back to 0.
        try {
            Sosyo.spadecounter = 0;
            assertEquals("c-14", sosyo.getAce(cards("k-14", "c-14", "f-3")));
            // f-3 keeps this hand from being all spades, so k-14 may not be led and no ace is
            // found.
            assertFalse(sosyo.hasAce(cards("k-14", "f-3")));
            assertEquals("only spades left", "k-14", sosyo.getAce(cards("k-14", "k-3")));
            Sosyo.spadecounter = 1;
            // Once spadecounter is positive, spades count as broken and the first ace in hand
            // order, k-14, is allowed.
            assertEquals("k-14", sosyo.getAce(cards("k-14", "c-14")));
        } finally {
            Sosyo.spadecounter = 0;
        }
    }

    @Test
    public void aCardJustAboveTheOneToBeat() {
        ArrayList<String> hand = cards("k-2", "k-10", "c-3", "c-9", "c-12");
        // beat is 8; c-9 and c-12 are higher, and c-9 is the lower of the two.
        assertEquals("c-9", sosyo.getHigherCardThanThis(hand, "c", "c-8"));
        assertEquals("none higher: the lowest of the suit", "c-3", sosyo.getHigherCardThanThis(hand, "c", "c-13"));
        // c-14 is not of colour k, so beat is 0 and every k card beats it; the lowest is k-2.
        assertEquals("over-trump a heart: the lowest spade", "k-2", sosyo.getHigherCardThanThis(hand, "k", "c-14"));
        // The hand has no f card, so getSmallestCard runs with spades included and k-2 (value 2)
        // is the lowest overall.
        assertEquals("no card of the suit: the lowest card", "k-2", sosyo.getHigherCardThanThis(hand, "f", "f-4"));
    }

    /** A solo robot playing third or fourth: a nil robot ducks under the card that wins, and a robot lets a clean
     *  nil bidder's winning card stand. */
    @Test
    public void soloRobotReadsWhoIsWinningTheTrick() {
        MainActivity m = table();
        ArrayList<String> hand = cards("c-3", "c-8", "c-13");
        MainActivity.currentColor = "c";
        try {
            MainActivity.currentturn = MainActivity.TopSeatIndex;
            MainActivity.nilltop = true;
            m.uttarcard = cards("c-10", "f-14");
            // For this trick getHighestCardInChaal would pick c-10, since f-14 does not follow c;
            // c-8 is the highest card of the hand below it.
            assertEquals("an off-suit discard does not win", "c-8", m.robotTurn.soloModeThrowCard(hand));
            MainActivity.nilltop = false;
            MainActivity.currentturn = MainActivity.RightSeatIndex;
            m.tophath = 1; // top, who played just before, has taken a trick
            MainActivity.nillleft = true;
            m.uttarcard = cards("c-5", "c-11", "c-7");
            // c-13 would beat the c-11 on the table, yet the expected card is the lowest, c-3.
            assertEquals("left, second, is a clean nil", "c-3", m.robotTurn.soloModeThrowCard(hand));
            MainActivity.nillleft = false;
            MainActivity.nilluser = true;
            m.uttarcard = cards("c-11", "c-5", "c-7");
            assertEquals("the user, leading, is a clean nil", "c-3", m.robotTurn.soloModeThrowCard(hand));
        } finally {
            // The flags, the colour and the turn are statics on MainActivity, so they are reset
            // here or they would leak into the next test.
            MainActivity.nilluser = MainActivity.nillleft = MainActivity.nilltop = false;
            MainActivity.currentColor = "N";
            MainActivity.currentturn = 0;
        }
    }

    /** Scores one hand from the table's bid and trick labels (bottom, left, top, right); nils names the
     *  nil seats by letter, "B" a blind nil by the user. */
    static PartnershipWinnermodel score(MainActivity m, boolean solo, int[] bids, int[] tricks, String nils) {
        // The same seat order, bottom, left, top, right, is used for bids, tricks and the arrays
        // passed in.
        TextView[] bid = {m.bidValueText, m.leftBidText, m.bidValueView, m.bidText};
        TextView[] made = {m.bottomTricksText, m.leftTricksText, m.topTricksText, m.rightTricksText};
        for (int i = 0; i < 4; i++) {
            bid[i].setText("" + bids[i]);
            made[i].setText("" + tricks[i]);
        }
        // contains is case-sensitive: "B" sets only blinduser, not nilluser.
        MainActivity.nilluser = nils.contains("b");
        MainActivity.nillleft = nils.contains("l");
        MainActivity.nilltop = nils.contains("t");
        MainActivity.nillright = nils.contains("r");
        MainActivity.blinduser = nils.contains("B");
        // Each hand is scored into a new model, and the result is read back as the newest entry of
        // AppData.modelArray.
        m.partnershipWinnerModel = new PartnershipWinnermodel();
        if (solo) m.setSoloData();
        else m.setPartnershipResult();
        return AppData.modelArray.get(AppData.modelArray.size() - 1);
    }

    static MainActivity table() {
        Intent in = new Intent().putExtra("modetype", "NORMAL").putExtra("point", "-150/100").putExtra("botvalue", "500");
        // Only create() is run, which is enough to have the labels and robotTurn the tests use.
        return Robolectric.buildActivity(MainActivity.class, in).create().get();
    }

    static int[] of(int... v) {
        return v;
    }

    @Test
    public void partnershipHandScoring() {
        MainActivity m = table();
        // Green (bottom and top) bid 3+2=5 and took 4+4=8: 50 plus 3 bags is 53. Red bid 4+2=6 and
        // took 5, so it loses 60.
        PartnershipWinnermodel h = score(m, false, of(3, 4, 2, 2), of(4, 2, 4, 3), "");
        assertEquals("made 8 of 5: 50 and 3 bags", Arrays.asList(53, 3), Arrays.asList(h.getTeamGreenRoundPoint(), h.getTeamGreenRoundBag()));
        assertEquals("set: made 5 of 6", Arrays.asList(-60, 0), Arrays.asList(h.getTeamRedRoundPoint(), h.getTeamrbag()));
        // Bottom's nil holds, so green is 100 plus top's 4 bid with 6 taken, 42. Left's nil fails
        // with 1 trick, and that trick counts for right: 5 bid, 7 taken, 52, minus 100 is -48.
        h = score(m, false, of(0, 0, 4, 5), of(0, 1, 6, 6), "bl");
        assertEquals("nil made", Arrays.asList(100, 142), Arrays.asList(h.getBottombonous(), h.getTeamGreenRoundPoint()));
        assertEquals("nil failed", Arrays.asList(-100, -48), Arrays.asList(h.getLeftbonous(), h.getTeamRedRoundPoint()));
        // A made blind nil adds 200 to top's 41 (4 bid, 5 taken), giving 241; when it fails, 41 -
        // 200 gives -159.
        h = score(m, false, of(0, 3, 4, 3), of(0, 3, 5, 5), "B");
        assertEquals("blind nil made", 241, h.getTeamGreenRoundPoint());
        h = score(m, false, of(0, 3, 4, 3), of(1, 3, 4, 5), "B");
        assertEquals("blind nil failed", -159, h.getTeamGreenRoundPoint());
        // Clearing the list lets the totals below cover only the next two hands.
        AppData.modelArray.clear();
        score(m, false, of(1, 1, 1, 1), of(5, 1, 4, 3), "");
        // Green takes 7 bags in the first hand and 3 here; the tenth bag costs 100 and resets the
        // bag count to 0, so the total is 27 + 43 - 100. Red's 2 + 2 bags stay below ten.
        h = score(m, false, of(2, 2, 2, 2), of(4, 2, 3, 4), "");
        assertEquals("the tenth bag costs 100", Arrays.asList(-100, 0, 27 + 43 - 100),
                Arrays.asList(h.getTeamGreenPanalty(), h.getTeamGreenTotalBag(), h.getTeamGreenTotalPoint()));
        assertEquals(Arrays.asList(0, 4, 22 + 42), Arrays.asList(h.getTeamRedPanalty(), h.getTeamRedTotalBag(), h.getTeamRedTotalPoint()));
    }

    @Test
    public void soloHandScoring() {
        MainActivity m = table();
        // Solo scores each seat alone: bottom 3 bid, 5 taken is 32 with 2 bags; left is set, -40;
        // top's nil earns 50; right 2 bid, 6 taken is 24 with 4 bags.
        PartnershipWinnermodel h = score(m, true, of(3, 4, 0, 2), of(5, 2, 0, 6), "t");
        assertEquals("made, set, nil made, made", Arrays.asList(32, -40, 50, 24),
                Arrays.asList(h.getPlayeronerpoint(), h.getPlayertworpoint(), h.getPlayerthreerpoint(), h.getPlayerfourrpoint()));
        assertEquals(Arrays.asList(2, 0, 0, 4), Arrays.asList(h.getBottomrbag(), h.getLeftrbag(), h.getToprbag(), h.getRightrbag()));
        // Right's 4 bags plus 1 more reach five, which costs 50 and clears the bags; top adds 23
        // (2 bid, 5 taken) to its 50.
        h = score(m, true, of(0, 3, 2, 2), of(2, 3, 5, 3), "b");
        assertEquals("nil failed: -50 and no bags", Arrays.asList(-50, 0, 32 - 50), Arrays.asList(h.getPlayeronerpoint(), h.getBottomrbag(), h.getUsertpoint()));
        assertEquals("the fifth bag costs 50", Arrays.asList(-50, 0, 24 + 21 - 50),
                Arrays.asList(h.getRightuserpanalty(), h.getRighttbag(), h.getRighttpoint()));
        assertEquals(Arrays.asList(3, 50 + 23), Arrays.asList(h.getToptbag(), h.getToptpoint()));
    }
}
