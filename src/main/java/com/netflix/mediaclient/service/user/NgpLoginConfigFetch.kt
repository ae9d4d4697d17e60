/*
 * Runs the login-configuration GraphQL query on an IO coroutine and answers with one callback: the
 * data, or a NETWORK_ERROR status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import status.ErrorInfo
import com.netflix.mediaclient.StatusCode

/** Fetches the sign-in form's configuration for [UserAgent.getNgpLoginConfiguration] and answers its callback. */
internal object NgpLoginConfigFetch {
    @JvmStatic
    fun fetch(userAgent: UserAgent, callback: UserAgent.NgpLoginConfigCallback) {
        // A new scope bound to no lifecycle, so the callback runs on an IO thread and nothing
        // cancels the fetch.
        CoroutineScope(Dispatchers.IO).launch {
            val data = try {
                val response = userAgent.graphQLRepository.execute(NgpLoginConfigurationQuery())
                // A response with GraphQL errors is a failure even if it carries data.
                response.data.takeIf { !response.hasErrors() }
            } catch (e: Exception) {
                Log.error("nf_login_config", "login configuration fetch failed", e)
                null
            }
            if (data != null) callback.onLoginConfigSuccess(data) else callback.onLoginConfigFail(ErrorInfo(StatusCode.NETWORK_ERROR))
        }
    }
}
