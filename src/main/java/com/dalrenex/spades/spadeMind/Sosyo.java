package com.dalrenex.spades.spadeMind;

import com.dalrenex.spades.MainActivity;

import java.util.ArrayList;

/**
 * Card helper for the game screen and the robots. Cards are "colour-value" strings, for example
 * "k-14": the colour is one of c, f, k, l and the value runs 2 to 14 (14 is the ace). "k" is the
 * hukam (spade) colour. Every card returned is an element of the list passed in.
 */
public class Sosyo {
    MainActivity activity;

    /**
     * Spades-broken counter, shared by every instance: 0 until the first "k" card of the hand is
     * played, then positive. The game screen resets it to 0 for each hand.
     */
    public static int spadecounter = 0;

    /**
     * Spades-broken flag, shared like spadecounter and reset with it at the end of a hand.
     */
    public static boolean spadebroken = false;

    /**
     * Runs while MainActivity's fields are initialised, so it only keeps the reference.
     */
    public Sosyo(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Card strings are "colour-value". The colour is the text before the first '-'.
     */
    private static String getCardColor(String card) {
        // A card without '-' gives the whole string as its colour.
        return card.split("-")[0];
    }

    private static int getCardValue(String card) {
        // A card without '-' throws ArrayIndexOutOfBoundsException; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(card.split("-")[1]);
    }

    /**
     * Winner of the trick in play order: the highest "k" card if any was played, otherwise the
     * highest card of the colour led by the first card. "" when the list is empty.
     */
    public String getHighestCardInChaal(ArrayList<String> cards) {
        String highcard = "";
        if (cards.size() == 0)
            return highcard;
        String color = getCardColor(cards.get(0));
        // One "k" card anywhere makes "k" the colour to beat, whatever was led: "c-14", "k-2",
        // "k-3" gives "k-3".
        for (int i = 0; i < cards.size(); i++) {
            if (getCardColor(cards.get(i)).equals("k")) {
                color = "k";
                break;
            }
        }
        // Every value is above 0, and the first card or a "k" card always matches color, so a
        // non-empty list always yields a card.
        int max = 0;
        for (int i = 0; i < cards.size(); i++) {
            if (getCardColor(cards.get(i)).equals(color) && getCardValue(cards.get(i)) > max) {
                max = getCardValue(cards.get(i));
                highcard = cards.get(i);
            }
        }
        return highcard;
    }

    /**
     * True when the list holds a card of the given colour; "N" (no colour led yet) gives false.
     */
    public boolean hasColorCard(ArrayList<String> list, String color) {
        for (int i = 0; i < list.size(); i++) {
            if (getCardColor(list.get(i)).equals(color))
                return true;
        }
        return false;
    }

    /**
     * Lowest card that is not "k"; the first of equal values wins. A hand of only "k" cards gives
     * its lowest "k" card.
     */
    public String getSmallestCardFromArrayWithoutSpade(ArrayList<String> list) {
        // null only when every card is "k" or the list is empty; an empty list gives null overall.
        String smallcard = getSmallestCard(list, false);
        if (smallcard == null)
            smallcard = getSmallestCard(list, true);
        return smallcard;
    }

    /**
     * The highest card that is not "k". A hand of only "k" cards gives its highest "k" card.
     */
    public String getHighestCardFromArrayExceptSpade(ArrayList<String> list) {
        String highcard = null;
        int max = 0;
        for (int i = 0; i < list.size(); i++) {
            // >= keeps the last of equal values: "c-10", "f-10" gives "f-10", unlike
            // getSmallestCard, which keeps the first.
            if (!getCardColor(list.get(i)).equals("k") && getCardValue(list.get(i)) >= max) {
                max = getCardValue(list.get(i));
                highcard = list.get(i);
            }
        }
        // Reached only with no non-"k" card, so max is still 0 and the highest card overall is
        // taken. An empty list gives null.
        if (highcard == null) {
            for (int i = 0; i < list.size(); i++) {
                if (getCardValue(list.get(i)) >= max) {
                    max = getCardValue(list.get(i));
                    highcard = list.get(i);
                }
            }
        }
        return highcard;
    }

    /**
     * True when the hand holds an ace that may be led. "k-14" does not count while spades are
     * unbroken, unless the hand holds only "k" cards.
     */
    public boolean hasAce(ArrayList<String> list) {
        return getAce(list) != null;
    }

    /**
     * The first ace, in hand order, that hasAce allows; null when there is none.
     */
    public String getAce(ArrayList<String> list) {
        // Spades count as broken once spadecounter is positive; spadebroken is not read. A hand of
        // only "k" cards may always lead its ace.
        boolean spadeAllowed = spadecounter > 0 || MainActivity.AllSpades(list);
        for (int i = 0; i < list.size(); i++) {
            if (getCardValue(list.get(i)) == 14
                    && (spadeAllowed || !getCardColor(list.get(i)).equals("k")))
                return list.get(i);
        }
        return null;
    }

    /**
     * A card just above the one to beat: the lowest card of the given colour whose value is
     * higher. When the card to beat is of another colour every card of this colour beats it, so
     * the lowest one is given. When none is higher the lowest card of the colour is given, and
     * when the hand has no card of the colour, its lowest card.
     */
    public String getHigherCardThanThis(ArrayList<String> list, String color, String cardToBeat) {
        // 0 for a card of another colour, so every card of color beats it: color "k" against
        // "c-14" gives the lowest "k".
        int beat = getCardColor(cardToBeat).equals(color) ? getCardValue(cardToBeat) : 0;
        String card = null;
        // 15 is above the ace (14), so the first qualifying card always becomes the minimum.
        int min = 15;
        for (int i = 0; i < list.size(); i++) {
            if (getCardColor(list.get(i)).equals(color) && getCardValue(list.get(i)) > beat
                    && getCardValue(list.get(i)) < min) {
                min = getCardValue(list.get(i));
                card = list.get(i);
            }
        }
        if (card == null) {
            for (int i = 0; i < list.size(); i++) {
                if (getCardColor(list.get(i)).equals(color) && getCardValue(list.get(i)) < min) {
                    min = getCardValue(list.get(i));
                    card = list.get(i);
                }
            }
        }
        // With withSpade true this is null only for an empty list.
        if (card == null)
            card = getSmallestCard(list, true);
        return card;
    }

    /**
     * Lowest card of the list, the first of equal values; "k" cards only when withSpade is true.
     * null when no card qualifies.
     */
    private static String getSmallestCard(ArrayList<String> list, boolean withSpade) {
        String smallcard = null;
        int min = 15;
        for (int i = 0; i < list.size(); i++) {
            // Strict < keeps the first of equal values: "l-3" before "f-3" gives "l-3".
            if ((withSpade || !getCardColor(list.get(i)).equals("k")) && getCardValue(list.get(i)) < min) {
                min = getCardValue(list.get(i));
                smallcard = list.get(i);
            }
        }
        return smallcard;
    }
}
