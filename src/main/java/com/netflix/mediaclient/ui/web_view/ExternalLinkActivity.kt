/*
 * Shows a network URL from the launching intent in a WebView inside the SDK's activity framework,
 * behind a flipper that hides the page until it finishes loading. The companion builds the launch
 * intent, storing the URL, a bundle of device and app parameters and an AppView ordinal. onStart
 * calls loadUrl the first time, which installs the clients, and onNewIntent reuses that WebView
 * for later links. ExternalWebViewClient shares state with the activity through
 * setWebViewVisibility, the render-session calls and the current intent. It appends the bundle
 * parameters to each navigation on the start URL's host.
 */
package com.netflix.mediaclient.ui.web_view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import app.esn.BaseDeviceInfo
import app.logging.ErrorReporter
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.AppUtils
import com.netflix.mediaclient.util.ContextUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.UserAgentImpl
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ExternalWebBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Activity for external web links.
 */
@StabilityInferred(parameters = 0)
internal open class ExternalLinkActivity : SdkBaseActivity() {
    /**
     * Set in onCreate, so loadUrl, onBackPressed and the web clients must only run after onCreate.
     */
    lateinit var binding: ExternalWebBinding
    /**
     * Tracks which flipper child is showing; starting false means the flipper's first child counts
     * as the hidden-web-view state.
     */
    private var webViewVisible = false

    /**
     * Stays null until loadUrl runs, and onStart uses that to load the page only once per activity
     * instance.
     */
    private var webViewClient: ExternalWebViewClient? = null

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    /**
     * Reads an AppView ordinal from the intent; a missing extra gives -1, and getOrNull turns that
     * or any other out-of-range index into the webView fallback.
     */
    override val uiScreen: AppView get() =
        AppView.values().getOrNull(intent.getIntExtra(SocialWebChromeClient.kdB(""), -1))
            ?: AppView.webView

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    fun loadUrl(url: String) {
        // Inside settings.apply, webChromeClient still resolves to the WebView from the outer
        // apply, because WebSettings has no such property.
        binding.externalWebView.apply {
            settings.apply {
                UserAgentImpl.configureWebSettings(this)
                webChromeClient = ExternalWebClient()
            }
        }

        ExternalWebViewClient().let {
            webViewClient = it
            binding.externalWebView.webViewClient = it
            // Marks history for clearing so the first page that finishes leaves no earlier entries
            // to go back to.
            webViewClient?.clearHistory()
        }

        // Requests focus on press and release so the WebView takes focus on a tap; returning false
        // lets the WebView still handle the event itself.
        binding.externalWebView.setOnTouchListener { webView, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_UP) {
                if (!webView.hasFocus()) {
                    webView.requestFocus()
                }
            }
            false
        }

