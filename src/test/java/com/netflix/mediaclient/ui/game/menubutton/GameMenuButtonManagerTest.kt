/*
 * Checks under Robolectric that the menu button manager shows its button as a popup window over a
 * game Activity and removes it on hide. It also checks that show fails when no player is signed
 * in. Each test gets a new manager built over the application and an Activity that is already set
 * up. The popup appears only after work posted to the main looper runs, so the tests poll with
 * await instead of asserting at once.
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.app.Activity
import android.os.Looper
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.impl.SdkUICLImpl
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameMenuButtonManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = GameMenuButtonManager(SdkUICLImpl(), app)
    private val game = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds a dynamic proxy of UserAgent. isUserLoggedIn answers the given flag,
     * getCurrentProfile answers a profile parsed from fixed JSON, and every other method answers
     * null.
     */
    private fun user(signedIn: Boolean) = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
        when (m.name) {
            "isUserLoggedIn" -> signedIn
            "getCurrentProfile" -> UserProfileImpl(JSONObject("""{"profileGuid":"P1","profileName":"Ann"}"""))
            else -> null
        }
    } as UserAgent

    /**
     * Idles the main looper and sleeps 10 ms per round until the condition holds or 10 seconds
     * pass. It then asserts the condition, so a timeout fails the test instead of passing
     * silently.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun showPutsTheMenuButtonOverTheGamesActivityUntilItIsHidden() {
        assertTrue(manager.show(user(signedIn = true), game, Location.BottomLeft).isSuccess)
        await { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow
        assertEquals(Location.BottomLeft, manager.getLocation(game))
        assertTrue(manager.isWelcomeMessageShowing(game))
        manager.hide(game)
        // The popup captured before hide is the one checked, because hiding also completes through
        // the looper.
        await { !popup.isShowing }
        assertNull(manager.getLocation(game))
    }

    @Test
    fun noButtonWithoutASignedInPlayer() {
        // show reports the missing player synchronously as a failure whose error code is -3.
        assertEquals(-3, manager.show(user(signedIn = false), game, Location.TopRight).error!!.code)
        // Drains posted work so that a popup shown late would still be caught by the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(app).latestPopupWindow?.isShowing == true)
    }
}
