package app.stats

import app.graphql.data.WrappedResult
import app.graphql.operations.NgpStatSubmitStatValuesAsIntMutation
import app.graphql.types.StatUpdate
import app.result.OperationResult
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent

/** One stat value to submit; its transaction uuid is also the server's idempotency key. */
data class StatInput(val statName: String, val value: Int, val transactionUuid: String)

/** A batch of stat values of one profile: the mutation it sends and the per-stat results of its outcomes, in input order. */
class SubmitStatBatchRequest(val userAgent: UserAgent, val profileGuid: String?, val statInputs: List<StatInput>) {
    val statRecords: List<StatInput> get() = statInputs
    val batchRequest = NgpStatSubmitStatValuesAsIntMutation(statInputs.map { StatUpdate(it.statName, it.value, it.transactionUuid) })

    fun buildResults(outcomes: List<WrappedResult>, correlationId: String?): List<OperationResult> = outcomes.map {
        val o = it.statOutcome
        val result: NetflixResult<AggregatedStat> = when {
            o.onNGPStat_SubmitStatValueAsIntSuccess != null -> o.onNGPStat_SubmitStatValueAsIntSuccess.aggregatedStatValue
                .let { v -> NetflixResult.withData(AggregatedStat(v.toString(), v.toLong())) }
            o.onNGPStat_UnknownStatDefinitionError != null ->
                NetflixResult.withError(ErrorCodes.Stats.STAT_NAME_NOT_FOUND, o.onNGPStat_UnknownStatDefinitionError.message)
            o.onNGPStat_ArchivedStatDefinitionError != null ->
                NetflixResult.withError(ErrorCodes.Stats.STAT_ARCHIVED, o.onNGPStat_ArchivedStatDefinitionError.message)
            else -> NetflixResult.withError(-1)
        }
        OperationResult(result, correlationId)
    }
}
