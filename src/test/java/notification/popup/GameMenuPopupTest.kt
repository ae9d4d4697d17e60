/*
 * Shows GameMenuPopup next to a menu button whose place comes from a fixed provider. It checks the
 * popup's content, its horizontal margin for each corner, and the timing of showForDuration. That
 * call runs its block while the popup shows, then closes the popup after at least 2.4 s.
 * Activities come from Robolectric, so screen bounds are the emulated display's.
 */
package notification.popup

import android.app.Activity
import android.graphics.Rect
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.util.ScreenUtils
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameMenuPopupTest {
    /** A menu button at a fixed place on the screen, as GameMenuButtonManager reports one. */
    private class MenuButton(val location: Location) : GameMenuButtonInfoProvider {
        override fun getLocation(activity: Activity) = location
        /**
         * The button spans x 100 to 160 and y 0 to 60 in every activity, so its left edge is at
         * 100.
         */
        override fun getRectOnScreen(activity: Activity) = Rect(100, 0, 160, 60)
        override fun isWelcomeMessageShowing(activity: Activity) = false
    }

    @Test
    fun thePopupShowsBesideATopRightMenuButtonRunsItsBlockAndClosesAfterItsTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = GameMenuPopup(activity, MenuButton(Location.TopRight))
        val view = NotificationsView(activity)
        var ran = false
        val start = System.currentTimeMillis()
        runBlocking {
            // showForDuration suspends until the popup has closed, so the checks after runBlocking
            // see it closed, while the block runs during the showing.
            popup.showForDuration(activity, view) {
                ran = true
                assertTrue(popup.isShowing)
                assertEquals(view, popup.contentView)
                // Beside a top-right button the popup stands in from the screen's right edge up to the button's left edge.
                assertEquals(ScreenUtils.getScreenBounds(activity).width() - 100, popup.getHorizontalMargin())
            }
        }
        // The popup stayed up for at least 2400 ms.
        assertTrue(System.currentTimeMillis() - start >= 2400)
        assertTrue(ran)
        assertFalse(popup.isShowing)
        // After closing, the margin is back to 0.
        assertEquals(0, popup.getHorizontalMargin())
    }

    @Test
    fun besideAnotherCornerThePopupTakesNoMargin() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = GameMenuPopup(activity, MenuButton(Location.BottomLeft))
        // At BottomLeft the margin stays 0, though the button's rect is the same as in the
        // top-right case.
        popup.show(activity)
        assertEquals(0, popup.getHorizontalMargin())
    }
}
