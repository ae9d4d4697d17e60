package example;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
            // The answers come on the main thread; a screen that the SDK shows over the game (here the error screen
            // of the failed access check) is closed as the player closes it.
            for (int i = 0; i < 1000 && (activity.leaderboardResult == null || activity.accessResult == null); i++) {
                ShadowLooper.idleMainLooper();
                Intent screen = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (screen != null && screen.getComponent() != null) {
                    try (ActivityController<?> shown = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(android.app.Activity.class), screen).setup()) {
                        System.out.println("the SDK showed " + screen.getComponent().getShortClassName() + "; the player closes it");
                        shown.get().finish();
                        shown.pause().stop().destroy();
                    } catch (ClassNotFoundException e) {
                        throw new AssertionError(e);
                    }
                }
                Thread.sleep(10);
            }
            assertNotNull(activity.leaderboardResult);
            assertNotNull(activity.accessResult);
            game.pause().stop().destroy();
        }
    }
}
