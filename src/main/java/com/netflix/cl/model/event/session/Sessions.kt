package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.Event

/** A CL session: Logger.startSession gives it an id, Logger.endSession closes it with a SessionEnded. */
abstract class Session(names: String, vararg values: Any?) : Event(names, *values) {
    var id: Long = 0
}

class ProfileGuid(guid: String?) : Session("guid", guid)

class NavigationLevel(val view: AppView?) : Session("view", view)

class SessionEnded(session: Session) : Event("sessionId,sessionType", session.id, session.javaClass.simpleName)