        Log.d(SocialWebChromeClient.kdB(""), SocialWebChromeClient.kdB("") + url)
        binding.externalWebView.loadUrl(url)
    }

    override fun onBackPressed() {
        // A step of -1 means one page back, so the activity only closes once the WebView has no
        // earlier page.
        if (binding.externalWebView.canGoBackOrForward(-1)) {
            binding.externalWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remote debugging of page contents is enabled only for debuggable builds.
        if (AppUtils.isDebuggable(this)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        val root = layoutInflater.inflate(R.layout.external_web, null, false)
        binding = ExternalWebBinding.bind(root)
        setContentView(binding.root)
        // Toolbar navigation calls the base back handling directly, skipping the WebView history
        // walk in onBackPressed.
        binding.webToolbar.setNavigationOnClickListener { super.onBackPressed() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.info(SocialWebChromeClient.kdB(""), SocialWebChromeClient.kdB(""))
        val url = intent.getStringExtra(SocialWebChromeClient.kdB(""))

        if (url != null) {
            if (URLUtil.isNetworkUrl(url)) {
                // Replacing the intent makes later reads of its extras, such as uiScreen and the
                // host and parameter lookups in shouldOverrideUrlLoading, use the new link.
                setIntent(intent)
                // Hides the web view until onPageFinished shows it again, and the pending history
                // clear keeps Back from returning to the previous link.
                setWebViewVisibility(false)
                webViewClient?.clearHistory()
                // Loads straight into the existing WebView instead of calling loadUrl, so the
                // clients built there are kept.
                binding.externalWebView.loadUrl(url)
            } else {
                // A non-network URL is only logged; the page already shown stays in place.
                Log.warn(
                    SocialWebChromeClient.kdB(""),
                    SocialWebChromeClient.kdB("") + url + SocialWebChromeClient.kdB("")
                )
                return
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A client already exists after the first start, so returning from the background does not
        // reload the page.
        if (webViewClient != null) return
        this.intent?.let {
            // The return inside let leaves onStart itself, so a missing URL extra neither loads
            // nor finishes.
            val value = it.getStringExtra(SocialWebChromeClient.kdB("")) ?: return
            if (URLUtil.isNetworkUrl(value)) {
                loadUrl(value)
                return
            }
            Log.warn(
                SocialWebChromeClient.kdB(""),
                SocialWebChromeClient.kdB("") + value + SocialWebChromeClient.kdB("")
            )
        } ?: Log.info(SocialWebChromeClient.kdB(""), SocialWebChromeClient.kdB(""))
        // Reached for a non-network URL or a null intent; the activity closes because it has
        // nothing to show.
        finish()
    }

    fun setWebViewVisibility(visibility: Boolean) {
        // Flipping only on a real change keeps webViewVisible matched to the flipper; calling
        // showNext twice for the same state would swap them.
        if (visibility != webViewVisible) {
            Log.verbose(SocialWebChromeClient.kdB(""), SocialWebChromeClient.kdB("") + webViewVisible)
            binding.flipper.showNext()
            webViewVisible = !webViewVisible
        }
    }

    /**
     * Event monitoring the web interaction and logs onConsole event.
     */
    inner class ExternalWebClient : WebChromeClient() {
        private val consoleLogTag = SocialWebChromeClient.kdB("")
        private val consoleSourceSeparator = SocialWebChromeClient.kdB("")
        private val consoleLineSeparator = SocialWebChromeClient.kdB("")

        /**
         * Writes the message, its line number and its source id joined by the separators;
         * returning true marks the message as handled by this client.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.verbose(
                consoleLogTag,
                (consoleMessage.message() +
                    consoleLineSeparator +
                    consoleMessage.lineNumber() +
                    consoleSourceSeparator +
                    consoleMessage.sourceId())
            )
            return true
        }
    }

    inner class ExternalWebViewClient : WebViewClient() {
        private val parseErrorMessage = SocialWebChromeClient.kdB("")
        private val errorLogTag = SocialWebChromeClient.kdB("")
        private val errorMessagePrefix = SocialWebChromeClient.kdB("")
        private val errorCodeSeparator = SocialWebChromeClient.kdB("")
        private val errorDescriptionSeparator = SocialWebChromeClient.kdB("")
        private val errorLogMessage = SocialWebChromeClient.kdB("")
        private val statusMessagePrefix = SocialWebChromeClient.kdB("")
        private val webLogTag = SocialWebChromeClient.kdB("")
        private val paramsExtraKey = SocialWebChromeClient.kdB("")

        /**
         * Set by clearHistory and consumed by the next onPageFinished for a page other than the
         * last finished one.
         */
        private var clearHistoryPending = false
        private var lastOriginalUrl: String? = null

        fun clearHistory() {
            clearHistoryPending = true
        }

        fun addParametersToUrl(url: String, gameInfoBundleParams: Bundle): String {
            val uriBuilder = Uri.parse(url).buildUpon()
            gameInfoBundleParams.keySet().forEach { key ->
                uriBuilder.appendQueryParameter(key, gameInfoBundleParams.getString(key))
            }
            return uriBuilder.build().toString()
        }

        override fun onPageFinished(view: WebView, url: String) {
            val currentUrl = view.originalUrl
            // Applies a pending clear only when a different original URL finishes. On launch
            // lastOriginalUrl is null, so the first page clears; if page A refinishes after link B
            // was requested, nothing happens until B finishes, leaving B as the only entry.
            if (clearHistoryPending && !StringUtils.safeEquals(lastOriginalUrl, currentUrl)) {
                view.clearHistory()
                clearHistoryPending = false
            }
            lastOriginalUrl = currentUrl
            // Every finished page shows the web view and ends the render session as a success.
            this@ExternalLinkActivity.setWebViewVisibility(true)
            this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
            super.onPageFinished(view, url)
        }

        @Suppress("DEPRECATION")
        @Deprecated("Use [onReceivedError(WebView, WebResourceRequest, WebResourceError)] instead.")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Reports only while the activity is still valid; this older callback reports the
            // error without the error log written by the request-based overload.
            if (ActivityUtils.isActivityValid(this@ExternalLinkActivity)) {
                val message =
                    "$errorMessagePrefix$failingUrl$errorCodeSeparator$errorCode$errorDescriptionSeparator$description"
                ErrorReporter.report(Throwable(message))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // An HTTP error status ends the render session as failed whether or not the activity
            // is still valid, and only logs the status code.
            this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)

            Log.d(webLogTag, statusMessagePrefix + errorResponse.statusCode)
        }

        // Reloads each navigation to the start URL's host with the launch parameters appended as query parameters.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val gameInfoBundleParams = this@ExternalLinkActivity.intent.getBundleExtra(paramsExtraKey)
            // A missing URL extra parses to a null host, so no navigation is rewritten; the host
            // match ignores case.
            val startHost = Uri.parse(this@ExternalLinkActivity.intent.getStringExtra(urlExtraKey) ?: "").host
            if (gameInfoBundleParams != null && request != null && startHost?.equals(request.url.host, true) == true) {
                try {
                    val originalUrl = request.url.toString()
                    val newUrl = addParametersToUrl(originalUrl, gameInfoBundleParams)
                    view?.loadUrl(newUrl)
                    return true
                } catch (exception: Exception) {
                    Log.warn(webLogTag, parseErrorMessage)
                }
            }
            return false
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)

            if (ActivityUtils.isActivityValid(this@ExternalLinkActivity)) {
                val message =
                    "$errorMessagePrefix${request.url}$errorCodeSeparator${error.errorCode}$errorDescriptionSeparator${error.description}"
                Log.error(errorLogTag, errorLogMessage, message)
                ErrorReporter.report(Throwable(message))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }
    }

    companion object {
        private val urlExtraKey = SocialWebChromeClient.kdB("")
        private val appViewExtraKey = SocialWebChromeClient.kdB("")
        private val sdkVersionKey = SocialWebChromeClient.kdB("")
        private val playerIdKey = SocialWebChromeClient.kdB("")
        private val secondPresetValue = SocialWebChromeClient.kdB("")
        private val firstPresetKey = SocialWebChromeClient.kdB("")
        private val firstPresetValue = SocialWebChromeClient.kdB("")
        private val secondPresetKey = SocialWebChromeClient.kdB("")
        private val packageNameKey = SocialWebChromeClient.kdB("")
        private val deviceNameKey = SocialWebChromeClient.kdB("")
        private val paramsExtraKey = SocialWebChromeClient.kdB("")
        private val contextInfoKey = SocialWebChromeClient.kdB("")

        private val invalidUrlPrefix = SocialWebChromeClient.kdB("")
        private val invalidUrlSuffix = SocialWebChromeClient.kdB("")

        private val emptyUrlMessage = SocialWebChromeClient.kdB("")

        /**
         * These entries become the query parameters added in shouldOverrideUrlLoading; playerId is
         * added only when non-null, and the SDK level is stored as a decimal string.
         */
        private fun createExtras(context: Context, playerId: String?): Bundle = Bundle().apply {
            playerId?.let { putString(playerIdKey, it) }
            putString(firstPresetKey, firstPresetValue)
            putString(packageNameKey, context.applicationContext.packageName)
            putString(deviceNameKey, BaseDeviceInfo.buildDeviceName())
            putString(contextInfoKey, ContextUtils.getContextInfo(context))
            putString(secondPresetKey, secondPresetValue)
            putString(sdkVersionKey, Build.VERSION.SDK_INT.toString())
        }

        private fun createIntent(
            context: Context,
            url: String,
            playerId: String?,
            appView: AppView
        ): Intent {
            // Both checks throw IllegalArgumentException, so an empty URL or one that is not http
            // or https fails before any intent is built.
            require(!StringUtils.isEmpty(url)) { emptyUrlMessage }
            require(URLUtil.isNetworkUrl(url)) { invalidUrlPrefix + url + invalidUrlSuffix }
            return Intent(context, ExternalLinkActivity::class.java).apply {
                putExtra(urlExtraKey, url)
                putExtra(paramsExtraKey, createExtras(context, playerId))
                putExtra(appViewExtraKey, appView.ordinal)
            }
        }

        fun startActivity(
            activity: Activity,
            url: String,
            playerId: String? = null,
            appView: AppView,
            netflixActivityId: String
        ) {
            val intentToStart = createIntent(activity, url, playerId, appView)
            // The session key from netflixActivityId goes onto the intent before launch, then the
            // given activity starts it.
            NetflixActivity.addNetflixActivitySessionKey(intentToStart, netflixActivityId)
            activity.startActivity(intentToStart)
        }
    }
}
