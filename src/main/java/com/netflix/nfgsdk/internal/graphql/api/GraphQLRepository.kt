/*
 * Declares how GraphQL queries and mutations are sent. A mutation passed to execute is forwarded
 * to executeWithPriority with the DEFAULT source and includeUserTokens false, so an implementer
 * writes only the query execute and executeWithPriority.
 */
package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import requests.AchievementSource

/** Runs the SDK's GraphQL operations; queries and mutations both go through [execute]. */
interface GraphQLRepository {
    suspend fun <D : Query.Data> execute(
        operation: Query<D>,
        profileGuid: String? = null,
        requestUuid: String? = null,
    ): ApolloResponse<D>

    /**
     * Overloaded on the operation type: a Query argument picks the abstract execute, and a
     * Mutation argument picks this one.
     */
    suspend fun <D : Mutation.Data> execute(
        operation: Mutation<D>,
        profileGuid: String? = null,
        requestUuid: String? = null,
    ): ApolloResponse<D> = executeWithPriority(operation, AchievementSource.DEFAULT, profileGuid, false, requestUuid)

    suspend fun <T : Mutation.Data> executeWithPriority(
        request: Mutation<T>,
        priority: AchievementSource = AchievementSource.DEFAULT,
        profileGuid: String? = null,
        includeUserTokens: Boolean = false,
        requestUuid: String? = null,
    ): ApolloResponse<T>
}
