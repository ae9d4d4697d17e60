package com.netflix.mediaclient.service.logging.client.volley

import android.content.Context
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import request.RequestCallback

/**
 * The request that posts one CL envelope (the payload) for a profile. It is to extend ClientLoggingMslRequest once
 * the MSL request base (MSLVolleyRequest) builds; until then the network client takes it as a plain NetflixDataRequest.
 */
class LoggingEventsCLv2HttpsRequest(
    val context: Context,
    val profileGuid: String?,
    val eventId: String?,
    val payload: String,
    val extras: Map<*, *>?,
    val callback: RequestCallback
) : NetflixDataRequest {
    /** The network's answer: the stored entry is then deleted, or kept to be sent again. */
    fun onResponse(success: Boolean) {
        if (success) callback.onComplete(eventId) else callback.onFailure(eventId)
    }

    companion object {
        /** Decoder of hidden strings; with no key it gives its input back. */
        @JvmStatic
        fun decode(s: String): String = s
    }
}
