package app.backoff

import kotlin.math.min
import kotlin.random.Random

/**
 * Exponential backoff: the n-th delay is initialMillis * growthFactor^n, spread by +-randomness and
 * capped at maxDelayMillis; retries stop once the cap is reached. After resetDelayMillis without a
 * retry the policy starts over.
 */
class BackoffPolicy(
    private val initialMillis: Long = 1000,
    private val randomness: Double = 0.5,
    private val growthFactor: Double = 2.0,
    private val maxDelayMillis: Long = 60 * 1000,
    private val resetDelayMillis: Long = 15 * 60 * 1000,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private var nextBase = initialMillis.toDouble()
    private var lastRetry = 0L

    @Synchronized
    fun canRetry(): Boolean {
        if (lastRetry != 0L && clock() - lastRetry >= resetDelayMillis) nextBase = initialMillis.toDouble()
        return nextBase < maxDelayMillis
    }

    /** Starts over from the first delay (the gaming socket does so once it is open). */
    @Synchronized
    fun reset() {
        nextBase = initialMillis.toDouble()
    }

    @Synchronized
    fun nextDelay(): Long {
        val base = min(nextBase, maxDelayMillis.toDouble())
        nextBase = base * growthFactor
        lastRetry = clock()
        val spread = base * randomness * (2 * Random.nextDouble() - 1)
        return min(maxDelayMillis.toDouble(), base + spread).toLong()
    }
}
