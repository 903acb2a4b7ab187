/*
 * Shared string keys and one integer code used across the app.
 */
package com.dalrenex.spades.util;

public class Parameters {

    public static final int UPDATE_GOOGLE_PLAY_DATA = 1033;
    public static String User_Name = "UserName";
    public static String SOLODATA = "SOLODATA";
    public static String BLIND_NILL_SUCCESS = "BlindNillSuccess";
    public static String SOLO_WON = "SoloWon";
    public static String BLIND_NILL_SUCCESS_COUNT = "BlindNillSuccessCOUNT";
    public static String SOLO_WON_COUNT = "SoloWonCOUNT";
    public static String PartnerShipDATA = "PartnerShipDATA";
    public static String PARTNERSHIP_WON = "PartnerShipWon";
    public static String PLAYED = "user_played";
    public static String PARTNERSHIP_WON_COUNT = "PartnerShipWonCOUNT";
    public static String data = "data";
    public static String Chips = "Chips";
    /**
     * Package-private, so only classes in this package can read these two keys.
     */
    static String IS_FIRST_TIME = "isFirstTime";
    static String IS_FIRST_TIME_TOOL_TIP = "isFirstTimeToolTip";
    /**
     * Intent extra key under which NotifyUser passes its message text to Splash.
     */
    public static String msg = "msg";
    public static String to = "to";
}
