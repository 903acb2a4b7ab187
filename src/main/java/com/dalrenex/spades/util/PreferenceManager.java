/*
 * Application subclass that, on startup, turns on Crashlytics crash reporting through Fabric,
 * opens the private shared-preferences file "SpadePreference" and keeps it and one editor in
 * static fields. All the static Get/Set pairs read or write a single key through those fields, so
 * they work only after onCreate has run; before that they throw NullPointerException. Every setter
 * commits at once. It also clears this app's notifications whenever an activity stops or is
 * destroyed. The remaining static helpers show and dismiss dialogs only while their activity is
 * alive, and turn chip counts into short text such as "1.5 K" or "25,000".
 */
package com.dalrenex.spades.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.dalrenex.spades.R;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class PreferenceManager extends MultiDexApplication {

    /**
     * Static so the static accessors can reach the file without a Context; it stays null until
     * onCreate assigns it.
     */
    static SharedPreferences preferences;
    public String image="";
    /**
     * One editor is shared by every setter; each put is followed by commit(), which writes to disk
     * synchronously, and its success result is discarded.
     */
    static SharedPreferences.Editor editor;
    /**
     * Returns "" when the key has never been written.
     */
    public static String GetId() {
        return preferences.getString("ID", "");
    }

    public static String GetDeviceId() {
        return preferences.getString("DEVICE_ID", "");
    }

    public static void SetDeviceId(String id) {
        editor.putString("DEVICE_ID", id).commit();
    }

    public static void SetUserName(String name) {
        editor.putString("USER_NAME", name).commit();
    }

    public static String GetUserName() {
        return preferences.getString("USER_NAME", "");
    }

    /**
     * The "CHIPS" key defaults to 0 and is separate from the lower-case "chips" key read by
     * getChips, which defaults to 25000; the two methods never see each other's value.
     */
    public static long GetChips() {
        return preferences.getLong("CHIPS", 0);
    }

    public static void SetChips(long chips) {
        editor.putLong("CHIPS", chips).commit();
    }

    public static long GetGamePlayedCount() {
        return preferences.getLong("GAME_PLAYED", 0);
    }

    public static void SetGamePlayedCount(long count) {
        editor.putLong("GAME_PLAYED", count).commit();
    }

    /**
     * Install year and day are stored as plain ints and read back as 0 when never set.
     */
    public static void SetInstallyear(int year) {
        editor.putInt("INSTALL_YEAR", year).commit();
    }

    public static int GetInstallyear() {
        return preferences.getInt("INSTALL_YEAR", 0);
    }

    public static void SetInstallday(int day) {
        editor.putInt("INSTALL_DAY", day).commit();
    }

    public static int GetInstallday() {
        return preferences.getInt("INSTALL_DAY", 0);
    }

    public static void SetFirstTimeWifi(int count) {
        editor.putInt("FIRST_TIME_WIFI", count).commit();
    }

    public static int GetFirstTimeWifi() {
        return preferences.getInt("FIRST_TIME_WIFI", 0);
    }




    /**
     * Sound, push notifications and vibration all default to true, so they are on until the user
     * turns them off.
     */
    public static boolean GetSound() {
        return preferences.getBoolean("SOUND", true);
    }

    public static void SetSound(boolean value) {
        editor.putBoolean("SOUND", value).commit();
    }

    public static boolean GetPushNoti() {
        return preferences.getBoolean("PUSH_NOTI", true);
    }

    public static void SetPushNoti(boolean value) {
        editor.putBoolean("PUSH_NOTI", value).commit();
    }

    public static boolean GetVibrate() {
        return preferences.getBoolean("VIBRATE", true);
    }
    /**
     * "removeAdPurchased" and "removeAdPackPurchased" are two separate flags; both read false
     * until set.
     */
    public static boolean GetremoveAdPurchased() {
        return preferences.getBoolean("removeAdPurchased", false);
    }


    public static boolean GetremoveAdActualPurchased() {
        return preferences.getBoolean("removeAdPackPurchased", false);
    }

    public static void SetremoveAdPurchased(boolean value) {
        editor.putBoolean("removeAdPurchased", value).commit();
    }

    public static void SetremoveAdActualPurchased(boolean value) {
        editor.putBoolean("removeAdPackPurchased", value).commit();
    }

    public static void SetAvatarSelectedIndex(int value) {
        editor.putInt("AVATAR_INDEX", value).commit();
    }

    public static int GetAvatarSelectedIndex() {
        return preferences.getInt("AVATAR_INDEX", 0);
    }

    public static void SetVibrate(boolean value) {
        editor.putBoolean("VIBRATE", value).commit();
    }

    public static String GetUserPicture() {
        return preferences.getString("USER_PICTURE", "");
    }

    public static void SetUserPicture(String path) {
        editor.putString("USER_PICTURE", path).commit();
    }

    public static int GetDBCollectCount() {
        return preferences.getInt("DB_COUNT", 0);
    }

    public static void SetDBCollectCount(int count) {
        editor.putInt("DB_COUNT", count).commit();
    }

    public static void SetDBCollectDay(int day) {
        editor.putInt("DB_COLLECT_DAY", day).commit();
    }

    public static int GetDBCollectDay() {
        return preferences.getInt("DB_COLLECT_DAY", 0);
    }

    public static void SetDate(int date) {
        editor.putInt("DATE", date).commit();
    }

    public static int GetDate() {
        return preferences.getInt("DATE", 0);
    }

    /**
     * The key is the literal "SetDBcollected", so any reader must use that same spelling.
     */
    public static void SetDBcollected(boolean value) {
        editor.putBoolean("SetDBcollected", value).commit();
    }

    public static boolean GetDBcollected() {
        return preferences.getBoolean("SetDBcollected", false);
    }

    public static void SetDBDate(int date) {
        editor.putInt("DB_DATE", date).commit();
    }

    public static int GetDBDate() {
        return preferences.getInt("DB_DATE", 0);
    }

    /**
     * Writes the key "GetRestoreBtnClicked"; the key name differs from the method name.
     */
    public static void SetRestoreBtnClicked(boolean value) {
        editor.putBoolean("GetRestoreBtnClicked", value).commit();
    }


    public static void SetPendingChips(int count) {
        editor.putInt("PendingChips", count).commit();
    }

    public static boolean GetIsRated() {
        return preferences.getBoolean("IsRated", false);
    }

    public static void SetIsRated(boolean value) {
        editor.putBoolean("IsRated", value).commit();
    }

    /**
     * Defaults to false, unlike the push-notification flag, which defaults to true.
     */
    public static boolean GetIsQuestNotiEnable() {
        return preferences.getBoolean("QUEST_NOTI", false);
    }


    public static long GetLastGameOpenTime() {
        return preferences.getLong("ldate", 0);
    }

    public static void setLastGameOpenTime(long value) {
        editor.putLong("ldate", value).commit();
    }


    /**
     * Order matters: the editor is taken from preferences, so preferences must be opened first.
     * Application.onCreate runs before any activity is created, so the static accessors are ready
     * by the time screens use them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(getApplicationContext(), new Crashlytics());
        preferences = getSharedPreferences("SpadePreference", MODE_PRIVATE);
        editor = preferences.edit();
        try {
            registerActivityLifecycleCallbacks(
                    new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle bundle) {

                        }

                        @Override
                        public void onActivityStarted(Activity activity) {

                        }

                        @Override
                        public void onActivityResumed(Activity activity) {

                        }

                        @Override
                        public void onActivityPaused(Activity activity) {

                        }

                        // Cancels every notification this app has posted each time any activity
                        // stops; a failure is only logged.
                        @Override
                        public void onActivityStopped(Activity activity) {
                            try {
                                NotificationManager n = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                n.cancelAll();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                        }

                        // Same clean-up on destroy, but without a local try, so an exception here
                        // is not caught by this callback.
                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            NotificationManager n = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            n.cancelAll();

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static int get_point() {
        return preferences.getInt("point", 0);
    }
    public static void set_point( int value) {
        editor.putInt("point",value ).commit();
    }
    /**
     * Key names come from Parameters; the value reads true until set_FirstTime(false) is stored.
     */
    public static Boolean get_FirstTime() {
        return preferences.getBoolean(Parameters.IS_FIRST_TIME, true);
    }

    /**
     * Takes a boxed Boolean; passing null throws NullPointerException when putBoolean unboxes it,
     * before anything is committed.
     */
    public static void set_FirstTime(Boolean is_FirstTime) {
        editor.putBoolean(Parameters.IS_FIRST_TIME, is_FirstTime);
        editor.commit();
    }

    public static Boolean get_FirstTimeToolTip() {
        return preferences.getBoolean(Parameters.IS_FIRST_TIME_TOOL_TIP, true);
    }

    public static void set_FirstTimeToolTip(Boolean is_FirstTime) {
        editor.putBoolean(Parameters.IS_FIRST_TIME_TOOL_TIP, is_FirstTime);
        editor.commit();
    }



    /**
     * Stores an int resource id; the default is the id of R.drawable.default_avatar.
     */
    public static int getProfile_pic() {
        return preferences.getInt("AVATR_IMAGE", R.drawable.default_avatar);
    }
    public static void setProfile_pic( int value) {
        editor.putInt("AVATR_IMAGE",value).commit();
    }


    /**
     * Reads "firstime", a different key from the one used by get_FirstTime, defaulting to true.
     */
    public static boolean isFirstTime() {
        return preferences.getBoolean("firstime", true);
    }

    public static int getBonusTimerCount() {
        return preferences.getInt("playing_bonus_collect_count", 0);
    }

    public static void setBonusTimerCount(int value) {
        editor.putInt("playing_bonus_collect_count", value).commit();
    }

    /**
     * True when the first running task's top activity has the same package name as the given
     * activity, compared without case.
     */
    public static boolean GameisOn(Activity activity) {

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assert am != null;
        // Integer.MAX_VALUE asks for as many tasks as the system will report; the list is ordered
        // most recent first, so index 0 is the foreground task.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
        if (taskInfo.get(0).topActivity.getPackageName().equalsIgnoreCase(activity.getPackageName())) {
            return true;
        } else
            return false;


    }




    public static void setCurrentBootAmount(int value) {
        editor.putInt("Value", value).commit();
    }


    public static void setShowHourlyBonus(boolean value) {
        editor.putBoolean("isShowHourlyBonus", value).commit();
    }

    public static void setLaunch(int value) {

        editor.putInt("get_launch_count", value).commit();
    }


    /**
     * getActiveNetworkInfo returns null when there is no default network, and the null check stops
     * before isConnected is called, so offline gives false rather than an exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Defaults to 25000 when "chips" has never been written.
     */
    public static long getChips() {
        return preferences.getLong("chips", 25000);
    }

    public static void setChips(long value) {
        editor.putLong("chips", value).commit();
    }


    /**
     * Shows the dialog only if its owning activity is still alive and the dialog is not already
     * showing. Any failure, including a context that is not a ContextWrapper, is caught and
     * logged.
     */
    public static void showDialog(Dialog dialog) {
        try {

            // A Dialog wraps the Context it was built with in a ContextThemeWrapper, so the base
            // context is normally the Activity passed to the dialog.
            ContextWrapper contextWrapper = (ContextWrapper) dialog.getContext();
            Context context = contextWrapper.getBaseContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices
                // check isFinishing alone.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    } else {
                        // The isShowing guard keeps show() from being called again on a visible
                        // dialog.
                        if (!dialog.isShowing())
                            try {
                                dialog.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                    }
                } else {
                    if (activity.isFinishing()) {
                        return;
                    } else {
                        if (!dialog.isShowing())
                            try {
                                dialog.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                    }
                }
            } else {
                // With a non-Activity base context there is no lifecycle to check, so the dialog
                // is shown directly.
                try {
                    if (!dialog.isShowing())
                        dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mirrors showDialog: it dismisses only when the activity is still alive and the dialog is
     * showing, and it returns without dismissing if the activity is finishing or destroyed.
     */
    public static void dismissDialog(Dialog dialog) {
        try {

            ContextWrapper contextWrapper = (ContextWrapper) dialog.getContext();
            Context context = contextWrapper.getBaseContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    } else {
                        if (dialog.isShowing())
                            try {
                                dialog.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                    }
                } else {
                    if (activity.isFinishing()) {
                        return;
                    } else {
                        if (dialog.isShowing())
                            try {
                                dialog.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                    }
                }
            } else {
                try {
                    if (dialog.isShowing())
                        dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Compact form with a space before the suffix. For 1500: d = 1.5, m = "K", so it returns "1.5
     * K". For 1234: d = 1.234, rounded to 1.23, giving "1.23 K". For 2000: d = 2.0 is whole and is
     * concatenated as a double, giving "2.0 K". Values under 1000, and any negative value, come
     * back unchanged, e.g. "-5000".
     */
    public static String numDifferentiation(long value) {
        double d = 0;
        String m = "";
        try {

            if (value >= 1000000000000L) {
                d = ((double) value / 1000000000000L);
                m = "T";
            } else if (value >= 1000000000L) {
                d = ((double) value / 1000000000L);
                m = "B";
            } else if (value >= 1000000L) {
                d = ((double) value / 1000000L);
                m = "M";
            } else if (value >= 1000L) {
                d = (double) value / 1000;
                m = "K";
            } else
                return String.valueOf(value);
            // Multiplying by 10 and testing % 10 == 0 is true only when d has no fractional part.
            d *= 10;
            boolean isWhole = d % 10 == 0;
            if (isWhole) {
                return d / 10 + " " + m;
            } else
                return PreferenceManager.RoundTo2Decimals(d / 10) + " " + m;

        } catch (Exception ex) {
            ex.printStackTrace();
            return String.valueOf(value);
        }
    }

    /**
     * Like numDifferentiation, but values below one million are comma-grouped (25000 gives
     * "25,000", -25000 gives "-25,000"). Larger values are cut, not rounded, to two decimals:
     * 1999999 gives "1.99 M" and 2000000 gives "2.0 M". "T" has no leading space, while " B" and "
     * M" do.
     */
    public static String NumFormat(long value) {

        String m = "";
        double d = 0.0;
        boolean isNegative = false;
        try {
            // The sign is removed so that every magnitude test below works on a non-negative
            // value; it is added back as "-" on each return.
            if (value < 0) {
                value = -value;
                isNegative = true;
            }
            if (value >= 1000000000000L) {
                d = ((double) value / 1000000000000L);
                m = "T";
            } else if (value >= 1000000000L) {
                d = ((double) value / 1000000000L);
                m = " B";
            } else if (value >= 1000000L) {
                d = ((double) value / 1000000L);
                m = " M";
            } else if (value < 1000000L)
                if (isNegative)
                    return "-" + GetNumberFormat(String.valueOf(value));
                else
                    return GetNumberFormat(String.valueOf(value));

            // Splits the decimal text of d at the point, e.g. "1.234567" becomes "1" and "234567";
            // at most two fraction digits are kept, which truncates instead of rounding.
            String[] splt = (String.valueOf(d)).split("\\.");
            if (splt.length > 1) {
                try {
                    int i = splt[1].length() < 2 ? splt[1].length() : 2;
                    if (isNegative)
                        return "-" + splt[0] + "." + splt[1].substring(0, i) + m;
                    else
                        return splt[0] + "." + splt[1].substring(0, i) + m;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Reached only when the substring step above throws; this fallback rounds through
                // RoundTo2Decimals instead of truncating.
                if (isNegative)
                    return "-" + RoundTo2Decimals(d) + "" + m;
                else
                    return RoundTo2Decimals(d) + "" + m;
            } else {
                if (isNegative)
                    return "-" + RoundTo2Decimals(d) + "" + m;
                else
                    return RoundTo2Decimals(d) + "" + m;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return String.valueOf(value);
        }
    }

    public static double RoundTo2Decimals(double val) {
        // "###.##" keeps at most two fraction digits and drops trailing zeros, so 1.50 becomes
        // 1.5. The result is formatted with a point, whatever the device locale, and then parsed
        // back into a double.
        DecimalFormat df2 = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 becomes 0.12 and 0.375 becomes 0.38.
        return Double.valueOf(df2.format(val));
    }

    /**
     * Parses the text as a long and formats it with US grouping, e.g. "1234567" gives "1,234,567".
     * Text that is not a whole number throws NumberFormatException, which is not caught here.
     */
    public static String GetNumberFormat(String value) {
        NumberFormat nf;
        nf = NumberFormat.getNumberInstance(Locale.US);

        return nf.format(Long.valueOf(value));

    }

    /**
     * Same US grouping for an int, e.g. 25000 gives "25,000".
     */
    public static String FormatNum(int number) {

        NumberFormat nf;

        nf = NumberFormat.getNumberInstance(Locale.US);

        return nf.format(number);
    }

    /**
     * Solo and partnership game data are kept as opaque strings; both read "" when unset.
     */
    public static void setSoloData(String value) {
        editor.putString("SOLODATA", value).commit();
    }

    public static String getSoloData() {
        return preferences.getString("SOLODATA", "");
    }

    public static void setPartnershipData(String value) {
        editor.putString("PARTNERSHIPDATA", value).commit();
    }

    public static String getPartnershipData() {
        return preferences.getString("PARTNERSHIPDATA", "");
    }

    /**
     * Google Play sign-in and restore flags both default to false.
     */
    public static void setIsGooglePlaySignIn(boolean value) {
        editor.putBoolean("playgamesign", value).commit();
    }

    public static boolean getIsGooglePlaySignIn() {
        return preferences.getBoolean("playgamesign", false);
    }

    public static void setRestore(boolean value) {
        editor.putBoolean("restored", value).commit();
    }
    public static boolean isRestored() {
        return preferences.getBoolean("restored", false);
    }
}
