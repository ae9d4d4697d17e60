// Discrete CL events: each writes its type name and the fields its callers give.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.event.Event

class ExceptionOccurred(critical: Any?, error: Any?) : Event("critical,error", critical, error)
class Presented(view: Any?, isModal: Any?, trackingInfo: Any?) : Event("view,isModal,trackingInfo", view, isModal, trackingInfo)
class Selected(view: Any?, parentView: Any?, command: Any?, trackingInfo: Any?) : Event("view,parentView,command,trackingInfo", view, parentView, command, trackingInfo)
class SystemPerformanceTraceReported(data: org.json.JSONObject, sessionId: Long?, measurementId: Long) :
    Event("data,sessionId,measurementId", data, sessionId, measurementId)
