/*
 * Base activity for the SDK's screens. It registers a ConnectivityManager callback in onCreate and
 * removes it in onDestroy; network events are debounced onto the main handler, and onNetworkChange
 * fires only when no network is found. openStoreLink sends the user to a store listing. When asked
 * to wait, it sets expectingCheckAuthOnStart, which is kept across recreation through saved state
 * or launch extras. On each later onStart, while that flag holds, doCheckAuth runs an access check
 * on the ViewModel's scope and finishes the activity once access is OK. handleErrors maps a Status
 * to dialog text and actions.
 */
package com.netflix.mediaclient.ui

import app.access.AccessClientImpl
import app.access.AccessState
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.util.AppUtils
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.MainThreadHolder
import com.netflix.mediaclient.util.NetworkErrors
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import status.StatusCodes

@StabilityInferred(parameters = 0)
abstract class SdkBaseActivity : NetflixActivity() {
    /**
     * Assigned in onCreate, so it exists before onStart can call doCheckAuth; its viewModelScope
     * carries the access-check coroutine, which is cancelled when the ViewModel is cleared.
     */
    private lateinit var viewModel: VisibilityCounterViewModel

    /**
     * Empty hook for subclasses, reached on the main thread from the debounced network task.
     */
    open fun onNetworkChange() {
    }

    /**
     * Created and registered in onCreate; onDestroy unregisters this same instance, so it must be
     * assigned before onDestroy runs.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * One shared Runnable instance, so removeCallbacks in the network callback can cancel a
     * pending run before posting it again.
     */
    private val networkChangeTask = Runnable {
        SdkBaseActivity.checkNetworkAndNotify(this)
    }

    companion object {
        const val PARAM_DO_CHECK_AUTH_ON_START = ""
        const val TAG = ""

        private fun openLoginHelpForCreate(activity: SdkBaseActivity) {
            activity.openLoginHelp()
        }

        private fun openLoginHelpForReset(activity: SdkBaseActivity) {
            activity.openLoginHelp()
        }

        private fun killProcess(activity: SdkBaseActivity) {
            Log.d(SingleLiveEvent.kiK(""), SingleLiveEvent.kiK(""))
            AppUtils.init(activity.application)
        }

        /**
         * Calls onNetworkChange only when ActivityUtils reports no network; when a network is
         * available, nothing happens.
         */
        private fun checkNetworkAndNotify(activity: SdkBaseActivity) {
            if (!ActivityUtils.isNetworkAvailable(activity)) {
                activity.onNetworkChange()
            }
        }

        private fun goPlayStoreFromError(activity: SdkBaseActivity) {
            activity.goPlayStoreAndCheckAuth(SingleLiveEvent.kiK(""))
        }

    }

    /**
     * Set by openStoreLink when wait is true, or by onCreate from saved state or launch extras;
     * cleared only when doCheckAuth sees PLAYER_ACCESS_OK.
     */
    private var expectingCheckAuthOnStart = false

    fun isExpectingCheckAuthOnStart(): Boolean {
        return expectingCheckAuthOnStart
    }

    /**
     * The check runs on IO. Any state other than PLAYER_ACCESS_OK returns silently and leaves the
     * flag set, so the next onStart repeats the check. The flag write and finish switch to Main
     * because onStart reads the flag there.
     */
    fun doCheckAuth() {
        val checkAccessClient = NetflixGames.Companion.getInstance().accessApi as AccessClientImpl
        val coroutineScope = this.viewModel.viewModelScope
        coroutineScope.launch(Dispatchers.IO) {
            val accessService = checkAccessClient.service
            val data = accessService.doCheckAccess(SingleLiveEvent.kiK(""))
            if (data.state != AccessState.PLAYER_ACCESS_OK) return@launch
            withContext(Dispatchers.Main) {
                expectingCheckAuthOnStart = false
                finish()
            }
        }
    }

    /**
     * Targets this app's own package with wait=true, so coming back to the activity triggers the
     * access check.
     */
    fun goPlayStoreAndCheckAuth(reason: String) {
        openStoreLink(packageName, reason, true)
    }

    /**
     * finish() runs at once; killProcess is posted to the main handler 200 ms later.
     */
    fun killApp(reason: String) {
        val message = SingleLiveEvent.kiK("") + reason
        Log.d(SingleLiveEvent.kiK(""), message)
        finish()
        val handler = MainThreadHolder.mainHandler
        val runnable = Runnable { SdkBaseActivity.killProcess(this) }
        handler.postDelayed(runnable, 200L)
    }

