/*
 * Checks that the settings menu, when started from the application context, runs in its own task
 * and gets the requested menu type. It also checks that finishing it completes the waiting result
 * call with EndUiFlow. The wait starts undispatched, so the Activity start has happened before the
 * test reads the started intent.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Intent
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    @Test
    fun menuOpenedFromTheAppContextRunsInItsOwnTaskAndEndsTheFlowWhenItCloses() {
        val app = RuntimeEnvironment.getApplication()
        // As the SDK UI opens the profile-gate menu after the access check: no game Activity, so from the app context.
        val flow = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            // The generated session key pairs this wait with the result the menu reports when it
            // ends.
            NetflixActivityResultHolder.waitForNetflixActivityResult(NetflixActivitySessionKeyGenerator.generate("menu")) {
                MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY, true, it)
            }
        }
        val intent: Intent = shadowOf(app).nextStartedActivity
        // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val controller = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        assertEquals(MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY, controller.get().menuSettingType)

        controller.get().finish()
        // The lifecycle is driven through destroy, which is when the menu's result ends the flow.
        controller.pause().stop().destroy()
        // The 5 second timeout fails the test if the waiting flow never completes.
        assertEquals(NetflixActivityResult.EndUiFlow, runBlocking { withTimeout(5_000) { flow.await() } })
    }
}
