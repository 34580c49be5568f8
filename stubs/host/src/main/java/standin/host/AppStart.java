// The start command's launcher: does the host's part of starting the app under Robolectric.
package standin.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;
import teldevik.com.tap.splash.activity.SplashActivity;

/**
 * Starts the stand-in server, launches the launcher activity, follows the screens it opens until
 * one settles, prints the texts it shows and writes a PNG of it (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = Host.startServer();
        try {
            Activity screen = Host.launch(SplashActivity.class);
            // The first screen waits for the server; a screen that opens nothing for 3 s has settled.
            Activity next = Host.followStartedActivity();
            while (next != null) {
                screen = next;
                next = Host.followStartedActivity(3000);
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : Host.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            Host.screenshot(screen, "target/screen.png");
            System.out.println("Picture: target/screen.png");
        } finally {
            server.stop();
        }
    }
}
