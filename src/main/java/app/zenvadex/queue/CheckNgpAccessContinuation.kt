package app.zenvadex.queue

/** A queued request's keys as the flush reads them: profile guid, operation type, slot id and request uuid. */
class CheckNgpAccessContinuation(val firstId: String, val opType: Int, val slot: String, val secondId: String)
