/*
 * Plays short game sound effects through one shared SoundPool, held by a lazily created singleton
 * whose fields are mostly static. The constructor loads nine raw sound resources into the pool and
 * keeps each returned sample ID. Each public play method then checks three gates in order before
 * playing its sample once: the sound preference from PreferenceManager, whether this app's package
 * owns the most recent running task, and whether the keyguard is up. Callers should go through
 * getInstance so the pool and the sample IDs exist before any play method runs.
 */
package com.dalrenex.spades.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dalrenex.spades.R;

import java.util.List;

public class MusicManager {
    /**
     * Holds the application context, not the one passed in, so the static reference does not pin
     * an Activity; GameisOn and isScreenLocked read system services from it.
     */
    private static Context mcontext;
    @SuppressLint("StaticFieldLeak")
    public static MusicManager musicManager;
    /**
     * Static, so any further construction through the public constructor replaces the pool and
     * every sample ID below with freshly loaded ones.
     */
    public static SoundPool spool;
    /**
     * Playback gain from 0 to 1: the music stream's current volume divided by its maximum. Most
     * play methods recompute it just before playing, while hathComing, loseSound and winSound use
     * whatever value was last stored.
     */
    private float volume;
    /**
     * Sample IDs returned by SoundPool.load in the constructor, one per effect, and passed back to
     * SoundPool.play.
     */
    private static int buttonClick;
    private static int spadebroken;
    private static int dealtCard;
    private static int throwCard;
    private static int winSound;
    private static int userTurnCome;
    private static int loseSound;
    private static int hathComing;
    private static int magicCollect;
    private AudioManager audioManager;

    /**
     * Returns the single shared instance, building it on the first call; once it exists, the
     * context argument is ignored.
     */
    public static MusicManager getInstance(Context context) {

        if (musicManager == null) {
            initInstance(context);
        }
        return MusicManager.musicManager;
    }

    /**
     * Treats the game as in the foreground when the first entry from getRunningTasks, the most
     * recent task, has a top activity in this app's package, compared ignoring case.
     */
    private boolean GameisOn() {
        final ActivityManager activityManager = (ActivityManager) (mcontext.getSystemService(Context.ACTIVITY_SERVICE));
        assert activityManager != null;
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(Integer.MAX_VALUE);

        // An empty task list would throw here; the play methods catch and print that exception, so
        // the sound is simply skipped.
        String runningActivity = runningTaskInfoList.get(0).topActivity.getPackageName();
        if (runningActivity.equalsIgnoreCase(mcontext.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }


    private static void initInstance(Context context) {
        if (MusicManager.musicManager == null) {
            MusicManager.musicManager = new MusicManager(context);
        }
    }

    public MusicManager(Context context) {
        // Up to 10 streams can play at once on the music stream; the last argument is the
        // sample-rate-converter quality.
        MusicManager.spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        MusicManager.spool
                .setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId,
                                               int status) {
                    }
                });
        MusicManager.mcontext = context.getApplicationContext();
        // load returns the sample ID right away, with priority 1, while decoding continues in the
        // background.
        MusicManager.buttonClick = MusicManager.spool.load(mcontext,
                R.raw.button_click, 1);
        MusicManager.dealtCard = MusicManager.spool.load(mcontext, R.raw.dealt_card,
                1);
        MusicManager.throwCard = MusicManager.spool.load(mcontext,
                R.raw.throw_card, 1);
        MusicManager.spadebroken = MusicManager.spool.load(mcontext, R.raw.spadesbroken,
                1);
        MusicManager.winSound = MusicManager.spool.load(mcontext, R.raw.win_sound,
                1);
        MusicManager.loseSound = MusicManager.spool.load(mcontext, R.raw.lose_sound,
                1);
        MusicManager.magicCollect = MusicManager.spool.load(mcontext,
                R.raw.magic_collect, 1);
        MusicManager.userTurnCome = MusicManager.spool.load(mcontext,
                R.raw.user_turns_come, 1);
        MusicManager.hathComing = MusicManager.spool.load(mcontext,
                R.raw.hath_coming, 1);
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        assert audioManager != null;
        // The cast makes the division floating-point. For example, stream volume 5 of maximum 15
        // gives 0.333, where integer division would give 0.
        volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Reports true while the keyguard is showing or input is restricted, so no effect plays on the
     * lock screen.
     */
    private boolean isScreenLocked() {
        KeyguardManager kgMgr = (KeyguardManager) mcontext.getSystemService(Context.KEYGUARD_SERVICE);
        assert kgMgr != null;
        boolean locked = kgMgr.inKeyguardRestrictedInputMode();
        if (locked)
            return true;
        else
            return false;
    }


    /**
     * After the gates, refreshes the gain and plays once: the gain on both channels, priority 1,
     * loop 0 (no repeat), rate 1f (normal speed). Any exception, including one from a gate check,
     * is printed and swallowed.
     */
    public void buttonClick() {
        try {
            if (PreferenceManager.GetSound() && GameisOn() && !isScreenLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                spool.play(buttonClick, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dealtCard() {
        try {
            if (PreferenceManager.GetSound() && GameisOn() && !isScreenLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                spool.play(dealtCard, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike buttonClick, skips the volume refresh and plays at the gain last stored by the
     * constructor or another play method.
     */
    public void hathComing() {
        try {
            if (PreferenceManager.GetSound() && GameisOn()
                    && !isScreenLocked()) {
                spool.play(hathComing, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays at the last stored gain without refreshing it, like hathComing.
     */
    public void loseSound() {
        try {
            if (PreferenceManager.GetSound() && GameisOn()
                    && !isScreenLocked()) {
                spool.play(loseSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void magicCollect() {
        try {
            if (PreferenceManager.GetSound() && GameisOn()
                    && !isScreenLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                spool.play(magicCollect, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void spadeBroken() {
        try {
            if (PreferenceManager.GetSound() && GameisOn()
                    && !isScreenLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                spool.play(spadebroken, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void throwCard() {
        try {
            if (PreferenceManager.GetSound() && GameisOn()
                    && !isScreenLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                spool.play(throwCard, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void userTurnCome() {
        try {
            if (PreferenceManager.GetSound() && GameisOn()
                    && !isScreenLocked()) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                spool.play(userTurnCome, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Also plays at the last stored gain, so a volume change since the last refresh is not
     * reflected.
     */
    public void winSound() {
        try {
            if (PreferenceManager.GetSound() && GameisOn()
                    && !isScreenLocked()) {
                spool.play(winSound, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
