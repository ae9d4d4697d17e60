/*
 * Classifies a status code as a connectivity failure when it is one of seven fixed codes; a null
 * code is not in the set, so it gives false.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.StatusCode

object NetworkErrors {
    @JvmStatic
    fun isNetworkError(code: StatusCode?): Boolean = code in setOf(StatusCode.DISCONNECTED, StatusCode.NO_CONNECTIVITY,
        StatusCode.NETWORK_ERROR, StatusCode.UNKNOWN_HOST, StatusCode.CONNECT_FAILED, StatusCode.CONNECTION_FAILED, StatusCode.SOCKET_TIMEOUT)
}
