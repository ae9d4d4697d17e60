/*
 * Executes an account logout request through the user agent's GraphQL repository.
 */
package com.netflix.mediaclient.service.user

import account.AccountLogoutRequest

internal class RequestMslLogout(private val userAgent: UserAgentImpl2) {
    suspend operator fun invoke() {
        AccountLogoutRequest(userAgent.getGraphQLRepository()).execute()
    }
}
