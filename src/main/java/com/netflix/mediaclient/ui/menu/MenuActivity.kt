/*
 * Opens the menu on the discovery screen for the MenuSettingType carried in its intent and
 * forwards network changes to whichever fragment fills the content view. startMenuSettingsActivity
 * is the entry point: it packs the type as a serializable extra with the session key, adding the
 * new-task flag when asked.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment

/**
 * The SDK's in-game menu: hosts the discovery menu screen of the MenuSettingType it was started with, and tells
 * it of network changes.
 */
class MenuActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.netflixGameMenu

    /**
     * On API 33 and up the typed getter is used; older versions cast the untyped result, and a
     * missing or wrong-typed extra falls back to DISCOVERY_HOME_POST_PLAY.
     */
    val menuSettingType: MenuSettingType
        get() = (if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(EXTRA_MENU_SETTING_TYPE, MenuSettingType::class.java)
        else intent.getSerializableExtra(EXTRA_MENU_SETTING_TYPE) as? MenuSettingType) ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DiscoveryMenuFragment.newInstance(menuSettingType))
                .commitNow()
        }
    }

    /**
     * The safe cast turns this into a no-op when no fragment is shown or it doesn't implement
     * MenuActivityCallbacks.
     */
    override fun onNetworkChange() {
        (supportFragmentManager.findFragmentById(android.R.id.content) as? MenuActivityCallbacks)?.onNetworkChange()
    }

    companion object {
        private const val EXTRA_MENU_SETTING_TYPE = "menuSettingType"

        @JvmStatic
        fun startMenuSettingsActivity(context: Context, menuSettingType: MenuSettingType, newTask: Boolean, sessionKey: String) {
            val intent = Intent(context, MenuActivity::class.java).putExtra(EXTRA_MENU_SETTING_TYPE, menuSettingType)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            if (newTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
