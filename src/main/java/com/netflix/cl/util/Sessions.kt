package com.netflix.cl.util

import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/** Told by Logger of each session that starts or ends. */
interface SessionListener {
    fun onStartSession(session: Session)
    fun onEndSession(session: Session, sessionEnded: SessionEnded)
}

/** The navigation level that is open now: the latest NavigationLevel session still open. */
object NavigationLevelCollector {
    @JvmStatic
    val currentNavigationLevel: NavigationLevel?
        get() = com.netflix.cl.Logger.openSessions().lastOrNull { it is NavigationLevel } as NavigationLevel?
}
