/*
 * Counts the started SDK screens and notifies listeners only when that count crosses zero.
 */
package com.netflix.mediaclient.ui

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners when the SDK's UI (any started NetflixActivity) becomes visible or hidden. */
object UiVisibilityManager {
    fun interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<UiVisibilityListener>()
    private var started = 0

    @JvmStatic
    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners += listener
    }

    @JvmStatic
    fun onUiStarted() {
        // A post-increment from 0 to 1 reports visible. Further starts, for example 1 to 2 when
        // one screen opens another, notify nobody.
        if (started++ == 0) listeners.forEach { it.onNetflixUiVisibilityChange(true) }
    }

    @JvmStatic
    fun onUiStopped() {
        // The guard keeps an extra stop from pushing the count below zero. Only the step from 1 to
        // 0 reports hidden.
        if (started > 0 && --started == 0) listeners.forEach { it.onNetflixUiVisibilityChange(false) }
    }
}
