package loading

import kotlinx.collections.immutable.ImmutableMap
import social.manager.RelationshipAction

/** The state of one relationship action on a player. */
sealed interface LoadResult

object EmptyResult : LoadResult

object LoadingResult : LoadResult

object SuccessLoadResult : LoadResult

data class FailedResult(val error: Throwable?) : LoadResult

/** The state of [action] among a player's [loadStates]; none yet is EmptyResult. */
fun loadStateFor(loadStates: ImmutableMap<RelationshipAction, LoadResult>?, action: RelationshipAction): LoadResult =
    loadStates?.get(action) ?: EmptyResult

/** No action on the player runs, so a new one may start. */
fun actionsEnabled(loadStates: ImmutableMap<RelationshipAction, LoadResult>?): Boolean =
    loadStates?.values?.none { it == LoadingResult } ?: true
