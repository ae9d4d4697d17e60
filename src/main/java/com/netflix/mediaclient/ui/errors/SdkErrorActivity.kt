package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import kotlinx.coroutines.launch

/**
 * The SDK's error screen: shows the status error it was opened for (SdkErrorFragment) and, when it finishes, ends
 * the flow that opened it.
 */
class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
    override val netflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.errorDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = SdkErrorFragment().apply { arguments = intent.extras ?: Bundle() }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, SdkErrorFragment.TAG).commit()
        }
    }

    override fun onFindMoreNetflixGames(reason: String) = openFindMoreNetflixGames(reason)

    override fun onFinish() = finish()

    override fun onGoPlayStoreAndRetry() = goPlayStoreAndCheckAuth(qCC(""))

    override fun onKillApp(reason: String) = killApp(reason)

    override fun onLogout() {
        lifecycleScope.launch {
            NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)?.logoutUser()
            finish()
        }
    }

    // Checks access again; the screen finishes once the player has it.
    override fun onRetry() = doCheckAuth()

    companion object {
        @Volatile
        private var lastErrorCode = StatusCode.UNKNOWN.value

        /** The code of the status error that the screen was last opened for. */
        @JvmStatic
        fun getLastErrorCodeValue(context: Context): Int = lastErrorCode

        /** Opens the screen for the status error in [bundle]; it ends the flow waiting under [sessionKey]. */
        @JvmStatic
        fun startSdkErrorActivity(context: Context, bundle: Bundle, sessionKey: String) {
            lastErrorCode = bundle.getInt(qCC(""), StatusCode.UNKNOWN.value)
            val intent = Intent(context, SdkErrorActivity::class.java).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addNetflixActivitySessionKey(intent, sessionKey)
            context.startActivity(intent)
        }

        // The error screen's hidden strings; with no key they decode to themselves.
        @JvmStatic
        fun qCC(encoded: String): String = encoded
    }
}
