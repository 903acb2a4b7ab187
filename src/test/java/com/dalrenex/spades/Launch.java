package com.dalrenex.spades;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

/** The start: `mvn -q test -Dtest=Launch [-Dtap=id,id,…] [-Dwait=ms]` starts the launcher activity on a 1280x720
 *  landscape screen, lets the clock run, follows each activity that the front one starts, taps the named views in
 *  order (the clock runs `wait` ms, 4000 by default, after each) and saves each screen it reaches under
 *  target/screens/ (01-Splash.png, 02-Dashboard.png, …). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() {
        // Milliseconds the clock runs after each tap; 4000 when -Dwait is not given.
        long wait = Long.parseLong(System.getProperty("wait", "4000"));
        // Robolectric runs a never-ending animation (the result screens' trophies) frame after frame inside one
        // idle unless the Choreographer waits for the clock: a frame each 50 ms of it.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
        File dir = new File("target/screens");
        File[] old = dir.listFiles();
        // listFiles gives null while the folder does not exist yet. Clearing old shots keeps the
        // folder to this run's screens only.
        if (old != null) for (File f : old) f.delete();
        // The first run lasts at least 4000 ms, even when -Dwait is shorter.
        Host host = Host.launch().saveScreens(dir).run(Math.max(wait, 4000));
        host.shot();
        String taps = System.getProperty("tap", "");
        // An empty -Dtap splits into one empty id, which the next line skips. Trimming lets "a, b"
        // work too.
        for (String id : taps.split(",")) {
            if (id.trim().isEmpty()) continue;
            host.tap(id.trim(), wait);
            host.shot();
        }
        // These intents went to other apps, so they have no screen to save.
        for (android.content.Intent i : host.external) System.out.println("sent to another app: " + i);
    }
}
