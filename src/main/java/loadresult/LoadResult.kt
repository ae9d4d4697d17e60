package loadresult

import kotlinx.collections.immutable.ImmutableMap
import social.manager.RelationshipAction

/** A loaded value (a player) or the state of a relationship action on a player. */
sealed interface LoadResult

/** Nothing asked yet: nothing is shown. */
object IdleResult : LoadResult

/** Asked, no answer yet. */
object EmptyResult : LoadResult

data class SuccessLoadResult<T>(val value: T) : LoadResult

data class FailedResult(val error: com.netflix.games.Error?) : LoadResult

/** The state of [action] among a player's action states, null when it never ran. */
fun ImmutableMap<RelationshipAction, LoadResult>.stateFor(action: RelationshipAction): LoadResult? = get(action)

/** No action is waiting for its answer. */
fun ImmutableMap<*, *>?.hasCompletedLoading(): Boolean = !isAnyLoading(this)

fun isAnyLoading(states: ImmutableMap<*, *>?): Boolean = states?.values?.any { it == EmptyResult } == true

fun isIdle(states: ImmutableMap<RelationshipAction, LoadResult>?): Boolean = !isAnyLoading(states)

/** The state of [action], EmptyResult while it has no answer. */
fun ImmutableMap<RelationshipAction, LoadResult>.statusFor(action: RelationshipAction): LoadResult = get(action) ?: EmptyResult

/** No action waits for its answer, so a new one may start. */
fun ImmutableMap<RelationshipAction, LoadResult>.isEnabled(): Boolean = !isAnyLoading(this)

/** No action has succeeded yet, so the sheet still offers them. */
fun ImmutableMap<RelationshipAction, LoadResult>.isVisible(): Boolean = values.none { it is SuccessLoadResult<*> }

/** The state of [action], EmptyResult when none is kept (not run yet, or waiting for its answer). */
fun ImmutableMap<RelationshipAction, LoadResult>?.find(action: RelationshipAction): LoadResult = this?.statusFor(action) ?: EmptyResult

/** An action on the player waits for its answer. */
fun ImmutableMap<RelationshipAction, LoadResult>?.isChangeFriendPending(): Boolean = isAnyLoading(this)

/** The report waits for its answer. */
fun ImmutableMap<RelationshipAction, LoadResult>?.isActionPending(): Boolean = this?.get(RelationshipAction.REPORT) == EmptyResult
