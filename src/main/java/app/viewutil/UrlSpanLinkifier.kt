/*
 * Swaps every URLSpan in a spannable for a NoUnderlineUrlSpan with the same URL and range. It then
 * shows the changed spannable in the given text view.
 */
package app.viewutil

import android.text.Spannable
import android.text.style.URLSpan

import com.netflix.mediaclient.ui.widget.NetflixTextView

object UrlSpanLinkifier {
    private lateinit var viewParamName: String
    private lateinit var spannableParamName: String

    init {
        initStrings(false)
    }

    fun replaceUrlSpans(view: NetflixTextView, spannable: Spannable) {
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)

        for (urlSpan in urlSpans) {
            // Start and end are read before removal, because a removed span no longer has a
            // position in the text.
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            spannable.removeSpan(urlSpan)
            // Passing flags of 0 means the original span's flags are not carried over.
            spannable.setSpan(NoUnderlineUrlSpan(urlSpan.getURL()), start, end, 0)
        }

        view.setText(spannable)
    }

    fun initStrings(buildConfigOverride: Boolean) {
        if (buildConfigOverride) {
            UrlSpanLinkifier.initStrings(false)
        }
        viewParamName = NoUnderlineUrlSpan.decodeString("")
        spannableParamName = NoUnderlineUrlSpan.decodeString("")
    }
}
