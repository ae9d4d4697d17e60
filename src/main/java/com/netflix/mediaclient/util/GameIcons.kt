package com.netflix.mediaclient.util

import android.content.Context

/** The game's own icon, shown beside its title on the discovery home. */
object GameIcons {
    /** The icon resource of the application that hosts the SDK. */
    fun iconResId(context: Context): Int = context.applicationInfo.icon
}
