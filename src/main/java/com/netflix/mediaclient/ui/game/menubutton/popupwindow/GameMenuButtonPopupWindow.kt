package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The menu button over a game's activity: a popup window in one corner of the game's window. A press opens the
 * SDK's menu over the game; the first show after a reset also shows a welcome line with the profile's name.
 * The manager calls it from a background thread, so what touches the window runs on the main thread.
 */
abstract class GameMenuButtonPopupWindow(
    private val activity: Activity,
    private val onMenuButtonDisplayed: () -> Unit,
    private val onMenuButtonPressed: () -> Unit,
) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.game_menu_button, null),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    private val headerText: TextView = contentView!!.findViewById(R.id.menuButtonHeaderText)!!

    val isHeaderTextShowing: Boolean
        get() = isShowing && headerText.visibility == View.VISIBLE

    init {
        contentView!!.findViewById<View>(R.id.menuButton)!!.setOnClickListener {
            onMenuButtonPressed()
            openMenu()
        }
    }

    /** Where in the game's window the button stands for this location. */
    protected abstract fun gravity(location: Location): Int

    fun show(userAgent: UserAgent?, activity: Activity, location: Location, showHeaderText: Boolean) = onMain {
        if (activity.isFinishing || activity.isDestroyed || isShowing) return@onMain
        val profileName = userAgent?.currentProfile?.profileName
        if (showHeaderText && !welcomeShown && profileName != null) {
            welcomeShown = true
            headerText.text = activity.getString(R.string.menu_button_welcome, profileName)
            headerText.visibility = View.VISIBLE
            headerText.postDelayed({ headerText.visibility = View.GONE }, HEADER_TEXT_MILLIS)
        }
        showAtLocation(activity.window.decorView, gravity(location), 0, 0)
        onMenuButtonDisplayed()
    }

    override fun dismiss() = onMain { super.dismiss() }

    private fun openMenu() {
        val sdkUi = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.get(SdkUiApi::class.java) ?: return
        menuScope.launch { sdkUi.completeShowHomeMenuFlow(activity, MenuSettingType.DISCOVERY_HOME_POST_PLAY) }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    companion object {
        private const val HEADER_TEXT_MILLIS = 4000L
        private val mainHandler = Handler(Looper.getMainLooper())
        private val menuScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        @Volatile
        private var welcomeShown = false

        /** Lets the next button shown greet the (new) profile again. */
        @JvmStatic
        fun reset() {
            welcomeShown = false
        }
    }
}

/** The button in a bottom corner (BottomLeft, BottomRight). */
class GameMenuButtonPopupWindowBottomAligned(
    activity: Activity,
    onMenuButtonDisplayed: () -> Unit,
    onMenuButtonPressed: () -> Unit,
) : GameMenuButtonPopupWindow(activity, onMenuButtonDisplayed, onMenuButtonPressed) {
    override fun gravity(location: Location): Int =
        Gravity.BOTTOM or if (location == Location.BottomLeft) Gravity.START else Gravity.END
}

/** The button in the top corner (TopRight). */
class GameMenuButtonPopupWindowTopAligned(
    activity: Activity,
    onMenuButtonDisplayed: () -> Unit,
    onMenuButtonPressed: () -> Unit,
) : GameMenuButtonPopupWindow(activity, onMenuButtonDisplayed, onMenuButtonPressed) {
    override fun gravity(location: Location): Int = Gravity.TOP or Gravity.END
}
