// Discrete CL events: each writes its type name and the fields its callers give.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.Event

/**
 * The eight names are matched to the arguments by position, so adding a field means adding it in
 * the same place in both.
 */
class AchievementReadReceipt(traceId: Any?, retries: Any?, errorCode: Any?, achievements: Any?, actionType: Any?, metadata: Any?, requestId: Any?, sessionId: Any?) : Event("traceId,retries,errorCode,achievements,actionType,metadata,requestId,sessionId", traceId, retries, errorCode, achievements, actionType, metadata, requestId, sessionId)
/**
 * This shares the type name "ErrorOccurred" with the game-package event, but it writes only
 * errorType and error.
 */
class ErrorOccurred(errorType: Any?, error: Any?) : Event("errorType,error", errorType, error)
/**
 * If handles is a String[], it is written as a JSON array.
 */
class FetchPlayerAutoGenHandlesEnd(handles: Any?, isPrefetch: Any?, error: Any?, isOffline: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, duration: Any?, requestId: Any?, sessionId: Any?) : Event("handles,isPrefetch,error,isOffline,attempts,statusCode,statusMessage,duration,requestId,sessionId", handles, isPrefetch, error, isOffline, attempts, statusCode, statusMessage, duration, requestId, sessionId)
class FetchPlayerAutoGenHandlesError(attempts: Any?, duration: Any?, requestId: Any?, errorType: Any?, details: Any?, sessionId: Any?) : Event("attempts,duration,requestId,errorType,details,sessionId", attempts, duration, requestId, errorType, details, sessionId)
/**
 * NetflixUi and RequestPlayerAccess carry the same traceId and sessionId keys; only their type
 * name differs.
 */
class NetflixUi(traceId: Any?, sessionId: Any?) : Event("traceId,sessionId", traceId, sessionId)
class RequestPlayerAccess(traceId: Any?, sessionId: Any?) : Event("traceId,sessionId", traceId, sessionId)
/**
 * This uses the same nine keys as RequestPlayerAccessEnd, written in this order whenever they are
 * non-null.
 */
class NetflixUiEnd(uiFlow: Any?, error: Any?, isOffline: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, entryPoint: Any?, playType: Any?, token: Any?) : Event("uiFlow,error,isOffline,attempts,statusCode,statusMessage,entryPoint,playType,token", uiFlow, error, isOffline, attempts, statusCode, statusMessage, entryPoint, playType, token)
class RequestPlayerAccessEnd(uiFlow: Any?, error: Any?, isOffline: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, entryPoint: Any?, playType: Any?, token: Any?) : Event("uiFlow,error,isOffline,attempts,statusCode,statusMessage,entryPoint,playType,token", uiFlow, error, isOffline, attempts, statusCode, statusMessage, entryPoint, playType, token)
/**
 * Only null is dropped, so a false hasAccess or isCached is still written as a JSON boolean.
 */
class PlayerAccessCheckEnd(hasAccess: Any?, traceId: Any?, isCached: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, duration: Any?, requestId: Any?, sessionId: Any?) : Event("hasAccess,traceId,isCached,attempts,statusCode,statusMessage,duration,requestId,sessionId", hasAccess, traceId, isCached, attempts, statusCode, statusMessage, duration, requestId, sessionId)
/**
 * These are the same keys as GetPlayerAuthCodeError, with sessionId in place of gameId.
 */
class PlayerAccessCheckError(attempts: Any?, duration: Any?, requestId: Any?, errorType: Any?, details: Any?, sessionId: Any?) : Event("attempts,duration,requestId,errorType,details,sessionId", attempts, duration, requestId, errorType, details, sessionId)
class SavePlayerHandleEnd(handle: Any?, servedHandles: Any?, error: Any?, isOffline: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, duration: Any?, requestId: Any?, sessionId: Any?) : Event("handle,servedHandles,error,isOffline,attempts,statusCode,statusMessage,duration,requestId,sessionId", handle, servedHandles, error, isOffline, attempts, statusCode, statusMessage, duration, requestId, sessionId)
class SavePlayerHandleError(attempts: Any?, duration: Any?, requestId: Any?, errorType: Any?, details: Any?, sessionId: Any?) : Event("attempts,duration,requestId,errorType,details,sessionId", attempts, duration, requestId, errorType, details, sessionId)
class ServePlayerAutoGenHandle(handle: Any?, sessionId: Any?) : Event("handle,sessionId", handle, sessionId)
/**
 * If authType is AuthType.sso, it is written as "sso".
 */
class SignInSucceeded(authType: Any?) : Event("authType", authType)
class SignedInFailedWithErrors(details: Any?, authType: Any?) : Event("details,authType", details, authType)
