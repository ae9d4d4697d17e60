package example;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.HostProcess;

/** Starts the example game's process and Activity under Robolectric (README: the example). */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameRun {
    @Test
    public void play() {
        HostProcess.start();
        try (ActivityController<ExampleGameActivity> game = Robolectric.buildActivity(ExampleGameActivity.class)) {
            ExampleGameActivity activity = game.setup().get();
            assertNotNull(activity.sdk);
            game.pause().stop().destroy();
        }
    }
}
