/*
 * Chooses the card a computer-controlled seat plays in a four-seat trick-taking game. throwcard
 * and soloModeThrowCard take the seat's hand and branch on how many cards activity.uttarcard
 * holds. They then branch on the seat's own nil state, other seats' nil or blind-nil flags and
 * hath counts, whether a hukamColor card is down, and which table card wins. The seat checks read
 * currentturn 1 to 4 as user, left, top and right, and the ranking helpers return indexes into
 * uttarcard. Cards are "colour-value" strings; state comes from MainActivity's static flags and
 * the activity's fields, which this class never assigns.
 */
package com.dalrenex.spades.spadeMind;

import android.util.Log;

import com.dalrenex.spades.MainActivity;
import com.dalrenex.spades.util.Logger;

import java.util.ArrayList;

public class RobotTurn {
    /**
     * Live game state read on every decision: uttarcard, hukamColor, allThrownCard, currentturn
     * and the per-seat hath counts. The nil and blind flags are read from MainActivity statically
     * instead.
     */
    MainActivity activity;

    /**
     * Built from the same activity in the constructor. Its spadecounter switches several choices:
     * above 0, this class's own getHighestCardFromArray or getSmallestCardFromArray compete over
     * all cards; at 0 the helper's ExceptSpade and WithoutSpade variants are used instead.
     */
    Sosyo helper;


    /**
     * The activity passed here is also handed to the helper, so both work from the same game
     * state.
     */
    public RobotTurn(MainActivity activity) {
        this.activity = activity;
        helper=new Sosyo(activity);
    }

