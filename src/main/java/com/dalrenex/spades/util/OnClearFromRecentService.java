/*
 * A started service whose only work happens when the user removes the app's task. At that point
 * onTaskRemoved schedules one or two wake-up alarms that later deliver broadcasts to NotifyUser,
 * then stops the service. It is not bindable and is not recreated by the system after being
 * killed.
 */
package com.dalrenex.spades.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class OnClearFromRecentService extends Service {

    /**
     * Schedules the hourly-bonus broadcast and, when the quest preference is on, a quest
     * broadcast. Each uses its own request code, 14 and 15, so the two alarms do not replace each
     * other.
     */
    private void setAlarmAfter2Hours(){
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Sets the alarm two hours ahead; past midnight it falls on the next day.
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        Log.e(">>>>>", "Noti hours::1111:"+ calendar.get(Calendar.HOUR_OF_DAY));
        Intent intent = new Intent(this, NotifyUser.class);
        intent.putExtra("for", "DailyBonus2hour");
        PendingIntent pi = PendingIntent.getBroadcast(this, 14, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // FLAG_NO_CREATE only looks up an existing matching PendingIntent. If one is found, the
        // alarm set with it is cancelled before a new one is set, so at most one bonus alarm stays
        // pending.
        Boolean Pendexists = (PendingIntent.getBroadcast(this, 14, intent, PendingIntent.FLAG_NO_CREATE) != null);

        if (Pendexists) {
            assert am != null;
            am.cancel(pi);

        }
        pi = PendingIntent.getBroadcast(this, 14, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        assert am != null;
        // A one-time alarm: it fires once, two hours ahead.
        am.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),pi);

        if (PreferenceManager.GetIsQuestNotiEnable()) {
            AlarmManager questAm = (AlarmManager) getSystemService(ALARM_SERVICE);
            Calendar questCalendar = Calendar.getInstance();
            questCalendar.setTimeInMillis(System.currentTimeMillis());
            // Moves the hour field one ahead, so 14:20 becomes 15:20. At hour 23 the value 24 is
            // accepted by the lenient Calendar and rolls over to hour 0 of the next day.
            questCalendar.set(Calendar.HOUR_OF_DAY,   questCalendar.get(Calendar.HOUR_OF_DAY) > 23 ?  questCalendar.get(Calendar.HOUR_OF_DAY) + 1 - 24 : questCalendar.get(Calendar.HOUR_OF_DAY) + 1);
            Log.e(">>>>>", "Noti hours:0000::"+ questCalendar.get(Calendar.HOUR_OF_DAY));
            Intent questIntent = new Intent(this, NotifyUser.class);
            questIntent.putExtra("for", "Quest");
            PendingIntent questPi = PendingIntent.getBroadcast(this, 15, questIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            boolean questPendExists = (PendingIntent.getBroadcast(this, 15, questIntent, PendingIntent.FLAG_NO_CREATE) != null);
            Logger.Print();
            if (questPendExists) {
                assert questAm != null;
                questAm.cancel(questPi);
                Logger.Print();
            }
            questPi = PendingIntent.getBroadcast(this, 15, questIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            assert questAm != null;
            // One-shot wake-up alarm about an hour ahead; NotifyUser still drops it unless the day
            // of month matches GetDBDate.
            questAm.set(AlarmManager.RTC_WAKEUP,questCalendar.getTimeInMillis(),questPi);
        }

    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ClearFromRecentService", "Service Started");
        // START_NOT_STICKY: if the process is killed, the system does not restart the service
        // until it is started again explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ClearFromRecentService", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearFromRecentService", "END");
        setAlarmAfter2Hours();
        stopSelf();
    }
}
