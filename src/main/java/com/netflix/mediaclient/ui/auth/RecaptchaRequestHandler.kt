/*
 * Runs a single reCAPTCHA check for an activity and reports its outcome to a RecaptchaManager
 * callback. execute checks device readiness with canDoRecaptcha, then fetches the login
 * configuration from the UserAgent. handleLoginConfig arms a main-thread timeout and initializes
 * the reCAPTCHA client with the configured site key, and onHandleReady then executes an action on
 * the resulting handle. Success goes through handleRecaptchaResult; every failure, the timeout
 * included, goes through notifyFailure. Both cancel the timeout and take and clear pendingCaller,
 * so only the first outcome reaches the caller. The handler observes the activity lifecycle and
 * closes the handle when the activity is destroyed.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadHolder
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import status.ErrorInfo
import status.StatusCodes

/**
 * The shown code reads caller only to seed pendingCaller, so assigning it after construction does
 * not change who gets notified.
 */
class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaManager.RecaptchaResponseCallback
) : LifecycleObserver {
    /**
     * Set only after init succeeds and closed in onDestroy; if init never completes it stays null
     * and nothing is closed.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    /**
     * Posted in handleLoginConfig and removed by both reporting methods, so a late timer cannot
     * report a second outcome.
     */
    private var timeoutRunnable: TimeoutRunnable? = null

    /**
     * Cleared by the first report; any later report posts a no-op.
     */
    private var pendingCaller: RecaptchaManager.RecaptchaResponseCallback? = caller

    init {
        // Registering here lets ON_DESTROY reach onDestroy for as long as this handler lives.
        activity.lifecycle.addObserver(this)
    }

    fun execute() {
        val code = canDoRecaptcha(activity)
        Log.d(TAG, StringBuilder(RecaptchaManager.decodeString("")).append(code).toString())
        // A negative code value blocks the request before any network work is done.
        if (code.value < 0) {
            // The value -1 marks failures where no elapsed time was measured.
            notifyFailure(ErrorInfo(code), -1)
            return
        }
        val agent = NetflixPlatformProvider.netflixPlatform?.serviceLocator
            ?.getService(UserAgent::class.java) as UserAgent?
        if (agent == null) {
            notifyFailure(ErrorInfo(StatusCode.USER_AGENT_NOT_AVAILABLE), -1)
            return
        }
        // The result arrives asynchronously: a failure is reported with its own status, and a
        // success continues the flow.
        agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigFail(res: Status) {
                notifyFailure(res, -1)
            }

            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                handleLoginConfig(response)
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, StringBuilder(RecaptchaManager.decodeString("")).append(recaptchaHandle).toString())
        val handle = recaptchaHandle
        if (handle != null) {
            Recaptcha.getClient(activity).close(handle)
        }
    }

    private fun handleLoginConfig(config: NgpLoginConfigurationQuery.Data) {
        // If the activity is already going away, the handler reports RECAPTCHA_ACTIVITY_FINISHING
        // instead of starting the client.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val loginConfig = config.loginConfig
            val recaptcha = loginConfig?.recaptchaConfiguration
            val key = recaptcha?.siteKey
            // The start time is taken before init, so the reported elapsed time covers both init
            // and execute.
            val currentTimeMillis = System.currentTimeMillis()
            // Configured timeout, clamped to 1000..3000 ms; 3000 ms when there is no config
            var timeoutLimit = 3000
            // For example, a timeoutMs of 500 gives 1000, 2500 stays 2500, and 5000 leaves the
            // default of 3000.
            if (recaptcha != null) {
                val configured = recaptcha.timeoutMs
                if (configured < 1000) {
                    timeoutLimit = 1000
                } else if (configured <= 3000) {
                    timeoutLimit = configured
                }
            }
            if (key == null) {
                notifyFailure(ErrorInfo(StatusCode.RECAPTCHA_NO_SITE_KEY), -1)
            } else {
                // The timer is posted before init so that it bounds init and execute together.
                // When it fires, it reports RECAPTCHA_TIMEOUT with the limit as the elapsed value.
                val timeoutRunnable = TimeoutRunnable(timeoutLimit)
                this.timeoutRunnable = timeoutRunnable
                MainThreadHolder.mainHandler.postDelayed(timeoutRunnable, timeoutLimit.toLong())
                Log.d(TAG, RecaptchaManager.decodeString("") + key)
                Recaptcha.getClient(activity).init(key)
                    .addOnSuccessListener { handle -> onHandleReady(currentTimeMillis, handle) }
                    .addOnFailureListener { notifyFailure(ErrorInfo(StatusCode.RECAPTCHA_INIT_FAILED), -1) }
            }
            return
        }
        notifyFailure(ErrorInfo(StatusCode.RECAPTCHA_ACTIVITY_FINISHING), -1)
    }

    /**
     * Handles success of RecaptchaHandle initialization by executing the recaptcha request.
     */
    private fun onHandleReady(startTime: Long, handle: RecaptchaHandle) {
        // The handle is stored before execute so that onDestroy can close it even while execute is
        // still pending.
        recaptchaHandle = handle
        Log.d(TAG, RecaptchaManager.decodeString(""))
        Recaptcha.getClient(activity).execute(handle, RecaptchaAction(RecaptchaManager.decodeString("")))
            .addOnSuccessListener { data ->
                Log.d(TAG, RecaptchaManager.decodeString(""))
                // The !! throws if the task succeeds with null data, and no response is sent in
                // that case.
                handleRecaptchaResult(startTime, data!!)
            }
            .addOnFailureListener {
                // Execute failures report the time elapsed since the start time captured before
                // init.
                val elapsed = System.currentTimeMillis() - startTime
                notifyFailure(ErrorInfo(StatusCode.RECAPTCHA_EXECUTE_FAILED), elapsed.toInt())
            }
    }

    private fun onRequestTimeOut(timeout: Int) {
        notifyFailure(ErrorInfo(StatusCode.RECAPTCHA_TIMEOUT), timeout)
    }

    private fun notifyFailure(res: Status, n: Int) {
        val timeoutRunnable = this.timeoutRunnable
        if (timeoutRunnable != null) {
            MainThreadHolder.mainHandler.removeCallbacks(timeoutRunnable)
        }
        // A failure response carries no token, the numeric status code as a string, the elapsed
        // value n and the status itself.
        val recaptchaResponse = RecaptchaManager.RecaptchaResponse(null, res.statusCode.value.toString(), n, res)
        Log.d(
            TAG,
            StringBuilder(RecaptchaManager.decodeString("")).append(pendingCaller).append(' ')
                .append(recaptchaResponse).toString()
        )
        // Only failures log an ErrorOccurred event; the success path logs none.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                ErrorDetails(res.statusCode.value.toString(), res.statusCode.name, null, null, null),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
        val callback = pendingCaller
        pendingCaller = null
        // The callback is captured before pendingCaller is cleared, so the post is skipped only
        // when an outcome was already reported.
        MainThreadHolder.mainHandler.post { callback?.onRecaptchaResponse(recaptchaResponse) }
    }

    private fun handleRecaptchaResult(startTime: Long, data: RecaptchaResultData) {
        val timeoutRunnable = this.timeoutRunnable
        if (timeoutRunnable != null) {
            MainThreadHolder.mainHandler.removeCallbacks(timeoutRunnable)
        }
        val elapsed = System.currentTimeMillis() - startTime
        val token = data.tokenResult
        val success = StatusCodes.OK
        // The response carries the token, no error code, the elapsed milliseconds and OK. For
        // example, a start at 1000 and a finish at 1800 give 800.
        val recaptchaResponse = RecaptchaManager.RecaptchaResponse(token, null, elapsed.toInt(), success)
        Log.d(
            TAG,
            StringBuilder(RecaptchaManager.decodeString("")).append(pendingCaller).append(' ')
                .append(recaptchaResponse).toString()
        )
        val callback = pendingCaller
        pendingCaller = null
        MainThreadHolder.mainHandler.post { callback?.onRecaptchaResponse(recaptchaResponse) }
    }

    inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            onRequestTimeOut(timeout)
        }
    }

    companion object {
        /**
         * A package whose long version code is below this value yields RECAPTCHA_VERSION_TOO_OLD.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        private val TAG = RecaptchaManager.decodeString("")
        private val logPrefix = RecaptchaManager.decodeString("")
        private val packageName = RecaptchaManager.decodeString("")
        private val logSuffix = RecaptchaManager.decodeString("")

        /**
         * The checks run in order: activity state, package presence, package version and then Play
         * services availability. The first check that fails decides the status.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            if (!activity.isFinishing && !activity.isDestroyed) {
                try {
                    // A null PackageManager and a missing package both map to
                    // RECAPTCHA_PACKAGE_MISSING.
                    val packageInfo = activity.packageManager?.getPackageInfo(packageName, 0)
                        ?: return StatusCode.RECAPTCHA_PACKAGE_MISSING
                    Log.d(
                        TAG,
                        StringBuilder(logPrefix).append(PackageInfoCompat.getLongVersionCode(packageInfo))
                            .append(logSuffix).toString()
                    )
                    if (PackageInfoCompat.getLongVersionCode(packageInfo) < MIN_RECAPTCHA_V3_VERSION) {
                        return StatusCode.RECAPTCHA_VERSION_TOO_OLD
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    return StatusCode.RECAPTCHA_PACKAGE_MISSING
                }
                // 0: services available, 18: services are being updated
                return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
                    0 -> StatusCode.RECAPTCHA_READY
                    18 -> StatusCode.PLAY_SERVICES_UPDATING
                    else -> StatusCode.PLAY_SERVICES_UNAVAILABLE
                }
            }
            return StatusCode.RECAPTCHA_ACTIVITY_FINISHING
        }
    }
}
