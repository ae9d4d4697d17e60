// Discrete CL events: each writes its type name and the fields its callers give.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.Event

/**
 * Record writes the simple class name as "type", so this event and AuthCheckSucceeded differ only
 * in that name.
 */
class AuthCheckFailed(sessionIndicator: Any?) : Event("sessionIndicator", sessionIndicator)
class AuthCheckSucceeded(sessionIndicator: Any?) : Event("sessionIndicator", sessionIndicator)
/**
 * This has the same simple name as the mobile ErrorOccurred, so both write type "ErrorOccurred";
 * only their keys tell them apart.
 */
class ErrorOccurred(errorId: Any?, errorType: Any?, details: Any?, sessionId: Any?) : Event("errorId,errorType,details,sessionId", errorId, errorType, details, sessionId)
class GetPlayerAuthCode(requestId: Any?, gameId: Any?) : Event("requestId,gameId", requestId, gameId)
/**
 * Record pairs names and arguments by position, so the name list must keep the constructor's
 * order. A null argument, such as a null statusMessage, adds no key.
 */
class GetPlayerAuthCodeEnd(error: Any?, isOffline: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, duration: Any?, requestId: Any?, gameId: Any?) : Event("error,isOffline,attempts,statusCode,statusMessage,duration,requestId,gameId", error, isOffline, attempts, statusCode, statusMessage, duration, requestId, gameId)
class GetPlayerAuthCodeError(attempts: Any?, duration: Any?, requestId: Any?, errorType: Any?, details: Any?, gameId: Any?) : Event("attempts,duration,requestId,errorType,details,gameId", attempts, duration, requestId, errorType, details, gameId)
/**
 * Each field goes through ExtCLUtils.toJsonValue: an enum is written as its constant name, and a
 * Data is written as a nested object.
 */
class LeaderboardEventStarted(requestId: Any?, leaderboardName: Any?, requestType: Any?, sessionId: Any?) : Event("requestId,leaderboardName,requestType,sessionId", requestId, leaderboardName, requestType, sessionId)
class PlayerStateEvent(playerId: Any?, previousPlayerId: Any?, sessionId: Any?) : Event("playerId,previousPlayerId,sessionId", playerId, previousPlayerId, sessionId)
class SocialFriendshipStatusUpdated(status: Any?, playerId: Any?, sessionId: Any?) : Event("status,playerId,sessionId", status, playerId, sessionId)
class SocialPresenceUpdated(status: Any?, playerId: Any?, sessionId: Any?) : Event("status,playerId,sessionId", status, playerId, sessionId)
/**
 * This uses the same nine keys, in the same order, as SocialListFriendsEnd; only the type name
 * differs.
 */
class SocialGetPresenceEnd(result: Any?, error: Any?, isOffline: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, duration: Any?, requestId: Any?, sessionId: Any?) : Event("result,error,isOffline,attempts,statusCode,statusMessage,duration,requestId,sessionId", result, error, isOffline, attempts, statusCode, statusMessage, duration, requestId, sessionId)
class SocialListFriendsEnd(result: Any?, error: Any?, isOffline: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, duration: Any?, requestId: Any?, sessionId: Any?) : Event("result,error,isOffline,attempts,statusCode,statusMessage,duration,requestId,sessionId", result, error, isOffline, attempts, statusCode, statusMessage, duration, requestId, sessionId)
/**
 * If socialDb is an Object array such as SocialDbRecord[], each element becomes a nested object
 * and each null element becomes JSON null.
 */
class SummarizeSocialDB(socialDb: Any?, sessionId: Any?) : Event("socialDb,sessionId", socialDb, sessionId)
class SocialPresentActionSheetEnd(sheetId: Any?, isOffline: Any?, attempts: Any?, statusCode: Any?, statusMessage: Any?, duration: Any?, requestId: Any?, sessionId: Any?) : Event("sheetId,isOffline,attempts,statusCode,statusMessage,duration,requestId,sessionId", sheetId, isOffline, attempts, statusCode, statusMessage, duration, requestId, sessionId)
