/*
 * Integer codes, plus one boolean flag, shared across the app as message or result identifiers.
 * Most are final constants, but WIN_PLAYER and showDashboardVideoErrorMessage can be reassigned at
 * runtime. VideoRewarded and ShowFreeChipsVideo hold the same value, 10003, so a receiver cannot
 * tell them apart by value alone.
 */
package com.dalrenex.spades.util;

public class ResponseCode {

    public static boolean WIN_PLAYER = false;
    public static final int USER_CHIPS_UPDATE = 15;
    public static final int GAME_NEW_ROUND = 12;
    public static final int GAME_CONTINUE = 13;
    public static final int GAME_FINISH = 14;
    public static final int USER_IMAGE_CHANGED = 132;
    public static final int DAILY_BONUS_COLLECTED =  10007;
    public static final int FINISH = 2009;
    public static final int REFRESHQUESTDATA = 3052;
    public static final int CHECK_PURCHASE = 1074;
    public static final int SHOW_ADS = 10001;
    public static final int SHOW_ADS_EXIT = 10002;
    public static final int VideoRewarded = 10003;
    public static final int ShowFreeChipsVideo = 10003;
    public static final int ShowAvatarToolTips = 10004;
    public static final int PLAYONTABLE = 25;
    public static int showDashboardVideoErrorMessage = 1081;
    public static final int USERNAME_CHANGED = 1818;

}
