/*
 * Runs as a test only to show the app's screens. It builds the splash, waits in real time until it
 * starts another activity, then builds HomeActivity from that same intent. Both screens are drawn
 * with native graphics and saved as PNGs. SplashActivityTest reuses nextStartedActivity.
 */
package com.garsatia.android.getid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, follows the splash to the home screen and writes a PNG of
 * each screen to target/screens/. Run it with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        screenshot(splash, "splash");
        Intent next = nextStartedActivity(splash);
        // Building from the recorded intent gives Home whatever extras the splash put in it.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        screenshot(home, "home");
    }

    /** Lets real time pass, running what reaches the main looper, until the activity starts another. */
    static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, so it gives up after about 5 seconds of real time
        // and returns null. Callers that chain getComponent on the result then fail with a
        // NullPointerException.
        for (int waited = 0; waited < 5000; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void screenshot(Activity activity, String name) throws Exception {
        // Idling first lets pending layout and posted work finish before the decor view is
        // measured and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first run and does nothing once it exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
