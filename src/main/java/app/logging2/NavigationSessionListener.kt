/*
 * Turns navigation session start and end callbacks into MetricsManager updates. It tracks each
 * level, keeps currentLevel in step and reports a view change from the previous level to the next.
 * Sessions that are not NavigationLevel are ignored, and a session start turns collection back on
 * when it is off.
 */
package app.logging2

import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener

class NavigationSessionListener(
    private val manager: MetricsManager
) : SessionListener {

    override fun onEndSession(session: Session, sessionEnded: SessionEnded) {
        if (session is NavigationLevel) {
            manager.trackLevel(session, manager.collecting)
            // The ended level is tracked first, then the current level is re-read from the
            // collector, so the view change runs from the ended session's view to whichever level
            // is now current.
            manager.currentLevel = NavigationLevelCollector.currentNavigationLevel
            manager.onViewChanged(session.view, manager.currentLevel?.view)
        }
    }

    override fun onStartSession(session: Session) {
        if (session is NavigationLevel) {
            manager.run {
                // On the very first session currentLevel is seeded with the new session A, so A is
                // tracked and the change is reported as onViewChanged(A.view, A.view).
                if (currentLevel == null) currentLevel = session
                trackLevel(currentLevel, collecting)
                if (!collecting) {
                    startCollection()
                    collecting = true
                }
                // This must run before currentLevel is replaced below; otherwise the old and new
                // views would both come from the new session.
                onViewChanged(currentLevel?.view, session.view)
                currentLevel = session
            }
        }
    }
}
