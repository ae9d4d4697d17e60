/*
 * Shows an account-settings web page in the web view inherited from ExternalLinkActivity, and lets
 * the page's script close the screen. Callers go through startActivity, which checks the URL in
 * createIntent, adds a session key and launches this activity. The companion's init block fills
 * four lateinit strings through initStrings before createIntent reads them; reading them before
 * that would throw. onCreate registers a script bridge whose exit call finishes the activity.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils
import app.logging.BaseLogger

@StabilityInferred(parameters = 1)
internal open class AccountWebViewActivity : ExternalLinkActivity() {
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.accountSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only after super.onCreate returns, so the inherited binding's web view has had
        // the parent's setup.
        binding.externalWebView.addJavascriptInterface(ResponseToastJSBridge(), SocialWebChromeClient.kdB(""))
    }

    companion object : BaseLogger(SocialWebChromeClient.kdB("")) {
        private lateinit var URL_EXTRA: String
        private lateinit var EMPTY_URL_MESSAGE: String
        private lateinit var INVALID_URL_PREFIX: String
        private lateinit var INVALID_URL_SUFFIX: String

        init {
            initStrings(false)
        }

        private fun createIntent(context: Context, url: String): Intent {
            // xor true negates isEmpty, so an empty URL fails with IllegalArgumentException
            // carrying EMPTY_URL_MESSAGE.
            require(StringUtils.isEmpty(url) xor true) { EMPTY_URL_MESSAGE.toString() }
            // Only http or https URLs pass; a file: URL, for example, is rejected with the URL
            // placed between the prefix and the suffix.
            require(URLUtil.isNetworkUrl(url)) { "$INVALID_URL_PREFIX$url$INVALID_URL_SUFFIX".toString() }
            val intent = Intent(context, AccountWebViewActivity::class.java)
            intent.putExtra(URL_EXTRA, url)
            return intent
        }

        // Decodes the companion's string constants; runs the decoding twice when reload is set.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            URL_EXTRA = SocialWebChromeClient.kdB("")
            EMPTY_URL_MESSAGE = SocialWebChromeClient.kdB("")
            INVALID_URL_PREFIX = SocialWebChromeClient.kdB("")
            INVALID_URL_SUFFIX = SocialWebChromeClient.kdB("")
        }

        fun startActivity(
            activity: Activity,
            url: String,
            netflixActivitySessionKey: String
        ) {
            val intent = createIntent(activity, url)
            // The session key is added before launch so that it goes with the intent.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivity(intent)
        }
    }

    inner class ResponseToastJSBridge {
        @JavascriptInterface
        fun exit() {
            // Page scripts can call exit more than once, and the check skips finish when the
            // activity is already closing.
            if (!this@AccountWebViewActivity.isFinishing) {
                this@AccountWebViewActivity.finish()
            }
        }
    }
}
