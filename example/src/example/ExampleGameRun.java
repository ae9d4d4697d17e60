package example;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testing.HostProcess;

/** Starts the example game's process and Activity under Robolectric (README: the example). */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameRun {
    @Test
    public void play() throws InterruptedException {
        HostProcess.start();
        try (ActivityController<ExampleGameActivity> game = Robolectric.buildActivity(ExampleGameActivity.class)) {
            ExampleGameActivity activity = game.setup().get();
            assertNotNull(activity.sdk);
            // The leaderboard's answer comes on the main thread.
            for (int i = 0; i < 1000 && activity.leaderboardResult == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertNotNull(activity.leaderboardResult);
            game.pause().stop().destroy();
        }
    }
}
