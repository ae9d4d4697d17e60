/*
 * Wraps one CL envelope with its event id and callback in a LoggingEventsCLv2HttpsRequest, which
 * hands the event id back to the callback on success or failure.
 */
package com.netflix.mediaclient.service.logging.client.volley

import android.content.Context
import app.drm.cipher.ClientConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import request.RequestCallback

/** Builds the request that posts one CL envelope. */
class LoggingRequestFactory(private val clientConfig: ClientConfig?, private val userAgent: UserAgent?) {
    /**
     * Arguments pass through unchanged; null ids and extras are kept as given.
     */
    fun createRequest(
        context: Context,
        profileGuid: String?,
        eventId: String?,
        payload: String,
        extras: Map<*, *>?,
        callback: RequestCallback
    ): NetflixDataRequest = LoggingEventsCLv2HttpsRequest(context, profileGuid, eventId, payload, extras, callback)
}
