/*
 * Receives scheduled broadcasts and decides whether to post a status-bar notification that opens
 * the Splash activity. onReceive first measures the days since the game was last opened, via
 * daysBetween. It stops when push notifications are off, or when that gap is 3 or more and not a
 * multiple of 5. An intent without a "for" extra yields the daily reminder, which is suppressed
 * when today's day of month matches PreferenceManager.GetDBDate. A "for" value of
 * "DailyBonus2hour" or "Quest" yields a bonus or quest reminder, but only while no task of this
 * app is in the foreground. Every path that posts uses notification ID 0, so a new notification
 * replaces the previous one.
 */
package com.dalrenex.spades.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.dalrenex.spades.R;
import com.dalrenex.spades.Splash;

import java.util.Calendar;
import java.util.List;

public class NotifyUser extends BroadcastReceiver {

    /**
     * Unlike MusicManager's check, scans every task returned rather than only the most recent, and
     * returns true if any task's top activity belongs to this package.
     */
    private boolean GameisOn(Context context) {
        Context appContext = context.getApplicationContext();
        final ActivityManager activityManager = (ActivityManager) (appContext
                .getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList;
        runningTaskInfoList = activityManager
                .getRunningTasks(Integer.MAX_VALUE);
        int size = runningTaskInfoList.size();
        for (int j = 0; j < size; j++) {
            if (runningTaskInfoList.get(j).topActivity
                    .getPackageName()
                    .toString()
                    .equalsIgnoreCase(appContext.getPackageName().toString())) {
                return true;

            }
        }
        return false;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Calendar lastCal;
        Calendar nowCal;

        // Day of the month, 1 to 31, compared below with the value from
        // PreferenceManager.GetDBDate.
        int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(System.currentTimeMillis());

        nowCal = Calendar.getInstance();
        // This overwrites the current time set two lines up, so lastCal ends up holding the last
        // game-open time while nowCal holds the present moment.
        lastCal.setTimeInMillis(PreferenceManager.GetLastGameOpenTime());

        // Whole calendar days between the last open and now. For example, last opened on day 40 of
        // this year and now on day 46 gives 6.
        int days = daysBetween(lastCal, nowCal);
        // From here on the application context is used for services, resources and the
        // PendingIntents.
        context = context.getApplicationContext();
        Logger.Print();
        NotificationManager NM = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = new Notification(R.mipmap.app_icon2, context
                    .getResources().getString(R.string.daily_noti), System
                    .currentTimeMillis());
        } else {
            notification = new Notification(R.mipmap.app_icon2, context
                    .getResources().getString(R.string.daily_noti), System
                    .currentTimeMillis());
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        boolean PushEnable = PreferenceManager.GetPushNoti();
        PreferenceManager.GetDBcollected();
        Logger.Print();
        // Reminders go out for gaps of 0, 1 or 2 days, then only on multiples of 5. A 5-day gap
        // passes, while 6 gives 6 % 5 = 1 and returns, as do 3, 4 and 7.
        if (!PushEnable || (days >= 3 && days % 5 != 0)) {
            Logger.Print();
            return;
        }
        PendingIntent contentIntent;
        Notification.Builder builder;
        if (!intent.hasExtra("for")) {
            // this is for its daily default notification
            if (currentDate == PreferenceManager.GetDBDate()) {
                Logger.Print();
                return;
            } else {
                Logger.Print();
            }
            Intent notificationIntent = new Intent(context, Splash.class);
            notificationIntent.putExtra(Parameters.msg, context.getResources()
                    .getString(R.string.daily_noti));
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context has no activity task
            // to start into.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // PendingIntent matching ignores extras, and flag 0 keeps the extras of an existing
            // match. Request code 0 keeps this PendingIntent apart from the hourly (1) and quest
            // (2) ones.
            contentIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, 0);
            String contentTitle = context.getResources().getString(
                    R.string.app_name);

            builder = new Notification.Builder(context);

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.app_icon2);
            int HourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Only at hours 13 and 21 on versions before Lollipop is the small icon set alone;
            // every other case sets both the large and small icon.
            if (HourOfDay == 13 || HourOfDay == 21) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setLargeIcon(icon).setSmallIcon(R.mipmap.app_icon2);
                } else {
                    builder.setSmallIcon(R.mipmap.app_icon2);
                }

            } else {
                builder.setLargeIcon(icon).setSmallIcon(R.mipmap.app_icon2);
            }
            builder.setContentTitle(contentTitle).setContentText(
                    context.getResources().getString(R.string.daily_noti));

        } else {
            //this is hourly or achivement notification
            if (GameisOn(context) || !PushEnable) {
                // Bonus and quest reminders are dropped while any task of this app has its top
                // activity in the foreground.
                return;
            } else {
                Logger.Print();
            }
            if (!intent.hasExtra("for")) {
                return;
            }
            Logger.Print();
            if (intent.getStringExtra("for").equals("DailyBonus2hour")) {
                Logger.Print();
                // The hourly-bonus flag is stored as soon as this broadcast arrives, before the
                // notification is posted.
                PreferenceManager.setShowHourlyBonus(true);
                //this is hourly notification
                Notification notificationHourly;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notificationHourly = new Notification(R.mipmap.app_icon2, context
                            .getResources().getString(R.string.daily_noti), System
                            .currentTimeMillis());
                } else {
                    notificationHourly = new Notification(R.mipmap.app_icon2, context
                            .getResources().getString(R.string.daily_noti), System
                            .currentTimeMillis());
                }
                notificationHourly.flags |= Notification.FLAG_AUTO_CANCEL;
                Intent notificationIntent = new Intent(context, Splash.class);
                // Splash receives "hourly" as its message extra; request code 1 keeps this
                // PendingIntent distinct.
                notificationIntent.putExtra(Parameters.msg, "hourly");

                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contentIntent = PendingIntent.getActivity(context, 1,
                        notificationIntent, 0);
                String contentTitle = context.getResources().getString(
                        R.string.app_name);

                builder = new Notification.Builder(context);

                Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.app_icon2);

                builder.setLargeIcon(icon).setSmallIcon(R.mipmap.app_icon2);
                builder.setContentTitle(contentTitle).setContentText(
                        "We Have Bonus for you! Let's collect your bonus");
            } else if (intent.getStringExtra("for").equals("Quest")) {
                // The quest reminder goes out only when today's day of month equals the GetDBDate
                // value, the opposite of the daily reminder's condition.
                if (currentDate != PreferenceManager.GetDBDate()) {
                    Logger.Print();
                    return;
                }
                Logger.Print();
                //this is quest notification
                Notification questNotification;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    questNotification = new Notification(R.mipmap.app_icon2, context
                            .getResources().getString(R.string.daily_noti), System
                            .currentTimeMillis());
                } else {
                    questNotification = new Notification(R.mipmap.app_icon2, context
                            .getResources().getString(R.string.daily_noti), System
                            .currentTimeMillis());
                }
                questNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                Intent notificationIntent = new Intent(context, Splash.class);
                // Splash receives "Quest" as its message extra; request code 2.
                notificationIntent.putExtra(Parameters.msg, "Quest");
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contentIntent = PendingIntent.getActivity(context, 2,
                        notificationIntent, 0);
                String contentTitle = context.getResources().getString(
                        R.string.app_name);

                builder = new Notification.Builder(context);

                Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.app_icon2);

                // Quest wording when the quest-notification preference is on, achievement wording
                // when it is off.
                if (PreferenceManager.GetIsQuestNotiEnable()) {
                    builder.setLargeIcon(icon).setSmallIcon(R.mipmap.app_icon2).setContentTitle(contentTitle).
                            setContentText("You have unlocked new Quest. Lets Claim your bonus");

                } else {
                    builder.setLargeIcon(icon).setSmallIcon(R.mipmap.app_icon2).setContentTitle(contentTitle).
                            setContentText("You have unlocked new achivement. Lets Claim your bonus");

                }


            } else {
                // Any other "for" value posts nothing.
                Logger.Print();
                return;
            }
        }

        // Shared tail for the three posting paths; auto-cancel removes the notification once it is
        // tapped.
        builder.setContentIntent(contentIntent).setAutoCancel(true);

        // getNotification builds the notification from the builder, and the default sound and
        // vibration flags are added on top of it.
        Notification n = builder.getNotification();
        n.defaults |= Notification.DEFAULT_SOUND;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        NM.notify(0, n);

    }

    /**
     * Counts calendar days between two dates in either order, working on clones so the caller's
     * calendars stay unchanged. Time of day plays no part, since only year and day-of-year are
     * read.
     */
    public static int daysBetween(Calendar day1, Calendar day2) {
        Calendar dayOne = (Calendar) day1.clone(), dayTwo = (Calendar) day2
                .clone();

        // Same year: the absolute difference of the two day-of-year numbers.
        if (dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR)) {
            return Math.abs(dayOne.get(Calendar.DAY_OF_YEAR)
                    - dayTwo.get(Calendar.DAY_OF_YEAR));
        } else {
            // Makes dayOne the one in the later year so the loop below can walk it backwards.
            if (dayTwo.get(Calendar.YEAR) > dayOne.get(Calendar.YEAR)) {
                // swap them
                Calendar temp = dayOne;
                dayOne = dayTwo;
                dayTwo = temp;
            }
            int extraDays = 0;

            int dayOneOriginalYearDays = dayOne.get(Calendar.DAY_OF_YEAR);

            // Adds the length of each year from dayTwo's year up to the year before dayOne's, then
            // subtracts dayTwo's day-of-year and adds dayOne's original one. Example: dayTwo is
            // day 364 of a 365-day year and dayOne is day 2 of the next year; one pass adds 365,
            // giving 365 - 364 + 2 = 3.
            while (dayOne.get(Calendar.YEAR) > dayTwo.get(Calendar.YEAR)) {
                dayOne.add(Calendar.YEAR, -1);
                // getActualMaximum() important for leap years
                extraDays += dayOne.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            return extraDays - dayTwo.get(Calendar.DAY_OF_YEAR)
                    + dayOneOriginalYearDays;
        }
    }
}