    /**
     * True when either seat beside the current one in play order has a nil or blind-nil flag set
     * and a hath count of zero. Turn 1 checks right and left, turn 2 user and top, turn 3 left and
     * right, and turn 4 top and user; any other turn value returns false. Requiring hath == 0
     * means a nil seat that already holds a trick stops triggering the low-card choices callers
     * make on a true result.
     */
    private boolean checkoponentBidnillorBlindnill(int currentTurn) {
        switch (currentTurn) {
            case 1:
                if (MainActivity.blindright || MainActivity.nillright) {
                    if (activity.righthath == 0) return true;
                }
                if (MainActivity.blindleft || MainActivity.nillleft) {
                    if (activity.lefthath == 0) return true;
                }
                break;

            case 2:
                if (MainActivity.blinduser || MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                if (MainActivity.blindtop || MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }
                break;
            case 3:
                if (MainActivity.blindleft || MainActivity.nillleft) {
                    if (activity.lefthath == 0) return true;
                }
                if (MainActivity.blindright || MainActivity.nillright) {
                    if (activity.righthath == 0) return true;
                }
                break;
            case 4:
                if (MainActivity.blindtop || MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }
                if (MainActivity.blinduser || MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                break;
        }
        return false;
    }

    /**
     * Checks only the seat that played just before the current one: user on turn 2, left on turn
     * 3, top on turn 4. In a three-card uttarcard that seat's card sits at index 2, which is why
     * callers combine a true result with bigindex == 2. Turn 1 never matches.
     */
    private boolean checkoponentBidnillorBlindnillInForthTurn(int currentTurn) {
        switch (currentTurn) {
            case 1:
                break;
            case 2:
                if (MainActivity.blinduser || MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }

                break;
            case 3:
                if (MainActivity.blindleft || MainActivity.nillleft) {
                    if (activity.lefthath == 0) return true;
                }
                break;
            case 4:
                if (MainActivity.blindtop || MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }
                break;
        }
        return false;
    }
    /**
     * Checks the nil flag and hath == 0 of the seat whose card sits at index 1 of a three-card
     * uttarcard. Callers pair a true result with bigindex == 1.
     */
    private boolean checkoponentBidnillorBlindnillInForthTurnSecondLast(int currentTurn) {
        switch (currentTurn) {
            case 1:
                break;
            case 2:
                if (MainActivity.nillright) {
                    if (activity.righthath == 0) return true;
                }

                break;
            case 3:
                if (MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                break;
            case 4:
                if (MainActivity.nillleft) {
                    if (activity.lefthath == 0) return true;
                }
                break;
        }
        return false;
    }

    /**
     * Checks the nil flag and hath == 0 of the seat that led, index 0 of a three-card uttarcard.
     * Callers pair a true result with bigindex == 0.
     */
    private boolean checkoponentBidnillorBlindnillInForthTurnThirdLast(int currentTurn) {
        switch (currentTurn) {
            case 1:
                break;
            case 2:
                if (MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }

                break;
            case 3:
                if (MainActivity.nillright) {
                    if (activity.righthath == 0) return true;
                }
                break;
            case 4:
                if (MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                break;
        }
        return false;
    }

    /**
     * Checks the seat that led the trick, three seats back: top on turn 2, right on turn 3, user
     * on turn 4. These are the same seats as checkoponentBidnillorBlindnillInForthTurnThirdLast,
     * but the blind flags are accepted too. throwcard pairs a true result with bigindex == 0, the
     * leader's index.
     */
    private boolean checkoponentBidnillorBlindnillInForthTurnStartIndex(int currentTurn) {
        switch (currentTurn) {
            case 1:
                break;
            case 2:
                if (MainActivity.blindtop || MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }

                break;
            case 3:
                if (MainActivity.blindright || MainActivity.nillright) {
                    if (activity.righthath == 0) return true;
                }
                break;
            case 4:
                if (MainActivity.blinduser || MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                break;
        }
        return false;
    }

    /**
     * Checks all three other seats and returns true at the first one with its nil flag set and
     * hath 0; blind flags are ignored. Turn 2 covers user, top and right, turn 3 left, right and
     * user, and turn 4 top, user and left. Turn 1 returns false without checking anyone, so on
     * that turn the opponent-nil branches of soloModeThrowCard never fire.
     */
    private boolean checkoponentBidnillorBlindnillInSoloMode(int currentTurn) {
        switch (currentTurn) {
            case 1:
                break;
            case 2:
                if (MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                if (MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }
                if (MainActivity.nillright) {
                    if (activity.righthath == 0) return true;
                }
                break;
            case 3:
                if (MainActivity.nillleft) {
                    if (activity.lefthath == 0) return true;
                }
                if (MainActivity.nillright) {
                    if (activity.righthath == 0) return true;
                }
                if (MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                break;
            case 4:
                if (MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }
                if (MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                if (MainActivity.nillleft) {
                    if (activity.lefthath == 0) return true;
                }
                break;
        }
        return false;
    }

    /**
     * Nil-only version of checkoponentBidnillorBlindnillInForthTurn that checks just the seat
     * before the current one: user on turn 2, left on turn 3, top on turn 4. That seat's card is
     * index 2 of a three-card uttarcard, and soloModeThrowCard uses this method together with
     * bigindex == 2.
     */
    private boolean checkoponentBidnillorBlindnillInSoloModeInfourthTurn(int currentTurn) {
        switch (currentTurn) {
            case 1:
                break;
            case 2:
                if (MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }

                break;
            case 3:
                if (MainActivity.nillleft) {
                    if (activity.lefthath == 0) return true;
                }
                break;
            case 4:
                if (MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }
                break;
        }
        return false;
    }
    /**
     * Returns the text before the first "-", so "c-12" gives "c". A string without "-" comes back
     * whole.
     */
    private static String getCardColor(String card) {
        return card.split("-")[0];
    }

    /**
     * Parses the text after the first "-", so "c-12" gives 12. A string without "-" throws
     * ArrayIndexOutOfBoundsException, and a non-numeric value throws NumberFormatException, so
     * only real card strings may reach it.
     */
    private static int getCardValue(String card) {
        return Integer.parseInt(card.split("-")[1]);
    }

    /**
     * Looks for a card in list that can take the current trick and returns "N" when it finds none.
     * It separates three table states: the lead is of hukamColor, a hukam card is down on another
     * lead, or no hukam card is down. Every threshold scan walks list from the end and returns the
     * first qualifying card. With several candidates, the choice therefore depends on hand order
     * rather than value.
     */
    private String getHigherCardThanInChaal(ArrayList<String> list) {
        if (isUttarAndHukamSameColor()) {
            if (hasColorCard(list, MainActivity.currentColor)) {
                // The threshold is the highest lead-colour card on the table, and >= lets an equal
                // card qualify: table c-10 against hand c-10 returns the hand's c-10.
                int max = getCardValue(getHighestCard(activity.uttarcard, MainActivity.currentColor));
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).contains(MainActivity.currentColor) && getCardValue(list.get(i)) >= max) {
                        return list.get(i);
                    }
                }
            }
        } else {
            if (isHukumCardInChaal()) {
                if (hasColorCard(list, MainActivity.currentColor)) {
                    // When the seat holds the lead colour and a hukam card is already on the
                    // table, the lowest lead-colour card is returned without any comparison.
                    return getSmallestCard(list, MainActivity.currentColor);
                } else {
                    if (hasHukam(list)) {
                        // isHukumCardInChaal has just matched a table card with the same contains
                        // test, so getHighestCard finds a hukam card here, and its value is the
                        // bar to clear.
                        int max = getCardValue(getHighestCard(activity.uttarcard, activity.hukamColor));
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i).contains(activity.hukamColor) && getCardValue(list.get(i)) >= max) {
                                return list.get(i);
                            }
                        }
                    } else {

                        return "N";
                    }
                }
            } else {
                if (hasColorCard(list, MainActivity.currentColor)) {
                    int max = getCardValue(getHighestCard(activity.uttarcard, MainActivity.currentColor));
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).contains(MainActivity.currentColor) && getCardValue(list.get(i)) >= max) {
                            return list.get(i);
                        }
                    }
                } else {

                    if (hasHukam(list)) {
                        // No hukam card on the table and none of the lead colour in hand: the
                        // lowest hukam card is returned, with no table hukam to compare it
                        // against.
                        return getSmallestCard(list, activity.hukamColor);
                    } else {
                        return "N";
                    }
                }
            }
        }
        return "N";
    }

    /**
     * Highest card of color in uttarCard; despite the parameter name, callers also pass the
     * robot's hand. >= makes the last of equal values win. With no card of the colour it falls
     * back to getSmallestCardFromArray, so the result can be a low card of another colour: hand
     * [f-3, l-9] with color "c" gives "f-3". The initial "N" is always replaced.
     */
    private String getHighestCard(ArrayList<String> uttarCard, String color) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < uttarCard.size(); i++) {
            if (uttarCard.get(i).contains(color)) {
                list.add(uttarCard.get(i));
            }
        }
        String highcard = "N";
        if (list.size() == 0)
            highcard = getSmallestCardFromArray(uttarCard);
        else {
            int max = getCardValue(list.get(0));
            for (int i = 0; i < list.size(); i++) {
                if (getCardValue(list.get(i)) >= max) {
                    max = getCardValue(list.get(i));
                    highcard = list.get(i);
                }
            }
        }
        Logger.Print();
        return highcard;
    }

    /**
     * Highest card in cards; >= makes the last of equal values win, and an empty list throws at
     * cards.get(0). When helper.spadecounter is 0, "k" cards are kept out. The first loop reseeds
     * from the first non-"k" card and the second loop skips "k" cards, so [k-14, c-9, f-11] gives
     * f-11, while an all-"k" list returns its first card. With spadecounter above 0, the same list
     * gives k-14.
     */
    private String getHighestCardFromArray(ArrayList<String> cards) {
        int max = getCardValue(cards.get(0));
        String highcard = cards.get(0);
        if (helper.spadecounter == 0) {
            for (int i = 0; i < cards.size(); i++) {
                if (!cards.get(i).contains("k")) {
                    max = getCardValue(cards.get(i));
                    highcard = cards.get(i);
                    break;
                }
            }

        }
        for (int i = 0; i < cards.size(); i++) {
            if (getCardValue(cards.get(i)) >= max) {
                if (helper.spadecounter > 0 || !getCardColor(cards.get(i)).equals("k")) {
                    max = getCardValue(cards.get(i));
                    highcard = cards.get(i);
                    Logger.Print();
                }
            }
        }
        Logger.Print();
        return highcard;
    }

    /**
     * Returns the colour among "c", "f" and "l" with the most cards; callers feed it to
     * getSmallestCard to discard from that colour. If MainActivity.AllSpades holds, the first card
     * itself is returned instead of a colour letter, and getSmallestCard then matches hand cards
     * against that whole string. Ties go to the colour tested last, "l" before "f" before "c":
     * counts c=3, f=3, l=1 give "f", and c=2, f=2, l=2 give "l".
     */
    public static String getMaximumNoOfSuitCard(ArrayList<String> cards) {
if(MainActivity.AllSpades(cards)){
return  cards.get(0);
}

        int diamondno = 0;
        int heartno = 0;
        int clubno = 0;
        String maxcolor = "k";
        // Each card is counted under the first of "c", "f" and "l" that its string contains. Cards
        // containing none of them, such as "k" cards, are not counted.
        for (int i = 0; i < cards.size(); i++) {
if(cards.get(i).contains("c")){
    heartno++;
}else if(cards.get(i).contains("f")){
    diamondno++;
}else if(cards.get(i).contains("l")){
    clubno++;
}
        }
        int max = 0;
        int i;
        i = heartno;

        if (i >= diamondno && i >= max && i >= clubno) {
            maxcolor = "c";
            max = i;
        }
        i = diamondno;
        if (i >= max && i >= clubno && i >= heartno) {
            maxcolor = "f";
            max = i;
        }
        i = clubno;
        if (i <= 0 && heartno <= 0 && diamondno <= 0) {
            maxcolor = "k";
            max = i;
        }

        i = clubno;
        if (i >= heartno && i >= diamondno && i >= max) {
            maxcolor = "l";
            max = i;

        }

        Log.e("maxcolor",maxcolor);
        return maxcolor;
    }
    /**
     * Same counting and tie order as getMaximumNoOfSuitCard, but with no AllSpades early exit, so
     * the result is always a colour letter and never a whole card string.
     */
    public static String getMaximumNoOfSuitCardWithSpade(ArrayList<String> cards) {


        int diamondno = 0;
        int heartno = 0;
        int clubno = 0;
        String maxcolor = "k";
        for (int i = 0; i < cards.size(); i++) {
            if(cards.get(i).contains("c")){
                heartno++;
            }else if(cards.get(i).contains("f")){
                diamondno++;
            }else if(cards.get(i).contains("l")){
                clubno++;
            }
        }
        int max = 0;
        int i;
        i = heartno;

        if (i >= diamondno && i >= max && i >= clubno) {
            maxcolor = "c";
            max = i;
        }
        i = diamondno;
        if (i >= max && i >= clubno && i >= heartno) {
            maxcolor = "f";
            max = i;
        }
        i = clubno;
        if (i <= 0 && heartno <= 0 && diamondno <= 0) {
            maxcolor = "k";
            max = i;
        }

        i = clubno;
        if (i >= heartno && i >= diamondno && i >= max) {
            maxcolor = "l";
            max = i;

        }

        Log.e("maxcolor",maxcolor);
        return maxcolor;
    }

    /**
     * Like getMaximumNoOfSuitCard, except that a hand passing AllSpades yields "k" rather than its
     * first card. throwcard calls it when isBigMyBheru holds, to discard from the longest colour
     * other than "k".
     */
    public static String getMaximumNoOfSuitCardWithoutSpade(ArrayList<String> cards) {
        if(MainActivity.AllSpades(cards)){
            return  "k";
        }
        int diamondno = 0;
        int heartno = 0;
        int clubno = 0;
        String maxcolor = "k";
        for (int i = 0; i < cards.size(); i++) {
            if(cards.get(i).contains("c")){
                heartno++;
            }else if(cards.get(i).contains("f")){
                diamondno++;
            }else if(cards.get(i).contains("l")){
                clubno++;
            }
        }
        int max = 0;
        int i;
        i = heartno;

        if (i >= diamondno && i >= max && i >= clubno) {
            maxcolor = "c";
            max = i;
        }
        i = diamondno;
        if (i >= max && i >= clubno && i >= heartno) {
            maxcolor = "f";
            max = i;
        }
        i = clubno;
        if (i <= 0 && heartno <= 0 && diamondno <= 0) {
            maxcolor = "k";
            max = i;
        }

        i = clubno;
        if (i >= heartno && i >= diamondno && i >= max) {
            maxcolor = "l";
            max = i;

        }

        Log.e("maxcolor",maxcolor);
        return maxcolor;
    }

    /**
     * Lowest card of color in cards; strict < keeps the first of equal values. Matching is by
     * substring, so color may also be a full card string from getMaximumNoOfSuitCard. Example:
     * [c-9, c-4, f-2] with "c" gives c-4, while with "l" it gives f-2 through the fallback.
     */
    public static String getSmallestCard(ArrayList<String> cards, String color) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).contains(color)) {
                list.add(cards.get(i));
            }
        }
        Log.e("smallest-card", cards.toString() + " " + color + " " + list.toString());
        String smallcard = "N";
        // The fallback reads cards.get(0), so an empty hand throws here.
        if (list.size() == 0)
            smallcard = getSmallestCardFromArray(cards);
        else {
            int min = getCardValue(list.get(0));
            smallcard = list.get(0);
            for (int i = 0; i < list.size(); i++) {
                if (getCardValue(list.get(i)) < min) {
                    min = getCardValue(list.get(i));
                    smallcard = list.get(i);
                }
            }
        }
        return smallcard;
    }

    /**
     * Lowest card in cards. The first card seeds the minimum whatever its colour, and only later
     * cards are skipped when their colour is "k". Example: [c-9, k-2, f-4] gives f-4. An empty
     * list throws at cards.get(0), so callers need a non-empty hand.
     */
    public static String getSmallestCardFromArray(ArrayList<String> cards) {
        int min = getCardValue(cards.get(0));
        String smallcard = cards.get(0);
        for (int i = 0; i < cards.size(); i++) {
            if (getCardValue(cards.get(i)) < min) {
                if (!getCardColor(cards.get(i)).equals("k")) {
                    min = getCardValue(cards.get(i));
                    smallcard = cards.get(i);
                }
            }
        }
        return smallcard;
    }

    /**
     * Substring test over list: true as soon as one card contains color, and false on an empty
     * list.
     */
    private boolean hasColorCard(ArrayList<String> list, String color) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains(color))
                return true;
        }
        return false;
    }

    /**
     * True when list holds a card of card's colour whose value is at least card's own. Because
     * equal values count, hand c-9 against table c-9 returns true. A hand without that colour
     * returns false at once.
     */
    private boolean hasHigherCard(ArrayList<String> list, String card) {
        ArrayList<String> sameColorCards = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains(getCardColor(card)))
                sameColorCards.add(list.get(i));
        }
        if (sameColorCards.size() == 0)
            return false;

        for (int i = 0; i < sameColorCards.size(); i++) {
            if (getCardValue(sameColorCards.get(i)) >= getCardValue(card))
                return true;
        }

        return false;
    }

    /**
     * With hukamColor "N", nothing counts as hukam, whatever the hand holds.
     */
    private boolean hasHukam(ArrayList<String> list) {
        if (!activity.hukamColor.equals("N")) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains(activity.hukamColor))
                    return true;
            }
        }
        return false;
    }

    /**
     * Checks the seat across from the current seat: top on turn 1, right on turn 2, user on turn
     * 3, left on turn 4, each needing a nil or blind-nil flag and hath 0. throwcard pairs it with
     * isBigMyBheru, which looks at the card that same seat played.
     */
    private boolean isBheruBidNillorBlindNill(int currentTurn) {

        switch (currentTurn) {
            case 1:
                Logger.Print();
                if (MainActivity.blindtop || MainActivity.nilltop) {
                    if (activity.tophath == 0) return true;
                }
                break;
            case 2:
                Logger.Print();
                if (MainActivity.blindright || MainActivity.nillright) {
                    if (activity.righthath == 0) return true;
                }
                break;
            case 3:
                Logger.Print();
                if (MainActivity.blinduser || MainActivity.nilluser) {
                    if (activity.userhath == 0) return true;
                }
                break;
            case 4:
                Logger.Print();
                if (MainActivity.blindleft || MainActivity.nillleft) {
                    if (activity.lefthath == 0) return true;
                }
                break;
        }
        return false;
    }

    /**
     * With two table cards, reports whether index 0 wins. It does when it is hukam and index 1 is
     * a lower hukam or not hukam at all, or when neither is hukam and index 1 is a lower
     * currentColor card. With three cards it reports whether index 1 wins; any other size gives
     * false.
     */
    private boolean isBigCard() {
        if (activity.uttarcard.size() == 2) {
            if (getCardColor(activity.uttarcard.get(0)).equals(activity.hukamColor)) {
                if (getCardColor(activity.uttarcard.get(1)).equals(activity.hukamColor)) {
                    if (getCardValue(activity.uttarcard.get(0)) > getCardValue(activity.uttarcard.get(1)))
                        return true;
                } else {
                    return true;
                }

            } else {
                if (getCardColor(activity.uttarcard.get(1)).equals(activity.hukamColor)) {
                    return false;
                } else {
                    if (getCardColor(activity.uttarcard.get(1)).equals(MainActivity.currentColor)) {
                if(getCardValue(activity.uttarcard.get(0))>getCardValue(activity.uttarcard.get(1)))
                    return true;
                    } else {
                        return false;
                    }
                }
            }

        } else if (activity.uttarcard.size() == 3) {
            // Index 1 is hukam. It is compared by value with whichever of indexes 0 and 2 are also
            // hukam, using >= against index 0 and > against index 2, and wins outright if neither
            // is hukam. A non-hukam index 1 loses to any hukam card at 0 or 2.
            if (getCardColor(activity.uttarcard.get(1)).equals(activity.hukamColor)) {
                if (getCardColor(activity.uttarcard.get(0)).equals(activity.hukamColor)) {
                    if (getCardColor(activity.uttarcard.get(2)).equals(activity.hukamColor)) {

                        if (getCardValue(activity.uttarcard.get(1)) >= getCardValue(activity.uttarcard.get(0))) {
                            if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(2))) {
                                return true;
                            }
                        }
                    } else {
                        if (getCardValue(activity.uttarcard.get(1)) >= getCardValue(activity.uttarcard.get(0))) {
                            return true;
                        }
                    }
                } else {
                    if (getCardColor(activity.uttarcard.get(2)).equals(activity.hukamColor)) {
                        if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(2))) {
                            return true;
                        }
                    } else {
                        return true;
                    }

                }
            } else {
                // No hukam at indexes 0, 1 or 2. Index 1 is compared only with those of indexes 0
                // and 2 that are currentColor, with the same >= and > split, and wins outright if
                // neither is.
                if (!getCardColor(activity.uttarcard.get(0)).equals(activity.hukamColor) && !getCardColor(activity.uttarcard.get(2)).equals(activity.hukamColor)) {
                    if (getCardColor(activity.uttarcard.get(0)).equals(MainActivity.currentColor)) {
                        if (getCardColor(activity.uttarcard.get(2)).equals(MainActivity.currentColor)) {

                            if (getCardValue(activity.uttarcard.get(1)) >= getCardValue(activity.uttarcard.get(0))) {
                                if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(2))) {
                                    return true;
                                }
                            }
                        } else {
                            if (getCardValue(activity.uttarcard.get(1)) >= getCardValue(activity.uttarcard.get(0))) {
                                return true;
                            }
                        }
                    } else {
                        if (getCardColor(activity.uttarcard.get(2)).equals(MainActivity.currentColor)) {
                            if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(2))) {
                                return true;
                            }
                        } else {
                            return true;
                        }

                    }
                }
            }
        }
        return false;
    }
    /**
     * Whether the card played two turns before this seat, the one from the seat across, is
     * winning: index 0 of a two-card uttarcard, index 1 of a three-card one. With a hukam card
     * down, only hukam cards compete; otherwise currentColor cards compete, and the lead is always
     * compared. Comparisons are strict, so a tie counts as not winning, and other sizes give
     * false. Example: [c-5, c-13, c-9] with no hukam gives true.
     */
    private boolean isBigMyBheru() {
        if (activity.uttarcard.size() == 2) {
            Logger.Print();
            if (isHukumCardInChaal()) {
                Logger.Print();
                if (activity.uttarcard.get(1).contains(activity.hukamColor)) {
                    Logger.Print();
                    if (activity.uttarcard.get(0).contains(activity.hukamColor)) {
                        Logger.Print();
                        if (getCardValue(activity.uttarcard.get(0)) > getCardValue(activity.uttarcard.get(1))) {
                            Logger.Print();
                            return true;
                        } else {
                            Logger.Print();
                            return false;
                        }
                    } else {
                            Logger.Print();
                            return false;

                    }
                } else {
                    Logger.Print();
                    return true;
                }
            } else {

                Logger.Print();
                // No hukam down. If index 1 is off currentColor the lead wins; otherwise the
                // higher value wins. So [c-8, f-14] gives true and [c-8, c-11] gives false.
                if (activity.uttarcard.get(1).contains(MainActivity.currentColor)) {
                    Logger.Print();
                    if (getCardValue(activity.uttarcard.get(0)) > getCardValue(activity.uttarcard.get(1))) {
                        Logger.Print();
                        return true;
                    } else {
                        Logger.Print();
                        return false;
                    }
                } else {
                    Logger.Print();
                    return true;
                }


            }

        } else if (activity.uttarcard.size() == 3) {
            Logger.Print();
            if (isHukumCardInChaal()) {
                Logger.Print();
                if (activity.uttarcard.get(1).contains(activity.hukamColor)) {
                    Logger.Print();
                    if (activity.uttarcard.get(0).contains(activity.hukamColor)) {
                        Logger.Print();
                        if (activity.uttarcard.get(2).contains(activity.hukamColor)) {
                            Logger.Print();
                            if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(0))) {
                                if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(2))) {
                                    Logger.Print();
                                    return true;
                                } else {
                                    Logger.Print();
                                    return false;

                                }
                            } else {
                                Logger.Print();
                                return false;

                            }
                        } else {
                            if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(0))) {
                                Logger.Print();
                                return true;
                            } else {
                                Logger.Print();
                                return false;

                            }
                        }
                    } else {
                        if (activity.uttarcard.get(2).contains(activity.hukamColor)) {
                            Logger.Print();
                            if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(2))) {
                                Logger.Print();
                                return true;
                            } else {
                                Logger.Print();
                                return false;

                            }
                        } else {
                            Logger.Print();
                            return true;
                        }
                    }
                } else {
                    Logger.Print();
                    return false;
                }
            }
            else {

                Logger.Print();
                // An index 1 off currentColor gives false here, and an off-colour index 2 is
                // simply left out of the comparison.
                if (activity.uttarcard.get(1).contains(MainActivity.currentColor)) {
                    Logger.Print();
                    if (activity.uttarcard.get(2).contains(MainActivity.currentColor)) {
                        Logger.Print();
                        if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(0))) {
                            if (getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(2))) {
                                Logger.Print();
                                return true;
                            } else {
                                Logger.Print();
                                return false;

                            }
                        } else {
                            Logger.Print();
                            return false;

                        }
                    } else {
                        Logger.Print();
                        if(getCardValue(activity.uttarcard.get(1)) > getCardValue(activity.uttarcard.get(0))){
                            Logger.Print();
                            return true;
                        }else{
                            Logger.Print();
                            return false;

                        }
                    }
                } else {
                    Logger.Print();
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * True if any table card contains hukamColor; with hukamColor "N" it is always false. The loop
     * does not stop at the first match, but the result is the same.
     */
    private boolean isHukumCardInChaal() {
        boolean ishukum = false;
        for (int i = 0; i < activity.uttarcard.size(); i++) {
            if (!activity.hukamColor.equals("N") && activity.uttarcard.get(i).contains(activity.hukamColor))
                ishukum = true;
        }
        return ishukum;
    }

    /**
     * Only the lead card is tested, so a hukam card played later does not count. An empty
     * uttarcard gives false.
     */
    private boolean isUttarAndHukamSameColor() {
        if (activity.uttarcard.size() > 0)
            if (activity.uttarcard.get(0).contains(activity.hukamColor))
                return true;
        return false;
    }

    /**
     * Among cards of color, collects those strictly above bigger and returns the last one
     * collected in hand order, or the first card of the colour when none is higher. For a hand
     * sorted high to low, this is the lowest card that still beats bigger: [c-13, c-11, c-6]
     * against c-10 gives c-11.
     */
    private String oneStepHigherThanBigger(ArrayList<String> cards, String color, String bigger) {


        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> higherCards = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).contains(color)) {
                list.add(cards.get(i));
            }
        }
        Log.e("one-step-smallest-card", cards.toString() + " " + color + " " + list.toString());
        String smallcard = "N";
        if (list.size() == 0) {
            smallcard = getSmallestCardFromArray(cards);
            smallcard=list.get(0);
        } else {
            int bigvalue = getCardValue(bigger);
            for (int i = 0; i < list.size(); i++) {
                if (getCardValue(list.get(i)) > bigvalue) {
                    higherCards.add(list.get(i));
                }
            }
            if(higherCards.size()!=0){
                smallcard=higherCards.get(higherCards.size()-1);
            }else{
                smallcard=list.get(0);
            }
        }
        return smallcard;
    }

    /**
     * Callers use this when checkmybid holds. Among cards of color it collects those strictly
     * below bigger and returns the last one in hand order; with none lower, it returns the first
     * card of the colour. Example: [c-12, c-8, c-4] against c-10 gives c-4, and against c-3 gives
     * c-12.
     */
    private String oneStepLowerThanBigger(ArrayList<String> cards, String color, String bigger) {


        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> lowerCards = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).contains(color)) {
                list.add(cards.get(i));
            }
        }
        Log.e("one-step-smallest-card", cards.toString() + " " + color + " " + list.toString());
        String smallcard = "N";
        if (list.size() == 0) {
            smallcard = getSmallestCardFromArray(cards);
            smallcard=list.get(0);
        } else {
            int bigvalue = getCardValue(bigger);
            for (int i = 0; i < list.size(); i++) {
                if (getCardValue(list.get(i)) < bigvalue) {
                    lowerCards.add(list.get(i));
                }
            }
            if(lowerCards.size()!=0){
                smallcard=lowerCards.get(lowerCards.size()-1);
            }else{
                smallcard=list.get(0);
            }
        }
        return smallcard;
    }

    /**
     * Index of the winning card among three. Same-colour cards compare by value; off-colour cards
     * beat the lead only as "k" cards. When all colours differ, a "k" card wins, else the lead.
     * Ties fall to the later index, for example equal values at 0 and 1 give 1.
     */
    public int BigCardFromThree() {

        String color1 = getCardColor(activity.uttarcard.get(0));
        String color2 = getCardColor(activity.uttarcard.get(1));
        String color3 = getCardColor(activity.uttarcard.get(2));

        int value1 = getCardValue(activity.uttarcard.get(0));
        int value2 = getCardValue(activity.uttarcard.get(1));
        int value3 = getCardValue(activity.uttarcard.get(2));

        if (color1.equals(color2) && color2.equals(color3)) {
            if (value1 > value2 && value1 > value3) {
                return 0;
            } else if (value2 > value1 && value2 > value3) {
                return 1;
            } else {
                return 2;
            }
        } else if (color1.equals(color2)) {
            if (color3.equals("k"))
                return 2;
            if (getCardValue(activity.uttarcard.get(0)) > getCardValue(activity.uttarcard.get(1)))
                return 0;
            else
                return 1;
        } else if (color1.equals(color3)) {
            if (color2.equals("k"))
                return 1;
            if (getCardValue(activity.uttarcard.get(0)) > getCardValue(activity.uttarcard.get(2)))
                return 0;
            else
                return 2;
        } else if (color2.equals(color3)) {
            // Cards 1 and 2 share a colour other than the lead's. Unless that colour is "k", the
            // result is 0; if it is "k", the higher of the two wins, and equal values give 1.
            if (!color2.equals("k"))
                return 0;
            if (getCardValue(activity.uttarcard.get(2)) > getCardValue(activity.uttarcard.get(1)))
                return 2;
            else
                return 1;
        } else if (color1.equals("k")) {
            return 0;
        } else if (color2.equals("k")) {
            return 1;
        } else
            return color3.equals("k") ? 2 : 0;
    }

    /**
     * Index of the winning card among two. A different-colour second card wins only if it is "k".
     * Equal values give 1.
     */
    public int BigCardFromTwo() {
        String color1 = getCardColor(activity.uttarcard.get(0));
        String color2 = getCardColor(activity.uttarcard.get(1));

        int value1;
        int value2;
        if (color1.equals(color2)) {
            value1 = getCardValue(activity.uttarcard.get(0));
            value2 = getCardValue(activity.uttarcard.get(1));
            if (value1 > value2)
                return 0;
            else
                return 1;
        }
        // Example: [c-9, f-14] gives 0, and [c-9, k-2] gives 1.
        if (!color2.equals("k"))
            return 0;
        return 1;
    }

    /**
     * Returns an index into a three-card uttarcard even though it compares only two cards.
     * throwcard passes (index 2, index 0), so 0 means the lead is strictly higher in the same
     * colour, and 2 means index 2 is equal or higher. Cards of different colours give 0 whatever
     * their values. Example: bigger c-11 with newcard c-7 gives 2. Index 1 is not examined.
     */
    public int bigvalue(String bigger,
                        String newcard) {

        String color1 = getCardColor(newcard);
        String color2 = getCardColor(bigger);
        int value1 = getCardValue(newcard);
        int value2 = getCardValue(bigger);

        if (color1.equals(color2)) {
            if (value1 > value2) {
                return 0;
            } else {
                return 2;
            }
        } else {
            if (color2.equals(MainActivity.currentColor)) {

            }
            return 0;
        }
    }

    /**
     * Winning index among three table cards by currentColor alone; hukam is not considered. If all
     * three share a colour, bigvalueInThree compares values. With index 1 off currentColor, index
     * 2 competes with the lead only if it is currentColor; with index 1 on currentColor and index
     * 2 off it, indexes 0 and 1 are compared. With currentColor "c", [c-5, f-14, c-9] gives 2 and
     * [c-10, c-4, f-2] gives 0.
     */
    public int bigvalueInThree() {

        String color1 = getCardColor(activity.uttarcard.get(0));
        String color2 = getCardColor(activity.uttarcard.get(1));
        String color3 = getCardColor(activity.uttarcard.get(2));

        int value1 = getCardValue(activity.uttarcard.get(0));
        int value2 = getCardValue(activity.uttarcard.get(1));
        int value3 = getCardValue(activity.uttarcard.get(2));

        if (color1.equals(color2) && color2.equals(color3)) {
            return bigvalueInThree(value1, value2, value3);
        } else if (!color2.equals(MainActivity.currentColor)) {

            if (color3.equals(MainActivity.currentColor)) {
                return bigvalueInoneThree(value1, value3);
            }
            return 0;
        } else if (!color3.equals(MainActivity.currentColor)) {

            if (color2.equals(MainActivity.currentColor)) {
                return bigvalueInoneTwo(value1, value2);
            }
        }
        return 0;
    }

    /**
     * Strict comparisons: index 0 or 1 comes back only when its value is strictly above both
     * others. Every other case, ties included, gives 2.
     */
    public int bigvalueInThree(int value1, int value2, int value3) {

        if (value1 > value2 && value1 > value3) {
            return 0;
        } else if (value2 > value1 && value2 > value3) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Winning index when hukam beats other colours. If all three share a colour, values are
     * compared. A hukam index 1 wins unless index 2 is also hukam and equal or higher; a hukam
     * only at index 2 wins; otherwise 0 is returned without comparing values. With hukam "k",
     * [c-9, k-3, k-3] gives 2, and [c-9, f-14, k-2] gives 2.
     */
    public int bigvalueInThreeIncludeHukam() {

        String color1 = getCardColor(activity.uttarcard.get(0));
        String color2 = getCardColor(activity.uttarcard.get(1));
        String color3 = getCardColor(activity.uttarcard.get(2));

        int value1 = getCardValue(activity.uttarcard.get(0));
        int value2 = getCardValue(activity.uttarcard.get(1));
        int value3 = getCardValue(activity.uttarcard.get(2));

        if (color1.equals(color2) && color2.equals(color3)) {
            return bigvalueInThree(value1, value2, value3);
        } else if (color2.equals(activity.hukamColor)) {

            if (color3.equals(activity.hukamColor)) {
                return bigvalueInTwoThree(value2, value3);
            } else {
                return 1;
            }
        } else if (color3.equals(activity.hukamColor)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Two-card version. The same colour gives 0 when the lead is strictly higher and 1 otherwise.
     * An index 1 of hukamColor on a lead of a different colour gives 1, and any other pair gives
     * 0.
     */
    public int bigvalueInTwoIncludeHukam() {

        String color1 = getCardColor(activity.uttarcard.get(0));
        String color2 = getCardColor(activity.uttarcard.get(1));


        int value1 = getCardValue(activity.uttarcard.get(0));
        int value2 = getCardValue(activity.uttarcard.get(1));


        if (color1.equals(color2)) {
            return bigvalueInoneTwo(value1, value2);
        } else if (color2.equals(activity.hukamColor)) {


        } else {
            return 0;
        }
        return 1;
    }

    /**
     * Maps a comparison of the values at indexes 1 and 2 to the winning index: 1 only when
     * strictly greater, so ties go to 2.
     */
    public int bigvalueInTwoThree(int bigger, int newcard) {


        if (bigger > newcard) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Same mapping for indexes 0 and 2: 0 only when strictly greater, so ties go to 2.
     */
    public int bigvalueInoneThree(int bigger, int newcard) {


        if (bigger > newcard) {
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Same mapping for indexes 0 and 1: 0 only when strictly greater, so ties go to 1.
     */
    public int bigvalueInoneTwo(int bigger, int newcard) {


        if (bigger > newcard) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Index of the winner between two cards, with the arguments in reverse order. throwcard passes
     * (index 1, index 0), so 0 means the lead is strictly higher in the same colour, and 1 means
     * index 1 is equal or higher. Different colours give 0 whatever the values, so an off-colour
     * index 1 never counts as winning here.
     */
    public int bigvalueInoneTwo(String bigger,
                                String newcard) {

        String color1 = getCardColor(newcard);
        String color2 = getCardColor(bigger);
        int value1 = getCardValue(newcard);
        int value2 = getCardValue(bigger);

        if (color1.equals(color2)) {
            if (value1 > value2) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (color2.equals(MainActivity.currentColor)) {

            }
        }
        return 0;
    }

    /**
     * Returns exactly what bigvalueInoneTwo(String, String) returns for the same arguments.
     */
    public int bigvalueInoneTwoSolo(String bigger,
                                    String newcard) {

        String color1 = getCardColor(newcard);
        String color2 = getCardColor(bigger);
        int value1 = getCardValue(newcard);
        int value2 = getCardValue(bigger);

        if (color1.equals(color2)) {
            if (value1 > value2) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (color2.equals(activity.hukamColor)) {

            }
        }
        return 0;
    }

    /**
     * True when every higher value of card's colour already appears in allThrownCard. The code
     * takes 14 as the top value, so 14 minus the card's value is how many higher cards exist.
     * Example: "c-12" needs 2; with c-13 and c-14 thrown the count is 2 and the result is true,
     * but with only c-14 thrown it is false. A 14 gives 0 == 0, so it is always true.
     */
    public boolean checkhighercardathrown(String card) {
        int no = 14 - getCardValue(card);
        ArrayList<String> list = sameSuit(getCardColor(card));
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (getCardValue(list.get(i)) > getCardValue(card))
                count++;
        }
        Log.e("robot-first-turn ", card + " " + list.toString() + " " + no + " " + count);
        return no == count;
    }

    /**
     * Nil or blind-nil flag plus hath 0 for the seat whose turn it is: left on turn 2, top on 3,
     * right on 4. Turn 1 always gives false, so on that turn both throw methods treat the seat as
     * not on nil.
     */
    public boolean checkmybid(int currentTurn) {

        switch (currentTurn) {
            case 1:
                break;
            case 2:
                Logger.Print();
                if (MainActivity.nillleft || MainActivity.blindleft)
                    if (activity.lefthath == 0)
                        return true;

                break;
            case 3:
                Logger.Print();
                if (MainActivity.nilltop || MainActivity.blindtop)
                    if (activity.tophath == 0)
                        return true;
                break;
            case 4:
                Logger.Print();
                if (MainActivity.nillright || MainActivity.blindright)
                    if (activity.righthath == 0)
                        return true;
                break;

        }
        return false;
    }

    /**
     * Cards of color from allThrownCard, matched by substring and kept in allThrownCard's order.
     * checkhighercardathrown counts the higher ones among them.
     */
    public ArrayList<String> sameSuit(String color) {
        Logger.Print();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < activity.allThrownCard.size(); i++) {
            if (activity.allThrownCard.get(i).contains(color)) {
                list.add(activity.allThrownCard.get(i));
            }
        }
        Logger.Print();
        return list;
    }

    /**
     * Returns bare values for cards of color in list by stripping the "color-" prefix, so "c-9"
     * with "c" gives 9. A matched card that is not exactly the prefix followed by digits makes
     * Integer.parseInt throw NumberFormatException.
     */
    public ArrayList<Integer> sameSuit(String color, ArrayList<String> list) {
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains(color)) {
                values.add(Integer.parseInt(list.get(i).replace(color + "-", "")));
            }
        }
        return values;
    }

    /**
     * Card choice for solo play. Opponent nil checks use checkoponentBidnillorBlindnillInSoloMode,
     * which covers all three other seats with nil flags only, and no method about the seat across
     * is called. The method branches on uttarcard size, and any other size returns the empty
     * string. Within each branch that tests it, the seat's own nil state via checkmybid is checked
     * before the other choices.
     */
    public String soloModeThrowCard(ArrayList<String> myCard) {
        String thrownCard = "";
        // Leading. Own nil gives the helper's lowest non-"k" card. Any other seat on nil gives a
        // low lead: the lowest card overall when spadecounter is above 0; otherwise the first card
        // of an all-"k" hand, or the helper's lowest non-"k" card.
        if (activity.uttarcard.size() == 0) {
            Logger.Print();
            if (checkmybid(activity.currentturn)) {

                thrownCard=helper.getSmallestCardFromArrayWithoutSpade(myCard);

                Logger.Print();

            } else {
                if (checkoponentBidnillorBlindnillInSoloMode(activity.currentturn)) {
                    Logger.Print();
                    if(helper.spadecounter>0) {
                        Logger.Print();
                        thrownCard = getSmallestCardFromArray(myCard);
                    }else{
                        Logger.Print();
                        if(MainActivity.AllSpades(myCard)){
                            thrownCard=myCard.get(0);
                            Logger.Print();
                        }else{
                            Logger.Print();

                            thrownCard=helper.getSmallestCardFromArrayWithoutSpade(myCard);
                        }
                    }
                    Logger.Print();
                } else {
                    // Leading high: the card from helper.getAce when helper.hasAce is true.
                    // Otherwise it takes the highest card, with all cards competing only when
                    // spadecounter is above 0.
                    if (helper.hasAce(myCard)) {
                        thrownCard = helper.getAce(myCard);
                        Logger.Print();
                    } else {
                        if(helper.spadecounter>0) {
                            Logger.Print();
                            thrownCard = getHighestCardFromArray(myCard);
                        }else{
                            Logger.Print();
                            thrownCard=helper.getHighestCardFromArrayExceptSpade(myCard);
                        }
                        Logger.Print();
                        // A higher card of that colour is still missing from allThrownCard, so the
                        // lead switches to the lowest card of the longest colour.
                        if (!checkhighercardathrown(thrownCard)) {


                            thrownCard = getSmallestCard(myCard,
                                    getMaximumNoOfSuitCard(myCard));
                            Logger.Print();
                        }
                    }
                }

            }

        } else if (activity.uttarcard.size() == 1) {
            Logger.Print();
            // One card on the table, and the seat can follow it. Own nil plays under the lead
            // through oneStepLowerThanBigger. Otherwise the seat tries to win only when it has a
            // card at least as high and no other seat is on nil; in every other case it follows
            // with its lowest card of the colour.
            if (hasColorCard(myCard, getCardColor(activity.uttarcard.get(0)))) {
                Logger.Print();
                if (checkmybid(activity.currentturn)) {
                    Logger.Print();
                    thrownCard = oneStepLowerThanBigger(myCard, getCardColor(activity.uttarcard.get(0)),
                            activity.uttarcard.get(0));
                } else {
                    if (hasHigherCard(myCard, activity.uttarcard.get(0))) {
                        Logger.Print();

                        if (!checkoponentBidnillorBlindnillInSoloMode(activity.currentturn)) {
                            // The 14 is played without checkhighercardathrown, because with 14 as
                            // the top value nothing of that colour can be higher.
                            if (myCard.contains(MainActivity.currentColor + "-14")) {

                                thrownCard = MainActivity.currentColor + "-14";
                                Logger.Print();
                            } else {
                                // The highest card of the colour is kept only if every higher card
                                // is already thrown; if one is still out, the seat follows low
                                // instead.
                                thrownCard = getHighestCard(myCard,
                                        getCardColor(activity.uttarcard.get(0)));
                                Logger.Print();
                                if (!checkhighercardathrown(thrownCard)) {
                                    // thrownCard briefly holds the lead's colour letter, which
                                    // getSmallestCard then turns into a card.
                                    thrownCard = getCardColor(activity.uttarcard.get(0));
                                    thrownCard = getSmallestCard(myCard, thrownCard);
                                    Logger.Print();
                                }
                            }
                        } else {
                            thrownCard = getCardColor(activity.uttarcard.get(0));
                            thrownCard = getSmallestCard(myCard, thrownCard);
                            Logger.Print();
                        }

                    } else {
                        thrownCard = getCardColor(activity.uttarcard.get(0));
                        thrownCard = getSmallestCard(myCard, thrownCard);
                        Logger.Print();
                    }
                }
            } else {
                // Cannot follow. Without hukam, the lowest card of the longest colour goes. With
                // hukam, own nil throws the highest non-"k" card, or the first card of an all-"k"
                // hand. An opponent on nil leads to a discard from the longest colour; otherwise
                // the lowest hukam card is played.
                if (!hasHukam(myCard)) {
                    thrownCard = getSmallestCard(myCard,
                            getMaximumNoOfSuitCard(myCard));
                } else {
                    Logger.Print();
                    if (checkmybid(activity.currentturn)) {
                        if (MainActivity.AllSpades(myCard)) {
                            thrownCard = myCard.get(0);
                        } else {
                            thrownCard = helper.getHighestCardFromArrayExceptSpade(myCard);
                        }
                    } else {
                        String color;
                        if (checkoponentBidnillorBlindnillInSoloMode(activity.currentturn)) {
                            color = getMaximumNoOfSuitCard(myCard);
                        } else {
                            color = activity.hukamColor;
                        }
                        thrownCard = getSmallestCard(myCard, color);
                    }
                }
                Logger.Print();
            }
        } else if (activity.uttarcard.size() == 2) {
            Logger.Print();
            if (hasColorCard(myCard, getCardColor(activity.uttarcard.get(0)))) {
                // BigCardFromTwo picks the current winner here, with ties going to index 1;
                // throwcard uses bigvalueInoneTwo for the same job.
                int bigindex = BigCardFromTwo();
                if (checkmybid(activity.currentturn)) {
                    Logger.Print();
                    thrownCard = oneStepLowerThanBigger(myCard, getCardColor(activity.uttarcard.get(0)),
                            activity.uttarcard.get(bigindex));
                } else {
                    // When currentColor is "k", the seat plays its highest card of the lead
                    // colour. If a higher one is still unplayed, it asks
                    // helper.getHigherCardThanThis for a card against the winning card instead.
                    if (activity.currentColor.equals("k")) {
                        thrownCard = getHighestCard(myCard,
                                getCardColor(activity.uttarcard.get(0)));
                        if (!checkhighercardathrown(thrownCard)) {
                            thrownCard = helper.getHigherCardThanThis(myCard,
                                    activity.currentColor, activity.uttarcard
                                            .get(bigindex));
                            Logger.Print();
                        }
                        Logger.Print();
                    } else {
                        // A hukam card is already on the table, so the seat follows with its
                        // lowest card of the colour.
                        if (isHukumCardInChaal()) {
                            thrownCard = getCardColor(activity.uttarcard.get(0));
                            thrownCard = getSmallestCard(myCard, thrownCard);
                            Logger.Print();
                        } else {

                            // Only index 1 is compared here. When the seat can match or beat it,
                            // index 1 is currentColor and no other seat is on nil, the seat plays
                            // its 14 of currentColor. Failing that, it plays its highest card of
                            // the colour if nothing higher is still out, or else asks the helper
                            // for a card against the winner. Every other case follows low.
                            if (hasHigherCard(myCard, activity.uttarcard.get(1))) {
                                if (getCardColor(activity.uttarcard.get(1)).equals(
                                        MainActivity.currentColor)) {
                                    if (checkoponentBidnillorBlindnillInSoloMode(activity.currentturn)) {
                                        thrownCard = activity.uttarcard.get(1);
                                        thrownCard = getCardColor(thrownCard);
                                        thrownCard = getSmallestCard(myCard, thrownCard);
                                        Logger.Print();
                                    } else {
                                        if (myCard.contains(MainActivity.currentColor + "-14")) {

                                            thrownCard = MainActivity.currentColor + "-14";
                                            Logger.Print();
                                        } else {
                                            thrownCard = getHighestCard(myCard,
                                                    getCardColor(activity.uttarcard.get(0)));
                                            if (!checkhighercardathrown(thrownCard)) {

                                                thrownCard = helper.getHigherCardThanThis(myCard,
                                                        activity.currentColor, activity.uttarcard
                                                                .get(bigindex));
                                                Logger.Print();
                                            }
                                            Logger.Print();
                                        }
                                    }
                                } else {
                                    thrownCard = getCardColor(activity.uttarcard.get(0));
                                    thrownCard = getSmallestCard(myCard, thrownCard);
                                    Logger.Print();
                                }
                            } else {
                                thrownCard = getCardColor(activity.uttarcard.get(0));
                                thrownCard = getSmallestCard(myCard, thrownCard);
                                Logger.Print();
                            }
                        }
                    }
                }
            } else if (hasHukam(myCard)) {
                // Cannot follow but holds hukam. Own nil throws the highest non-"k" card.
                // Otherwise, when a hukam card is already down, bigvalueInTwoIncludeHukam names
                // the card to beat; with none down, the lowest hukam is played. An opponent on nil
                // turns either case into a discard from the longest colour.
                if (checkmybid(activity.currentturn)) {
                    if (MainActivity.AllSpades(myCard)) {
                        thrownCard = myCard.get(0);
                    } else {
                        thrownCard = helper.getHighestCardFromArrayExceptSpade(myCard);

                    }
                    Logger.Print();
                } else {
                    if (hasHukam(myCard)) {
                        Logger.Print();
                        int hukamindex = bigvalueInTwoIncludeHukam();
                        if (isHukumCardInChaal()) {
                            Logger.Print();
                            if (checkoponentBidnillorBlindnillInSoloMode(activity.currentturn)) {
                                Logger.Print();
                                thrownCard = getSmallestCard(myCard,
                                        getMaximumNoOfSuitCard(myCard));
                            } else {
                                thrownCard = helper.getHigherCardThanThis(myCard,
                                        activity.hukamColor,
                                        activity.uttarcard.get(hukamindex));
                                Logger.Print();
                            }
                        } else {
                            if (checkoponentBidnillorBlindnillInSoloMode(activity.currentturn)) {
                                Logger.Print();
                                thrownCard = getSmallestCard(myCard,
                                        getMaximumNoOfSuitCard(myCard));
                            } else {
                                thrownCard = getSmallestCard(myCard,
                                        activity.hukamColor);
                                Logger.Print();
                            }
                            Logger.Print();
                        }
                        Log.e("ishukam", "yes");
                    } else {
                        thrownCard = getSmallestCard(myCard,
                                getMaximumNoOfSuitCard(myCard));
                        Logger.Print();
                    }
                }

            } else {
                thrownCard = getSmallestCard(myCard,
                        getMaximumNoOfSuitCard(myCard));
                Logger.Print();
            }
        } else if (activity.uttarcard.size() == 3) {
            Logger.Print();
            // bigindex ignores hukam and drives the seat-position nil checks below, where 2, 1 and
            // 0 match the seats one, two and three places before this one.
            int bigindex = bigvalueInThree();
            if (hasColorCard(myCard, getCardColor(activity.uttarcard.get(0)))) {
                Logger.Print();
                Logger.Print();
                if (checkmybid(activity.currentturn)) {
                    Logger.Print();
                    thrownCard = oneStepLowerThanBigger(myCard, getCardColor(activity.uttarcard.get(0)),
                            activity.uttarcard.get(bigindex));
                } else {
                    // A hukam card is on the table and currentColor is not hukamColor, so the seat
                    // follows low instead of trying to win the trick.
                    if (isHukumCardInChaal() && !MainActivity.currentColor.equals(activity.hukamColor)) {
                        thrownCard = getCardColor(activity.uttarcard.get(0));
                        thrownCard = getSmallestCard(myCard, thrownCard);
                    } else if (hasHigherCard(myCard, activity.uttarcard.get(bigindex))) {
                        Logger.Print();
                        // The three nested tests pair each seat's position with the winning index.
                        // If the winning card at index 2, 1 or 0 belongs to a seat on nil with
                        // hath 0, the seat follows low instead of overtaking it. Only when no such
                        // pairing holds does it ask helper.getHigherCardThanThis for a card
                        // against the winner.
                        if (!checkoponentBidnillorBlindnillInForthTurn(activity.currentturn)
                                || bigindex != 2) {
                            if (!checkoponentBidnillorBlindnillInForthTurnSecondLast(activity.currentturn)
                                    || bigindex != 1) {
                                if (!checkoponentBidnillorBlindnillInForthTurnThirdLast(activity.currentturn)
                                        || bigindex != 0) {
                                    checkhighercardathrown(getHighestCard(myCard,
                                            getCardColor(activity.uttarcard.get(0))));
                                    thrownCard = helper.getHigherCardThanThis(myCard,
                                            MainActivity.currentColor, activity.uttarcard
                                                    .get(bigindex));
                                } else {
                                    thrownCard = getCardColor(activity.uttarcard.get(0));
                                    thrownCard = getSmallestCard(myCard, thrownCard);
                                }
                            } else {
                                thrownCard = getCardColor(activity.uttarcard.get(0));
                                thrownCard = getSmallestCard(myCard, thrownCard);
                            }
                        } else {
                            thrownCard = getCardColor(activity.uttarcard.get(0));
                            thrownCard = getSmallestCard(myCard, thrownCard);
                        }
                    } else {
                        thrownCard = getCardColor(activity.uttarcard.get(0));
                        thrownCard = getSmallestCard(myCard, thrownCard);
                    }
                    Logger.Print();
                }
            } else if (hasHukam(myCard)) {
                // Cannot follow at the fourth position but holds hukam. hukamindex, which does
                // rank hukam, names the card to beat with hukamColor, while bigindex still matches
                // nil seats to positions.
                int hukamindex = bigvalueInThreeIncludeHukam();
                Logger.Print();
                // Own nil throws the highest non-"k" card, or the first card of an all-"k" hand.
                if (checkmybid(activity.currentturn)) {
                    if (MainActivity.AllSpades(myCard)) {
                        thrownCard = myCard.get(0);
                    } else {
                        thrownCard = helper.getHighestCardFromArrayExceptSpade(myCard);

                    }
                    Logger.Print();
                } else {

                    if (hasHukam(myCard)) {
                        Logger.Print();
                        if (isHukumCardInChaal()) {
                            Logger.Print();
                            // The seat just before is on nil and holds the winning card by
                            // bigindex, so the seat discards from its longest colour.
                            if (checkoponentBidnillorBlindnillInSoloModeInfourthTurn(activity.currentturn)
                                    && bigindex == 2) {
                                Logger.Print();
                                thrownCard = getSmallestCard(myCard,
                                        getMaximumNoOfSuitCard(myCard));
                            } else {
                                // A nil seat two or three places back holds the winning card. The
                                // seat asks getSmallestCard for the lead colour, which it lacks
                                // here, so the fallback returns its lowest card of any colour.
                                if (checkoponentBidnillorBlindnillInForthTurnSecondLast(activity.currentturn)
                                        && bigindex == 1
                                        ) {
                                    String color = getCardColor(activity.uttarcard.get(0));
                                    thrownCard = getSmallestCard(myCard,
                                            color);
                                } else {
                                    if (checkoponentBidnillorBlindnillInForthTurnThirdLast(activity.currentturn)
                                            && bigindex == 0
                                            ) {
                                        String color = getCardColor(activity.uttarcard.get(0));
                                        thrownCard = getSmallestCard(myCard,
                                                color);
                                    } else {
                                        // No nil seat holds the winning card, so the helper is
                                        // asked for a hukam card against hukamindex's card.
                                        thrownCard = helper.getHigherCardThanThis(myCard,
                                                activity.hukamColor,
                                                activity.uttarcard.get(hukamindex));
                                    }
                                }
                                Logger.Print();

                            }
                        } else {
                            // No hukam down yet. The same position tests apply, and when none of
                            // them holds, the seat plays its lowest hukam card.
                            if (checkoponentBidnillorBlindnillInSoloModeInfourthTurn(activity.currentturn)
                                    && bigindex == 2) {
                                Logger.Print();
                                thrownCard = getSmallestCard(myCard,
                                        getMaximumNoOfSuitCard(myCard));
                            } else {
                                String color;
                                if (checkoponentBidnillorBlindnillInForthTurnSecondLast(activity.currentturn)
                                        && bigindex == 1
                                        ) {
                                    color = getCardColor(activity.uttarcard.get(0));
                                } else {
                                    if (checkoponentBidnillorBlindnillInForthTurnThirdLast(activity.currentturn)
                                            && bigindex == 0
                                            ) {
                                        color = getCardColor(activity.uttarcard.get(0));
                                    } else {
                                        color = activity.hukamColor;
                                    }
                                }
                                thrownCard = getSmallestCard(myCard,
                                        color);
                                Logger.Print();

                            }
                            Logger.Print();
                        }
                        Log.e("ishukam", "yes");
                    } else {
                        thrownCard = getSmallestCard(myCard,
                                getMaximumNoOfSuitCard(myCard));
                        Logger.Print();
                    }
                }
            } else {
                thrownCard = getSmallestCard(myCard,
                        getMaximumNoOfSuitCard(myCard));
                Logger.Print();
            }
        }
        Logger.Print();
        return thrownCard;
    }

    /**
     * Returns the first of the 14, 13, 12 and 11 of color found in list, or else the first card of
     * that colour in list order. It needs at least one card of color, which throwcard has already
     * confirmed with hasColorCard.
     */
    public String throwcardInPartnerOnThirdTurn(ArrayList<String> list, String color) {
        ArrayList<String> arraylist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains(color)) {
                arraylist.add(list.get(i));
            }
        }
        Logger.Print();
        if (arraylist.contains(color + "-14")) {
            Logger.Print();
            return color + "-14";
        } else if (arraylist.contains(color + "-13")) {
            Logger.Print();
            return color + "-13";
        } else if (arraylist.contains(color + "-12")) {
            Logger.Print();
            return color + "-12";
        } else if (arraylist.contains(color + "-11")) {
            Logger.Print();
            return color + "-11";
        } else {
            Logger.Print();
            return arraylist.get(0);
        }
    }

    /**
     * Unlike soloModeThrowCard, this card choice also consults the seat across, through
     * isBheruBidNillorBlindNill and isBigMyBheru, alongside the opponent checks of
     * checkoponentBidnillorBlindnill and its position variants. It branches on uttarcard size and
     * returns the empty string for any other size.
     */
    public String throwcard(ArrayList<String> myCard) {
        String thrownCard = "";
        // Leading. Own nil gives the helper's lowest non-"k" card. If the seat across is on nil
        // with hath 0, the lead is high: the highest card when spadecounter is above 0, otherwise
        // the last card of an all-"k" hand or the helper's highest non-"k" card. If neither holds,
        // an opponent on nil gives a low lead, and otherwise the lead is high as in
        // soloModeThrowCard.
        if (activity.uttarcard.size() == 0) {
            Logger.Print();
            if (checkmybid(activity.currentturn)) {

                thrownCard = helper.getSmallestCardFromArrayWithoutSpade(myCard);
                Logger.Print();

            } else if (isBheruBidNillorBlindNill(activity.currentturn)) {
                if(helper.spadecounter>0) {
                    Logger.Print();
                    thrownCard = getHighestCardFromArray(myCard);
                }else{
                    Logger.Print();
                    if(MainActivity.AllSpades(myCard)){
                        thrownCard=myCard.get(myCard.size()-1);
                        Logger.Print();
                    }else{
                        Logger.Print();

                        thrownCard=helper.getHighestCardFromArrayExceptSpade(myCard);
                    }
                }
                Logger.Print();

            } else {
                if (!checkoponentBidnillorBlindnill(activity.currentturn)) {
                    if (helper.hasAce(myCard)) {
                        thrownCard = helper.getAce(myCard);
                        Logger.Print();
                    } else {
                        if(helper.spadecounter>0) {
                            Logger.Print();
                            thrownCard = getHighestCardFromArray(myCard);
                        }else{
                            Logger.Print();
                            thrownCard=helper.getHighestCardFromArrayExceptSpade(myCard);
                        }
                        Logger.Print();
                        if (!checkhighercardathrown(thrownCard)) {


                            thrownCard = getSmallestCard(myCard,
                                    getMaximumNoOfSuitCard(myCard));
                            Logger.Print();
                        }
                    }
                } else {
                    Logger.Print();
                    if(helper.spadecounter>0) {
                        Logger.Print();
                        thrownCard = getSmallestCardFromArray(myCard);
                    }else{
                        Logger.Print();
                        if(MainActivity.AllSpades(myCard)){
                            thrownCard=myCard.get(0);
                            Logger.Print();
                        }else{
                            Logger.Print();

                            thrownCard=helper.getSmallestCardFromArrayWithoutSpade(myCard);
                        }
                    }
                    Logger.Print();
                }
            }

        } else if (activity.uttarcard.size() == 1) {
            Logger.Print();
            // One card on the table, and the seat can follow. Own nil plays under the lead. With a
            // card at least as high, a nil seat across gets the helper's card against the lead. If
            // no opponent is on nil, the seat plays its 14 or its highest card of the colour if no
            // higher one is still out, and otherwise follows low. An opponent on nil, or no high
            // enough card, also means following low.
            if (hasColorCard(myCard, getCardColor(activity.uttarcard.get(0)))) {
                Logger.Print();
                if (checkmybid(activity.currentturn)) {
                    Logger.Print();
                    thrownCard = oneStepLowerThanBigger(myCard, getCardColor(activity.uttarcard.get(0)),
                            activity.uttarcard.get(0));
                } else {
                    if (hasHigherCard(myCard, activity.uttarcard.get(0))) {
                        Logger.Print();

                        if (isBheruBidNillorBlindNill(activity.currentturn)) {
                            thrownCard = helper.getHigherCardThanThis(myCard,
                                    MainActivity.currentColor, activity.uttarcard.get(0));
                            Logger.Print();
                        } else if (!checkoponentBidnillorBlindnill(activity.currentturn)) {
                            if (myCard.contains(MainActivity.currentColor + "-14")) {

                                thrownCard = MainActivity.currentColor + "-14";
                                Logger.Print();
                            } else {
                                if (isBheruBidNillorBlindNill(activity.currentturn)) {

                                    thrownCard = getHighestCard(myCard,
                                            getCardColor(activity.uttarcard.get(0)));
                                    Logger.Print();
                                } else {
                                    thrownCard = getHighestCard(myCard,
                                            getCardColor(activity.uttarcard.get(0)));
                                    Logger.Print();
                                    if (!checkhighercardathrown(thrownCard)) {
                                        thrownCard = getCardColor(activity.uttarcard.get(0));
                                        thrownCard = getSmallestCard(myCard, thrownCard);
                                        Logger.Print();
                                    }
                                }


                            }


                        } else {
                            thrownCard = getCardColor(activity.uttarcard.get(0));
                            thrownCard = getSmallestCard(myCard, thrownCard);
                            Logger.Print();
                        }

                    } else {
                        thrownCard = getCardColor(activity.uttarcard.get(0));
                        thrownCard = getSmallestCard(myCard, thrownCard);
                        Logger.Print();
                    }
                }
            } else {
                // Cannot follow. Without hukam, the seat discards from its longest colour. With
                // hukam, own nil throws its highest non-"k" card. Otherwise it plays the lowest
                // hukam card, unless an opponent is on nil while the seat across is not, which
                // gives a discard instead.
                if (!hasHukam(myCard)) {
                    thrownCard = getSmallestCard(myCard,
                            getMaximumNoOfSuitCard(myCard));
                } else {
                    Logger.Print();
                    if (checkmybid(activity.currentturn)) {
                        if (MainActivity.AllSpades(myCard)) {
                            thrownCard = myCard.get(0);
                        } else {
                            thrownCard = helper.getHighestCardFromArrayExceptSpade(myCard);

                        }
                    } else {
                        String color;
                        if (isBheruBidNillorBlindNill(activity.currentturn)) {
                            color = activity.hukamColor;
                        } else if (checkoponentBidnillorBlindnill(activity.currentturn)) {
                            color = getMaximumNoOfSuitCard(myCard);
                        } else {
                            color = activity.hukamColor;
                        }
                        thrownCard = getSmallestCard(myCard, color);
                    }
                }
                Logger.Print();
            }
        } else if (activity.uttarcard.size() == 2) {
            Logger.Print();
            // Two cards down, so index 0 came from the seat across. bigindex from bigvalueInoneTwo
            // is 0 when the lead is strictly higher in the same colour and 1 otherwise; different
            // colours leave it at 0.
            if (hasColorCard(myCard, getCardColor(activity.uttarcard.get(0)))) {
                Logger.Print();
                int bigindex = bigvalueInoneTwo(activity.uttarcard.get(1), activity.uttarcard.get(0));
                if (checkmybid(activity.currentturn)) {
                    Logger.Print();
                    thrownCard = oneStepLowerThanBigger(myCard, getCardColor(activity.uttarcard.get(0)),
                            activity.uttarcard.get(bigindex));
                } else {
                    // The card from the seat across is winning. If that seat is not on nil, a lead
                    // of 10 or lower with no hukam down gets the seat's highest 14, 13, 12 or 11
                    // of the lead colour, or else its first card of it. A higher lead, or a hukam
                    // card down, gets the lowest card of the colour. If the seat across is on nil,
                    // the helper supplies a card against the lead.
                    if (isBigMyBheru()) {
                        if (!isBheruBidNillorBlindNill(activity.currentturn)) {
                            if (!isHukumCardInChaal() && getCardValue(activity.uttarcard.get(0)) <= 10) {
                                thrownCard = throwcardInPartnerOnThirdTurn(myCard, getCardColor(activity.uttarcard.get(0)));

                            } else {
                                thrownCard = activity.uttarcard.get(0);
                                thrownCard = getCardColor(thrownCard);
                                thrownCard = getSmallestCard(myCard, thrownCard);
                            }

                        } else {
                            thrownCard = helper.getHigherCardThanThis(myCard,
                                    getCardColor(activity.uttarcard.get(0)),
                                    activity.uttarcard
                                            .get(0));

                        }
                        Logger.Print();
                    } else {
                        // The card from the seat across is not winning, and the play matches the
                        // solo path. With currentColor "k", the helper gives a card against the
                        // winner. With a hukam card down, the seat follows low. Otherwise it
                        // competes with index 1 only, and follows low when an opponent is on nil.
                        if (activity.currentColor.equals("k")) {
                            thrownCard = helper.getHigherCardThanThis(myCard,
                                    getCardColor(activity.uttarcard.get(0)),
                                    activity.uttarcard
                                            .get(bigindex));
                            Logger.Print();
                        } else {
                            if (isHukumCardInChaal()) {
                                thrownCard = getCardColor(activity.uttarcard.get(0));
                                thrownCard = getSmallestCard(myCard, thrownCard);
                                Logger.Print();
                            } else {

                                if (hasHigherCard(myCard, activity.uttarcard.get(1))) {
                                    if (getCardColor(activity.uttarcard.get(1)).equals(
                                            MainActivity.currentColor)) {
                                        if (checkoponentBidnillorBlindnill(activity.currentturn)) {
                                            thrownCard = activity.uttarcard.get(1);
                                            thrownCard = getCardColor(thrownCard);
                                            thrownCard = getSmallestCard(myCard, thrownCard);
                                            Logger.Print();
                                        } else {
                                            if (checkmybid(activity.currentturn)) {
                                                thrownCard = activity.uttarcard.get(1);
                                                thrownCard = getCardColor(thrownCard);
                                                thrownCard = getSmallestCard(myCard, thrownCard);
                                                Logger.Print();
                                            } else {
                                                if (myCard.contains(MainActivity.currentColor + "-14")) {

                                                    thrownCard = MainActivity.currentColor + "-14";
                                                    Logger.Print();
                                                } else {
                                                    thrownCard = getHighestCard(myCard,
                                                            getCardColor(activity.uttarcard.get(0)));
                                                    if (!checkhighercardathrown(thrownCard)) {

                                                        thrownCard = helper.getHigherCardThanThis(myCard,
                                                                activity.currentColor, activity.uttarcard
                                                                        .get(1));
                                                        Logger.Print();
                                                    }
                                                    Logger.Print();
                                                }
                                            }
                                        }
                                    } else {
                                        thrownCard = getCardColor(activity.uttarcard.get(0));
                                        thrownCard = getSmallestCard(myCard, thrownCard);
                                        Logger.Print();
                                    }
                                } else {
                                    thrownCard = getCardColor(activity.uttarcard.get(0));
                                    thrownCard = getSmallestCard(myCard, thrownCard);
                                    Logger.Print();
                                }
                            }
                        }

                    }
                }
            } else if (hasHukam(myCard)) {
                // Cannot follow but holds hukam. Own nil throws the highest non-"k" card, or the
                // first card of an all-"k" hand.
                if (checkmybid(activity.currentturn)) {
                    if (MainActivity.AllSpades(myCard)) {
                        thrownCard = myCard.get(0);
                    } else {
                        thrownCard = helper.getHighestCardFromArrayExceptSpade(myCard);

                    }
                    Logger.Print();
                } else {

                    // The card from the seat across is winning. If that seat is on nil, the lowest
                    // hukam is played. Otherwise a lead of 10 or lower also gets the lowest hukam,
                    // while a higher lead gets a discard from the longest non-"k" colour.
                    if (isBigMyBheru()) {
                        Logger.Print();
                        if (isBheruBidNillorBlindNill(activity.currentturn)) {
                            Logger.Print();
                            thrownCard = getSmallestCard(myCard, activity.hukamColor);
                        } else {
                            if(getCardValue(activity.uttarcard.get(0))<=10){
                                thrownCard = getSmallestCard(myCard, activity.hukamColor);
                            }else{
                                String color = getMaximumNoOfSuitCardWithoutSpade(myCard);
                                thrownCard = getSmallestCard(myCard, color);

                            }

                        }
                        Logger.Print();
                    } else {
                        if (hasHukam(myCard)) {
                            Logger.Print();
                            if (isHukumCardInChaal()) {
                                Logger.Print();
                                if (checkoponentBidnillorBlindnill(activity.currentturn)) {
                                    Logger.Print();
                                    thrownCard = getSmallestCard(myCard,
                                            getMaximumNoOfSuitCard(myCard));
                                } else {
                                    // isBigMyBheru being false means index 0 is not winning, so
                                    // index 1 is the card the helper must beat with hukamColor.
                                    thrownCard = helper.getHigherCardThanThis(myCard,
                                            activity.hukamColor,
                                            activity.uttarcard.get(1));
                                    Logger.Print();
                                }
                            } else {
                                // No hukam down: the lowest hukam card, or a discard from the
                                // longest colour when an opponent is on nil.
                                if (checkoponentBidnillorBlindnill(activity.currentturn)) {
                                    Logger.Print();
                                    thrownCard = getSmallestCard(myCard,
                                            getMaximumNoOfSuitCard(myCard));
                                } else {
                                    thrownCard = getSmallestCard(myCard,
                                            activity.hukamColor);
                                    Logger.Print();
                                }
                                Logger.Print();
                            }
                            Log.e("ishukam", "yes");
                        } else {
                            String color = getMaximumNoOfSuitCard(myCard);
                            thrownCard = getSmallestCard(myCard, color);
                            Logger.Print();
                        }
                    }
                }

            } else {
                String color = getMaximumNoOfSuitCard(myCard);
                thrownCard = getSmallestCard(myCard, color);
                Logger.Print();
            }
        } else if (activity.uttarcard.size() == 3) {
            Logger.Print();
            // bigindex comes from bigvalue, which compares only index 2 with the lead, so it is
            // always 0 or 2.
            int bigindex = bigvalue(activity.uttarcard.get(2), activity.uttarcard.get(0));
            if (hasColorCard(myCard, getCardColor(activity.uttarcard.get(0)))) {
                Logger.Print();
                Logger.Print();
                // The card from the seat across (index 1) is not winning. Own nil plays under
                // bigindex's card. With currentColor "k", the helper gives a card against that
                // card. With a hukam card down, the seat follows low. Otherwise it competes unless
                // it cannot match the winner, or the winner is on nil: the seat just before at
                // index 2 or the leader at index 0.
                if (!isBigMyBheru()) {
                    if (checkmybid(activity.currentturn)) {
                        thrownCard = oneStepLowerThanBigger(myCard, getCardColor(activity.uttarcard.get(0)),
                                activity.uttarcard.get(bigindex));
                    } else {
                        if (activity.currentColor.equals("k")) {
                            thrownCard = helper.getHigherCardThanThis(myCard,
                                    getCardColor(activity.uttarcard.get(0)),
                                    activity.uttarcard
                                            .get(bigindex));
                        } else {

                            if (isHukumCardInChaal()) {
                                thrownCard = getCardColor(activity.uttarcard.get(0));
                                thrownCard = getSmallestCard(myCard, thrownCard);
                            } else {

                                if (hasHigherCard(myCard, activity.uttarcard.get(bigindex))) {

                                    Logger.Print();
                                    if (!checkoponentBidnillorBlindnillInForthTurn(activity.currentturn)
                                            || bigindex != 2) {
                                        if (checkoponentBidnillorBlindnillInForthTurnStartIndex(activity.currentturn)
                                                && bigindex == 0) {
                                            thrownCard = getCardColor(activity.uttarcard.get(0));
                                            thrownCard = getSmallestCard(myCard, thrownCard);
                                        } else {
                                            checkhighercardathrown(getHighestCard(myCard,
                                                    getCardColor(activity.uttarcard.get(0))));
                                            thrownCard = helper.getHigherCardThanThis(myCard,
                                                    MainActivity.currentColor, activity.uttarcard
                                                            .get(bigindex));
                                        }
                                    } else {
                                        thrownCard = getCardColor(activity.uttarcard.get(0));
                                        thrownCard = getSmallestCard(myCard, thrownCard);
                                    }

                                } else {
                                    thrownCard = getCardColor(activity.uttarcard.get(0));
                                    thrownCard = getSmallestCard(myCard, thrownCard);
                                }
                            }

                        }
                    }
                    Logger.Print();
                } else {
                    Logger.Print();
                    // The card from the seat across is winning. Own nil plays under index 1. If
                    // that seat is on nil, the helper gives a card against index 1; otherwise the
                    // seat plays its lowest card of the colour.
                    if (checkmybid(activity.currentturn)) {
                        Logger.Print();
                        thrownCard = oneStepLowerThanBigger(myCard, getCardColor(activity.uttarcard.get(0)),
                                activity.uttarcard.get(1));
                    } else {
                        if (isBheruBidNillorBlindNill(activity.currentturn)) {
                            thrownCard = helper.getHigherCardThanThis(myCard,
                                    getCardColor(activity.uttarcard.get(0)),
                                    activity.uttarcard
                                            .get(1));
                        } else {
                            thrownCard = getCardColor(activity.uttarcard.get(0));
                            thrownCard = getSmallestCard(myCard, thrownCard);
                        }
                        Logger.Print();
                    }
                }
            } else if (hasHukam(myCard)) {
                // Cannot follow but holds hukam. Own nil throws the highest non-"k" card, or the
                // first card of an all-"k" hand.
                if (checkmybid(activity.currentturn)) {
                    if (MainActivity.AllSpades(myCard)) {
                        thrownCard = myCard.get(0);
                    } else {
                        thrownCard = helper.getHighestCardFromArrayExceptSpade(myCard);

                    }
                    Logger.Print();
                } else {

                    // The card from the seat across is winning: the lowest hukam if that seat is
                    // on nil, otherwise a discard from the longest non-"k" colour.
                    if (isBigMyBheru()) {
                        Logger.Print();
                        String color;
                        if (isBheruBidNillorBlindNill(activity.currentturn)) {
                            color = activity.hukamColor;
                        } else {
                            color = getMaximumNoOfSuitCardWithoutSpade(myCard);
                        }
                        thrownCard = getSmallestCard(myCard, color);
                        Logger.Print();
                    } else {
                        if (hasHukam(myCard)) {
                            Logger.Print();

                            // The card from the seat across is not winning, and a hukam card is
                            // down. Unless bigindex's winner is on nil at index 2 or index 0, the
                            // helper gives a hukam card against index 2. In those two cases the
                            // seat discards from its longest colour.
                            if (isHukumCardInChaal()) {
                                Logger.Print();
                                if (!checkoponentBidnillorBlindnillInForthTurn(activity.currentturn)
                                        || bigindex != 2) {
                                    if (!checkoponentBidnillorBlindnillInForthTurnStartIndex(activity.currentturn)
                                            || bigindex != 0) {
                                        // Index 2 is the card to beat here, whatever bigindex
                                        // says.
                                        thrownCard = helper.getHigherCardThanThis(myCard,
                                                activity.hukamColor,
                                                activity.uttarcard.get(2));
                                        Logger.Print();
                                    } else {
                                        Logger.Print();
                                        thrownCard = getSmallestCard(myCard,
                                                getMaximumNoOfSuitCard(myCard));
                                    }
                                } else {
                                    Logger.Print();
                                    thrownCard = getSmallestCard(myCard,
                                            getMaximumNoOfSuitCard(myCard));
                                }
                            } else {
                                // No hukam down: the lowest hukam, or a discard from the longest
                                // colour when the seat just before is on nil and bigindex is 2.
                                if (checkoponentBidnillorBlindnillInForthTurn(activity.currentturn)
                                        && bigindex == 2) {
                                    Logger.Print();
                                    thrownCard = getSmallestCard(myCard,
                                            getMaximumNoOfSuitCard(myCard));
                                } else {
                                    thrownCard = getSmallestCard(myCard,
                                            activity.hukamColor);
                                    Logger.Print();

                                }
                                Logger.Print();
                            }
                            Log.e("ishukam", "yes");
                        } else {
                            String color = getMaximumNoOfSuitCard(myCard);
                            thrownCard = getSmallestCard(myCard, color);
                            Logger.Print();
                        }
                    }
                }

            } else {
                // Cannot follow and holds no hukam, so the seat discards the lowest card of its
                // longest colour.
                String color = getMaximumNoOfSuitCard(myCard);
                thrownCard = getSmallestCard(myCard, color);
                Logger.Print();
            }
        }
        Logger.Print();
        return thrownCard;
    }

}
