/*
 * Checks the reminder alarms the app arms and the notifications NotifyUser posts when they fire. A
 * launch arms two repeating daily alarms; removing the task through OnClearFromRecentService arms
 * a one-off alarm 2 h later. Each alarm is found by the request code of its PendingIntent, and its
 * saved intent is then handed straight to a new NotifyUser. The default time zone is moved for the
 * task removal so that the local hour is 23.
 */
package com.dalrenex.spades;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalrenex.spades.util.NotifyUser;
import com.dalrenex.spades.util.OnClearFromRecentService;
import com.dalrenex.spades.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the reminder alarms and the notifications they post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ReminderTest {

    /**
     * Returns the first scheduled alarm whose PendingIntent has this request code, or fails the
     * test naming the code; the daily alarms use their hour (13, 21) as the code, the 2-hour one
     * uses 14.
     */
    static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, int requestCode) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms())
            if (shadowOf(a.operation).getRequestCode() == requestCode) return a;
        throw new AssertionError("no alarm " + requestCode);
    }

    /**
     * A Calendar in the current default time zone, so hour and minute are read as local time.
     */
    static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    @Test
    public void dailyAlarmsTaskRemovedAlarmAndTheirNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        Host host = Host.launch().run(4000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // A first run arms the daily reminders at 13:00 and 21:00.
        for (int hour : new int[] {13, 21}) {
            ShadowAlarmManager.ScheduledAlarm a = alarm(alarms, hour);
            assertEquals(AlarmManager.RTC_WAKEUP, a.type);
            assertEquals(AlarmManager.INTERVAL_DAY, a.interval);
            assertEquals(hour, at(a.triggerAtTime).get(Calendar.HOUR_OF_DAY));
            assertEquals(0, at(a.triggerAtTime).get(Calendar.MINUTE));
            assertEquals(NotifyUser.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
        }

        // The task is removed at 23:xx (in a time zone where it is 23:xx now): the service the Dashboard started
        // arms the reminder 2 h later, on the next day.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(OnClearFromRecentService.class.getName(), service.getComponent().getClassName());
        TimeZone zone = TimeZone.getDefault();
        // Picks the offset that makes local time 23:xx now: at 10:xx UTC the zone is GMT+13:00.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (23 - utcHour) + ":00"));
        long removed = System.currentTimeMillis();
        try {
            // The service is created and started with the intent the Dashboard sent, then told the
            // task was removed, passing the first activity's intent.
            Robolectric.buildService(OnClearFromRecentService.class, service).create().startCommand(0, 1).get()
                    .onTaskRemoved(host.stack.get(0).intent);
        } finally {
            // Restored in finally, so a failure inside cannot leave later code in the moved zone.
            TimeZone.setDefault(zone);
        }
        // The app then has no running tasks listed, as after its removal.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        ShadowAlarmManager.ScheduledAlarm later = alarm(alarms, 14);
        long wait = later.triggerAtTime - removed;
        // The one-off alarm must fall 2 h (7,200,000 ms) after the removal, with up to 10 s of
        // slack for the time spent in between.
        assertTrue(wait + " ms", wait >= 7_200_000 && wait < 7_210_000);
        assertEquals("DailyBonus2hour", shadowOf(later.operation).getSavedIntent().getStringExtra("for"));

        // The daily reminder: skipped while today's bonus counts as collected, posted after an earlier collection.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager posted = shadowOf(nm);
        Intent daily = shadowOf(alarm(alarms, 13).operation).getSavedIntent();
        // Right after a first run, today's bonus counts as collected, so the daily alarm posts
        // nothing.
        new NotifyUser().onReceive(app, daily);
        assertEquals(0, posted.size());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Stores yesterday's day of the month, so today's bonus no longer counts as collected.
        PreferenceManager.SetDBDate(yesterday.get(Calendar.DATE));
        new NotifyUser().onReceive(app, daily);
        Notification n = posted.getNotification(0);
        assertEquals(app.getString(R.string.daily_noti), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification opens the Splash screen.
        assertEquals(Splash.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clears the daily notification so the 2-hour alarm's one is the only one posted when read
        // below.
        nm.cancelAll();
        new NotifyUser().onReceive(app, shadowOf(later.operation).getSavedIntent());
        assertEquals("We Have Bonus for you! Let's collect your bonus",
                posted.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
