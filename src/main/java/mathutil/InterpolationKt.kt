/*
 * Linearly interpolates between start and stop; a fraction of 0 gives start and a fraction of 1
 * gives stop.
 */
package mathutil

import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    val complement = 1f - fraction
    return complement * start + fraction * stop
}

/**
 * For example, lerpInt(10, 20, 0.25f) computes 10 + round(2.5), which gives 13.
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int =
    start + ((stop - start).toDouble() * fraction).roundToInt()

fun lerpLong(start: Long, stop: Long, fraction: Float): Long =
    start + ((stop - start).toDouble() * fraction).roundToLong()
