/*
 * Robolectric tests that drive the app from its launcher screen, with an automatic player in the
 * user's seat. The two-argument until() advances the clock in 100 ms steps. On each pass it hands
 * MainActivity to step(), which snapshots the deal, records each finished trick, bids, or plays a
 * legal card. On the result screens it taps Continue. Whenever AppData.modelArray gains an entry,
 * checkHand() replays the recorded tricks against the snapshot, then clears dealt, tricks and
 * order for the next hand. The tests then check chips, ad counts, screen text and the rating
 * prompt against those entries.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrenex.spades.spadeMind.Sosyo;
import com.dalrenex.spades.util.AppData;
import com.dalrenex.spades.util.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's jobs from their real start, with an autoplayer for the user's seat that checks every trick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GameTest {
    /**
     * Clockwise seat order; indexes here line up with the bid and trick arrays, and seat j of a
     * trick must be SEATS[(leader index + j) % 4].
     */
    static final List<String> SEATS = Arrays.asList("bottom", "left", "top", "right");
    /**
     * Replaced in resultsCountTheWinStreakFromTheNewest, where each result screen gets a Host of
     * its own.
     */
    Host host;
    int bid = 3;                 // the user's bid: the enabled button nearest to it
    boolean blind;               // bid blind nil instead of seeing the cards
    /**
     * Copies of the four hands, taken once when each holds 13. checkHand removes cards from them
     * while replaying, then sets this to null so the next deal is taken fresh.
     */
    Map<String, List<String>> dealt;
    /**
     * Parallel lists: tricks.get(t) holds the four cards in play order and order.get(t) the seats
     * that played them.
     */
    final List<List<String>> tricks = new ArrayList<>(), order = new ArrayList<>();
    /**
     * Index of the next modelArray entry to check.
     */
    int scored;                  // hands checked against AppData.modelArray

    @Before
    public void start() {
        // Robolectric runs a never-ending AnimationSet (the result screens' trophies) frame after frame
        // inside one idle unless the Choreographer waits for the clock: one frame a Host step.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
        // modelArray is static, so it is emptied here so that index 0 is this test's first hand.
        AppData.modelArray.clear();
        // Launches, lets the start-up screens run, then answers the two dialogs shown at start
        // (button1, then button2), so each test begins behind them.
        host = Host.launch().run(4000).tap("button1", 1500).tap("button2", 1500);
    }

    /**
     * isShown() is false if the view or any ancestor is hidden; find() fails when no such id
     * exists.
     */
    boolean shown(String id) {
        return host.find(id).isShown();
    }

    /**
     * Cards are "suit-rank" strings such as "k-14". The suit is the text before the dash, and "k"
     * is treated as spades throughout.
     */
    static String suit(String card) {
        return card.split("-")[0];
    }

    /**
     * is=true keeps the cards of that suit, is=false the rest; of(hand, "k", false) gives the
     * non-spades.
     */
    static List<String> of(List<String> hand, String suit, boolean is) {
        List<String> out = new ArrayList<>();
        for (String c : hand) if (suit(c).equals(suit) == is) out.add(c);
        return out;
    }

    /** Plays for the user until done says so; Continue on each score sheet and result on the way. */
    Activity until(Predicate<Activity> done, long ms) {
        // ms is simulated time, not wall time.
        for (long t = 0; t < ms; t += 100) {
            // The list shrinks only when a new game clears it, so checking restarts at index 0.
            if (AppData.modelArray.size() < scored) scored = 0;   // a new game
            // At most one new hand is checked per pass; the post-increment moves on to the next
            // entry.
            if (AppData.modelArray.size() > scored) checkHand(AppData.modelArray.get(scored++));
            Activity a = host.front();
            if (done.test(a)) return a;
            // Result screens are tapped only while not finishing and showing Continue, so one
            // screen is not tapped twice.
            if (a instanceof MainActivity) step((MainActivity) a);
            else if ((a instanceof WinnerScreen || a instanceof Winner || a instanceof Winnersolo) && !a.isFinishing() && shown("continu"))
                host.tap("continu", 0);
            // tap(..., 0) runs no clock, so this step is what moves time forward.
            host.run(100);
        }
        throw new AssertionError("not done but " + host.front());
    }

    <T extends Activity> T until(Class<T> c, long ms) {
        // Uses the class's isInstance as the predicate and casts the activity that satisfied it.
        return c.cast(until(c::isInstance, ms));
    }

    void step(MainActivity m) {
        // Only when all four hands are full and no snapshot exists. A set of 52 distinct cards
        // shows that no card was dealt twice.
        if (dealt == null && m.userHand.size() == 13 && m.leftHand.size() == 13 && m.topHand.size() == 13
                && m.rightHand.size() == 13) {
            dealt = new HashMap<>();
            dealt.put("bottom", new ArrayList<>(m.userHand));
            dealt.put("left", new ArrayList<>(m.leftHand));
            dealt.put("top", new ArrayList<>(m.topHand));
            dealt.put("right", new ArrayList<>(m.rightHand));
            HashSet<String> deck = new HashSet<>();
            for (List<String> h : dealt.values()) deck.addAll(h);
            assertEquals("13 cards each from one deck", 52, deck.size());
        }
        // Four cards on the table and the trick not yet recorded. Comparing with trickCount keeps
        // one record per trick, although step() runs many times while a trick stays on view.
        if (dealt != null && m.uttarcard.size() == 4 && tricks.size() == m.trickCount) {
            assertEquals("the suit led stays for the trick " + m.uttarcard, suit(m.uttarcard.get(0)), MainActivity.currentColor);
            tricks.add(new ArrayList<>(m.uttarcard));
            order.add(new ArrayList<>(m.seatNames));
        }
        // No input goes to an activity that is closing.
        if (m.isFinishing()) return;
        // The "bottom" row holds one view per card, in the same order as userHand, so indexes
        // carry over between them.
        ViewGroup row = (ViewGroup) host.find("bottom");
        // The blind offer comes before the cards are shown face up.
        if (shown("see_blind")) {
            assertEquals("cards face down", R.drawable.card_back, resId(row.getChildAt(0), true));
            host.tap(blind ? "bid_blind" : "seed_card", 0);
        } else if (shown("bid_popup")) {
            assertEquals("cards face up", face(m.userHand.get(0)), resId(row.getChildAt(0), true));
            // Bid buttons are bid0 to bid13.
            boolean[] on = new boolean[14];
            for (int i = 0; i < 14; i++) on[i] = host.find("bid" + i).isEnabled();
            // Example with topBid 4: bids 1 to 9 are on; 10 to 13 are off because the sum passes
            // 13; 0 is on only when the user lacks k-14.
            if (MainActivity.modetxt.getText().toString().equals("NORMAL"))
                for (int i = 0; i < 14; i++)   // the pair bids at most 13; 13 only with the ace of spades, nil only without
                    assertEquals("bid" + i, i + m.topBid <= 13 && (i % 13 > 0 || (i == 13) == m.userHand.contains("k-14")), on[i]);
            // Taps the enabled bid nearest to bid, trying the lower one first at each distance.
            // With bid 3, if 3 is off but 2 and 4 are on, 2 is tapped.
            for (int d = 0; d < 14; d++) {
                if (bid - d >= 0 && on[bid - d]) { host.tap("bid" + (bid - d), 0); return; }
                if (bid + d < 14 && on[bid + d]) { host.tap("bid" + (bid + d), 0); return; }
            }
        } else {
            List<String> enabled = new ArrayList<>();
            // Cards the screen lets the user tap, in hand order.
            for (int i = 0; i < m.userHand.size(); i++) if (row.getChildAt(i).isEnabled()) enabled.add(m.userHand.get(i));
            // Nothing enabled means it is not the user's turn.
            if (enabled.isEmpty()) return;
            List<String> follow = of(m.userHand, MainActivity.currentColor, true), side = of(m.userHand, "k", false);
            // Follow suit if possible. Otherwise, when currentColor is "N", no spade has been
            // counted and the hand has other suits, only non-spades are allowed; else the whole
            // hand. The order must match too.
            List<String> legal = !follow.isEmpty() ? follow
                    : MainActivity.currentColor.equals("N") && Sosyo.spadecounter == 0 && !side.isEmpty() ? side : m.userHand;
            assertEquals("cards the user may play", legal, enabled);
            // Always plays the first legal card.
            View card = row.getChildAt(m.userHand.indexOf(enabled.get(0)));
            card.performClick();
            // The first click raises the card to 1.2 times cardHeight and keeps it in the hand;
            // the second click plays it.
            assertTrue("lifted, not thrown", m.userHand.contains(enabled.get(0)) && card.getLayoutParams().height == (int) (m.cardHeight * 1.2f));
            card.performClick();
            assertFalse("thrown", m.userHand.contains(enabled.get(0)));
        }
    }

    /** The highest spade, else the highest card of the suit led. */
    static int winner(List<String> cards) {
        // w is the index of the best card so far. A card takes over if it has the same suit and a
        // higher rank, or if it is a spade against a non-spade.
        int w = 0;
        for (int j = 1; j < 4; j++) {
            String c = cards.get(j), b = cards.get(w);
            // Example: h-5, h-12, k-2, h-14 moves w to 1, then 2, and h-14 leaves it at 2, because
            // an off-suit non-spade never wins. The rank is read from index 2, which assumes a
            // one-letter suit.
            if (suit(c).equals(suit(b)) ? Integer.parseInt(c.substring(2)) > Integer.parseInt(b.substring(2)) : suit(c).equals("k")) w = j;
        }
        return w;
    }

    /** Replays the hand from the dealt cards: each seat follows suit when it can, no spade is led before
     *  spades are broken (unless the leader holds only spades), the winner leads next; the sheet's tricks match. */
    void checkHand(PartnershipWinnermodel hand) {
        // The sheet appears only after all 13 tricks were recorded.
        assertEquals(13, tricks.size());
        String mode = MainActivity.modetxt.getText().toString();
        // Same seat order as SEATS.
        int[] bids = {hand.getBottombid(), hand.getLeftbid(), hand.getTopbid(), hand.getRightbid()};
        for (int s = 0; s < 4; s++) {
            int spades = of(dealt.get(SEATS.get(s)), "k", true).size();
            if (mode.equals("MIRROR")) assertEquals("mirror bids the spades", spades, bids[s]);
            if (mode.equals("WHIZ")) assertTrue("whiz bids the spades or nil", bids[s] == spades || bids[s] == 0);
            if (mode.equals("SUICIDE")) assertTrue("suicide bids nil or 4 up", bids[s] == 0 || bids[s] >= 4);
        }
        // A nil counts as made when bottom took no tricks, so the bonus is positive; otherwise it
        // is negative.
        int sign = hand.getBottomhath() == 0 ? 1 : -1;
        if (MainActivity.blinduser) assertEquals("blind nil", 200 * sign, hand.getBottombonous());
        else if (MainActivity.nilluser) assertEquals("nil", (mode.equals("SOLO") ? 50 : 100) * sign, hand.getBottombonous());
        Map<String, Integer> won = new HashMap<>();
        for (String s : SEATS) won.put(s, 0);
        // Spades start unbroken each hand.
        boolean broken = false;
        String leader = null;
        for (int t = 0; t < 13; t++) {
            List<String> cards = tricks.get(t), seats = order.get(t);
            String led = suit(cards.get(0));
            // From the second trick on, the previous winner must lead.
            if (leader != null) assertEquals("trick " + t + " " + seats, leader, seats.get(0));
            // dealt has already lost the played cards, so this asks whether the leader's remaining
            // hand held only spades.
            assertTrue("spade led unbroken " + cards, broken || !led.equals("k") || of(dealt.get(seats.get(0)), "k", false).isEmpty());
            for (int j = 0; j < 4; j++) {
                String c = cards.get(j), seat = seats.get(j);
                assertEquals("clockwise " + seats, SEATS.get((SEATS.indexOf(seats.get(0)) + j) % 4), seat);
                List<String> h = dealt.get(seat);
                // remove() also proves that the card was not played twice.
                assertTrue(seat + " holds " + c, h.remove(c));
                // Checked on the remaining hand: the seat may play off-suit only when it holds no
                // card of the suit led.
                assertTrue(seat + " follows " + cards, suit(c).equals(led) || of(h, led, true).isEmpty());
                // Set per card, so a spade in trick t allows spade leads from trick t + 1 on.
                broken |= suit(c).equals("k");
            }
            leader = seats.get(winner(cards));
            won.put(leader, won.get(leader) + 1);
        }
        assertEquals("tricks counted for their winners",
                Arrays.asList(won.get("bottom"), won.get("left"), won.get("top"), won.get("right")),
                Arrays.asList(hand.getBottomhath(), hand.getLefthath(), hand.getTophath(), hand.getRighthath()));
        // Ready for the next hand's snapshot and tricks.
        tricks.clear();
        order.clear();
        dealt = null;
    }

    String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Counts the interstitials shown by Dashboard's ad wrapper. */
    int[] ads() {
        // A one-slot array, so that the anonymous listener can increment it.
        final int[] ads = {0};
        // Replaces the static ad wrapper, so each interstitial shown calls onShow here.
        Dashboard.adMobInterstitialAds = new AdMobInterstitialAds(host.front(), new AdMobInterstitialListener() {
            public void onLoaded() { }
            public void onFailtoLoadAds(int code) { }
            public void onAdClosed() { }
            public void onAdOpened() { }
            public void onShow() { ads[0]++; }
        });
        return ads;
    }

    /** Slots 2-4 of the solo sheet or result: each robot's picture and name stand by its own total. */
    void robotSlots(PartnershipWinnermodel last, String totalId, String total) {
        // Maps avatar index to total: avatarIndexThree sits left, One top and Two right.
        Map<Integer, Integer> totals = new HashMap<>();
        totals.put(MainActivity.avatarIndexThree, last.getLefttpoint());
        totals.put(MainActivity.avatarIndexOne, last.getToptpoint());
        totals.put(MainActivity.avatarIndexTwo, last.getRighttpoint());
        for (int p = 2; p <= 4; p++) {
            String name = text("player" + p + "_txt");
            int avatar = -1;
            // Finds the avatar index by name, ignoring case; a later match overrides an earlier
            // one.
            for (int i = 0; i < AppData.avatarName.length; i++) if (AppData.avatarName[i].equalsIgnoreCase(name)) avatar = i;
            assertEquals(name, AppData.avatarImages[avatar], resId(host.find("player" + p + "_img"), false));
            // totalId is formatted with the slot number and total with the point value, as in
            // "player%d" and "TOTAL : %d".
            assertEquals(name, String.format(total, totals.get(avatar)), text(String.format(totalId, p)));
        }
    }

    int face(String card) {
        // "k-14" becomes the drawable card_k_14; getIdentifier returns 0 when no such drawable
        // exists.
        return host.front().getResources().getIdentifier("card_" + card.replace("-", "_"), "drawable", "com.dalrenex.spades");
    }

    int resId(View v, boolean background) {
        // Reads the resource id that the background, or the ImageView's drawable, was created
        // from.
        return shadowOf(background ? v.getBackground() : ((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void partnershipGameFromPlayNow() {
        int[] ads = ads();
        long chips = PreferenceManager.GetChips();
        host.tap("playnow_frm", 100);
        // The fee is read from the static field once the game screen exists.
        int fee = MainActivity.betAmount;
        assertTrue(fee >= 500);
        // WinnerScreen is the score sheet after a hand.
        until(WinnerScreen.class, 120000);
        host.run(200);
        // The table fee is taken once at the start.
        assertEquals("the table is paid", chips - fee, PreferenceManager.GetChips());
        PartnershipWinnermodel hand = AppData.modelArray.get(0);
        assertEquals("HAND 1/1", text("hand_txt"));
        assertEquals(hand.getBottombid() + " ", text("player1_bid"));
        assertEquals(hand.getBottomhath() + " ", text("player1_made"));
        assertEquals(hand.getBottomrbag() + " ", text("player1_bages"));
        assertEquals(hand.getTeamGreenTotalPoint() + " ", text("team1_tpoint"));
        // A hidden Continue means the first hand already ended the game, so no interstitial is
        // expected.
        boolean over = !shown("continu");
        assertEquals("an interstitial after a hand that does not end the game", over ? 0 : 1, ads[0]);
        // From here the user bids blind nil on every hand.
        blind = true;
        until(Winner.class, 900000);
        PartnershipWinnermodel last = AppData.modelArray.get(AppData.modelArray.size() - 1);
        boolean green = last.getTeamGreenTotalPoint() > last.getTeamRedTotalPoint();
        assertEquals(green, host.find("you_tag").isShown());
        assertEquals("TOTAL : " + Math.max(last.getTeamGreenTotalPoint(), last.getTeamRedTotalPoint()), text("green_team_point"));
        // A win pays back twice the fee; a loss keeps it.
        assertEquals("chips credited to a winner", chips - fee + (green ? 2 * fee : 0), PreferenceManager.GetChips());
        long before = PreferenceManager.GetChips();
        host.tap("continu", 9000);
        assertTrue(host.front() instanceof MainActivity);
        // Continue on the result starts a new game and takes the fee again.
        assertEquals("a new game pays again", before - fee, PreferenceManager.GetChips());
        until(WinnerScreen.class, 120000);
        hand = AppData.modelArray.get(0);
        assertEquals("and plays its first hand, bidding blind nil", 0, hand.getBottombid());
        assertEquals(hand.getBottomhath() == 0 ? 200 : -200, hand.getBottombonous());
    }

    @Test
    public void variationGamesReachTheirResult() {
        int[] ads = ads();
        host.tap("plavarient", 1000);
        String[][] modes = {{"solo_frm", "SOLO"}, {"suiside_frm", "SUICIDE"}, {"whize_frm", "WHIZ"}, {"mirror_frm", "MIRROR"}};
        for (String[] mode : modes) {
            long chips = PreferenceManager.GetChips();
            int shown = ads[0];
            // SOLO aims for nil (bid 0), the others for 3.
            bid = mode[1].equals("SOLO") ? 0 : 3;
            host.tap(mode[0], 100);
            int fee = MainActivity.betAmount;
            assertEquals(mode[1], MainActivity.modetxt.getText().toString());
            long won;
            if (mode[1].equals("SOLO")) {
                until(WinnerScreen.class, 120000);
                host.run(200);
                robotSlots(AppData.modelArray.get(0), "player%d_total_point", "%d");
                // After the first sheet, either the result arrives or the next hand shows
                // actionButton, which opens the score sheet.
                Activity a = until(x -> x instanceof Winnersolo || x instanceof MainActivity && ((MainActivity) x).actionButton.isShown(), 200000);
                if (a instanceof MainActivity) {   // the solo score sheet from the second hand
                    host.tap("scorboard_btn", 1000);
                    assertEquals("HAND 1/1", text("hand_txt"));
                    host.tap("btn_close", 1000);
                }
                Winnersolo result = until(Winnersolo.class, 900000);
                PartnershipWinnermodel last = AppData.modelArray.get(AppData.modelArray.size() - 1);
                robotSlots(last, "player%d", "TOTAL : %d");
                int user = last.getUsertpoint();
                // Winning needs strictly more than each robot, and pays four times the fee.
                boolean top = user > last.getLefttpoint() && user > last.getToptpoint() && user > last.getRighttpoint();
                assertEquals(top, "user".equals(result.getIntent().getStringExtra("winner")));
                won = top ? 4 * fee : 0;
            } else {
                until(Winner.class, 900000);
                PartnershipWinnermodel last = AppData.modelArray.get(AppData.modelArray.size() - 1);
                won = last.getTeamGreenTotalPoint() > last.getTeamRedTotalPoint() ? 2 * fee : 0;
            }
            host.run(200);
            assertEquals(mode[1], chips - fee + won, PreferenceManager.GetChips());
            // One interstitial per entry in modelArray, on top of those counted before this mode.
            assertEquals("an interstitial after each hand but the last, and with the result", shown + AppData.modelArray.size(), ads[0]);
            host.tap("exit", 1000);
            assertTrue(host.front() instanceof Variation);
        }
    }

    @Test
    public void customTableStartsInItsModeWithItsStake() {
        long chips = PreferenceManager.GetChips();
        host.tap("playtable", 1000).tap("whiz_radio", 0).tap("three", 0);
        ((SeekBar) host.find("seek_bar")).setProgress(2);
        // Commas are removed before parsing the stake.
        int stake = Integer.parseInt(text("price_value").replace(",", ""));
        host.tap("create_table", 9000);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals("WHIZ", MainActivity.modetxt.getText().toString());
        assertEquals("-200/200", text("point_left_text") + "/" + text("point_right_text"));
        assertEquals("the labels' sides", Arrays.asList(Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.LEFT),
                Arrays.asList(((FrameLayout.LayoutParams) host.find("point_left_text").getLayoutParams()).gravity,
                        ((FrameLayout.LayoutParams) host.find("point_right_text").getLayoutParams()).gravity));
        assertEquals(chips - stake, PreferenceManager.GetChips());
        // The table shows four times the stake, formatted by numDifferentiation.
        assertEquals(PreferenceManager.numDifferentiation(4 * stake), text("point"));
    }

    @Test
    public void duringPlayLastTrickScoreSheetProfileAndLeave() {
        host.tap("playnow_frm", 100);
        final MainActivity m = (MainActivity) host.front();
        // By then step() has recorded trick 0 in tricks and order.
        until(a -> m.trickCount == 1, 60000);
        host.run(1000).tap("last_winner", 500);
        assertTrue(shown("center_card_back_ground"));
        String[] popups = {"bottom_user_throw_card_popup", "left_user_throw_card_popup", "top_user_throw_card_popup", "right_user_throw_card_popup"};
        List<String> cards = tricks.get(0);
        for (int j = 0; j < 4; j++) {
            // Each card is checked in the popup of the seat that played it.
            View popup = host.find(popups[SEATS.indexOf(order.get(0).get(j))]);
            assertEquals(face(cards.get(j)), resId(popup, false));
            if (j == winner(cards)) assertEquals("the winner's card is marked", R.drawable.card_border, resId(popup, true));
        }
        host.tap("close_see_card", 500);
        assertFalse(shown("center_card_back_ground"));
        host.tap("bottom_user_frm", 1000);
        assertTrue(host.front() instanceof Profile);
        // The profile is opened with the extra "where" set to true.
        assertTrue(host.front().getIntent().getBooleanExtra("where", false));
        host.tap("btn_close", 1000);
        // actionBar shows once the first hand has been scored.
        until(a -> a == m && m.actionBar.isShown(), 200000);
        PartnershipWinnermodel first = AppData.modelArray.get(0);
        assertEquals(first.getTeamGreenTotalPoint() + "/" + first.getTeamRedTotalPoint(), text("team_green_total") + "/" + text("red_green_total"));
        host.tap("scorboard", 1000);
        assertTrue(host.front() instanceof WinnerScreen);
        assertEquals("HAND 1/1", text("hand_txt"));
        assertFalse(shown("continu"));
        host.tap("btn_close", 1000);
        assertTrue(host.front() == m);
        // The two back presses bring up the exit dialog checked below.
        host.tap("btn_back", 100).tap("btn_back", 500);
        assertEquals(m.getString(R.string.exit_title), text("title"));
        host.tap("button1", 1000);
        assertTrue(host.front() instanceof Dashboard);
    }

    /** Each result appends to the shared history and counts the user's run of wins from the newest one:
     *  after a loss and three wins the third win in a row asks for a rating, not before. */
    @Test
    public void resultsCountTheWinStreakFromTheNewest() {
        // The history is static and shared, so it starts empty here.
        AppData.WinLossFiveTimeArray.clear();
        String[] teams = {"red", "green", "green", "green"};
        for (int i = 0; i < teams.length; i++) {
            // A fresh Host per result, using the previous front activity only as the Context for
            // the intent.
            host = Host.start(new Intent(host.front(), Winner.class).putExtra("team", teams[i])
                    .putExtra("botvalue", "500").putExtra("WinnerTeamPoint", "200").putExtra("LossTeamPoint", "100")).run(500);
            Dialog d = ShadowDialog.getLatestDialog();
            // The prompt counts only if the latest dialog is still showing and its msg text is the
            // rating message.
            TextView msg = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.msg);
            boolean asked = msg != null && msg.getText().toString().equals(host.front().getString(R.string.rate_us_msg));
            assertEquals("rate prompt after result " + (i + 1), i == 3, asked);
        }
    }
}
