/*
 * Runs the access-token mutation on each execute, records a status and, on success, the session id
 * and base64 nonce, then returns itself so the getters can be read after the call.
 */
package app.session

import app.graphql.operations.NgpCreateGamingWebSocketAccessTokenMutation
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** Trades the MSL master token for the gaming socket's session id and the nonce that the handshake signs. */
class SessionTokenRequest(private val repository: GraphQLRepository, private val masterToken: String) {
    private var status = StatusCode.UNKNOWN
    private var sessionId: String? = null
    private var encodedData: String? = null

    suspend fun execute(): SessionTokenRequest {
        val outcome = try {
            // dataAssertNoErrors throws an ApolloException when the response carries errors, so
            // those too end as NETWORK_ERROR.
            repository.execute(NgpCreateGamingWebSocketAccessTokenMutation(masterToken)).dataAssertNoErrors
                .ngpCreateGamingWebSocketAccessToken
        } catch (e: ApolloException) {
            status = StatusCode.NETWORK_ERROR
            return this
        }
        // A result without success keeps status UNKNOWN and both values null.
        val success = outcome.success ?: return this
        status = StatusCode.OK
        sessionId = success.gamingWebSocketAccessToken
        encodedData = success.nonceB64
        return this
    }

    fun status(): StatusCode = status

    fun sessionId(): String? = sessionId

    fun encodedData(): String? = encodedData
}
