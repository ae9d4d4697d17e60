package com.netflix.nfgsdk.internal

import android.content.Context

/** The game's application context, from which the platform is made. */
class GameAppContext private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun from(context: Context): GameAppContext = GameAppContext(context.applicationContext ?: context)
    }
}
