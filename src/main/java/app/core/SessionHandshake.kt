package app.core

import android.app.Activity
import app.userinit.PlatformRegistry

/** Hands the access flows the activity in front. */
class SessionHandshake(private val state: PlatformRegistry) {
    fun awaitActivity(): Activity? = state.currentActivity
}
