/*
 * idleFor moves Robolectric's main looper 6 seconds ahead, one second more than the splash lasts,
 * so its delayed tasks run before the method returns. ShadowLog.stream sends log output to
 * standard out, which is what makes the app's log visible.
 */
package com.braretia.xscjtpfy.vivo;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its Android host here: the launcher Activity is built through
 * the manifest, runs through its 5-second splash, and the app's log is printed. Not a test: run it
 * with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        // setup runs create, start, resume and visible in order, so the Activity goes through the
        // same start-up calls as on a device.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}
