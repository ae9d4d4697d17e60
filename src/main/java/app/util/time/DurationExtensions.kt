/*
 * Adds java.time.Duration overloads of the coroutine timing functions that take milliseconds. Each
 * overload converts through toMillisClamped, so all of them round and saturate a duration the same
 * way.
 */
package app.util.time

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout

// Whole milliseconds: zero or negative gives 0, any positive duration up to one millisecond gives 1,
// and durations beyond Long.MAX_VALUE milliseconds saturate at Long.MAX_VALUE.
private fun Duration.toMillisClamped(): Long =
    when {
        this <= Duration.ZERO -> 0L
        // Rounding up keeps a tiny positive duration from becoming 0, which would make delay
        // return at once and withTimeout expire immediately.
        this <= ChronoUnit.MILLIS.duration -> 1L
        // Long.MAX_VALUE is 9223372036854775807 ms, which is 9223372036854775 s plus 807 ms, so
        // toMillis would overflow past that point. Example: 9223372036854775 s with 806999999 ns
        // still goes to toMillis and gives 9223372036854775806.
        seconds >= Long.MAX_VALUE / 1000 && (seconds != Long.MAX_VALUE / 1000 || nano >= 807000000) -> Long.MAX_VALUE
        else -> this.toMillis()
    }

@FlowPreview
infix fun <T> Flow<T>.debounce(timeout: Duration): Flow<T> =
    this.debounce(timeout.toMillisClamped())

suspend fun delayFor(duration: Duration): Unit =
    delay(duration.toMillisClamped())

fun <R> SelectBuilder<R>.onTimeout(duration: Duration, block: suspend () -> R): Unit =
    this.onTimeout(duration.toMillisClamped(), block)

@FlowPreview
infix fun <T> Flow<T>.sample(period: Duration): Flow<T> =
    this.sample(period.toMillisClamped())

/**
 * Throws TimeoutCancellationException when the time runs out; the OrNull variant below returns
 * null instead.
 */
suspend fun <T> runWithTimeout(duration: Duration, block: suspend CoroutineScope.() -> T): T =
    withTimeout(duration.toMillisClamped(), block)

suspend fun <T> runWithTimeoutOrNull(duration: Duration, block: suspend CoroutineScope.() -> T): T? =
    withTimeoutOrNull(duration.toMillisClamped(), block)
