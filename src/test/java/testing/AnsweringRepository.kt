/*
 * Serves as a GraphQLRepository with no network behind it. Queries and mutations both go to
 * answer, which records the operation's name and then parses the fixed body as that operation's
 * response. A null body throws ApolloNetworkException on each call.
 */
package testing

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import requests.AchievementSource

/** Answers every operation with the server's response [body] (a network failure when null), recording the operations' names in [asked]. */
class AnsweringRepository(private val body: String?, private val asked: MutableList<String> = mutableListOf()) : GraphQLRepository {
    /**
     * The name is recorded before the body is checked, so offline and failing calls still appear
     * in asked.
     */
    private fun <D : Operation.Data> answer(operation: Operation<D>): ApolloResponse<D> =
        operation.also { asked += it.name() }.parseJsonResponse(body ?: throw ApolloNetworkException("offline"))

    override suspend fun <D : Query.Data> execute(operation: Query<D>, profileGuid: String?, requestUuid: String?): ApolloResponse<D> = answer(operation)

    /**
     * Priority, profile guid, token flag and uuid are all ignored; only the operation decides the
     * parse.
     */
    override suspend fun <T : Mutation.Data> executeWithPriority(request: Mutation<T>, priority: AchievementSource, profileGuid: String?, includeUserTokens: Boolean, requestUuid: String?): ApolloResponse<T> =
        answer(request)
}
