/*
 * Contract for running an Apollo request as a flow of responses and for freeing the executor
 * through dispose.
 */
package apollo.client

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

import kotlinx.coroutines.flow.Flow

interface ApolloRequestExecutor {

    fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>>

    fun dispose()

}
