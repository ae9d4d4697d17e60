/*
 * Tracks one game menu button popup per activity, keyed by the activity's hashCode, and shows,
 * hides and reports on it for the SDK. show and hide only check their inputs on the caller's
 * thread and return a NetflixResult at once; the map and window work then runs in coroutines on
 * this scope. Each holder in the map pairs a popup window with its location and a showing flag,
 * and hiding keeps the entry with the flag cleared. Lifecycle callbacks registered at construction
 * hide and drop the entry when an activity finishes or is destroyed, and the getters report only
 * on entries still marked as showing.
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowBottomAligned
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowTopAligned
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The responsibility of this class is to show/hide the popup window
 * given:
 *   - Activity to fix the context of the view
 *   - The relative location of the popup window to the screen
 */
@StabilityInferred(parameters = 0)
class GameMenuButtonManager(
    private val sdkUILogger: SdkUICL,
    application: Application,
    override val coroutineContext: CoroutineContext = SupervisorJob() +
        Dispatchers.Default + CoroutineName(decodeString("")),
) : CoroutineScope, GameMenuButtonInfoProvider {

    /**
     * The last non-null user agent passed to show; a later call with null leaves it unchanged.
     */
    private var userAgent: UserAgent? = null
    /**
     * One holder per activity hashCode. hide keeps the entry with isShowing = false, so the
     * getters treat it as absent until show marks it showing again.
     */
    private val activityHashCodePopupWindowMap =
        mutableMapOf<Int, GamesMenuPopupWindowHolder>()

    init {
        // Registered once per manager; the callbacks hold this manager for as long as the
        // application keeps them.
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?,
                ) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                    // Only a finishing activity is cleaned up on pause. A pause caused by moving
                    // to another screen keeps its popup.
                    if (activity.isFinishing) {
                        val activityHashCode = activity.hashCode()
                        cleanUpGameMenuPopupWindow(activityHashCode)
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle,
                ) {
                }

                // After a finishing pause this is the second cleanup for the same activity. If the
                // first has already removed the entry, hide takes its error-logging branch.
                override fun onActivityDestroyed(activity: Activity) {
                    val activityHashCode = activity.hashCode()
                    cleanUpGameMenuPopupWindow(activityHashCode)
                }
            },
        )
    }

    /**
     * Runs asynchronously. The popup is dismissed and its state marked hidden before the entry is
     * removed, so the window is never dropped from the map while still shown.
     */
    private fun cleanUpGameMenuPopupWindow(activityHashCode: Int) {
        launch {
            hide(activityHashCode)
            activityHashCodePopupWindowMap.remove(activityHashCode)
        }
    }

    /**
     * Resets the shared popup window state, then cleans up every tracked activity. The keys are
     * copied first so the map can change without affecting the iteration.
     */
    fun clearAll() {
        GameMenuButtonPopupWindow.reset()
        activityHashCodePopupWindowMap.keys.toList()
            .forEach { activityHashCode ->
                cleanUpGameMenuPopupWindow(activityHashCode)
            }
    }

    /**
     * @param activity: activity to display menu button
     * @return the current location of the menu button popup window
     *
     * @throws NullPointerException if "null" is passed for the Activity.
     */
    override fun getLocation(activity: Activity): Location? {
        // Null both when the activity has no holder and when its holder has been hidden.
        val gamesMenuPopupWindowHolder: GamesMenuPopupWindowHolder? =
            activityHashCodePopupWindowMap[activity.hashCode()]
                ?.takeIf { holder -> holder.isShowing }
        return gamesMenuPopupWindowHolder?.location
    }

    /**
     * @param activity: the activity which is displayed
     * @return the current bounds of the game menu button on screen
     */
    override fun getRectOnScreen(activity: Activity): Rect {
        val gamesMenuPopupWindowHolder: GamesMenuPopupWindowHolder? =
            activityHashCodePopupWindowMap[activity.hashCode()]
                ?.takeIf { holder -> holder.isShowing }
        // Only a holder marked as showing yields a window here; any other case falls through to
        // the empty Rect.
        val popupWindow = gamesMenuPopupWindowHolder?.let {
            it.gameMenuButtonPopupWindow
        }

        if (popupWindow == null) {
            return Rect()
        }

        // Example: a content view placed at screen (100, 200) with width 48 and height 48 gives
        // Rect(100, 200, 148, 248).
        val location = IntArray(2)
        popupWindow.contentView.getLocationOnScreen(location)
        return Rect(
            location[0],
            location[1],
            location[0] + popupWindow.contentView.width,
            location[1] + popupWindow.contentView.height,
        )
    }

    /**
     * The result is success even when nothing is shown for this activity. That case is only logged
     * later, inside the coroutine.
     */
    fun hide(activity: Activity): NetflixResult<Unit> {
        val activityHashCode = activity.hashCode()
        launch {
            hide(activityHashCode)
        }
        return NetflixResult.withData(Unit)
    }

    /**
     * Shared by the public hide, the cleanup path and show's relocation branch, so every hide
     * dismisses the window and logs the same way.
     */
    private suspend fun hide(activityHashCode: Int) =
        withContext(Dispatchers.Default) {
            val gamesMenuPopupWindowHolder =
                activityHashCodePopupWindowMap[activityHashCode]
            if (gamesMenuPopupWindowHolder != null) {
                with(gamesMenuPopupWindowHolder) {
                    // Need to hide the popup window
                    gameMenuButtonPopupWindow.dismiss()
                    // Update the map with the updated showing status
                    activityHashCodePopupWindowMap[activityHashCode] = copy(
                        isShowing = false,
                    )
                    sdkUILogger.logHideNetflixAccessButtonApi()
                }
            }
            else {
                sdkUILogger.logNetflixAccessButtonApiError(
                    errorMessage = decodeString(""),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                )
            }
        }

    override fun isWelcomeMessageShowing(activity: Activity): Boolean {
        // False when no holder exists, when it is hidden, or when the header text isn't showing.
        val gamesMenuPopupWindowHolder =
            activityHashCodePopupWindowMap[activity.hashCode()]
                ?.takeIf { holder -> holder.isShowing }
        val popupWindow = gamesMenuPopupWindowHolder?.gameMenuButtonPopupWindow
        return popupWindow?.isHeaderTextShowing
            ?: false
    }

    /**
     * Touches only the shared popup window state; unlike clearAll, it leaves the per-activity map
     * and windows alone.
     */
    fun reset() {
        GameMenuButtonPopupWindow.reset()
    }

    fun show(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location,
    ): NetflixResult<Unit> {
        // A null argument never clears a stored user agent. It still fails the login check below,
        // even if one is already stored.
        if (userAgent != null) {
            this.userAgent = userAgent
        }
        // Success means the show was scheduled, not that the window appeared, because the work
        // runs in the coroutine after this returns.
        return if (userAgent?.isUserLoggedIn == true) {
            sdkUILogger.logShowNetflixAccessButtonApi()
            launch {
                withContext(Dispatchers.Default) {
                    val activityHashCode = activity.hashCode()
                    val existingGameMenuPopupHolder =
                        activityHashCodePopupWindowMap[activityHashCode]
                    // The existing window is reused only when the location matches. Example: an
                    // entry at BottomRight followed by show at a top location dismisses the old
                    // window, then builds a top-aligned one.
                    val gamesMenuPopupWindowHolder =
                        if (existingGameMenuPopupHolder != null) {
                            // Reset the holder (mark showing is true)
                            // BUT do we need to create it again?
                            if (existingGameMenuPopupHolder.location == location) {
                                // The existing one should be kept
                                existingGameMenuPopupHolder.copy(
                                    isShowing = true,
                                )
                            }
                            else {
                                // Event if the holder is there,
                                // need to create a new instance
                                hide(activityHashCode)
                                // Returning null here makes the elvis below build a new holder
                                // with a new window. This overwrites the hidden entry that hide
                                // just stored.
                                null // A new holder to be created
                            }
                        }
                        else {
                            // No existing one, a new holder will be created
                            null
                        }
                        ?: GamesMenuPopupWindowHolder(
                            gameMenuButtonPopupWindow = createPopupWindow(
                                activity,
                                location,
                                sdkUILogger,
                            ),
                            isShowing = true,
                            location,
                        )

                    // The map is updated before show is called, so the getters already see the new
                    // holder while the window is being displayed.
                    activityHashCodePopupWindowMap[activityHashCode] =
                        gamesMenuPopupWindowHolder

                    // The location could be changed
                    gamesMenuPopupWindowHolder.gameMenuButtonPopupWindow.show(
                        this@GameMenuButtonManager.userAgent,
                        activity,
                        location,
                        true,
                    )
                }
            }
            // Returned without waiting for the launched work, which may still fail or not yet have
            // run.
            NetflixResult.withData(Unit)
        }
        else {
            sdkUILogger.logNetflixAccessButtonApiError(
                errorMessage = decodeString(""),
                NetflixPlatformProvider.getGamePlaySessionId(),
            )
            // A user agent that is missing or not logged in ends here, and nothing is scheduled.
            NetflixResult.withError(-3)
        }
    }

    /**
     * Immutable. Changes to the showing flag go through copy, which keeps the same window
     * instance.
     */
    @StabilityInferred(parameters = 0)
    data class GamesMenuPopupWindowHolder(
        val gameMenuButtonPopupWindow: GameMenuButtonPopupWindow,
        val isShowing: Boolean,
        val location: Location,
    )

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Each character is XOR-ed with a generated key table
        @JvmStatic
        fun decodeString(encoded: String): String {
            // The table is built lazily on first use and then reused through the shared static
            // field by all later calls.
            var table = decodeTable
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var seed = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the previous seed and its index, so the table can only
                    // be built in order from index 0.
                    seed = (seed + (seed xor index) + 64) % 63
                    table[index] = seed.toChar()
                }
            }
            // Only inputs up to the table length of 32767 characters can be processed, because the
            // character at index i is combined with table entry i.
            val encodedChars = encoded.toCharArray()
            val decodedChars = CharArray(encoded.length)
            for (index in encoded.indices) {
                decodedChars[index] = (encodedChars[index].code xor table[index].code).toChar()
            }
            return String(decodedChars)
        }

        /**
         * Bottom locations get a bottom-aligned window and every other location a top-aligned one.
         * Both variants report display and press events through the same logger.
         */
        private fun createPopupWindow(
            activity: Activity,
            location: Location,
            sdkUILogger: SdkUICL,
        ): GameMenuButtonPopupWindow = when (location) {
            // Only these two locations choose the bottom-aligned window; any other Location value,
            // including ones added later, falls to the else branch.
            Location.BottomRight,
            Location.BottomLeft,
            -> {
                GameMenuButtonPopupWindowBottomAligned(
                    activity,
                    onMenuButtonDisplayed = {
                        sdkUILogger.logNetflixAccessButtonPresented()
                    },
                    onMenuButtonPressed = {
                        sdkUILogger.logNetflixAccessButtonSelected()
                    },
                )
            }

            else -> {
                GameMenuButtonPopupWindowTopAligned(
                    activity,
                    onMenuButtonDisplayed = {
                        sdkUILogger.logNetflixAccessButtonPresented()
                    },
                    onMenuButtonPressed = {
                        sdkUILogger.logNetflixAccessButtonSelected()
                    },
                )
            }
        }
    }
}
