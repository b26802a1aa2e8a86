/*
 * Robolectric tests of the splash screen's timed hand-off to Home. The tests rely on
 * Launcher.nextStartedActivity to let real time pass. They check that Home opens and that the
 * splash finishes, and that stopping the splash holds back Home until the splash is resumed.
 */
package com.garsatia.android.getid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashOpensHomeAfterItsSecondAndCloses() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(HomeActivity.class.getName(),
                Launcher.nextStartedActivity(splash).getComponent().getClassName());
        // Back from Home must leave the app, not land on the splash again.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheSecondOpensNoHomeUntilTheSplashIsBack() throws Exception {
        // setup runs create, start and resume, so the splash's wait begins here.
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause().stop();
        // Sleeps 1.5 s of real time while stopped, then idles, so any delayed start that was due
        // would have been recorded.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // After restart and resume, Home must start exactly once; the second lookup at the end
        // must be empty.
        controller.restart().resume();
        assertEquals(HomeActivity.class.getName(),
                Launcher.nextStartedActivity(controller.get()).getComponent().getClassName());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
