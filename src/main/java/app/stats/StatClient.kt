/*
 * Fetches one stat's aggregated value over GraphQL and blocks the calling thread until the query
 * finishes. It maps the reply or the failure to an OperationResult that holds a NetflixResult and
 * the response's correlation id. The typename of the returned stat selects either success or a
 * numbered error. Apollo exceptions become error codes, and the code tells network failures and
 * UNAVAILABLE server errors apart from other errors.
 */
package app.stats

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent

import app.graphql.types.NGPStat_UnknownStatDefinitionError
import app.graphql.types.NGPStatStatValueNotFoundErrorType
import app.graphql.types.NgpStatStatValueSuccess

import graphql.artwork.correlationId

import kotlinx.coroutines.runBlocking

import app.result.OperationResult

import app.graphql.AggregatedStatData
import app.graphql.AggregatedStatQuery

class StatClient(private val userAgent: UserAgent) {

    /**
     * Make a server call to fetch the aggregated value of a stat
     */
    fun fetchStat(statName: String, transactionUuid: String): OperationResult = runBlocking {
        val query = AggregatedStatQuery(statName)

        // This is declared outside the try so that the catch block can still read errors and the
        // correlation id when execute returned but dataAssertNoErrors threw.
        var response: ApolloResponse<AggregatedStatData>? = null

        try {
            response = userAgent.graphQLRepository.execute(
                query,
                requestUuid = transactionUuid
            )

            val statResult = response.dataAssertNoErrors.stat
            // A null stat yields a null typename, which falls through to the else branch with code
            // -1.
            when (statResult?.__typename) {
                NgpStatStatValueSuccess.type.name -> {
                    // If the typename is success but the statValue fragment is missing, the whole
                    // runBlocking block returns early with -1 and a message.
                    val statValueSuccess = statResult!!.fragments.statValue
                        ?: return@runBlocking OperationResult(
                            NetflixResult.withError(-1, "Invalid response from server"),
                            response.correlationId()
                        )
                    val value = statValueSuccess.value
                    val displayValue = statValueSuccess.displayValue
                    OperationResult(NetflixResult.withData(AggregatedStat(displayValue, value)), response.correlationId())
                }
                // An unknown stat definition maps to -3001, and a missing stat value maps to
                // -3002.
                NGPStat_UnknownStatDefinitionError.type.name -> {
                    OperationResult(NetflixResult.withError(-3001), response.correlationId())
                }
                NGPStatStatValueNotFoundErrorType.schemaType.name -> {
                    OperationResult(NetflixResult.withError(-3002), response.correlationId())
                }
                else -> {
                    OperationResult(NetflixResult.withError(-1), response.correlationId())
                }
            }
        } catch (e: ApolloException) {
            // A network failure yields -7 before response is examined. The response is null when
            // execute itself threw, so the correlation id passed below is also null in that case.
            when {
                e is ApolloNetworkException -> {
                    NetflixResult.withError<AggregatedStat>(-7)
                }
                response != null && response.hasErrors() -> {
                    // If any error's extensions has errorType set to UNAVAILABLE, the result is
                    // -8; any other server error gives -1.
                    if (response.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true) {
                        NetflixResult.withError<AggregatedStat>(-8)
                    } else {
                        NetflixResult.withError<AggregatedStat>(-1)
                    }
                }
                else -> {
                    NetflixResult.withError<AggregatedStat>(-1)
                }
            }.let { OperationResult(it, response?.correlationId()) }
        }
    }
}
