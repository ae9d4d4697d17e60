package com.netflix.nfgsdk.databinding

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toolbar
import android.widget.ViewFlipper
import com.netflix.nfgsdk.R

/** The views of the web screen's layout (external_web): its toolbar and a flipper from a spinner to the web view. */
class ExternalWebBinding(val root: LinearLayout, val webToolbar: Toolbar, val flipper: ViewFlipper, val externalWebView: WebView) {
    companion object {
        fun bind(root: View): ExternalWebBinding = ExternalWebBinding(root as LinearLayout, root.requireViewById(R.id.web_toolbar),
            root.requireViewById(R.id.flipper), root.requireViewById(R.id.external_web_view))
    }
}
