/*
 * Submits a batch of stat records through prioritized GraphQL execution and uses the request's
 * buildResults to return one OperationResult per entry. Each record is logged at debug level
 * first. Apollo failures are not returned as results; they are rethrown as StatsException with a
 * status of -7 for network errors, -8 when a server error is flagged UNAVAILABLE, and -1
 * otherwise.
 */
package app.stats

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.progression.stats.StatsException
import com.netflix.mediaclient.Log

import requests.AchievementSource

import app.result.OperationResult

import app.graphql.SubmitStatsBatchData

import graphql.artwork.correlationId

internal class SubmitStatsBatchLambda(
    private val request: SubmitStatBatchRequest
) {
    suspend fun invoke(): List<OperationResult> {
        Log.debug(log, "executing SubmitStatsBatchRequest")
        for (stat in request.statRecords) {
            Log.debug(log, stat.toString())
        }
        var response: ApolloResponse<SubmitStatsBatchData>? = null
        return try {
            response = request.userAgent.graphQLRepository.executeWithPriority(
                request.batchRequest,
                AchievementSource,
                request.profileGuid,
                requestUuid = request.statInputs.first().transactionUuid
            )
            request.buildResults(response.dataAssertNoErrors.submitStatsBatch, response.correlationId())
        } catch (e: ApolloException) {
            Log.error(log, "ApolloException ${e.localizedMessage}")
            // The response stays null when executeWithPriority itself threw, so only failures from
            // dataAssertNoErrors reach the hasErrors check.
            val status = when {
                e is ApolloNetworkException -> -7
                response != null && response.hasErrors() -> {
                    if (response.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true) {
                        -8
                    } else {
                        -1
                    }
                }
                else -> -1
            }
            throw StatsException(status, e)
        }
    }

    companion object {
        private const val log = "nf_SubmitStatBatchRequest"
    }
}
