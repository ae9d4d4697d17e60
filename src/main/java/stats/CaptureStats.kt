/*
 * Keeps the sum, count, minimum and maximum of the values added, and derives the average from
 * them.
 */
package stats

/** Running statistics of one named sample series. */
class CaptureStats(val name: String, val cumulative: Boolean) {
    var sum = 0.0
    var count = 0L
    /**
     * These start at opposite extremes, so the first sample sets both minimum and maximum; with no
     * samples they keep these extremes.
     */
    var minValue = Double.MAX_VALUE
    var maxValue = -Double.MAX_VALUE

    fun hasData(): Boolean = count > 0

    fun average(): Double = if (count > 0) sum / count else 0.0

    fun addSample(value: Double) {
        sum += value
        count++
        minValue = minOf(minValue, value)
        maxValue = maxOf(maxValue, value)
    }
}
