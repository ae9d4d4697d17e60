/*
 * Holds typed references to the views of one inflated layout. bind casts the root to LinearLayout
 * and looks up the web view, flipper and toolbar by their ids.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toolbar;
import android.widget.ViewFlipper;
import com.netflix.nfgsdk.R;

/** The views of layout external_web, as view binding names them. */
public final class ExternalWebBinding {
    private final LinearLayout rootView;
    public final WebView externalWebView;
    public final ViewFlipper flipper;
    public final Toolbar webToolbar;

    private ExternalWebBinding(LinearLayout rootView, WebView externalWebView, ViewFlipper flipper, Toolbar webToolbar) {
        this.rootView = rootView;
        this.externalWebView = externalWebView;
        this.flipper = flipper;
        this.webToolbar = webToolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExternalWebBinding bind(View rootView) {
        // The cast throws ClassCastException when the root is not a LinearLayout. An id that is
        // absent from the layout leaves its field null instead of failing here.
        return new ExternalWebBinding((LinearLayout) rootView, rootView.findViewById(R.id.external_web_view),
                rootView.findViewById(R.id.flipper), rootView.findViewById(R.id.web_toolbar));
    }
}
