package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** The SDK's text button (the layouts give its colours). */
open class NetflixTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)
