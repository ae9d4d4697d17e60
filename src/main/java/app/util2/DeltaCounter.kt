package app.util2

/**
 * A mutable counter. This class is not threadsafe.
 */
data class DeltaCounter(
    var count: Int = 0
) {
    /**
     * Int addition wraps silently on overflow; negative values decrease count.
     */
    fun add(that: Int) {
        count += that
    }
}
