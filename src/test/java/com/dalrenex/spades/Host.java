package com.dalrenex.spades;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper that plays the host's part: it starts activities, runs the clock, brings each activity that the
 *  front one starts to the front (pausing and stopping the one below, resuming it when the front one finishes,
 *  with its result), taps views by id name and draws the screen into a PNG. */
public class Host {
    static final int W = 1280, H = 720;

    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        Entry(ActivityController<? extends Activity> c, Intent i, int rc) { controller = c; intent = i; requestCode = rc; }
    }

    /**
     * Entries run bottom to top; the last entry is the front activity.
     */
    final List<Entry> stack = new ArrayList<>();
    /** Intents for other apps (store page, share, camera, gallery), in the order they were sent. */
    public final List<Intent> external = new ArrayList<>();
    File shots;
    int shotCount;

    /** Starts the manifest's launcher activity. */
    public static Host launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Takes the first launcher activity in this package and fails if the manifest has none.
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Host host = new Host();
        // requestCode -1 means no result is sent back when the activity finishes.
        host.open(main, -1);
        return host;
    }

    /** Starts the given activity with the given intent as the front one. */
    public static Host start(Intent intent) {
        Host host = new Host();
        host.open(intent, -1);
        return host;
    }

    public Host saveScreens(File dir) {
        shots = dir;
        dir.mkdirs();
        return this;
    }

    @SuppressWarnings("unchecked")
    void open(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            // The intent must name its class; an implicit intent fails here.
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The lifecycle order is: the activity below pauses, setup() creates, starts and resumes
        // the new one, then the one below stops. A finishing activity below is left for follow()
        // to remove.
        if (below != null && !below.controller.get().isFinishing()) below.controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(c, intent, requestCode));
        // The task list is updated before setup so the new activity already sees itself on top in
        // onCreate.
        tasks();
        c.setup();
        if (below != null && !below.controller.get().isFinishing()) below.controller.stop();
    }

    /** The running-task list as the system shows it: this app's task with the front activity on top. */
    void tasks() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = new ArrayList<>();
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = stack.get(0).intent.getComponent();
            task.topActivity = stack.get(stack.size() - 1).intent.getComponent();
            list.add(task);
        }
        shadowOf(am).setTasks(list);
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the clock for ms milliseconds in small steps, following the activities that start and finish. */
    public Host run(long ms) {
        // Steps of 50 ms round up, so run(120) idles 150 ms. run(0) neither idles nor follows, so
        // after a tap with 0 a started activity opens only on the next run.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
        return this;
    }

    void follow() {
        // Repeats until nothing changes, since an opened activity may start another or finish at
        // once.
        for (boolean moved = true; moved; ) {
            moved = false;
            Activity top = front();
            Intent next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null) {
                // The top's for-result start supplies the requestCode; a plain start leaves it
                // null, which becomes -1.
                ShadowActivity.IntentForResult forResult = top == null ? null
                        : shadowOf(top).getNextStartedActivityForResult();
                // Only explicit intents to a loadable class in this package open here; everything
                // else is recorded in external.
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(top == null ? next.getComponent().getPackageName()
                        : top.getPackageName()) && hasClass(next.getComponent().getClassName())) {
                    // The screen being left is saved before the new one covers it.
                    if (shots != null && top != null) shot();
                    open(next, forResult == null ? -1 : forResult.requestCode);
                } else {
                    external.add(next);
                }
                moved = true;
            } else if (top != null && top.isFinishing()) {
                if (shots != null) shot();
                Entry gone = stack.remove(stack.size() - 1);
                // The finished activity is destroyed before the one below resumes.
                gone.controller.pause().stop().destroy();
                tasks();
                Entry back = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (back != null) {
                    // A result goes back only for an activity that was started for one.
                    if (gone.requestCode >= 0) {
                        ShadowActivity child = shadowOf(gone.controller.get());
                        shadowOf(back.controller.get()).receiveResult(gone.intent, child.getResultCode(),
                                child.getResultIntent());
                    }
                    // A finishing activity below is not resumed; the next pass removes it.
                    if (!back.controller.get().isFinishing()) back.controller.restart().resume();
                }
                moved = true;
            }
        }
    }

    static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Answers the front activity's permission request as the system does when the user allows them all. */
    public Host allowPermissions(long ms) {
        Activity a = front();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, which is PackageManager.PERMISSION_GRANTED for each
        // permission.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        return run(ms);
    }

    /** The view with this id name in the showing dialog on top, else in the front activity. */
    public View find(String idName) {
        Activity a = front();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        // getIdentifier returns 0 for an unknown name.
        if (id == 0) throw new AssertionError("no id named " + idName);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, so the topmost one's view wins over views with the
        // same id below it.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null) {
                View v = d.getWindow().getDecorView().findViewById(id);
                if (v != null) return v;
            }
        }
        View v = a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    /** The text of the TextView with this id name, found as find() finds it. */
    public String text(String idName) {
        return ((android.widget.TextView) find(idName)).getText().toString();
    }

    /** Taps the view with this id name, then runs the clock for ms milliseconds. */
    public Host tap(String idName, long ms) {
        View v = find(idName);
        // A view with no click handler fails the test instead of doing nothing.
        if (!v.performClick() && !v.callOnClick()) throw new AssertionError(idName + " takes no tap");
        return run(ms);
    }

    /** Draws the front activity, with its showing dialogs over it, into the next numbered PNG. */
    public void shot() {
        Activity a = front();
        if (shots == null || a == null) return;
        Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.BLACK);
        draw(a.getWindow().getDecorView(), canvas, false);
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getWindow() != null) draw(d.getWindow().getDecorView(), canvas, true);
        // Produces names such as "03-MainActivity.png".
        File f = new File(shots, String.format("%02d-%s.png", ++shotCount, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void draw(View v, Canvas canvas, boolean centre) {
        // A view never laid out is measured here: the activity fills the screen exactly, while a
        // dialog gets at most the screen and is then centred.
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(W, centre ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(H, centre ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        // Save and restore keep one dialog's translation from moving the next.
        int save = canvas.save();
        if (centre) canvas.translate((W - v.getWidth()) / 2f, (H - v.getHeight()) / 2f);
        v.draw(canvas);
        canvas.restoreToCount(save);
    }
}