    /**
     * getPackageInfo serves only as a presence probe. If the package is missing, it throws
     * NameNotFoundException and the code falls back to a store link without setting the wait flag.
     */
    fun openFindMoreNetflixGames(reason: String) {
        try {
            packageManager.getPackageInfo(SingleLiveEvent.kiK(""), 0)
            val intent = Intent(SingleLiveEvent.kiK(""))
            intent.setData(Uri.parse(SingleLiveEvent.kiK("")))
            startActivity(intent)
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            openStoreLink(SingleLiveEvent.kiK(""), reason, false)
        }
    }

    /**
     * Order of preference: the Amazon intent (built only on Amazon devices), then an intent with
     * an action, then a bare data intent. Each is kept only if AppUtils.resolveIntent returns
     * non-null. For example, on a non-Amazon device where the action intent resolves, the third
     * intent is never built.
     */
    private fun openStoreLink(packageName: String, tag: String, wait: Boolean) {
        // Tries each store intent in turn and uses the first one that resolves
        val intent = run {
            if (DeviceUtils.isAmazonDevice()) {
                Log.info(SingleLiveEvent.kiK(""), SingleLiveEvent.kiK(""))
                Intent()
                    .setData(Uri.parse(SingleLiveEvent.kiK("") + packageName))
                    .takeIf {
                        AppUtils.resolveIntent(this, it) != null
                    }
                    ?.also { Log.info(SingleLiveEvent.kiK(""), SingleLiveEvent.kiK("")) }
            } else null

        }
            ?: Intent(SingleLiveEvent.kiK(""))
                .setData(Uri.parse(SingleLiveEvent.kiK("") + packageName))
                .takeIf {
                    AppUtils.resolveIntent(this, it) != null
                }
                ?.also { Log.info(SingleLiveEvent.kiK(""), SingleLiveEvent.kiK("")) }
            ?: run {
                Log.info(SingleLiveEvent.kiK(""), SingleLiveEvent.kiK(""))
                Intent()
                    .setData(Uri.parse(SingleLiveEvent.kiK("") + packageName))
                    .takeIf {
                        AppUtils.resolveIntent(this, it) != null
                    }
                    ?.also { Log.info(SingleLiveEvent.kiK(""), SingleLiveEvent.kiK("")) }
            }

        // The finally block sets the flag even when startActivity throws
        // ActivityNotFoundException. If no intent resolved at all, the flag is left alone and
        // killApp is called with the tag.
        intent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(it)
            } catch (error: ActivityNotFoundException) {
                Log.d(SingleLiveEvent.kiK(""), SingleLiveEvent.kiK(""))
            } finally {
                if (wait) {
                    expectingCheckAuthOnStart = true
                }
            }
        } ?: run {
            Log.d(SingleLiveEvent.kiK(""), SingleLiveEvent.kiK(""))
            killApp(tag)
        }
    }

    /**
     * Order: the ViewModel first, then the network callback, then the flag restore, all before
     * onStart reads the flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = ViewModelProvider(this)
        val counterViewModel = manager.get(VisibilityCounterViewModel::class.java)
        this.viewModel = counterViewModel
        // Both callbacks cancel any pending task and repost it, so a burst of events yields one
        // check 1 s after the last event. For example, lost at t=0 and available at t=0.4 s gives
        // a single check at t=1.4 s. Posting also moves the work onto the main thread.
        val callbackClient = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                MainThreadHolder.mainHandler.removeCallbacks(networkChangeTask)
                val handler = MainThreadHolder.mainHandler
                val runnable = networkChangeTask
                val delayMs = 1000L
                handler.postDelayed(runnable, delayMs)
            }

            override fun onLost(network: Network) {
                MainThreadHolder.mainHandler.removeCallbacks(networkChangeTask)
                val handler = MainThreadHolder.mainHandler
                val runnable = networkChangeTask
                val delayMs = 1000L
                handler.postDelayed(runnable, delayMs)
            }
        }
        this.networkCallback = callbackClient
        val networkRequest = NetworkRequest.Builder()
        val networkCallback = this.networkCallback
        // The request needs the internet capability on a Wi-Fi or cellular transport; a network
        // matches if it has either transport.
        networkRequest.let { builder -> builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            .let { builder -> builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
            .let { builder -> builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
            .build()
            .let { request ->
                getSystemService(ConnectivityManager::class.java)!!
                    .registerNetworkCallback(request, networkCallback)
            }
        // True if either the saved state or the launch extras carries true; a missing key counts
        // as false.
        var expectingCheck = false
        if (savedInstanceState?.getBoolean(SingleLiveEvent.kiK(""), false) == true
            || intent.extras?.getBoolean(SingleLiveEvent.kiK(""), false) == true
        ) {
            expectingCheck = true
        }
        expectingCheckAuthOnStart = expectingCheck
    }

    /**
     * Unregisters the callback from onCreate before super tears the activity down.
     */
    override fun onDestroy() {
        val networkCallback = this.networkCallback
        getSystemService(ConnectivityManager::class.java)!!
            .unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Saves the flag so a recreated activity still runs the access check on its next start.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SingleLiveEvent.kiK(""), expectingCheckAuthOnStart)
    }

    /**
     * Runs on every start while the flag holds, for example after returning from the store.
     */
    override fun onStart() {
        super.onStart()
        if (expectingCheckAuthOnStart) {
            doCheckAuth()
        }
    }

    /**
     * Starts the activity only if some activity resolves the intent; otherwise it does nothing.
     */
    private fun openLoginHelp() {
        val intent = Intent(SingleLiveEvent.kiK(""), LoginDialogFragment.LOGIN_HELP_URL)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    // Shows an error dialog for the status; some statuses show nothing
    fun handleErrors(res: Status) {
        val okDesc = getString(R.string.label_ok)
        val code = res.getCode().toString()
        val sep = StringUtils.SEPARATOR
        val message: String

        var title: String?
        var ctaPrimary: String?
        var runPrimary: Runnable? = null
        var ctaSecondary: String? = null
        // Branches are checked in order. The exact status matches come before the statusCode
        // network test, so a matched status never falls into the network branch. SILENT and
        // SILENT_OTHER return without showing a dialog.
        when {
            res == StatusCodes.SILENT || res == StatusCodes.SILENT_OTHER -> {
                return
            }
            res == StatusCodes.INCORRECT_PASSWORD -> {
                title = getString(R.string.error_incorrect_password_title)
                message = getString(R.string.error_incorrect_password_message) + sep + getString(R.string.error_code, code)
                ctaPrimary = getString(R.string.error_cta_reset_password)
                // The primary action opens the login help URL through the companion helper; the
                // secondary CTA gets only a label, with no runnable.
                runPrimary = Runnable { SdkBaseActivity.openLoginHelpForReset(this) }
                ctaSecondary = getString(R.string.error_cta_retry)
            }
            res == StatusCodes.LOGIN_THROTTLED -> {
                title = getString(R.string.error_login_throttling_title)
                message = getString(R.string.error_login_throttling_message) + sep + getString(R.string.error_code, code)
                ctaPrimary = okDesc
            }
            res == StatusCodes.NOT_ELIGIBLE -> {
                title = getString(R.string.error_not_eligible_games_title)
                message = getString(R.string.error_not_eligible_games_message) + sep + getString(R.string.error_code, code)
                ctaPrimary = okDesc
            }
            res == StatusCodes.GAME_UPDATE_REQUIRED -> {
                title = getString(R.string.error_game_update_title)
                message = getString(R.string.error_game_update_message) + sep + getString(R.string.error_code, code)
                ctaPrimary = getString(R.string.error_game_update_cta)
                runPrimary = Runnable { SdkBaseActivity.goPlayStoreFromError(this) }
            }
            res == StatusCodes.PASSWORD_REQUIRED -> {
                title = getString(R.string.label_password_required)
                message = getString(R.string.description_password_required) + sep + getString(R.string.error_code, code)
                ctaPrimary = getString(R.string.error_cta_create_password)
                runPrimary = Runnable { SdkBaseActivity.openLoginHelpForCreate(this) }
                ctaSecondary = getString(R.string.error_cta_try_again)
            }
            NetworkErrors.isNetworkError(res.statusCode) -> {
                title = getString(R.string.error_no_network_title)
                message = getString(R.string.error_no_network_message) + sep + getString(R.string.error_code, code)
                ctaPrimary = okDesc
            }
            else -> {
                title = getString(R.string.error_login_failure_unknown_title)
                message = getString(R.string.error_login_failure_unknown_message) + sep + getString(R.string.error_code, code)
                ctaPrimary = okDesc
            }
        }
        // The server message replaces the local text only when shouldShowMessage() is true and the
        // message is not blank; the error code is appended either way. For example, a message of "
        // " is blank, so the local text is used.
        val desc = if (res.shouldShowMessage()) {
            when (val newDesc = res.getMessage()?.takeIf(String::isNotBlank)) {
                null -> message
                else -> newDesc + sep + getString(R.string.error_code, code)
            }
        } else {
            message
        }
        // Passes the title, description, primary label and action, and secondary label, followed
        // by fixed null and false arguments.
        displayServiceAgentDialog(title, desc, ctaPrimary, runPrimary, ctaSecondary, null, false)
    }

}
